package velvalia.obfuscated;

import android.content.Context;
import android.util.Log;

/**
 * Records a user event (a click) under its id.
 */
public class EventTracker {

    public static void onEvent(Context context, String eventId) {
        Log.i("EventTracker", context.getClass().getSimpleName() + " : " + eventId);
    }
}
