// Stand-in for the promoter SDK's download listener of an UpdateDownloader: logs how the download
// of the advertised app went.
package velvalia.obfuscated;

import com.umeng.update.net.i;

public class UpdateListener implements i.Listener {

	private final UpdateDownloader downloader;

	public UpdateListener(UpdateDownloader downloader) {
		this.downloader = downloader;
	}

	@Override
	public void onStart() {
		ClickLogger.log(UpdateDownloader.TAG, "download started: " + downloader.promoter.u);
	}

	@Override
	public void onEnd(boolean succeeded, String urlOrFile) {
		ClickLogger.log(UpdateDownloader.TAG, (succeeded ? "downloaded: " : "download failed: ") + urlOrFile);
	}
}
