/*
 * Plays a media file through MediaPlayer and, unless it is audio-only, sends decoded frames into
 * an external OES SurfaceTexture that is copied into a plain 2D texture through a framebuffer for
 * GL callers. init sets the data source, builds the surface texture, registers the player
 * listeners and starts asynchronous preparation; play and seek requests made before preparation
 * are queued in the base class and run from onPrepared. onFrameAvailable only raises flags.
 * getVideoFrame or render, called with the GL context current, latches the new image and draws it.
 * getVideoFrame also reallocates the target textures when the reported size changes and can keep
 * one copy of the first frame.
 */
package org.wysaid.utils;

import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.opengl.GLES20;
import android.util.Log;
import android.view.Surface;

import org.wysaid.common.Common;
import org.wysaid.common.FrameBufferObject;
import org.wysaid.common.TextureExternalOESDrawerWithTransform;
import org.wysaid.nativePort.CGENativeLibrary;
import org.wysaid.nativePort.CGENativeLibraryLoader;

public class CGEMediaPlayer extends CGEMediaPlayerImp implements SurfaceTexture.OnFrameAvailableListener {

    private TextureExternalOESDrawerWithTransform mTextureDrawer;
    private SurfaceTexture mSurface;
    /**
     * Guards mSurface so that release cannot free it while updateTexImage or listener setup is
     * using it.
     */
    private final Object mIsSurfaceTextureReleasedLock = new Object();

    /**
     * GL name of the external OES texture that mSurface writes into; stays 0 for audio-only
     * players.
     */
    private int mSurfaceTex = 0;


    private FrameBufferObject mFBO;

    /**
     * Raised by onFrameAvailable and cleared once the frame is latched, so updateTexImage runs
     * only when a new image exists.
     */
    private boolean mUpdateSurface = false;
    private boolean mHasFirstVideoFrameArrived = false;
    /**
     * Size the result textures were allocated for; compared with mInputVideoSize in getVideoFrame
     * to detect a size change.
     */
    private final int[] mVideoSize = new int[]{0, 0};
    /**
     * Latest nonzero size from onVideoSizeChanged; stays 0x0 until the player reports one, and
     * getVideoFrame returns 0 until then.
     */
    private final int[] mInputVideoSize = new int[]{0, 0};

    private int mResultTex = 0;

    private FrameBufferObject mFirstFrameFBO;
    private int mFirstFrameTex = 0;

    //是否需要第一帧
    private boolean mNeedFirstFrame = false;

    //是否需要暂时显示第一帧
    private boolean mSeekTo0AndFlush = false;

    /**
     * Texture transform read from the SurfaceTexture with each new frame and handed to the drawer.
     */
    private final float[] mTransformMatrix = new float[16];

    /**
     * Framebuffer bound before getVideoFrame runs, kept so the caller's binding can be restored
     * afterwards.
     */
    private int[] mLastFbo = new int[1];

    public CGEMediaPlayer(String path, boolean onlyAudio) {
        mPath = path;
        mOnlyAudio = onlyAudio;
        mVideoPlayer = new MediaPlayer();
    }

    /**
     * Reuses the FBO objects and replaces only their textures. The sizes are copied last so the
     * mismatch check in getVideoFrame stops firing; e.g. after a 1280x720 report both arrays hold
     * 1280x720.
     */
    private void initFBO() {

        if (mFBO == null) {
            mFBO = new FrameBufferObject();
        }

        if (mResultTex > 0) {
            GLES20.glDeleteTextures(1, new int[]{mResultTex}, 0);
        }

        mResultTex = Common.genBlankTextureID(mInputVideoSize[0], mInputVideoSize[1]);
        mFBO.bindTexture(mResultTex);

        // The first-frame target is allocated only while a first frame is still wanted.
        if (mNeedFirstFrame) {
            if (mFirstFrameFBO == null) {
                mFirstFrameFBO = new FrameBufferObject();
            }

            if (mFirstFrameTex > 0) {
                GLES20.glDeleteTextures(1, new int[]{mFirstFrameTex}, 0);
            }

            mFirstFrameTex = Common.genBlankTextureID(mInputVideoSize[0], mInputVideoSize[1]);
            mFirstFrameFBO.bindTexture(mFirstFrameTex);
        }

        mVideoSize[0] = mInputVideoSize[0];
        mVideoSize[1] = mInputVideoSize[1];
    }

