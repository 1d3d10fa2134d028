/*
 * Runnable that calls logout(true) on its connection and logs any exception instead of letting it
 * escape; setServerAddress posts it after 60000 ms.
 */
package velvalia.obfuscated;

final class LogoutTask implements Runnable {

    final CcpConnection connection;

    LogoutTask(CcpConnection conn) {
        this.connection = conn;
    }

    @Override
    public final void run() {
        try {
            this.connection.logout(true);
        } catch (Exception e) {
            SdkLog.error(CcpConnection.LOG_TAG, e, "get Exception on disconnect.onLogout()");
        }
    }
}
