package velvalia.obfuscated;

import android.util.Log;

/**
 * Where the API lives and what the client adds to a request. Every server target's base URL is a
 * setting: the system property "api.base.url.<TARGET>" (e.g. api.base.url.REAL_SERVER), else
 * "api.base.url", else the loopback address below. Files and images are served from the same root.
 */
public class ApiClient {

    public static final String BASE_URL_PROPERTY = "api.base.url";

    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";

    /** Query parameter naming the client app, as in the help-centre page URL. */
    public static final String appTypeKey = "app_type";

    private static final String APP_KEY = "consumer_android";

    /** Secret appended to the sorted params when a signed request is signed (SignUtils.sign). */
    static final String SIGN_KEY = "nb_sign_key";

    private static ServerEnvironment serverType = ServerEnvironment.REAL_SERVER;

    private static boolean signEnabled = true;

    private static boolean debugMode;

    public static void setServerType(ServerEnvironment type) {
        serverType = type;
    }

    public static String getBaseUrl() {
        String url = System.getProperty(BASE_URL_PROPERTY + "." + serverType.name(),
                System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
        return url.endsWith("/") ? url : url + "/";
    }

    public static String getFileBaseUrl() {
        return getBaseUrl();
    }

    public static String getAppKey() {
        return APP_KEY;
    }

    public static void setSignEnabled(boolean enabled) {
        signEnabled = enabled;
    }

    static boolean isSignEnabled() {
        return signEnabled;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** In debug mode each request is logged with its parameters. */
    static void log(String method, String url, RequestParams params) {
        if (debugMode) {
            Log.d("ApiClient", method + " " + url + "?" + params);
        }
    }
}
