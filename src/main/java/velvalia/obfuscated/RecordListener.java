/*
 * Callbacks from AudioRecordManager for completion, timeout and each polled amplitude value.
 */
package velvalia.obfuscated;

public abstract interface RecordListener
{
  public abstract void onComplete();

  public abstract void onAmplitude(double amplitude);

  public abstract void onTimeout();
}
