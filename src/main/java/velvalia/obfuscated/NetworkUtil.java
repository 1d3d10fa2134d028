/*
 * Classifies the device's active connection for the rest of the SDK using the Android
 * ConnectivityManager. getNetworkType maps Wi-Fi and mobile connections to NetworkType values.
 * getApnType turns the active network's extra info into an integer code, and isWapNetwork reduces
 * that code to a yes or no. getProxyHost reads the preferred APN's proxy through appContext.
 * Exceptions in the classification path are caught and reported as UNKNOWN.
 */
package velvalia.obfuscated;

import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.brinofen.phone.core.voice.NetworkType;

import org.apache.http.HttpHost;

public class NetworkUtil {

    private static Context appContext;
    /**
     * Content URI of the preferred APN row that getProxyHost queries.
     */
    public static Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

    /**
     * A null active network makes getType throw, and the catch turns that into UNKNOWN like any
     * other failure.
     */
    public static NetworkType getNetworkType(Context context) {
        NetworkType networkType = NetworkType.UNKNOWN;
        NetworkInfo networkInfo;
        try {
            networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // Type 1 is ConnectivityManager.TYPE_WIFI and type 0 is TYPE_MOBILE; other types keep
            // the default UNKNOWN.
            if (networkInfo.getType() == 1) {
                networkType = NetworkType.WIFI;
            } else if (networkInfo.getType() == 0) {
                networkType = classifyNetwork(networkInfo);
            }
        } catch (Exception e) {
            e.printStackTrace();
            networkType = NetworkType.UNKNOWN;
        }
        return networkType;
    }

    /**
     * Returns UNKNOWN for a null, unavailable or not fully connected network, and also if any call
     * throws.
     */
    private static NetworkType classifyNetwork(NetworkInfo networkInfo) {
        try {
            if (networkInfo != null && networkInfo.isAvailable() && networkInfo.getState() == NetworkInfo.State.CONNECTED) {
                switch (networkInfo.getType()) {
                    case 0:
                        // Subtype codes are TelephonyManager network types; 0 gives UNKNOWN, and
                        // the listed codes are split between WOWAP and WONET.
                        switch (networkInfo.getSubtype()) {
                            case 0:
                                return NetworkType.UNKNOWN;
                            case 1:
                                return NetworkType.WOWAP;
                            case 2:
                                return NetworkType.WOWAP;
                            case 3:
                                return NetworkType.WONET;
                            case 4:
                                return NetworkType.WOWAP;
                            case 5:
                                return NetworkType.WONET;
                            case 6:
                                return NetworkType.WONET;
                            case 7:
                                return NetworkType.WOWAP;
                            case 8:
                                return NetworkType.WONET;
                            case 9:
                                return NetworkType.WONET;
                            case 10:
                                return NetworkType.WONET;
                            case 12:
                                return NetworkType.WONET;
                            // Codes not listed, such as 11 or anything above 12, count as
                            // INTERNET.
                            default:
                                return NetworkType.INTERNET;
                        }
                    case 1:
                        return NetworkType.WIFI;
                    // Mobile-related type codes 2 to 6 all give INTERNET.
                    case 2:
                        return NetworkType.INTERNET;
                    case 3:
                        return NetworkType.INTERNET;
                    case 4:
                        return NetworkType.INTERNET;
                    case 5:
                        return NetworkType.INTERNET;
                    case 6:
                        return NetworkType.INTERNET;
                }
            }
            return NetworkType.UNKNOWN;
        } catch (Exception e) {
            e.printStackTrace();
            return NetworkType.UNKNOWN;
        }
    }

    /**
     * Returns null when appContext is unset, the query gives no cursor or no row, or the proxy
     * column is blank.
     */
    public static HttpHost getProxyHost() {
        HttpHost proxy = null;
        Cursor cursor = null;
        if (appContext != null) {
            cursor = appContext.getContentResolver().query(preferApnUri, null, null, null, null);
        }
        if (cursor != null && cursor.moveToFirst()) {
            String mProxy = cursor.getString(cursor.getColumnIndex("proxy"));
            if (!(mProxy == null || mProxy.trim().length() <= 0)) {
                // The port is always 80, whatever port the APN row holds.
                proxy = new HttpHost(mProxy, 80);
            }
            cursor.close();
        } else if (cursor != null) {
            cursor.close();
        }
        return proxy;
    }

    /**
     * Only codes 2, 3 and 5 from getApnType count as WAP; -1, Wi-Fi (0) and every other code give
     * false.
     */
    public static boolean isWapNetwork(Context context) {
        switch (getApnType(context)) {
            case 2:
            case 3:
            case 5:
                return true;
            default:
                return false;
        }
    }

    /**
     * Codes: -1 means no connectivity service or no active network, and 0 means Wi-Fi. Otherwise
     * the extra info (the APN name) is compared case-insensitively in the order written, and the
     * first match picks the code.
     */
    public static int getApnType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return -1;
        }
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo == null) {
            return -1;
        }
        if (activeNetInfo.getType() == 1) {
            return 0;
        }
        // Because equalsIgnoreCase is used, an extra info of CMNET gives 6 just like cmnet.
        if (activeNetInfo.getExtraInfo() != null) {
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("uninet")) {
                return 1;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("uniwap")) {
                return 2;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("")) {
                return 3;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("")) {
                return 4;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("")) {
                return 5;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("cmnet")) {
                return 6;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("ctwap")) {
                return 7;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("ctnet")) {
                return 8;
            }
            if (activeNetInfo.getExtraInfo().equalsIgnoreCase("LTE")) {
                return 10;
            }
        }
        // Missing extra info or a name matching none of the checks gives 9.
        return 9;
    }
}
