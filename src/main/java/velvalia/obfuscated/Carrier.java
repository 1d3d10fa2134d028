/*
 * Enumerates three named carrier constants plus a fourth, UNKNOWN.
 */
package velvalia.obfuscated;

public enum Carrier {
    CMCC,
    UNICOM,
    TELECOM,
    UNKNOWN
}
