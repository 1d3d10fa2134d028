/*
 * Runs a login on the session's registration once it exists. When a credential provider is set, it
 * first refreshes the session credential from it.
 */
package velvalia.obfuscated;

class LoginTask implements Runnable
{
    final LoginSession session;
    final LoginListener callback;

    LoginTask(LoginSession session, LoginListener callback)
    {
        this.session = session;
        this.callback = callback;
    }

    @Override
    public void run()
    {
        if (session.loginProvider != null)
        {
            Credential credential = session.loginProvider.getCredential();
            if (credential == null && session.credential == null)
            {
                Log2.error(session, "third party login is null!!!");
                // Fails with error code 2 only when neither the provider nor an earlier run has
                // supplied a credential.
                callback.onError(new SessionError((short) 2));
                return;
            }
            // Keep the previous credential when the provider has no new one.
            session.credential = credential == null ? session.credential : credential;
        }
        session.registration.login(session.credential, callback);
    }
}
