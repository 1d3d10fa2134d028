/*
 * Serves the video part of the call remote interface. GL creation and drawing are forwarded to
 * ViEAndroidGLES20 native methods with the caller's native object handle, setRenderer stores the
 * client's callback, and the constructor publishes the stub in the static instance.
 */
package velvalia.obfuscated;

import com.yuntongxun.ecsdk.core.voip.ViEAndroidGLES20;
import com.yuntongxun.ecsdk.core.voip.VideoCaptureAndroid;

public class VideoRendererStub extends CallServiceStub
{
  protected static VideoRendererStub instance;
  private static final String TAG = Logger2.getTag(VideoRendererStub.class);
  private static final CallServiceCallback defaultRenderer = new RemoteServiceStub();
  private VideoCaptureAndroid capture;
  CallServiceCallback renderer;

  public VideoRendererStub()
  {
    instance = this;
  }

  @Override
  public final int createOpenGL(long nativeObject, int width, int height)
  {
    return ViEAndroidGLES20.CreateOpenGLNative(nativeObject, width, height);
  }

  @Override
  public final void drawFrame(long nativeObject)
  {
    ViEAndroidGLES20.DrawNative(nativeObject);
  }

  @Override
  public final void setRenderer(CallServiceCallback callback)
  {
    this.renderer = callback;
  }

  @Override
  public final void deliverFrame(byte[] frame, int length, long timestamp)
  {
    // Frames are dropped while no capture object is attached.
    if (this.capture != null)
      this.capture.a(frame, length, timestamp);
  }
}
