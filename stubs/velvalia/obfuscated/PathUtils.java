// Stand-in for the ECSDK's path helper (obfuscated in the SDK, called PathUtils here): log and trace
// directories under the SDK's message root, and recursive delete.
package velvalia.obfuscated;

import java.io.File;

public final class PathUtils {
	public static String getLogDir() { return EcsPaths.msgRoot + "log/"; }
	public static String getTraceDir() { return EcsPaths.msgRoot + "trace/"; }

	public static boolean deleteRecursively(File f) {
		File[] children = f.listFiles();
		if (children != null) for (File c : children) deleteRecursively(c);
		return f.delete();
	}
}
