/*
 * Stand-in for org.wysaid.gpuCodec.TextureDrawerNV21ToRGB of the android-gpuimage-plus library
 * (not served by Maven Central): converts an NV21 frame (a luminance texture on unit 0, the
 * interleaved V/U plane as luminance-alpha on unit 1) to RGB, turned and flipped as set. Only the
 * members the app calls.
 */
package org.wysaid.gpuCodec;

import android.opengl.GLES20;

public class TextureDrawerNV21ToRGB {
    private static final String VERTEX = "attribute vec2 vPosition;\nvarying vec2 texCoord;\n"
            + "uniform mat2 rotation;\nuniform vec2 flipScale;\n"
            + "void main() { gl_Position = vec4(vPosition, 0.0, 1.0); texCoord = (rotation * (vPosition * flipScale)) / 2.0 + 0.5; }";
    // NV21: the chroma bytes come V first, so luminance (r) is V and alpha is U
    private static final String FRAGMENT = "precision mediump float;\nvarying vec2 texCoord;\n"
            + "uniform sampler2D textureY;\nuniform sampler2D textureUV;\n"
            + "void main() { float y = texture2D(textureY, texCoord).r; vec4 vu = texture2D(textureUV, texCoord);\n"
            + " float v = vu.r - 0.5; float u = vu.a - 0.5;\n"
            + " gl_FragColor = vec4(y + 1.402 * v, y - 0.344 * u - 0.714 * v, y + 1.772 * u, 1.0); }";

    private int program;
    private int buffer;
    private float flipX = 1f;
    private float flipY = 1f;
    private float rotation;

    public static TextureDrawerNV21ToRGB create() {
        TextureDrawerNV21ToRGB drawer = new TextureDrawerNV21ToRGB();
        drawer.program = org.wysaid.common.Common.program(VERTEX, FRAGMENT);
        drawer.buffer = org.wysaid.common.Common.quadBuffer();
        return drawer;
    }

    public void setFlipScale(float x, float y) {
        flipX = x;
        flipY = y;
    }

    public void setRotation(float radians) {
        rotation = radians;
    }

    /** Draws with the Y texture bound on unit 0 and the chroma texture on unit 1. */
    public void drawTextures() {
        GLES20.glUseProgram(program);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "textureY"), 0);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "textureUV"), 1);
        float cos = (float) Math.cos(rotation);
        float sin = (float) Math.sin(rotation);
        GLES20.glUniformMatrix2fv(GLES20.glGetUniformLocation(program, "rotation"), 1, false,
                new float[]{cos, sin, -sin, cos}, 0);
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "flipScale"), flipX, flipY);
        org.wysaid.common.Common.drawQuad(buffer);
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        GLES20.glDeleteBuffers(1, new int[]{buffer}, 0);
        program = 0;
    }
}
