package velvalia.obfuscated;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;

/**
 * Used to intercept and handle the responses from requests, with string body.
 */
public abstract class TextResponseHandler extends AsyncResponseHandler {

    /**
     * Creates a new handler with given encoding charset.
     *
     * @param encoding Character set to be applied on Http response decoding
     */
    public TextResponseHandler(String encoding) {
        super();
        setCharset(encoding);
    }

    /**
     * Called when request fails
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param responseString string response of given charset
     * @param throwable  throwable returned when processing request
     */
    public abstract void onFailure(int statusCode, Header[] headers,
                                   String responseString, Throwable throwable);

    /**
     * Called when request succeeds
     *
     * @param statusCode http response status line
     * @param headers    response headers if any
     * @param responseString string response of given charset
     */
    public abstract void onSuccess(int statusCode, Header[] headers,
                                   String responseString);

    @Override
    public void onSuccess(int statusCode, Header[] headers,
                          byte[] responseBytes) {
        // Both byte callbacks decode with the current charset and forward to the string overloads,
        // so subclasses implement only those.
        onSuccess(statusCode, headers, decodeString(responseBytes, getCharset()));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers,
                          byte[] responseBytes, Throwable throwable) {
        onFailure(statusCode, headers, decodeString(responseBytes, getCharset()), throwable);
    }

    /**
     * Decodes the response bytes with the given charset and strips a leading
     * byte order mark.
     *
     * @param charset        charset of string response
     * @param responseBytes to be parsed
     * @return decoded string, or null if there are no bytes or the charset is unsupported
     */
    public static String decodeString(byte[] responseBytes,
                                      String charset) {

        String decoded = null;
        try {
            // A null body yields null, not an empty string.
            if (responseBytes == null) {
                return null;
            }
            decoded = new String(responseBytes, charset);

            // A body with a byte order mark decodes to a leading U+FEFF. Dropping it keeps callers
            // from seeing an invisible first character.
            if (decoded != null && decoded.startsWith("\uFEFF")) {
                return decoded.substring(1);
            }

            return decoded;
        } catch (UnsupportedEncodingException e) {
            // An unknown charset name logs a warning and returns null, the same result as a null
            // body.
            HttpHelper.log.warn("TextHttpRH", "Encoding response into string failed", e);
            return null;
        }
    }

}
