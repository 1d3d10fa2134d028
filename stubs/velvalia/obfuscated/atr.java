// Stand-in for the speech kit's transaction listener (the second speech engine's, obfuscated name
// atr); every callback does nothing unless overridden.
package velvalia.obfuscated;

import org.json.JSONObject;

public abstract class atr {

	/** Recording started. */
	public void a(atq transaction) {
	}

	/** Recording finished. */
	public void b(atq transaction) {
	}

	/** The transaction succeeded. */
	public void a(atq transaction, String sessionId) {
	}

	/** The transaction failed. */
	public void a(atq transaction, String sessionId, att error) {
	}

	/** The service sent a response. */
	public void a(atq transaction, JSONObject response) {
	}

	/** Synthesised audio arrived. */
	public void a(atq transaction, AudioSource audio) {
	}

	/** An interpretation arrived. */
	public void a(atq transaction, asx interpretation) {
	}

	/** A recognition arrived. */
	public void a(atq transaction, ate recognition) {
	}
}
