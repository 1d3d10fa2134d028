// Stand-in for the speech kit's asset audio device (part of the second speech engine's audio code):
// opens the audio files of one asset directory with one file extension.
package velvalia.obfuscated;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

class AssetDevice {

	private final AssetManager assets;
	private final String fileExtension;
	private final String directory;

	AssetDevice(AssetManager assets, String fileExtension, String directory) {
		this.assets = assets;
		this.fileExtension = fileExtension;
		this.directory = directory;
	}

	InputStream open(String fileName) throws IOException {
		String dir = directory.startsWith("/") ? directory.substring(1) : directory;
		return assets.open((dir.isEmpty() ? "" : dir + "/") + fileName + fileExtension);
	}
}
