// Stand-in for the ECSDK's handler-callback type (obfuscated in the SDK): the work a CcpHandler registers
// under a runnable.
package velvalia.obfuscated;

public interface HandlerCallback extends Runnable {
}
