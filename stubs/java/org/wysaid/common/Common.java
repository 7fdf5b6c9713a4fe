/*
 * Stand-in for org.wysaid.common.Common of the android-gpuimage-plus library (not served by Maven
 * Central): GL texture helpers. Only the members the app calls.
 */
package org.wysaid.common;

import android.opengl.GLES20;

public class Common {

    public static void texParamHelper(int type, int filter, int wrap) {
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_S, wrap);
        GLES20.glTexParameteri(type, GLES20.GL_TEXTURE_WRAP_T, wrap);
    }

    public static int genBlankTextureID(int width, int height) {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, null);
        texParamHelper(GLES20.GL_TEXTURE_2D, GLES20.GL_LINEAR, GLES20.GL_CLAMP_TO_EDGE);
        return ids[0];
    }

    public static int program(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shader(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, shader(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glBindAttribLocation(program, 0, "vPosition");
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int shader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /** A full-viewport quad, bound to attribute 0. */
    public static int quadBuffer() {
        float[] vertices = {-1f, -1f, 1f, -1f, 1f, 1f, -1f, 1f};
        java.nio.FloatBuffer data = java.nio.ByteBuffer.allocateDirect(vertices.length * 4)
                .order(java.nio.ByteOrder.nativeOrder()).asFloatBuffer();
        data.put(vertices).position(0);
        int[] ids = new int[1];
        GLES20.glGenBuffers(1, ids, 0);
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, ids[0]);
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, vertices.length * 4, data, GLES20.GL_STATIC_DRAW);
        return ids[0];
    }

    public static void drawQuad(int buffer) {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, buffer);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glVertexAttribPointer(0, 2, GLES20.GL_FLOAT, false, 0, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 4);
    }
}
