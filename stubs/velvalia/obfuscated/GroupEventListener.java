// Stand-in for the ECSDK's group event listener (obfuscated in the SDK, called GroupEventListener here): the
// group request builder (core.u) reports group events to it through these notify methods.
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.List;

public abstract class GroupEventListener {
	public abstract void notifyEventA(int id, int value);
	public abstract void notifyEventGroup(int id, int value, ECGroup group);
	public abstract void notifyEventMember(int id, int value, ECGroupMember member);
	public abstract void notifyEventText(int id, int value, String text);
	public abstract void notifyEventListA(int id, int value, List items);
	public abstract void notifyEventB(int id, int value);
	public abstract void notifyEventListB(int id, int value, List items);
	public abstract void notifyEventC(int id, int value);
	public abstract void notifyEventListC(int id, int value, List items);
	public abstract void notifyEventD(int id, int value);
	public abstract void notifyEventListD(int id, int value, List items);
	public abstract void notifyEventE(int id, int value);
	public abstract void notifyEventF(int id, int value);
	public abstract void notifyEventG(int id, int value);
	public abstract void notifyEventH(int id, int value);
	public abstract void notifyEventI(int id, int value);
	public abstract void notifyEventJ(int id, int value);
	public abstract void notifyEventK(int id, int value);
	public abstract void notifyEventL(int id, int value);
}
