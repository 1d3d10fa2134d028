// Stand-in for the speech kit's TransportStateException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class TransportStateException extends TransportException {

	private static final long serialVersionUID = 1L;

	TransportStateException(String message) {
		super(message);
	}
}
