package velvalia.obfuscated;

/**
 * Marker type for callbacks passed to {@link SessionApi}.
 * <p>
 * Sub-interfaces define the methods that report the result of the operation.
 */
public interface Callback {

}
