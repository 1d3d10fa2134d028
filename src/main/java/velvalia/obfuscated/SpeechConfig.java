package velvalia.obfuscated;

import android.net.Uri;

public class SpeechConfig {
    /**
     * Both fields are static, so they are built once when the class loads.
     */
    public static final Uri serverUri = Uri.parse("nmsps://YOUR_APP_ID@sslsandbox.nmdp.nuancemobility.net:443");

    public static final PcmFormat audioFormat = new PcmFormat(PcmEncoding.SignedLinear16, 16000, 1);
}
