package velvalia.obfuscated;

import android.content.Context;
import android.net.Uri;

class NmspConnector {

    private static NmspConnector instance;

    private NmspConnector() {}

    public static NmspConnector getInstance() {
        if (instance == null) {
            instance = new NmspConnector();
        }

        return instance;
    }

    /**
     * Packs two hex digits into each byte, high digit first: "1f" gives 1 shifted left by 4 plus
     * 15, which is 31. An odd-length string makes charAt throw StringIndexOutOfBoundsException.
     */
    static byte[] hexToBytes(String hex) {
        int len = hex.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(hex.charAt(i), 16) << 4) + Character.digit(hex.charAt(i + 1), 16));
        }
        return data;
    }

    public NmspSession connect(Context context, Uri uri, String appKey){
        
        ParamStore.getInstance().getValue("uri", uri);
        ParamStore.getInstance().getValue("appKey", appKey);
        
        byte[] applicationId;

        String scheme = uri.getScheme();
        String host = uri.getHost();
        // Android's Uri returns -1 when the URI names no port.
        int port = uri.getPort();
        String nmaid = uri.getUserInfo();        

        ParamStore.getInstance().getValue("scheme", scheme);
        ParamStore.getInstance().getValue("host", host);
        ParamStore.getInstance().getValue("port",  port);
        ParamStore.getInstance().getValue("nmaid", nmaid);
        

        boolean encrypted;

        // nmsps selects an encrypted session and nmsp a plain one; any other scheme is reported
        // through ErrorReporter and then thrown.
        if (scheme.equals("nmsps")) {
            encrypted = true;
        } else if (scheme.equals("nmsp")) {
            encrypted = false;
        }  else {
            IllegalArgumentException iae = new IllegalArgumentException("scheme must be nmsp:// or nmsps://");
            ErrorReporter.getInstance().reportError(NmspConnector.class, "scheme must be nmsp:// or nmsps://");
            throw iae;
        }        

        try {
            applicationId = hexToBytes(appKey);
        } catch (StringIndexOutOfBoundsException siobe) {
            IllegalArgumentException iae = new IllegalArgumentException("Invalid app key");
            ErrorReporter.getInstance().reportError(ParamStore.class, "Invalid app key");
            throw iae;
        }

        SessionBuilder client = new SessionBuilder(host, port, nmaid, applicationId, AudioTypes.SPEECH_CODEC, AudioTypes.PCM_16K, encrypted);
        client.configure(false, null, null);
        SessionConfig session = client.build();
        return NmspSession.create(AppContext.from(context), session);                
    }
}
