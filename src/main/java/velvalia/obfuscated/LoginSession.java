/*
 * Holds login parameters and the registration they produce. The constructor posts a task that
 * opens a registration with no follow-up. connect() reuses an existing registration, or opens one
 * whose creation runs a LoginTask. RegistrationCallback keeps the first registration and closes
 * later or post-close ones; release() closes the kept one.
 */
package velvalia.obfuscated;

class LoginSession
{
    final CredentialProvider loginProvider;
    private final String appId;
    private final String appSecret;
    private final String userId;
    private final int timeout;
    private final String serverUrl;
    private final String token;
    private final boolean secure;
    private final SessionSettings settings;
    private final boolean debug;
    private final String region;
    private final String language;
    private final SessionContext context;
    private final TaskQueue eventSource;
    Registration registration;
    Credential credential;
    private int pendingCount;
    boolean closed = false;

    LoginSession(String appId, String appSecret, String userId, int timeout, String serverUrl, String token,
                 CredentialProvider loginProvider, boolean secure, SessionSettings settings, boolean debug, String region,
                 String language, SessionContext context, TaskQueue eventSource)
    {
        this.appId = appId;
        this.appSecret = appSecret;
        this.userId = userId;
        this.timeout = timeout;
        this.serverUrl = serverUrl;
        this.token = token;
        this.loginProvider = loginProvider;
        this.secure = secure;
        this.settings = settings;
        this.debug = debug;
        this.region = region;
        this.language = language;
        this.context = context;
        this.eventSource = eventSource;
        credential = null;
        // Starts at one and is only ever decremented, so the first release() call closes the
        // session.
        pendingCount = 1;
        this.eventSource.post(new SessionStarter(this));
    }

    final void openConnection(Runnable runnable, LoginListener callback)
    {
        Registration.create(appId, appSecret, serverUrl, token, userId, timeout,
                new RegistrationCallback(this, runnable, callback),
                secure, settings, debug, region, language, context);
    }

    // Closes the registration once the last pending user has released the session.
    void release()
    {
        // Once closed, later calls do nothing, so the count never drops below zero.
        if (!closed)
        {
            pendingCount--;
            if (pendingCount == 0)
            {
                closed = true;
                if (registration != null)
                    registration.close();
            }
        }
    }

    void connect(LoginListener callback)
    {
        Runnable runnable = new LoginTask(this, callback);
        // If the constructor's registration has not arrived yet, a second one is opened.
        // RegistrationCallback keeps whichever arrives first and closes the other.
        if (registration == null)
            openConnection(runnable, callback);
        else
            runnable.run();
    }
}
