// Stand-in for the ECSDK's group request builder (obfuscated as core.u): each call would be sent to the native
// IM engine as a group request. The engine is not here, so every request answers the result string of the
// failure code NativeInterface.NO_ENGINE; a(listener) keeps the listener that group events would reach, a()
// drops it.
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.ECGroupJoinMode;
import com.yuntongxun.ecsdk.ECGroupType;
import com.yuntongxun.ecsdk.core.jni.NativeInterface;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import velvalia.obfuscated.GroupEventListener;

public class u {
	private GroupEventListener listener;

	static String noEngine() { return ab.a(NativeInterface.NO_ENGINE); }

	public void a(GroupEventListener listener) { this.listener = listener; }
	public void a() { this.listener = null; }

	public static String a(ECGroup group) { return noEngine(); }
	public static String a(ECGroupMatch match) { return noEngine(); }
	public static String a(ECGroupMember member) { return noEngine(); }
	public static String a(ECGroupOption option) { return noEngine(); }
	public static String a(String text) { return noEngine(); }
	public static String a(String first, String second) { return noEngine(); }
	public static String a(String first, String second, int count) { return noEngine(); }
	public static String a(String first, int count, ECGroupType type) { return noEngine(); }
	public static String a(String first, String second, com.yuntongxun.ecsdk.m mode) { return noEngine(); }
	public static String a(String first, String second, String[] items, com.yuntongxun.ecsdk.n mode) { return noEngine(); }
	public static String a(String first, String second, ECGroupJoinMode mode) { return noEngine(); }
	public static String a(String first, ECGroupJoinMode mode, String third) { return noEngine(); }
	public static ab a(String text, boolean flag) { return ab.a(noEngine()); }
	public static String b(ECGroup group) { return noEngine(); }
	public static String b(String text) { return noEngine(); }
	public static String b(String first, String second) { return noEngine(); }
	public static String c(String text) { return noEngine(); }
	public static String c(String first, String second) { return noEngine(); }
}
