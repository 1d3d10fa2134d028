/*
 * Decides whether Apache HttpClient should retry after an IOException. It caps the number of
 * attempts and classifies the exception against two static sets of classes. It refuses to replay
 * an entity-carrying request that was already sent, unless the error is recoverable. Before any
 * retry it sleeps for a fixed interval.
 */
package velvalia.obfuscated;

import android.os.SystemClock;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.HashSet;
import java.util.Iterator;

import javax.net.ssl.SSLException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.protocol.ExecutionContext;
import org.apache.http.protocol.HttpContext;

class SimpleRetryHandler implements HttpRequestRetryHandler {

    private final int maxRetries;

    private final int retryIntervalMillis;

    /**
     * Both sets are filled once in the static block and shared by every instance.
     */
    private static final HashSet recoverableExceptions = new HashSet();

    private static final HashSet unrecoverableExceptions = new HashSet();

    public SimpleRetryHandler(int maxRetries, int retryIntervalMillis) {
        this.maxRetries = maxRetries;
        this.retryIntervalMillis = retryIntervalMillis;
    }

    /**
     * Uses isInstance, so subclasses match too. For example, ConnectException matches
     * SocketException, and SocketTimeoutException matches InterruptedIOException. An empty set
     * always gives false.
     */
    protected boolean containsInstanceOf(HashSet coll, Throwable exception) {
        Iterator i = coll.iterator();
        do {
            if (!i.hasNext()) {
                return false;
            }
        } while (!((Class) i.next()).isInstance(exception));
        return true;
    }

    public boolean retryRequest(IOException exception, int executionCount,
                                HttpContext context) {
        boolean retry = true;
        //获得是否发送了请求
        Boolean b = (Boolean) context.getAttribute(ExecutionContext.HTTP_REQ_SENT);
        // A missing attribute counts as not sent.
        boolean sent = b != null && b.booleanValue();
        //超过指定的重试次数则不重试
        if (executionCount > maxRetries) {
            retry = false;
        } else if (!containsInstanceOf(recoverableExceptions, exception)
                && containsInstanceOf(unrecoverableExceptions, exception)) {
            //不在可重试列表中且属于不可重试的异常，比如超时异常，SSLException等
            retry = false;
        } else if (sent && !containsInstanceOf(recoverableExceptions, exception)
                && context.getAttribute(ExecutionContext.HTTP_REQUEST) instanceof HttpEntityEnclosingRequest) {
            retry = false;
        }

        // An exception in neither set is retried as well, unless an entity-enclosing request was
        // already sent, and a recoverable match overrides an
        // unrecoverable one. The sleep blocks the executing thread.
        if (retry) {
            //获得请求
            HttpUriRequest currentReq = (HttpUriRequest) context.getAttribute(ExecutionContext.HTTP_REQUEST);
            // Without a request in the context, it gives up at once and does not sleep.
            if (currentReq == null)
                return false;
            //延迟重试
            SystemClock.sleep(retryIntervalMillis);
        } else {
            exception.printStackTrace();
        }
        return retry;
    }

    static {
        //NoHttpResponseException异常表示服务器没有发回任何响应 可重试
        recoverableExceptions.add(NoHttpResponseException.class);
        //这里表示无法解析主机, 可能是暂时的网络问题. 可重试
        recoverableExceptions.add(UnknownHostException.class);
        //连接失败异常 可重试
        recoverableExceptions.add(SocketException.class);

        //连接超时
        unrecoverableExceptions.add(InterruptedIOException.class);
        unrecoverableExceptions.add(SSLException.class);
    }
}
