/*
 * Holds a string and returns it unchanged from toString.
 */
package velvalia.obfuscated;

/**
 * Wraps a text string.
 */
public class DisplayText {
    private String text;

    public DisplayText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }
}
