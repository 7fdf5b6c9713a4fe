/*
 * Stand-in for org.wysaid.common.FrameBufferObject of the android-gpuimage-plus library (not
 * served by Maven Central): one GL framebuffer with a texture attached. Only the members the app
 * calls.
 */
package org.wysaid.common;

import android.opengl.GLES20;

public class FrameBufferObject {
    private int framebuffer;

    public FrameBufferObject() {
        int[] ids = new int[1];
        GLES20.glGenFramebuffers(1, ids, 0);
        framebuffer = ids[0];
    }

    public void bind() {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);
    }

    public void bindTexture(int texture) {
        bind();
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, texture, 0);
    }

    public void release() {
        GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
        framebuffer = 0;
    }
}
