// Stand-in for the promoter SDK's update info: the download URL of an advertised app.
package velvalia.obfuscated;

public class UpdateInfo {

	private final String url;

	UpdateInfo(String url) {
		this.url = url;
	}

	public String getUrl() {
		return url;
	}
}
