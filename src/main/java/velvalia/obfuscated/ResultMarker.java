package velvalia.obfuscated;

/**
 * Marker interface for results.
 */
public interface ResultMarker {}
