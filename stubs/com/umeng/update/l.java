// Stand-in for the Umeng update SDK's update listener (obfuscated name l): a(status, response) with
// status c.STATUS_YES or c.STATUS_NO.
package com.umeng.update;

public interface l {
	void a(int updateStatus, p updateInfo);
}
