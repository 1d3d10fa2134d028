// Stand-in for the ECSDK's meeting-id cache (obfuscated in the SDK, called StringResolver here): lookup(id)
// gives the original meeting id that the meeting engine stored for a
// shortened one, or null; the engine is not here, so nothing is stored.
package velvalia.obfuscated;

import java.util.concurrent.ConcurrentHashMap;

public final class StringResolver {
	private static final ConcurrentHashMap<String, String> ids = new ConcurrentHashMap<String, String>();

	public static String lookup(String id) { return id == null ? null : ids.get(id); }
}
