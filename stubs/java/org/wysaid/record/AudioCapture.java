/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.record;

import android.annotation.SuppressLint;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

/** Reads 16-bit mono PCM at 44.1 kHz from the microphone on its own thread. */
public class AudioCapture {

    public interface AudioCaptureListener {
        void onCaptureListener(byte[] buffer, int size);
    }

    public static final int SAMPLE_RATE = 44100;

    private AudioCaptureListener captureListener;
    private volatile boolean running;
    private Thread thread;

    public AudioCaptureListener getCaptureListener() {
        return captureListener;
    }

    public void setCaptureListener(AudioCaptureListener listener) {
        captureListener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        if (running) {
            return;
        }
        running = true;
        thread = new Thread(() -> {
            int size = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT), 2048);
            AudioRecord record;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, size);
                record.startRecording();
            } catch (RuntimeException e) {
                Log.e("AudioCapture", "no microphone: " + e.getMessage());
                running = false;
                return;
            }
            byte[] buffer = new byte[size];
            while (running) {
                int read = record.read(buffer, 0, buffer.length);
                AudioCaptureListener listener = captureListener;
                if (read > 0 && listener != null) {
                    listener.onCaptureListener(buffer, read);
                }
            }
            record.stop();
            record.release();
        }, "AudioCapture");
        thread.start();
    }

    public void stop() {
        running = false;
    }
}
