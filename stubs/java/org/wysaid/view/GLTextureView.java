/*
 * Stand-in for org.wysaid.view.GLTextureView of the forked android-gpuimage-plus library (not
 * served by Maven Central): a TextureView with its own GL thread, used like GLSurfaceView (client
 * version, config chooser, renderer, render mode, requestRender, queueEvent). Only the members the
 * app calls.
 */
package org.wysaid.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.util.Log;
import android.view.TextureView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;
import javax.microedition.khronos.opengles.GL10;

public class GLTextureView extends TextureView implements TextureView.SurfaceTextureListener {

    public static final int RENDERMODE_WHEN_DIRTY = 0;
    public static final int RENDERMODE_CONTINUOUSLY = 1;

    public interface Renderer {
        void onSurfaceCreated(GL10 gl, EGLConfig config);

        void onSurfaceChanged(GL10 gl, int width, int height);

        void onDrawFrame(GL10 gl);
    }

    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int EGL_OPENGL_ES2_BIT = 4;

    private final Object lock = new Object();
    private final ArrayList<Runnable> events = new ArrayList<>();
    private Renderer renderer;
    private int clientVersion = 2;
    private int[] configSpec = {8, 8, 8, 8, 0, 0};
    private int renderMode = RENDERMODE_CONTINUOUSLY;
    private boolean ignoreTextureUpdates;
    private boolean renderRequested = true;
    private SurfaceTexture surface;
    private int width;
    private int height;
    private boolean sizeChanged;
    private Thread glThread;
    private volatile boolean exiting;

    public GLTextureView(Context context) {
        this(context, null);
    }

    public GLTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSurfaceTextureListener(this);
    }

    public void setEGLContextClientVersion(int version) {
        clientVersion = version;
    }

    public void setEGLConfigChooser(int red, int green, int blue, int alpha, int depth, int stencil) {
        configSpec = new int[]{red, green, blue, alpha, depth, stencil};
    }

    public void setRenderer(Renderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderMode(int mode) {
        synchronized (lock) {
            renderMode = mode;
            lock.notifyAll();
        }
    }

    public int getRenderMode() {
        synchronized (lock) {
            return renderMode;
        }
    }

    /** When set, a new frame of the texture does not by itself ask for a render. */
    public void setIgnoreRequestRenderOnSurfaceTextureUpdated(boolean ignore) {
        ignoreTextureUpdates = ignore;
    }

    public void requestRender() {
        synchronized (lock) {
            renderRequested = true;
            lock.notifyAll();
        }
    }

    /** Runs the task on the GL thread before its next frame. */
    public void queueEvent(Runnable event) {
        synchronized (lock) {
            events.add(event);
            lock.notifyAll();
        }
    }

    /** Ends the GL thread and lets the surface go. */
    public void releaseView() {
        exiting = true;
        synchronized (lock) {
            lock.notifyAll();
        }
        Thread thread = glThread;
        if (thread != null && thread != Thread.currentThread()) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        glThread = null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int w, int h) {
        synchronized (lock) {
            surface = texture;
            width = w;
            height = h;
            sizeChanged = true;
        }
        exiting = false;
        glThread = new Thread(this::runGl, "GLTextureView");
        glThread.start();
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int w, int h) {
        synchronized (lock) {
            width = w;
            height = h;
            sizeChanged = true;
            lock.notifyAll();
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        releaseView();
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
        if (!ignoreTextureUpdates) {
            requestRender();
        }
    }

    private void runGl() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        egl.eglInitialize(display, new int[2]);
        int[] attributes = {EGL10.EGL_RED_SIZE, configSpec[0], EGL10.EGL_GREEN_SIZE, configSpec[1],
                EGL10.EGL_BLUE_SIZE, configSpec[2], EGL10.EGL_ALPHA_SIZE, configSpec[3],
                EGL10.EGL_DEPTH_SIZE, configSpec[4], EGL10.EGL_STENCIL_SIZE, configSpec[5],
                EGL10.EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT, EGL10.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        egl.eglChooseConfig(display, attributes, configs, 1, new int[1]);
        EGLContext context = egl.eglCreateContext(display, configs[0], EGL10.EGL_NO_CONTEXT,
                new int[]{EGL_CONTEXT_CLIENT_VERSION, clientVersion, EGL10.EGL_NONE});
        EGLSurface window = egl.eglCreateWindowSurface(display, configs[0], surface, null);
        if (window == null || window == EGL10.EGL_NO_SURFACE || !egl.eglMakeCurrent(display, window, window, context)) {
            Log.e("GLTextureView", "no EGL surface");
            egl.eglTerminate(display);
            return;
        }
        GL10 gl = (GL10) context.getGL();
        if (renderer != null) {
            renderer.onSurfaceCreated(gl, configs[0]);
        }
        while (!exiting) {
            ArrayList<Runnable> pending;
            boolean draw;
            boolean changed;
            int w;
            int h;
            synchronized (lock) {
                while (!exiting && events.isEmpty() && !sizeChanged
                        && !(renderRequested || renderMode == RENDERMODE_CONTINUOUSLY)) {
                    try {
                        lock.wait();
                    } catch (InterruptedException e) {
                        exiting = true;
                    }
                }
                pending = new ArrayList<>(events);
                events.clear();
                draw = renderRequested || renderMode == RENDERMODE_CONTINUOUSLY;
                renderRequested = false;
                changed = sizeChanged;
                sizeChanged = false;
                w = width;
                h = height;
            }
            if (exiting) {
                break;
            }
            for (Runnable event : pending) {
                event.run();
            }
            if (changed && renderer != null) {
                renderer.onSurfaceChanged(gl, w, h);
            }
            if (draw && renderer != null) {
                renderer.onDrawFrame(gl);
                egl.eglSwapBuffers(display, window);
            }
        }
        egl.eglMakeCurrent(display, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT);
        egl.eglDestroySurface(display, window);
        egl.eglDestroyContext(display, context);
        egl.eglTerminate(display);
    }
}
