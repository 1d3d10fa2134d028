/*
 * Holds a Handler and fields for a MediaRecorder and its output; the only behaviour is releasing
 * the recorder, if any, when finalized.
 */
package com.renbetia.consumer.widget;

import android.media.MediaRecorder;
import android.os.Handler;

import java.io.File;

public class AudioRecorder {

    MediaRecorder recorder;
    private boolean recording = false;
    private String filePath = null;
    private String fileName = null;
    private Handler handler;
    private static File outputFile = null;

    public AudioRecorder(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    protected void finalize() throws Throwable{
        super.finalize();
        if(this.recorder != null)
            this.recorder.release();
    }

}
