package velvalia.obfuscated;

import android.os.IInterface;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

/**
 * The group service that IDispatcher hands out (getContactService); SdkServiceImpl implements it.
 */
public interface ContactService extends IInterface {
   String formatGroup(ECGroup group);
   String formatGroupMatch(ECGroupMatch match);
   String formatGroupMember(ECGroupMember member);
   String formatGroupOption(ECGroupOption option);
   String formatText(String text);
   String formatTextPair(String first, String second);
   String formatTextWithCount(String first, String second, int count);
   String formatTextWithMode(String first, String second, String mode);
   String formatTextWithList(String first, String second, String[] items, String mode);
   String fetchAnonymity(String text, boolean flag);
   void addCallback(GroupServiceCallback callback);
   String formatGroupDetail(ECGroup group);
   String formatTextDetail(String text);
   String formatTextPairDetail(String first, String second);
   String formatTextWithType(String first, String type, int count);
   String formatTextWithJoinMode(String first, String second, String mode);
   void removeCallback(GroupServiceCallback callback);
   String formatTextAlt(String text);
   String formatTextPairAlt(String first, String second);
   String formatTextWithMemberMode(String first, String mode, String third);
}
