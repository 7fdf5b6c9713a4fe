/*
 * Stand-in for org.wysaid.common.TextureDrawer of the android-gpuimage-plus library (not served by
 * Maven Central): draws a 2D texture over the current viewport. Only the members the app calls.
 */
package org.wysaid.common;

import android.opengl.GLES20;

public class TextureDrawer {
    private static final String VERTEX = "attribute vec2 vPosition;\nvarying vec2 texCoord;\n"
            + "void main() { gl_Position = vec4(vPosition, 0.0, 1.0); texCoord = vPosition / 2.0 + 0.5; }";
    private static final String FRAGMENT = "precision mediump float;\nvarying vec2 texCoord;\nuniform sampler2D inputImageTexture;\n"
            + "void main() { gl_FragColor = texture2D(inputImageTexture, texCoord); }";

    private int program;
    private int buffer;

    public static TextureDrawer create() {
        TextureDrawer drawer = new TextureDrawer();
        drawer.program = Common.program(VERTEX, FRAGMENT);
        drawer.buffer = Common.quadBuffer();
        return drawer;
    }

    public void drawTexture(int texture) {
        GLES20.glUseProgram(program);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        Common.drawQuad(buffer);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteBuffers(1, new int[]{buffer}, 0);
        program = 0;
    }
}
