/*
 * On each periodic notification from AudioRecord, reads into the owning AudioRecorder's buffer,
 * hands the bytes to its listener and raises the owner's maxAmplitude to the largest sample seen.
 * It shares record, buffer, listener, bitsPerSample and maxAmplitude with AudioRecorder; nothing
 * is forwarded or measured while listener is null.
 */
package velvalia.obfuscated;

import android.media.AudioRecord;

final class RecordPositionListener implements android.media.AudioRecord.OnRecordPositionUpdateListener {
    final AudioRecorder owner;

    RecordPositionListener(AudioRecorder audiorecorder) {
        owner = audiorecorder;
    }

    /**
     * Marker events are ignored; only periodic notifications drive reading.
     */
    public final void onMarkerReached(AudioRecord audiorecord) {
    }

    public final void onPeriodicNotification(AudioRecord audiorecord) {
        // read returns the byte count or a negative error code, and a result of zero or less skips
        // forwarding and amplitude tracking.
        int readLength = owner.record.read(owner.buffer, 0, owner.buffer.length);
        Logger2.debug(AudioRecorder.TAG, (new StringBuilder("OnRecordPositionUpdateListener on thread: ")).append(Thread.currentThread().getName()).toString());
        Logger2.verbose(AudioRecorder.TAG, (new StringBuilder("read len :")).append(readLength).toString());
        if(readLength > 0 && owner.listener != null) {
            owner.listener.onAudioData(owner.buffer, readLength);
            // Track the peak amplitude, as 16-bit samples or as single bytes
            int i;
            if(owner.bitsPerSample == 16) {
                // Scans the bytes read and pairs bytes 2i and 2i+1 into one sample, so 640 bytes
                // read give 320 samples.
                for(i = 0; i < readLength / 2; i++) {
                    short sample = AudioRecorder.toSample(owner.buffer[i << 1], owner.buffer[(i << 1) + 1]);
                    // maxAmplitude only ever grows here, so it keeps the peak across callbacks
                    // until the owner resets it.
                    if(sample > owner.maxAmplitude) {
                        owner.maxAmplitude = sample;
                    }
                }

            } else {
                // For other sample sizes each signed byte is compared directly, so bytes of 0 or
                // below never raise a positive peak.
                for(i = 0; i < readLength; i++) {
                    if(owner.buffer[i] > owner.maxAmplitude) {
                        owner.maxAmplitude = owner.buffer[i];
                    }
                }

            }
        }
    }
}
