/*
 * Receives the result of opening a registration for a session, stores or closes it, then runs the
 * follow-up task. Errors go to the listener if one was given.
 */
package velvalia.obfuscated;

class RegistrationCallback implements RegistrationListener
{
    final LoginSession session;
    final Runnable onReady;
    final LoginListener errorCallback;

    RegistrationCallback(LoginSession session, Runnable onReady, LoginListener errorCallback)
    {
        this.session = session;
        this.onReady = onReady;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onError(SessionError error)
    {
        Log2.error(session, "createRegistration(" + error.toString() + ")");
        if (errorCallback != null)
            errorCallback.onError(error);
    }

    @Override
    public void onRegistrationCreated(Registration registration)
    {
        if (session.closed)
        {
            registration.close();
        }
        else
        {
            // A duplicate is closed but onReady still runs, since LoginTask uses the registration
            // already stored on the session.
            if (session.registration != null)
                registration.close();
            else
                session.registration = registration;
            if (onReady != null)
                onReady.run();
        }
    }
}
