// Stand-in for the speech kit's TransportClosedException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class TransportClosedException extends TransportException {

	private static final long serialVersionUID = 1L;

	TransportClosedException(String message) {
		super(message);
	}
}
