/*
 * Keeps a process-wide map from lookup keys to full ids, guarded by lock. registerKey stores ids
 * either as themselves or under their first 30 characters, and findOriginalKey maps a key back to
 * the stored full id. The two intern methods register each chat room or video conference id and
 * then rewrite it through findOriginalKey, changing the list elements in place.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import com.brinofen.phone.core.voice.RunningType;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class KeyCache {
    /**
     * A raw map from lookup key to full id; reads and writes in this class hold lock.
     */
    public static HashMap cache;

    static {
        cache = new HashMap();
        lock = new Object();
    }

    /**
     * Scans the entries linearly for an exact, non-empty key match; when nothing matches, the
     * argument itself is returned.
     */
    public static String findOriginalKey(String shortenedKey) {
        String originalKey;
        synchronized (lock) {
            for (Map.Entry entry : (Set<Map.Entry>) cache.entrySet()) {
                String key = (String) entry.getKey();
                if (!TextUtils.isEmpty(key) && key.equals(shortenedKey)) {
                    originalKey = (String) entry.getValue();
                    return originalKey;
                }
            }
            originalKey = shortenedKey;
        }
        return originalKey;
    }

    /**
     * Null or empty lists are returned as given; otherwise the same list comes back with its
     * elements updated.
     */
    public static List internChatRoomIds(List chatRoomIds) {
        if (!(chatRoomIds == null || chatRoomIds.isEmpty())) {
            for (ChatRoom chatId : (List<ChatRoom>) chatRoomIds) {
                String id = chatId.getId();
                registerKey(RunningType.RunningType_ChatRoom, id);
                chatId.setId(findOriginalKey(id));
            }
        }
        return chatRoomIds;
    }

    /**
     * Interphone ids map to themselves, chat room and video conference ids are stored under their
     * shortened form, and any other type is ignored. A later registration with the same key
     * replaces the earlier id.
     */
    public static void registerKey(RunningType runningType, String key) {
        synchronized (lock) {
            if (runningType == RunningType.RunningType_Interphone) {
                cache.put(key, key);
            } else if (runningType == RunningType.RunningType_ChatRoom || runningType == RunningType.RunningType_VideoConference) {
                cache.put(shortenKey(key), key);
            }
        }
    }

    /**
     * Null, empty or shorter-than-30 keys come back unchanged; a 45-character key becomes its
     * first 30 characters.
     */
    public static String shortenKey(String key) {
        if (TextUtils.isEmpty(key) || key.length() < 30) {
            return key;
        }
        return key.substring(0, 30);
    }

    public static List internVideoConferenceIds(List vciList) {
        if (!(vciList == null || vciList.isEmpty())) {
            for (VideoConference vci : (List<VideoConference>) vciList) {
                String id = vci.getId();
                registerKey(RunningType.RunningType_VideoConference, id);
                vci.setId(findOriginalKey(id));
            }
        }
        return vciList;
    }

    /**
     * Assigned in the static block above, so it exists before any method can synchronize on it.
     */
    static Object lock;
}
