// Stand-in for the security SDK's log file reader: the whole text of one log file, or "" when it
// cannot be read.
package velvalia.obfuscated;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

final class LogFileReader {

	static String getLogContent(String dir, String name) {
		File file = new File(dir, name);
		byte[] bytes = new byte[(int) file.length()];
		try (InputStream in = new FileInputStream(file)) {
			int off = 0;
			for (int n; off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0; off += n) {
			}
			return new String(bytes, 0, off, "UTF-8");
		} catch (Exception e) {
			return "";
		}
	}
}
