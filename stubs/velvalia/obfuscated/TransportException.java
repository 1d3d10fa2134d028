// Stand-in for the speech kit's TransportException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class TransportException extends KitException {

	private static final long serialVersionUID = 1L;

	TransportException(String message) {
		super(message);
	}
}
