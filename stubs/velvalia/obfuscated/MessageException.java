// Stand-in for the speech kit's MessageException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class MessageException extends KitException {

	private static final long serialVersionUID = 1L;

	MessageException(String message) {
		super(message);
	}
}
