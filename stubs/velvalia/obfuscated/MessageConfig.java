// Stand-in for the ECSDK's message settings (obfuscated in the SDK, called MessageConfig here): the link id
// an upload uses when none is given (the native side gets it minus one).
package velvalia.obfuscated;

public final class MessageConfig {
	public static int defaultLinkId = 1;
}
