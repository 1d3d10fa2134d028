/*
 * Enumerates the two media kinds, audio and video.
 */
package velvalia.obfuscated;

public enum MediaKind
{
  Audio,  Video;
}
