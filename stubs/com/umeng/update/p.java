// Stand-in for the Umeng update SDK's update response (obfuscated name p): a says whether a newer
// version exists; b is its version name and c its update notes.
package com.umeng.update;

public class p {

	public boolean a;
	public String b;
	public String c;

	public p(boolean hasUpdate, String versionName, String updateLog) {
		this.a = hasUpdate;
		this.b = versionName;
		this.c = updateLog;
	}

	@Override
	public String toString() {
		return "hasUpdate=" + a + ", version=" + b + ", updateLog=" + c;
	}
}
