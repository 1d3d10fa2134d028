// Stand-in for the ECSDK's sync recorder (obfuscated in the SDK, called CcpSessionRecorder here): record(session)
// keeps the native session that connected; an instance is attached to a sync session's cached-message DAO.
// Running it would sync the cache with the native engine, which is not here, so run() does nothing.
package velvalia.obfuscated;

public class CcpSessionRecorder implements Runnable {
	private static volatile com.yuntongxun.ecsdk.core.jni.c lastSession;

	private final SyncSession session;
	private CacheMsgInfoDao dao;

	public CcpSessionRecorder(SyncSession session) { this.session = session; }

	public static void record(com.yuntongxun.ecsdk.core.jni.c s) { lastSession = s; }

	public void attach(CacheMsgInfoDao dao) { this.dao = dao; }

	public void run() { }
}
