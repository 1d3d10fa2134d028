// Stand-in for the ECSDK's recorder states (obfuscated in the SDK, called RecorderState here).
package velvalia.obfuscated;

public enum RecorderState {
	RECORDING,
	STOPPED
}
