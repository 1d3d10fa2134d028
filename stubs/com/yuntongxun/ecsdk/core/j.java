// Stand-in for the ECSDK's voice-message recorder and message helper (obfuscated as core.j). Recording goes
// through the AudioRecordManager it is given: a(session, file) starts one into the file, b() stops it, a()
// cancels it, c() releases the recorder. The static message calls would go to the native IM engine, which is
// not here, so they answer the result string of the failure code NativeInterface.NO_ENGINE.
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;

import velvalia.obfuscated.AudioRecordManager;
import velvalia.obfuscated.AuthFailureException;

public class j {
	private AudioRecordManager manager;
	private int session;

	public static String a(ECMessage message) { return ab.a(NativeInterface.NO_ENGINE); }
	public static String a(String text) { return ab.a(NativeInterface.NO_ENGINE); }
	public static String a(boolean flag, ECMessage message) { return ab.a(NativeInterface.NO_ENGINE); }

	public void a(AudioRecordManager manager) { this.manager = manager; }

	public boolean a(int session, String fileName) throws AuthFailureException {
		if (manager == null) return false;
		this.session = session;
		manager.start(fileName, "ECSDK-record-" + session);
		return true;
	}

	public boolean b() {
		if (manager == null || session == 0) return false;
		manager.stop();
		session = 0;
		return true;
	}

	public void a() { b(); }

	public void c() {
		b();
		manager = null;
	}
}
