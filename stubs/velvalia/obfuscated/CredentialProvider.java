// Stand-in for the speech kit's credential provider (part of the second speech engine's transport
// code): gives the credential for a login, or null.
package velvalia.obfuscated;

interface CredentialProvider {

	Credential getCredential();
}
