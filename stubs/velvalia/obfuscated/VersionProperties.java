// Stand-in for the old CCP voice SDK's version properties: read from a version.properties on the
// class path; a missing file or key gives null.
package velvalia.obfuscated;

import java.io.InputStream;
import java.util.Properties;

public class VersionProperties {

	private static final Properties properties = new Properties();

	static {
		try (InputStream in = VersionProperties.class.getResourceAsStream("/version.properties")) {
			if (in != null) {
				properties.load(in);
			}
		} catch (Exception e) {
			// no properties
		}
	}

	public static String getProperty(String key) {
		return properties.getProperty(key);
	}
}
