// Stand-in for the speech kit's media source (part of the second speech engine's audio code): a
// producer of audio for the AudioHandler connected to it.
package velvalia.obfuscated;

abstract class MediaSource {

	AudioHandler handler;

	abstract void start();
}
