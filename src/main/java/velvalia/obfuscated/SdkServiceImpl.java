/*
 * Server side of the group service. Each format* method and fetchAnonymity hands its arguments to
 * u or to the sdk instance and returns the resulting string. addCallback and removeCallback
 * maintain the RemoteCallbackList that BroadcastDispatcher broadcasts to. The constructor
 * publishes itself in the static instance field, setSdk passes the shared dispatcher to the sdk,
 * and release tears down the list and the sdk and then clears instance.
 */
package velvalia.obfuscated;

import android.os.RemoteCallbackList;

import com.yuntongxun.ecsdk.core.ab;
import com.yuntongxun.ecsdk.core.u;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECGroupMatch;
import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.ecsdk.im.ECGroupOption;

import java.util.HashMap;

public class SdkServiceImpl extends GroupServiceStub implements VoiceRecordListener {
   /**
    * Registered GroupServiceCallbacks. RemoteCallbackList unregisters a callback by itself when
    * that callback's process dies.
    */
   final RemoteCallbackList callbacks = new RemoteCallbackList();
   protected u sdk;
   /**
    * Maps the b() key of a fetchAnonymity result to the label "Anonymity"; writes lock on the map
    * because HashMap is not thread-safe.
    */
   private final HashMap anonymityUsers = new HashMap();
   /**
    * Last constructed service, or null after release. A later constructor call replaces it, so
    * broadcasts reach only the newest instance's callbacks.
    */
   protected static SdkServiceImpl instance;
   static final String TAG = Logger2.tagFor(SdkServiceImpl.class);
   /**
    * One dispatcher shared by every service instance and handed to each sdk given to setSdk.
    */
   private static final GroupEventListener listener = new BroadcastDispatcher();

   public SdkServiceImpl() {
      instance = this;
   }

   @Override
   public final String formatGroup(final ECGroup group) {
      return u.a(group);
   }

   @Override
   public final String formatGroupMatch(final ECGroupMatch match) {
      return u.a(match);
   }

   @Override
   public final String formatGroupMember(final ECGroupMember member) {
      return u.a(member);
   }

   @Override
   public final String formatGroupOption(final ECGroupOption option) {
      return u.a(option);
   }

   @Override
   public final String formatText(final String text) {
      return u.a(text);
   }

   @Override
   public final String formatTextPair(final String first, final String second) {
      return u.a(first, second);
   }

   @Override
   public final String formatTextWithCount(final String first, final String second, final int count) {
      // Unlike most delegates here, this one uses the instance sdk, so setSdk must have supplied a
      // non-null sdk first or this throws NullPointerException.
      return this.sdk.a(first, second, count);
   }

   @Override
   public final String formatTextWithMode(final String first, final String second, final String mode) {
      return u.a(first, second, com.yuntongxun.ecsdk.m.valueOf(mode));
   }

   @Override
   public final String formatTextWithList(final String first, final String second, final String[] items, final String mode) {
      return u.a(first, second, items, com.yuntongxun.ecsdk.n.valueOf(mode));
   }

   @Override
   public final String fetchAnonymity(final String text, final boolean flag) {
      // Registers this service as the voice-record listener on the message manager, when one
      // exists, before the lookup runs.
      VoiceRecordStub stub = PushCore.getMessageManager();
      if(stub != null) {
         stub.setVoiceRecordListener(this);
      }

      ab result = u.a(text, flag);
      if(result.c()) {
         HashMap users = this.anonymityUsers;
         int key = result.b();
         String label = "Anonymity";
         synchronized(users) {
            users.put(key, label);
         }
      }

      return result.d();
   }

   /**
    * Killing the list unregisters every callback and rejects later registrations. The sdk's a()
    * follows, and clearing instance last stops BroadcastDispatcher from finding this service.
    */
   public final void release() {
      RemoteCallbackList list = this.callbacks;
      if(list != null) {
         list.kill();
      }

      u current = this.sdk;
      if(current != null) {
         current.a();
      }

      instance = null;
   }

   public final void setSdk(u sdk) {
      this.sdk = sdk;
      u current = this.sdk;
      if(current != null) {
         GroupEventListener eventListener = listener;
         current.a(eventListener);
      }

   }

   @Override
   public final void addCallback(final GroupServiceCallback callback) {
      this.callbacks.register(callback);
   }

   @Override
   public final String formatGroupDetail(final ECGroup group) {
      return u.b(group);
   }

   @Override
   public final String formatTextDetail(final String text) {
      return u.b(text);
   }

   @Override
   public final String formatTextPairDetail(final String first, final String second) {
      return u.b(first, second);
   }

   @Override
   public final String formatTextWithType(final String first, final String type, final int count) {
      // Like formatTextWithCount, this needs the instance sdk to have been set.
      return this.sdk.a(first, count, com.yuntongxun.ecsdk.ECGroupType.valueOf(type));
   }

   @Override
   public final String formatTextWithJoinMode(final String first, final String second, final String mode) {
      return u.a(first, second, com.yuntongxun.ecsdk.ECGroupJoinMode.valueOf(mode));
   }

   @Override
   public final void removeCallback(final GroupServiceCallback callback) {
      this.callbacks.unregister(callback);
   }

   @Override
   public final String formatTextAlt(final String text) {
      return u.c(text);
   }

   @Override
   public final String formatTextPairAlt(final String first, final String second) {
      return u.c(first, second);
   }

   @Override
   public final String formatTextWithMemberMode(final String first, final String mode, final String third) {
      return u.a(first, com.yuntongxun.ecsdk.ECGroupJoinMode.valueOf(mode), third);
   }
}
