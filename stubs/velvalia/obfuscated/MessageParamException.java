// Stand-in for the speech kit's MessageParamException (part of the second speech engine's transport code).
package velvalia.obfuscated;

class MessageParamException extends MessageException {

	private static final long serialVersionUID = 1L;

	MessageParamException(String message) {
		super(message);
	}
}
