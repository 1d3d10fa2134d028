/*
 * Ring settings for RingPlayer: each of the three ring kinds starts enabled with a bundled asset
 * path, and dirty marks unsaved changes.
 */
package velvalia.obfuscated;

public final class RingConfig
{
	boolean dirty;
	boolean inComingEnabled;
	boolean outGoingEnabled;
	boolean disconnectEnabled;
	String incomingRing;
	String outgoingRing;
	String disconnectRing;

	public RingConfig()
	{
		dirty = false;
		inComingEnabled = true;
		outGoingEnabled = true;
		disconnectEnabled = true;
		incomingRing = "assets://incoming.ogg";
		outgoingRing = "assets://outgoing.ogg";
		disconnectRing = "assets://busy.ogg";
	}
}
