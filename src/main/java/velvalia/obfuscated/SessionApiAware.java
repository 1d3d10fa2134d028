package velvalia.obfuscated;

/**
 * Types that require a SessionApi to do their job should implement this
 * interface.
 */
public interface SessionApiAware {

    void setSessionApi(SessionApi sessionApi);
}
