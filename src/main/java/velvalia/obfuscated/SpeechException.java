/*
 * KitException subtype built from a single message string.
 */
package velvalia.obfuscated;

public class SpeechException extends KitException {

    private static final long serialVersionUID = 1L;

    public SpeechException(String exceptionType) {
        super(exceptionType);
    }
}
