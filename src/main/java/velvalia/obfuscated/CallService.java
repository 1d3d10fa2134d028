package velvalia.obfuscated;

import android.os.IInterface;

/**
 * The video call service that IDispatcher hands out (getNoticeService); CallServiceStub receives its
 * transactions and VideoRendererStub implements it.
 */
public interface CallService extends IInterface {
   void deliverFrame(byte[] frame, int length, long timestamp);
   int createOpenGL(long nativeObject, int width, int height);
   void drawFrame(long nativeObject);
   void setRenderer(CallServiceCallback callback);
}
