/*
 * Builds an MD5 signature for request parameters: sign parses params.toString() as a query string,
 * sorts the pairs by key, joins them and appends the secret key before hashing with md5.
 */
package velvalia.obfuscated;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class SignUtils {

    private static final String TAG = SignUtils.class.getSimpleName();

    public static String md5(String rawKey) { //键值为空返回
        String md5Key = null;
        // Null or empty input gives null rather than a digest.
        if (TextUtils.isEmpty(rawKey))
            return md5Key;
        rawKey.trim();
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] bytes = null;
            try {
                md.update(rawKey.getBytes("UTF-8"));
                bytes = md.digest();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            if (bytes != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < bytes.length; i++) {
                    // Adding 0x100 forces three hex digits so substring(1) keeps a two-digit,
                    // zero-padded byte: 0x0a gives 266, "10a", then "0a".
                    String hex = Integer.toString((bytes[i] & 0xFF) + 0x100, 16).substring(1);
                    sb.append(hex);
                }
                md5Key = sb.toString();
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return md5Key;
    }


    public static String sign(RequestParams params, String key) {
        if (params == null) return "";
        if (TextUtils.isEmpty(key)) return "";
        String query = params.toString();
        if (TextUtils.isEmpty(query)) return "";
        String[] keyValues = query.split("&");
        int toIndex = keyValues.length;
        SortedMap<String, String> sortedMap = new TreeMap<>();
        for (int i = 0; i < toIndex; i++) {
            // Stops at the first empty segment, so a query starting with & signs only the key.
            if (TextUtils.isEmpty(keyValues[i])) break;
            String[] pair = keyValues[i].split("=");
            // A segment with no value, such as "a=", splits to one part and is skipped; a repeated
            // key keeps its last value.
            if (pair.length >= 2)
                sortedMap.put(pair[0], pair[1]);
        }
        String signSource = "";
        Set<String> keySet = sortedMap.keySet();
        for (String name : keySet) {
            if (TextUtils.isEmpty(name)) break;
            // Keys come out in String order, e.g. "b=2&a=1" with key K hashes "a=1&b=2&K".
            signSource += name + "=" + sortedMap.get(name) + "&";
        }
        return md5(signSource + key);
    }

}
