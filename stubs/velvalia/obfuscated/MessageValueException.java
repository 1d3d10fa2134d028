// Stand-in for the speech kit's MessageValueException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class MessageValueException extends MessageException {

	private static final long serialVersionUID = 1L;

	MessageValueException(String message) {
		super(message);
	}
}
