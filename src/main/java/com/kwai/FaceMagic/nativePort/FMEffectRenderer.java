/*
 * Wraps a native effect engine object behind a Java handle and forwards rendering, touch, viewport
 * and content calls to it. createWithSize loads the native libraries, builds the native object and
 * returns null if any step fails. Every later call is skipped once the handle is 0, so calls after
 * release do nothing. Events come back through the private FromNative methods, which forward to
 * the registered listener; for the two completion events they first pause and clear the owning
 * view. release, the callbacks and setEffectRendererListener share the instance lock, so a
 * callback cannot run while the listener is being cleared.
 */
package com.kwai.FaceMagic.nativePort;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

import com.kwai.FaceMagic.view.FMEffectRenderView;

import java.lang.ref.WeakReference;
import java.util.Arrays;

import org.wysaid.nativePort.CGENativeLibraryLoader;

public class FMEffectRenderer {


    /**
     * Lets the caller supply its own library loading; returning false makes createWithSize give up
     * and return null.
     */
    public interface LibraryLoaderCallback {
        boolean loadLibrary();
    }

    public interface FMEffectRendererListener {
        public void onGiftRenderingComplete(String objectsJsonPath);
        public void onVideoBlendPlayingComplete(String objectsJsonPath);
        public void onReceivedEffectDescription(String contentJsonString, Boolean result);
        public void onReceivedBoomGameInfo(String boomGameDataJsonString);
    }

    /**
     * Handle of the native object; 0 means none was created or it was released, and every wrapper
     * checks it before calling into native code.
     */
    private long mNativeAddress = 0;
    /**
     * Held weakly so the renderer does not keep its view alive; pauseAndClearView does nothing
     * once the view has been collected.
     */
    private final WeakReference<FMEffectRenderView> mRenderViewWeakRef;

    private FMEffectRenderer(WeakReference<FMEffectRenderView> renderView) {
        mRenderViewWeakRef = renderView;
    }

    /**
     * With no callback the two libraries are loaded directly, and any Throwable, such as
     * UnsatisfiedLinkError, is logged and turned into null. The app context is handed to the CGE
     * loader before the native object is built. A handle of 0 from nativeInitWithSize also yields
     * null, so a non-null result always holds a live handle.
     */
    public static FMEffectRenderer createWithSize(int width, int height, Context mContext, WeakReference<FMEffectRenderView> renderView, LibraryLoaderCallback mLibraryLoaderCallback) {
        if (mLibraryLoaderCallback == null) {
            try {
                System.loadLibrary("klsf");
                System.loadLibrary("MagicEngine");
            } catch (Throwable e) {
                Log.e("libCGE_java", "init effect renderer failed! \n" + e.getMessage() + Arrays.toString(e.getStackTrace()));
                return null;
            }
        } else if (!mLibraryLoaderCallback.loadLibrary()) {
            return null;
        }

        CGENativeLibraryLoader.setAppContext(mContext);

        FMEffectRenderer instance = new FMEffectRenderer(renderView);
        instance.mNativeAddress = instance.nativeInitWithSize(width, height);
        return instance.mNativeAddress != 0 ? instance : null;
    }

    /**
     * A second call does not reach native code because the handle is already 0; the listener is
     * dropped too, so no further event reaches the caller until a new one is set.
     */
    public synchronized void release() {
        if (mNativeAddress != 0) {
            nativeRelease(mNativeAddress);
        }
        mNativeAddress = 0;
        mListener = null;
    }

    public void touchesBegan(float x, float y) {
        if (mNativeAddress != 0) {
            nativeTouchesBegan(mNativeAddress, x, y);
        }
    }

    public void touchesMoved(float x, float y) {
        if (mNativeAddress != 0) {
            nativeTouchesMoved(mNativeAddress, x, y);
        }
    }

    public void touchesEnded(float x, float y) {
        if (mNativeAddress != 0) {
            nativeTouchesEnded(mNativeAddress, x, y);
        }
    }

    public void updateViewPort(int x, int y, int width, int height, FMEffectRenderView.FMContentMode contentMode) {
        if (mNativeAddress != 0) {
            // The content mode crosses as its ordinal (ScaleToFill 0, ScaleAspectFill 1,
            // ScaleAspectFit 2), so reordering the enum changes what the native side receives.
            nativeUpdateViewPort(mNativeAddress, x, y, width, height, contentMode.ordinal());
        }
    }

