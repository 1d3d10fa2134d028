/*
 * Three pause settings: None, Short and Long.
 */
package velvalia.obfuscated;

public enum PauseLength  {
    None,  Short,  Long
}
