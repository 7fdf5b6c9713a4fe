/*
 * Stand-in for the recorder of the forked android-gpuimage-plus library (org.wysaid, not served by
 * Maven Central). Only the members the app calls.
 */
package org.wysaid.video;

import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.view.Surface;

import java.nio.ByteBuffer;

import org.wysaid.gpuCodec.NV12DataUtil;

/**
 * An EGL window surface on the encoder's input surface, sharing the preview's GL context: each
 * frame is converted and drawn into it, stamped and sent to the encoder.
 */
public class EGLBase {
    private EGLDisplay display = EGL14.EGL_NO_DISPLAY;
    private EGLContext context = EGL14.EGL_NO_CONTEXT;
    private EGLSurface surface = EGL14.EGL_NO_SURFACE;
    private final NV12DataUtil drawer = new NV12DataUtil();

    public EGLBase(Surface target, EGLContext shared) {
        display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        EGL14.eglInitialize(display, version, 0, version, 1);
        int[] attributes = {EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8,
                EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        EGL14.eglChooseConfig(display, attributes, 0, configs, 0, 1, count, 0);
        context = EGL14.eglCreateContext(display, configs[0], shared == null ? EGL14.EGL_NO_CONTEXT : shared,
                new int[]{EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE}, 0);
        surface = EGL14.eglCreateWindowSurface(display, configs[0], target, new int[]{EGL14.EGL_NONE}, 0);
        EGL14.eglMakeCurrent(display, surface, surface, context);
    }

    public void draw(long timestamp, int width, int height, boolean frontCamera, ByteBuffer frame, NV12DataUtil.Viewport viewport) {
        if (surface == EGL14.EGL_NO_SURFACE) {
            return;
        }
        EGL14.eglMakeCurrent(display, surface, surface, context);
        drawer.draw(0, frontCamera, width, height, frame, viewport);
        EGLExt.eglPresentationTimeANDROID(display, surface, timestamp);
        EGL14.eglSwapBuffers(display, surface);
    }

    public void release() {
        drawer.release();
        EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
        EGL14.eglDestroySurface(display, surface);
        EGL14.eglDestroyContext(display, context);
        EGL14.eglTerminate(display);
        surface = EGL14.EGL_NO_SURFACE;
    }
}
