// Stand-in for the ECSDK's audio defaults (obfuscated in the SDK, called AudioConfigHelper here): would hand the
// default audio settings to the native VoIP engine, which is not here.
package velvalia.obfuscated;

public final class AudioConfigHelper {
	public static void applyDefaults() { }
}
