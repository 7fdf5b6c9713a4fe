/*
 * Shows the native effect output in a transparent OpenGL ES 2 texture view and drives an
 * FMEffectRenderer from the GL thread. Public calls are wrapped as Runnables in a queue that
 * onDrawFrame drains, so renderer work happens only on drawn frames. The renderer itself is
 * created lazily on the first frame after mShouldInitialize is set. Frames come either from the
 * view's continuous mode or, once setRenderingFrameRate has been called, from a Timer that
 * requests renders at a fixed rate. pause, resume, reset and, when rendering is stopped, the path
 * setters switch between these modes and queue the matching renderer call.
 */
package com.kwai.FaceMagic.view;

import android.content.Context;
import android.opengl.GLES20;
import android.util.AttributeSet;
import android.util.Log;

import com.kwai.FaceMagic.nativePort.FMEffectRenderer;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.wysaid.utils.SimpleQueueHelper;
import org.wysaid.view.GLTextureView;

@SuppressWarnings("unused")
public class FMEffectRenderView extends GLTextureView implements GLTextureView.Renderer {

    public interface OnCreateCallback {
        void createOver(boolean success);
    }

    public static final String LOG_TAG = "FMEffectRenderView";
    /**
     * Handed to each renderer so it can pause and clear this view when an effect finishes, without
     * holding the view strongly.
     */
    private final WeakReference<FMEffectRenderView> mThisWeakRef = new WeakReference<>(this);

    private int mSurfaceHeight = 0;
    private int mSurfaceWidth = 0;

    /**
     * Requested output size; 0 means unset, in which case frames are rendered at the surface size.
     */
    private int mResolutionHeight = 0;
    private int mResolutionWidth = 0;
    /**
     * Set on the GL thread once the delayed setup has run, and again when an existing renderer is
     * released. onDrawFrame clears it before creating a renderer, so a failed creation is not
     * retried until it is set again.
     */
    private boolean mShouldInitialize = false;

    private FMEffectRenderer mEffectRenderer;
    private FMEffectRenderer.LibraryLoaderCallback mLibraryLoaderCallback;
    private Context mContext;
    private FMContentMode mContentMode = FMContentMode.ScaleToFill;
    /**
     * Work queued from any thread and run on the GL thread inside onDrawFrame. Tasks that run
     * while no renderer exists find it null and do nothing, so they are lost.
     */
    private SimpleQueueHelper mRunnableList = new SimpleQueueHelper();

    public enum FMContentMode {
        ScaleToFill,
        ScaleAspectFill,
        ScaleAspectFit
    }

    public enum FMTouchType {
        TouchUnknown,
        TouchBegin,
        TouchMove,
        TouchEnd
    }

    public FMEffectRenderView(Context context) {
        super(context);
        baseInit(context);
    }

