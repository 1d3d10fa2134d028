// Stand-in for the speech kit's registration listener (part of the second speech engine's transport
// code): told when a registration is made or could not be.
package velvalia.obfuscated;

interface RegistrationListener {

	void onError(SessionError error);

	void onRegistrationCreated(Registration registration);
}
