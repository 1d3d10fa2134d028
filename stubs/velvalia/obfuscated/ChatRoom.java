// Stand-in for the old CCP voice SDK's ChatRoom: an entry whose id can be read and replaced.
package velvalia.obfuscated;

public class ChatRoom {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
