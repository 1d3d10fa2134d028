/*
 * Sends requests and typed messages, each with a Callback, and can be reset.
 */
package velvalia.obfuscated;

public interface SessionApi {

    void sendRequest(String acton ,Callback callback);
    void sendMessage(int contentType, String jsonStr, com.yuntongxun.ecsdk.ECGroupType groupType, Callback callback);
    void reset();
}
