/*
 * An empty type that VoipCallManager only stores through setCallInterceptor and clears in release.
 */
package velvalia.obfuscated;

public interface CallInterceptor {


}
