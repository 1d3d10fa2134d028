/*
 * Receives the CallEvents that VoipCallManager builds for each status change routed to the VoIP
 * running type.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.core.setup.CallEvents;

public interface CallEventListener {

    public abstract void onCallEvents(final CallEvents event);

}
