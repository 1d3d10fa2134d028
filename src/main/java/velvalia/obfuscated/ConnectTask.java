/*
 * Runnable that calls autoConnect on its connection; scheduleConnect posts it after 3000 ms.
 */
package velvalia.obfuscated;

final class ConnectTask implements Runnable {

    final CcpConnection connection;

    ConnectTask(CcpConnection conn) {
        this.connection = conn;
    }

    @Override
    public final void run() {
        this.connection.autoConnect();
    }

}
