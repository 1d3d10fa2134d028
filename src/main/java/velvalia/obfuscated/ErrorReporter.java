/*
 * Lazily created singleton that passes each error message, tagged with the given object, to
 * Log2.error.
 */
package velvalia.obfuscated;

class ErrorReporter {

    private static ErrorReporter instance;

    private ErrorReporter() {}

    public static ErrorReporter getInstance() {
        if (instance == null) {
            instance = new ErrorReporter();
        }
        return instance;
    }

    public void reportError(Object object, String error) {
        Log2.error(object, error);
    }

}
