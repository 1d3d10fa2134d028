/*
 * Reports wall-clock milliseconds elapsed since the object was created.
 */
package velvalia.obfuscated;

public final class ElapsedTimer
{
    private long startTime = System.currentTimeMillis();

    public final long elapsedMillis() {
        return System.currentTimeMillis() - this.startTime;
    }
}