    public FMEffectRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        baseInit(context);
    }

    /**
     * RGBA8 without depth or stencil, together with a non-opaque view, gives the effects a
     * transparent background. The 50 ms delay lets a setRenderingFrameRate call made right after
     * construction set mSupportFPS before the frame source is chosen; in timer mode a 30 fps timer
     * starts only when none is running yet. Setting the flag through queueEvent makes renderer
     * creation happen on the GL thread.
     */
    private void baseInit(Context context) {
        mContext = context;
        setEGLContextClientVersion(2);
        setEGLConfigChooser(8, 8, 8, 8, 0, 0);
        setRenderer(this);
        setOpaque(false);

        postDelayed(() -> {
            Log.i(LOG_TAG, "baseInit: mSupportFPS = " + mSupportFPS);
            if(mSupportFPS) {
                // frames are driven by the timer
                setRenderMode(GLTextureView.RENDERMODE_WHEN_DIRTY);
                setIgnoreRequestRenderOnSurfaceTextureUpdated(true);
                if(0 == mCurrentFps) {
                    startTimer(30);
                }
            } else {
                setRenderMode(GLTextureView.RENDERMODE_CONTINUOUSLY);
            }
            queueEvent(() -> mShouldInitialize = true);
        }, 50);
    }

    /**
     * Marks the renderer for recreation only when one existed. Its listener is cleared before
     * release so no event arrives during teardown, and in timer mode the timer is stopped.
     */
    private synchronized void _release() {
        if(mEffectRenderer != null) {
            mShouldInitialize = true;
            mEffectRenderer.setEffectRendererListener(null);
            mEffectRenderer.release();
            mEffectRenderer = null;
        }

        if(mSupportFPS) {
            stopTimer();
        }
    }

    private void runProcessQueue() {
        mRunnableList.consume();
    }

    /**
     * Every frame starts by clearing to transparent, so nothing is drawn while no renderer exists.
     * The two branches differ only in the size used: with a 1080x1920 surface and a set resolution
     * of 720x1280, the renderer is created and rendered at 720x1280, and updateViewport passes
     * both sizes. The queue is drained right after creation so queued setup, such as a listener or
     * effect path, reaches the new renderer before the viewport is set and the first render.
     */
    @Override
    public synchronized void onDrawFrame(GL10 gl) {
        int GL_FRAMEBUFFER = 0x8D40;
        GLES20.glBindFramebuffer(GL_FRAMEBUFFER, 0);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        int surfaceWidth = mSurfaceWidth;
        int surfaceHeight = mSurfaceHeight;

        if(0 == mResolutionWidth || 0 == mResolutionHeight) {
            if (mShouldInitialize) {
                mShouldInitialize = false;
                if (mEffectRenderer == null) {
                    mEffectRenderer = FMEffectRenderer.createWithSize(surfaceWidth, surfaceHeight, mContext, mThisWeakRef, mLibraryLoaderCallback);
                    runProcessQueue();
                    updateViewport();
                }
            }
        } else {
            surfaceWidth = mResolutionWidth;
            surfaceHeight = mResolutionHeight;
            if (mShouldInitialize) {
                mShouldInitialize = false;
                if (mEffectRenderer == null) {
                    mEffectRenderer = FMEffectRenderer.createWithSize(surfaceWidth, surfaceHeight, mContext, mThisWeakRef, mLibraryLoaderCallback);
                    runProcessQueue();
                    updateViewport();
                }
            }
        }

        // Drains anything queued since the last frame before rendering, so commands always reach
        // the renderer ahead of the frame that shows them.
        if(mEffectRenderer != null) {
            runProcessQueue();
            mEffectRenderer.render(surfaceWidth, surfaceHeight,0);
        }
    }

    /**
     * Records the new size and re-sends the viewport to an existing renderer.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceWidth = width;
        mSurfaceHeight = height;
        updateViewport();
    }

    /**
     * The renderer is dropped here so the next frame builds a fresh one for this surface.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        _release();
    }

    /**
     * Only logs; teardown is done by releaseView.
     */
    public void release() {
        Log.e(LOG_TAG, "release() 方法已被废弃不必调用...");
    }

    /**
     * Releases the renderer and timer before handing over to the base class.
     */
    @Override
    public void releaseView() {
        _release();
        super.releaseView();
        Log.i(LOG_TAG, "FMEffectRenderView released!");
    }

    /**
     * Reports success immediately, whether or not a renderer has been created yet.
     */
    public void setOnCreateCallback(OnCreateCallback callback) {
        if(callback != null) {
            callback.createOver(true);
        }
    }

    /**
     * Null runnables are ignored; others wait until the next drawn frame.
     */
    public void addToProcessingQueue(Runnable runnable) {
        if(runnable == null) {
            return;
        }
        mRunnableList.offer(runnable);
    }

    /**
     * Compared and applied on the GL thread, so an unchanged mode does not resend the viewport.
     */
    public void setRenderingContentMode(FMContentMode contentMode) {
        addToProcessingQueue(() -> {
            if (mContentMode != contentMode) {
                mContentMode = contentMode;
                updateViewport();
            }
        });
    }

    private void updateViewport() {
        if(mEffectRenderer != null) {
            mEffectRenderer.updateViewPort(mSurfaceWidth, mSurfaceHeight, mResolutionWidth, mResolutionHeight, mContentMode);
        }
    }

    /**
     * Runs queued on the GL thread. A size that matches the current surface is not stored: with a
     * 1080x1920 surface, setResolution(1080, 1920) leaves the resolution at 0 and frames stay at
     * surface size, while setResolution(720, 1280) is stored and the viewport resent. A change
     * after creation does not rebuild the renderer at the new size.
     */
    public void setResolution(int width, int height) {
        addToProcessingQueue( () -> {
            if(width <= 0 || height <= 0) {
                Log.e(LOG_TAG, "invalid resolution(" + width + "," + height + ")!");
                return;
            }

            if(mResolutionWidth != width || mResolutionHeight != height) {
                if(mSurfaceWidth != width || mSurfaceHeight != height) {
                    mResolutionWidth = width;
                    mResolutionHeight = height;
                    updateViewport();
                }
            }
        });
    }

    public void setEffectPath(String effectPath) {
        setEffectPath(effectPath, 1);
    }

    /**
     * shouldResume is true when rendering is stopped: without a frame rate, when the render mode
     * is on-demand; in timer mode, when no timer runs. In that case the renderer is resumed after
     * the new path is set and frames are restarted, since otherwise the queued task would never be
     * drained.
     */
    public void setEffectPath(String effectPath, int editingEffectIndex) {
        boolean shouldResume = this.getRenderMode() == GLTextureView.RENDERMODE_WHEN_DIRTY;

        if(mSupportFPS) {
            shouldResume = this.isPaused();
        }

        boolean finalShouldResume = shouldResume;
        addToProcessingQueue( () -> {
            if (mEffectRenderer != null) {
                mEffectRenderer.setEffectPath(effectPath, editingEffectIndex);
                if(finalShouldResume) {
                    mEffectRenderer.resume();
                }
            }
        });

        if(shouldResume) {
            if(mSupportFPS) {
                startTimer(mPreferredFps);
            } else {
                setRenderMode(GLTextureView.RENDERMODE_CONTINUOUSLY);
            }
        }
    }

    /**
     * Follows the same resume logic as setEffectPath, for a video blend path.
     */
    public void setVideoBlendPath(String videoMergePath, final int blendIntensity) {
        boolean shouldResume = this.getRenderMode() == GLTextureView.RENDERMODE_WHEN_DIRTY;
        if(mSupportFPS) {
            shouldResume = this.isPaused();
        }

        boolean finalShouldResume = shouldResume;
        addToProcessingQueue( () -> {
            if (mEffectRenderer != null) {
                mEffectRenderer.setVideoBlendPath(videoMergePath, blendIntensity);
                if(finalShouldResume) {
                    mEffectRenderer.resume();
                }
            }
        });

        if(shouldResume) {
            if(mSupportFPS) {
                startTimer(mPreferredFps);
            } else {
                setRenderMode(GLTextureView.RENDERMODE_CONTINUOUSLY);
            }
        }
    }

    /**
     * Only queued, without resuming, so it takes effect on the next drawn frame.
     */
    public void setBoomGameData(String boomGamePathAndProgress) {
        addToProcessingQueue( () -> {
            if (mEffectRenderer != null) {
                mEffectRenderer.setBoomGameData(boomGamePathAndProgress);
            }
        });
    }

    /**
     * Queued before the first frame, the listener reaches the renderer created then; a renderer
     * built later, after a release, starts without it.
     */
    public void setEffectViewListener(FMEffectRenderer.FMEffectRendererListener listener) {
        addToProcessingQueue( () -> {
            if (mEffectRenderer != null) {
                mEffectRenderer.setEffectRendererListener(listener);
            }
        });
    }

    /**
     * mCurrentFps is 0 while no timer runs, mPreferredFps is the rate that resume and reset
     * restart at, and mSupportFPS switches the view to timer-driven frames once
     * setRenderingFrameRate is called.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    private long mPreferredFps = 30;
    private long mCurrentFps;
    private boolean mSupportFPS;

    /**
     * A non-positive fps becomes 30, and a request for the running rate is ignored. The period is
     * 1000 / fps in whole milliseconds, so 30 fps gives 33 ms, about 30.3 frames per second, and
     * rates above 1000 give a period of 0, which Timer.schedule rejects. Both timer and task are
     * recreated after stopTimer because a cancelled Timer or TimerTask cannot be scheduled again.
     */
    private synchronized void startTimer(long fps) {
        if(fps <= 0) {
            fps = 30;
        }

        if(mCurrentFps != 0) {
            if(mCurrentFps == fps) {
                Log.i(LOG_TAG, "startTimer: fps match current, ignored ...");
                return;
            }
            stopTimer();
        }

        mCurrentFps = fps;

        if(mTimer == null) {
            mTimer = new Timer("RenderLoopingThread");
        }

        if(mTimerTask == null) {
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    requestRender();
                }
            };
        }

        mTimer.schedule(mTimerTask, 0, 1000 / fps);

        if(getRenderMode() == RENDERMODE_CONTINUOUSLY) {
            setRenderMode(RENDERMODE_WHEN_DIRTY);
        }
        Log.i(LOG_TAG, "startTimer: fps updated with " + fps);
    }

    /**
     * Cancelling stops further requestRender calls; mCurrentFps returns to 0 so the next
     * startTimer always schedules.
     */
    private synchronized void stopTimer() {
        if(mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }

        if(mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        mCurrentFps = 0;
        Log.i(LOG_TAG, "stopTimer: ");
    }

    /**
     * Switches the view to timer-driven frames for good; frameRate is also kept for later resume
     * and reset calls.
     */
    public void setRenderingFrameRate(int frameRate) {
        if(!mSupportFPS) {
            mSupportFPS = true;
        }
        mPreferredFps = frameRate;
        startTimer(frameRate);
    }

    /**
     * Only meaningful in timer mode, where no timer means frames are stopped.
     */
    public boolean isPaused() {
        return mTimer == null;
    }

    /**
     * The extra requestRender draws one more frame so the queued pause actually reaches the
     * renderer.
     */
    public void pause() {
        addToProcessingQueue( () -> {
            if(mEffectRenderer != null) {
                mEffectRenderer.pause();
            }
        });

        if(mSupportFPS) {
            stopTimer();
        } else {
            setRenderMode(GLTextureView.RENDERMODE_WHEN_DIRTY);
        }
        requestRender();
    }

    /**
     * Restarts frame production so the queued reset is drained and the effect plays again.
     */
    public void reset() {
        addToProcessingQueue(() -> {
            if(mEffectRenderer != null) {
                mEffectRenderer.reset();
            }
        });
        if(mSupportFPS) {
            startTimer(mPreferredFps);
        } else {
            setRenderMode(GLTextureView.RENDERMODE_CONTINUOUSLY);
        }
    }

    /**
     * Mirrors pause: the renderer resume is queued and frames restart, by timer at the preferred
     * rate or by continuous mode.
     */
    public void resume() {
        addToProcessingQueue(() -> {
            if(mEffectRenderer != null) {
                mEffectRenderer.resume();
            }
        });
        if(mSupportFPS) {
            startTimer(mPreferredFps);
        } else {
            setRenderMode(GLTextureView.RENDERMODE_CONTINUOUSLY);
        }
    }

    /**
     * Only read when a renderer is created, so it takes effect if set before the first frame or
     * before a later recreation.
     */
    public void setLibraryLoaderCallback(FMEffectRenderer.LibraryLoaderCallback mLibraryLoaderCallback) {
        this.mLibraryLoaderCallback = mLibraryLoaderCallback;
    }

    /**
     * Touch events are queued so native touch handling runs on the GL thread in order with other
     * commands; TouchUnknown only logs an error.
     */
    public void touchWith(FMTouchType touchType, float x, float y) {
        addToProcessingQueue( () -> {
            if (mEffectRenderer == null) {
                return;
            }
            switch (touchType) {
                case TouchBegin:
                    mEffectRenderer.touchesBegan(x, y);
                    break;
                case TouchMove:
                    mEffectRenderer.touchesMoved(x, y);
                    break;
                case TouchEnd:
                    mEffectRenderer.touchesEnded(x, y);
                    break;
                default:
                    Log.e(LOG_TAG, "touch type invalid!");
                    break;
            }
        });
    }

}