    /**
     * Returns false only when the OES drawer cannot be created; in that case init fails before any
     * listener is set.
     */
    private boolean initVideo() {
        mTextureDrawer = TextureExternalOESDrawerWithTransform.create();

        if (mTextureDrawer == null) {
            return false;
        }

        mSurfaceTex = Common.genSurfaceTextureID();
        mSurface = new SurfaceTexture(mSurfaceTex);
        synchronized (mIsSurfaceTextureReleasedLock) {
            if (mSurface != null) {
                mSurface.setOnFrameAvailableListener(this);
            }
        }
        final Surface surface = new Surface(mSurface);
        mVideoPlayer.setSurface(surface);
        surface.release();
        mUpdateSurface = false;
        mHasFirstVideoFrameArrived = false;
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
        return true;
    }


    @Override
    public synchronized boolean init() {
        try {

            if (CGENativeLibrary.isAndroidAsset(mPath)) {

                final AssetManager assets = CGENativeLibraryLoader.appContext().getAssets();

                try {
                    final AssetFileDescriptor afd = assets.openFd(CGENativeLibrary.unwrapPathWithAndroidAsset(mPath));
                    try {
                        mVideoPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        // The descriptor is closed in finally, whether setDataSource succeeds or
                        // throws.
                        afd.close();
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                    return false;
                }

            } else {
                mVideoPlayer.setDataSource(mPath);
            }


        } catch (Exception e) {
            e.printStackTrace();
            LogError("failed to setDataSource");
            // Clearing the player makes the base-class methods, which all check for null, do
            // nothing.
            mVideoPlayer = null;
            return false;
        }

        // Audio-only players skip the surface entirely and never produce frames.
        if (!mOnlyAudio && !initVideo()) {
            LogError("failed to initVideo ");
            return false;
        }

        mVideoPlayer.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                // Zero sizes are ignored, so an earlier valid size is kept.
                if (width > 0 && height > 0) {
                    mInputVideoSize[0] = width;
                    mInputVideoSize[1] = height;
                }
            }
        });

        mVideoPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                synchronized (mPlayerLock) {
                    if (mCbError != null) {
                        mCbError.onError(what, String.valueOf(extra));
                    }
                }
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener.
                return true;
            }
        });

        mVideoPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                synchronized (mPlayerLock) {
                    LogInfo("onCompletion");
                    if (mCbComplete != null) {
                        mCbComplete.onComplete();
                    }
                }
            }
        });

        mVideoPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

            @Override
            public void onPrepared(MediaPlayer mp) {
                synchronized (mPlayerLock) {
                    // mPrepared is set before the queue is drained, so queued play runnables take
                    // their prepared branch and seek to 0 first.
                    mPrepared = true;

                    if (mCbPrepared != null)
                        mCbPrepared.onPrepared();

                    mQueueHelper.consume();
                }
            }
        });

        // Seek completion is handled by the shared base-class listener, which clears mSeeking and
        // runs the next queued action.
        mVideoPlayer.setOnSeekCompleteListener(mOnSeekComplete);

        try {
            mVideoPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
            LogError("failed to prepareAsync");
            mVideoPlayer = null;
            return false;
        }
        mUpdateSurface = false;
        return true;
    }

    @Override
    public int getFirstVideoFrame() {
        return mFirstFrameTex;
    }

    @Override
    public int[] getVideoSize() {
        return mVideoSize;
    }

    @Override
    public boolean hasFirstVideoFrameArrived() {
        return mHasFirstVideoFrameArrived;
    }

    @Override
    public int getVideoFrame() {
        // Returns 0 until the player has reported a real video size.
        if (mInputVideoSize[0] == 0 || mInputVideoSize[1] == 0)
            return 0;

        synchronized (this) {

            // The transform changes only with a new frame, so it is refreshed only here.
            if (mUpdateSurface) {
                mUpdateSurface = false;
                synchronized (mIsSurfaceTextureReleasedLock) {
                    if (mSurface != null) {
                        mSurface.updateTexImage();
                        mSurface.getTransformMatrix(mTransformMatrix);
                    }
                }

                mTextureDrawer.setTransform(mTransformMatrix);
            }
        }

        final int[] savedViewport = new int[4];

        // The caller's framebuffer and viewport are saved here and restored below, leaving its GL
        // state as it was.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, mLastFbo, 0);
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0);

        // Targets are reallocated when the size changed, nothing is allocated yet, or a first
        // frame is wanted but its FBO is missing.
        if (mVideoSize[0] != mInputVideoSize[0] || mVideoSize[1] != mInputVideoSize[1] || mFBO == null || mResultTex == 0
                || (mNeedFirstFrame && mFirstFrameFBO == null)) {
            initFBO();
        }

        mFBO.bind();
        GLES20.glViewport(0, 0, mVideoSize[0], mVideoSize[1]);

        if (mTextureDrawer != null)
            mTextureDrawer.drawTexture(mSurfaceTex);

        // Runs once: after the first frame arrives the same image is also drawn into the
        // first-frame texture and the request is cleared.
        if (mNeedFirstFrame && mHasFirstVideoFrameArrived) {
            mNeedFirstFrame = false;
            mFirstFrameFBO.bind();
            GLES20.glViewport(0, 0, mVideoSize[0], mVideoSize[1]);
            if (mTextureDrawer != null)
                mTextureDrawer.drawTexture(mSurfaceTex);
        }

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, mLastFbo[0]);
        GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3]);

        // After seekTo0AndFlush, exactly one call returns the stored first frame instead of the
        // live copy.
        if (mSeekTo0AndFlush) {
            mSeekTo0AndFlush = false;
            return mFirstFrameTex;
        }

        return mResultTex;
    }

    @Override
    public void onFrameAvailable(SurfaceTexture surfaceTexture) {
        mUpdateSurface = true;
        mHasFirstVideoFrameArrived = true;
    }

    @Override
    public synchronized void release() {
        // The player is stopped and released first, so it is no longer feeding the surface when
        // that is freed below.
        super.release();

        if (mTextureDrawer != null) {
            mTextureDrawer.release();
            mTextureDrawer = null;
        }

        mUpdateSurface = false;
        synchronized (mIsSurfaceTextureReleasedLock) {
            if (mSurface != null) {
                mSurface.release();
                mSurface = null;
            }
        }

        if (mFBO != null) {
            mFBO.release();
            mFBO = null;
        }

        if (mFirstFrameFBO != null) {
            mFirstFrameFBO.release();
            mFirstFrameFBO = null;
        }

        if (mFirstFrameTex > 0) {
            GLES20.glDeleteTextures(1, new int[]{mFirstFrameTex}, 0);
        }

        // glDeleteTextures ignores zero names, so this also holds for audio-only players and
        // unallocated results.
        GLES20.glDeleteTextures(2, new int[]{mSurfaceTex, mResultTex}, 0);
    }

    @Override
    public void setNeedFirstFrame(boolean need) {
        mNeedFirstFrame = need;
    }

    @Override
    public void render() {
        synchronized (this) {
            if (mUpdateSurface) {
                mUpdateSurface = false;
                synchronized (mIsSurfaceTextureReleasedLock) {
                    if (mSurface != null) {
                        mSurface.updateTexImage();
                    }
                }

            }
        }

        if (mTextureDrawer != null)
            mTextureDrawer.drawTexture(mSurfaceTex);
    }

    @Override
    public synchronized void seekTo0AndFlush() {
        super.seekTo0AndFlush();
        mSeekTo0AndFlush = true;
    }

    private static void LogError(String msg) {
        Log.e("CGEMediaPlayerGL", msg);
    }

    private static void LogInfo(String msg) {
        Log.i("CGEMediaPlayerGL", msg);
    }
}
