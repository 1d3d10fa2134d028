// Stand-in for the old CCP voice SDK's media-manager completion listener: told when a stock sound
// has finished playing.
package velvalia.obfuscated;

public interface CompletionListener {

	void onCompletion();
}
