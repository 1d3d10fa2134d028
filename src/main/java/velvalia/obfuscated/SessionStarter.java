/*
 * Posted by the LoginSession constructor to open a registration with no follow-up task or error
 * listener.
 */
package velvalia.obfuscated;

class SessionStarter implements Runnable
{
    final LoginSession session;

    SessionStarter(LoginSession session)
    {
        this.session = session;
    }

    @Override
    public void run()
    {
        session.openConnection(null, null);
    }
}
