// Stand-in for the old CCP voice SDK's VideoConference: an entry whose id can be read and replaced.
package velvalia.obfuscated;

public class VideoConference {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