    /**
     * No Java code here calls the FromNative methods, hence the suppression. On gift completion
     * the view is paused and cleared first, then the path goes to the listener; both steps are
     * skipped when no listener is set.
     */
    @SuppressWarnings("unused")
    private synchronized void onGiftRenderingCompleteFromNative(final String objectsJsonPath) {
        if (mListener != null) {
            pauseAndClearView();
            mListener.onGiftRenderingComplete(objectsJsonPath);
        }
    }

    @SuppressWarnings("unused")
    private synchronized void onVideoBlendPlayingCompleteFromNative(final String contentJsonString) {
        if (mListener != null) {
            pauseAndClearView();
            mListener.onVideoBlendPlayingComplete(contentJsonString);
        }
    }

    /**
     * Unlike the two completion events, description and game-info events leave rendering running
     * and only pass their data on; the primitive flag is boxed into the listener's Boolean.
     */
    @SuppressWarnings("unused")
    private synchronized void onReceivedEffectDescriptionFromNative(final String contentJsonString, boolean contentAvailable) {
        if (mListener != null) {
            mListener.onReceivedEffectDescription(contentJsonString, contentAvailable);
        }
    }

    @SuppressWarnings("unused")
    private synchronized void onReceivedBoomGameInfoFromNative(String boomGameProgressDataString) {
        if (mListener != null) {
            mListener.onReceivedBoomGameInfo(boomGameProgressDataString);
        }
    }

    /**
     * Pausing the view stops further frames, and clearing the default framebuffer to transparent
     * black removes the last drawn effect frame from the view.
     */
    private void pauseAndClearView() {
        FMEffectRenderView renderView = mRenderViewWeakRef.get();
        if (renderView != null) {
            renderView.pause();
            int GL_FRAMEBUFFER = 0x8D40;
            GLES20.glBindFramebuffer(GL_FRAMEBUFFER, 0);
            GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        }
    }

    public void setEffectPath(String effectPath, int editingEffectIndex) {
        if (mNativeAddress != 0) {
            nativeSetEffectPath(mNativeAddress, effectPath, editingEffectIndex);
        }
    }

    public void setVideoBlendPath(String videoMergePath, int editingEffectIndex) {
        if (mNativeAddress != 0) {
            nativeSetVideoBlendPath(mNativeAddress, videoMergePath, editingEffectIndex);
        }
    }

    public void setBoomGameData(String boomGameDataPathAndHistory) {
        if (mNativeAddress != 0) {
            nativeSetBoomGameData(mNativeAddress, boomGameDataPathAndHistory);
        }
    }

    public void pause() {
        if (mNativeAddress != 0) {
            nativePause(mNativeAddress);
        }
    }

    public void resume() {
        if (mNativeAddress != 0) {
            nativeResume(mNativeAddress);
        }
    }

    public void reset() {
        if (mNativeAddress != 0) {
            nativeReset(mNativeAddress);
        }
    }

    /**
     * processTime is forwarded unchanged; the view always passes 0.
     */
    public void render(int nativeHeight, int nativeWidth, int processTime) {
        if (mNativeAddress != 0) {
            nativeRender(mNativeAddress, nativeHeight, nativeWidth, processTime);
        }
    }

    /**
     * Listener for native events; null means events are dropped. It is set under the instance
     * lock, so it never changes while a callback is running.
     */
    private FMEffectRendererListener mListener;

    public synchronized void setEffectRendererListener(FMEffectRendererListener listener) {
        mListener = listener;
    }

    /**
     * Returns the native handle, or 0 when creation fails; every other native method takes that
     * handle as its first argument.
     */
    public native long nativeInitWithSize(int width, int height);

    public native void nativeRelease(long nativeAddress);


    public native void nativeTouchesBegan(long nativeAddress, float x, float y);

    public native void nativeTouchesMoved(long nativeAddress, float x, float y);

    public native void nativeTouchesEnded(long nativeAddress, float x, float y);

    public native void nativeUpdateViewPort(long nativeAddress, int x, int y, int width, int height, int renderingContentMode);

    public native void nativeSetEffectPath(long nativeAddress, String effectPath, int editingEffectIndex);

    public native void nativeSetVideoBlendPath(long nativeAddress, String videoMergePath, int editingEffectIndex);

    public native void nativeSetBoomGameData(long nativeAddress, String boomGameDataPathAndHistory);

    public native void nativePause(long nativeAddress);

    public native void nativeResume(long nativeAddress);

    public native void nativeReset(long nativeAddress);

    public native void nativeRender(long nativeAddress, int nativeHeight, int nativeWidth, int processTime);
}
