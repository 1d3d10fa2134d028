/*
 * Polls the shared recorder on each timer tick and, while it is recording and a listener is set,
 * logs and forwards its amplitude.
 */
package velvalia.obfuscated;

final class AmplitudeUpdater
  implements PollCallback
{
  final AudioRecordManager manager;

  AmplitudeUpdater(AudioRecordManager argAudioRecordManager)
  {
    this.manager = argAudioRecordManager;
  }

  @Override
  public final boolean onTick() {
    if ((this.manager.recorder != null) && (this.manager.recorder.getState() == RecorderState.RECORDING)) {
      // Reports the remainder after dividing by 100, e.g. 245 becomes 45.
      double dis = this.manager.recorder.getAmplitude() % 100;
      if (this.manager.listener != null) {
          reportAmplitude(dis);
      }
    }
    return true;
  }

  private void reportAmplitude(double input){
      Logger2.debug(AudioRecordManager.TAG, "amplitude: " + input);
      this.manager.listener.onAmplitude(input);
  }
}
