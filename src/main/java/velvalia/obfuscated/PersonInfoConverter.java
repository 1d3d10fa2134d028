/*
 * Turns a PersonInfo into a ContentValues row and stores raw under providerContent.
 */
package velvalia.obfuscated;

import android.content.ContentValues;

import com.yuntongxun.ecsdk.PersonInfo;

public class PersonInfoConverter {
    private static final String LOG_TAG = SdkLog.tagOf(PersonInfoConverter.class);

    public static ContentValues toContentValues(PersonInfo info, String raw) {
        ContentValues cv = null;
        // Null info or an empty f() gives null instead of a row.
        if (info == null || StringUtils.isEmpty(info.f())) {
            cv = null;
        } else {
            cv = new ContentValues();
            cv.put("userid", info.f());
            cv.put("nickname", StringUtils.nullToEmpty(info.b()));
            cv.put("birth", StringUtils.nullToEmpty(info.d()));
            cv.put("sign", StringUtils.nullToEmpty(info.e()));
            // A null gender is written back into info as MALE, so the caller's object changes; sex
            // is stored as the enum ordinal.
            if (info.a() == null) {
                info.a(com.yuntongxun.ecsdk.ECGender.MALE);
            }
            cv.put("sex", info.a().ordinal());
            cv.put("version", info.c());
            cv.put("providerContent", raw);
        }
        return cv;
    }
}
