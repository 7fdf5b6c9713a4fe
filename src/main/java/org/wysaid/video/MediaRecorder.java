package org.wysaid.video;

import android.content.Context;
import android.opengl.EGLContext;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Objects;

import org.wysaid.gpuCodec.NV12DataUtil;
import org.wysaid.record.AudioCapture;
import org.wysaid.record.MediaCodecConstant;
import org.wysaid.record.MediaEncodeManager;
import org.wysaid.record.MediaMuxerChangeListener;
import org.wysaid.record.RecordFinishListener;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;

/**
 * Records the shared EGL texture output and captured audio into an mp4. start() must run before
 * encodeFrame() or stop(), and each start() writes a new file.
 */
public class MediaRecorder implements MediaMuxerChangeListener {
    private EGLBase mEglBase;
    private final EGLContext mEglContext;
    private final Context mContext;
    private String mSaveVideoPath;

    private MediaEncodeManager mediaEncodeManager;
    private int mWidth;
    private int mHeight;
    private boolean isStart;
    private AudioCapture audioCapture;
    private Surface mInputSurface;
    private Handler mHandler;
    private RecordFinishListener mRecordFinishListener;

    public MediaRecorder(Context context, EGLContext eglContext) {
        mContext = context.getApplicationContext();
        mWidth = DeviceUtils.getScreenWidth();
        // The height comes from the stored "camera_preview_height" value and falls back to 1920
        // when that value is 0.
        mHeight = SpUtils.getInstance().getInt("camera_preview_height");
        if (mHeight == 0) {
            mHeight = 1920;
        }
        // Round both dimensions down to even values
        if ((mWidth & 1) == 1) {
            // For example, a width of 1081 becomes 1080 and a height of 1919 becomes 1918.
            mWidth -= 1;
        }
        if ((mHeight & 1) == 1) {
            mHeight -= 1;
        }
        mEglContext = eglContext;
    }

    /**
     * The size of the view being recorded, rounded down to even values; the next start() uses it.
     */
    public void setWidthAndHeight(int width, int height) {
        mWidth = width - (width & 1);
        mHeight = height - (height & 1);
    }

    private void initMediaCodec() {
        String fileName = "RECORD_" + System.currentTimeMillis() + ".mp4";
        // Walk up from the app's external files dir until the path is outside "/Android"
        File autoFile = mContext.getExternalFilesDir(null);
        // For a path like ".../Android/data/<package>/files", this stops at the first ancestor
        // without "/Android", usually the storage root. requireNonNull throws if there is no
        // external files dir or the walk runs past the root.
        while (true) {
            File parentFile = Objects.requireNonNull(autoFile).getParentFile();
            autoFile = parentFile;
            if (!Objects.requireNonNull(parentFile).getAbsolutePath().contains("/Android")) {
                break;
            }
        }
        String outPath = autoFile.getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "DEMO_APP";
        File fileOut = new File(outPath);
        if (!fileOut.exists())
            fileOut.mkdirs();
        // The file name uses the millisecond timestamp, so two starts in the same millisecond
        // would target the same file.
        mSaveVideoPath = outPath + File.separator + fileName;
        Log.e("applog", "savePath = " + mSaveVideoPath);
        mediaEncodeManager = new MediaEncodeManager();
        mediaEncodeManager.initMediaCodec(mSaveVideoPath, mWidth, mHeight);
        mediaEncodeManager.initThread(this);
        audioCapture = new AudioCapture();
    }

    /**
     * Forwards captured PCM data to the encoder while neither track is stopped.
     */
    private void setPcmRecordListener() {
        // The listener is attached only once per AudioCapture. initMediaCodec() creates a new
        // AudioCapture on every start, so each recording gets its own listener.
        if (audioCapture.getCaptureListener() == null) {
            audioCapture.setCaptureListener((buffer, size) -> {
                // Once either stop flag is set, PCM is dropped instead of being fed to the
                // encoder.
                if (MediaCodecConstant.audioStop || MediaCodecConstant.videoStop) {
                    return;
                }
                mediaEncodeManager.setPcmSource(buffer, size);
            });
        }
    }

    public void encodeFrame(long timeStamp, int TextureId, int outTextureId, boolean endOfStream, ByteBuffer buffer, NV12DataUtil.Viewport viewport, Runnable bufferDone) {
        // Frames are dropped until the handler thread has built mEglBase, and again from stop()
        // onward. bufferDone runs once nothing reads buffer any more.
        if (!isStart) {
            bufferDone.run();
            return;
        }
        // mEglBase is created on the "VideoCodec" thread, so all drawing is posted to that same
        // thread.
        mHandler.post(() -> {
            mEglBase.draw(timeStamp, TextureId, outTextureId, endOfStream, buffer, viewport);
            bufferDone.run();
        });
    }

    @Override
    public void onMediaInfoListener(int time) {
        Log.d("applog", "time = " + time);
        if (mRecordFinishListener != null) {
            mRecordFinishListener.onRecordTime(time);
        }
    }

    /**
     * The encoder must be started before its input surface is fetched, and EGLBase needs that
     * surface.
     */
    public void start(RecordFinishListener recordFinishListener) throws IOException {
        initMediaCodec();
        mRecordFinishListener = recordFinishListener;
        mediaEncodeManager.startEncode();
        mInputSurface = mediaEncodeManager.getSurface();
        audioCapture.start();

        HandlerThread handlerThread = new HandlerThread("VideoCodec");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        mHandler = new Handler(looper);
        // isStart is set only after EGLBase exists, so encodeFrame() posts nothing before it is
        // ready.
        mHandler.post(() -> {
            mEglBase = new EGLBase(mInputSurface, mEglContext);
            isStart = true;
        });
    }

    public void stop(boolean keepSave) {
        isStart = false;
        mediaEncodeManager.stopEncode();
        audioCapture.stop();
        // EGLBase is released on the "VideoCodec" thread, after the setup and frames already
        // posted there have run.
        mHandler.post(() -> {
            mEglBase.release();
            mEglBase = null;
        });
        Looper looper = mHandler.getLooper();
        looper.quitSafely();
        try {
            looper.getThread().join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // The setup runnable may have set isStart after the first reset above.
        isStart = false;
        mInputSurface = null;
        mHandler = null;
        // The path is reported only when the file is kept; otherwise the file is deleted.
        if (mRecordFinishListener != null && keepSave) {
            mRecordFinishListener.onVideoPath(mSaveVideoPath);
        }
        if (!keepSave) {
            Log.e("applog", "删除路径 = " + mSaveVideoPath);
            FileMediaUtils.deleteFile(mSaveVideoPath);
        }
    }

    @Override
    public void onMediaMuxerChangeListener(int videoTrackIndex) {
        // Audio capture is hooked up once the muxer reports state 1
        if (videoTrackIndex == 1) {
            setPcmRecordListener();
        }
    }
}
