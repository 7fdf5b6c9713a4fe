/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.record;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Encodes H.264 video from an input surface and AAC audio from PCM given to it, muxed into one
 * mp4. The muxer starts once both tracks are known; the listener hears the state (1 = started)
 * and each new whole second recorded.
 */
public class MediaEncodeManager {
    private static final String TAG = "MediaEncodeManager";

    private MediaCodec videoCodec;
    private MediaCodec audioCodec;
    private MediaMuxer muxer;
    private Surface surface;
    private MediaMuxerChangeListener listener;
    private int videoTrack = -1;
    private int audioTrack = -1;
    private boolean muxerStarted;
    private long audioStartNanos;
    private int lastSecond = -1;
    private Thread videoThread;

    public void initMediaCodec(String path, int width, int height) {
        try {
            MediaFormat video = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            video.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            video.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            video.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            video.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            videoCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
            videoCodec.configure(video, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            MediaFormat audio = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, AudioCapture.SAMPLE_RATE, 1);
            audio.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audio.setInteger(MediaFormat.KEY_BIT_RATE, 96000);
            audio.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 8192);
            audioCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
            audioCodec.configure(audio, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

            muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "encoder setup failed: " + e.getMessage());
        }
    }

    public void initThread(MediaMuxerChangeListener listener) {
        this.listener = listener;
    }

    public void startEncode() {
        if (videoCodec == null || audioCodec == null) {
            return;
        }
        surface = videoCodec.createInputSurface();
        videoCodec.start();
        audioCodec.start();
        audioStartNanos = System.nanoTime();
        MediaCodecConstant.videoStop = false;
        MediaCodecConstant.audioStop = false;
        videoThread = new Thread(() -> {
            while (!MediaCodecConstant.videoStop) {
                drain(videoCodec, true);
            }
            drain(videoCodec, true);
        }, "VideoEncode");
        videoThread.start();
    }

    public Surface getSurface() {
        return surface;
    }

    /** Feeds PCM to the audio encoder and muxes what it has encoded. */
    public void setPcmSource(byte[] buffer, int size) {
        if (audioCodec == null || MediaCodecConstant.audioStop) {
            return;
        }
        int index = audioCodec.dequeueInputBuffer(10000);
        if (index >= 0) {
            ByteBuffer input = audioCodec.getInputBuffer(index);
            input.clear();
            int length = Math.min(size, input.remaining());
            input.put(buffer, 0, length);
            audioCodec.queueInputBuffer(index, 0, length, (System.nanoTime() - audioStartNanos) / 1000, 0);
        }
        drain(audioCodec, false);
    }

    private synchronized void addTrack(boolean video, MediaFormat format) {
        if (video) {
            videoTrack = muxer.addTrack(format);
        } else {
            audioTrack = muxer.addTrack(format);
        }
        if (videoTrack >= 0 && audioTrack >= 0 && !muxerStarted) {
            muxer.start();
            muxerStarted = true;
        }
    }

    private void drain(MediaCodec codec, boolean video) {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int index = codec.dequeueOutputBuffer(info, 10000);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            addTrack(video, codec.getOutputFormat());
            if (video && listener != null) {
                // audio is wanted from now on
                listener.onMediaMuxerChangeListener(1);
            }
            return;
        }
        if (index < 0) {
            return;
        }
        ByteBuffer output = codec.getOutputBuffer(index);
        synchronized (this) {
            if (muxerStarted && info.size > 0 && (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                muxer.writeSampleData(video ? videoTrack : audioTrack, output, info);
                int second = (int) (info.presentationTimeUs / 1000000);
                if (video && second != lastSecond) {
                    lastSecond = second;
                    if (listener != null) {
                        listener.onMediaInfoListener(second);
                    }
                }
            }
        }
        codec.releaseOutputBuffer(index, false);
    }

    public void stopEncode() {
        MediaCodecConstant.audioStop = true;
        MediaCodecConstant.videoStop = true;
        try {
            if (videoThread != null) {
                videoThread.join(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        try {
            if (videoCodec != null) {
                videoCodec.stop();
                videoCodec.release();
            }
            if (audioCodec != null) {
                audioCodec.stop();
                audioCodec.release();
            }
            synchronized (this) {
                if (muxer != null) {
                    if (muxerStarted) {
                        muxer.stop();
                    }
                    muxer.release();
                }
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "encoder stop: " + e.getMessage());
        }
        videoCodec = null;
        audioCodec = null;
        muxer = null;
        muxerStarted = false;
    }
}
