// Stand-in for the ECSDK's VoIP setup service (obfuscated in the SDK, called FileManager here): the service the
// dispatcher hands out as its meeting service. Its methods are the native engine's and are not here.
package velvalia.obfuscated;

public abstract class FileManager extends VoIPSetupServiceStub {
}
