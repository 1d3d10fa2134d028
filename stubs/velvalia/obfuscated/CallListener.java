// Stand-in for the ECSDK's call-listener marker interface (obfuscated in the SDK).
package velvalia.obfuscated;

public interface CallListener {
}
