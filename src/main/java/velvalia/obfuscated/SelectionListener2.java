/*
 * Callback fired after a tap adds or removes a selected photo.
 */
package velvalia.obfuscated;

public interface SelectionListener2 {
    public abstract void onSelectionChanged();
}
