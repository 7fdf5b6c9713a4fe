/*
 * Turns an NV12 frame held in a ByteBuffer into RGB and draws it into a caller's framebuffer. draw
 * first sizes the GL resources, then uploads the Y and UV planes into two textures. The
 * NV21-to-RGB drawer renders those textures with flip and rotation into an offscreen FBO texture,
 * and that texture is then copied into outputFrameBuffer inside drawRect. GL objects are created
 * lazily on the first draw and reused across frames, so every call needs the same current GL
 * context, and release frees them.
 */
package org.wysaid.gpuCodec

import android.opengl.GLES20
import android.opengl.GLES20.*
import java.nio.Buffer
import java.nio.ByteBuffer
import org.wysaid.common.Common
import org.wysaid.common.FrameBufferObject
import org.wysaid.common.TextureDrawer

class NV12DataUtil {

    /**
     * Size of the currently allocated textures; 0 until the first draw.
     */
    private var mTextureWidth = 0
    private var mTextureHeight = 0

    private var mTextureY = 0
    private var mTextureUV = 0

    /**
     * Byte offset where the UV plane starts; for 1280x720 this is 921600.
     */
    private var mYSize = 0

    private var mInputTex = 0

    private var mInputFBO: FrameBufferObject? = null

    /**
     * Multiplied by π for the front camera only, so the default gives a rotation of -1.5π.
     */
    private var mRotation = 1.5f

    private var mDrawer: TextureDrawer? = null
    var mYUVDrawer: TextureDrawerNV21ToRGB? = null

    private fun resizeTextures(previewWidth: Int, previewHeight: Int) {

        // The texture ids are generated once and then reused; only their storage is reallocated
        // when the size changes.
        if (mTextureY == 0 || mTextureUV == 0) {
            val ids = IntArray(2)
            glGenTextures(2, ids, 0)
            mTextureY = ids[0]
            mTextureUV = ids[1]

            glBindTexture(GL_TEXTURE_2D, mTextureY)
            Common.texParamHelper(
                GL_TEXTURE_2D,
                GL_LINEAR,
                GL_CLAMP_TO_EDGE
            )

            glBindTexture(GL_TEXTURE_2D, mTextureUV)
            Common.texParamHelper(
                GL_TEXTURE_2D,
                GL_LINEAR,
                GL_CLAMP_TO_EDGE
            )
        }

        // The UV texture is half the width and half the height, with two bytes per texel. For
        // 1280x720 it is 640x360 texels, or 460800 bytes, which is half the Y plane.
        val changed = mTextureWidth != previewWidth || mTextureHeight != previewHeight
        if (changed) {
            mTextureWidth = previewWidth
            mTextureHeight = previewHeight
            glBindTexture(GL_TEXTURE_2D, mTextureY)
            glTexImage2D(
                GL_TEXTURE_2D,
                0,
                GLES20.GL_LUMINANCE,
                mTextureWidth,
                mTextureHeight,
                0,
                GLES20.GL_LUMINANCE,
                GLES20.GL_UNSIGNED_BYTE,
                null
            )

            glBindTexture(GL_TEXTURE_2D, mTextureUV)
            glTexImage2D(GL_TEXTURE_2D,
                0,
                GLES20.GL_LUMINANCE_ALPHA,
                mTextureWidth / 2,
                mTextureHeight / 2,
                0,
                GLES20.GL_LUMINANCE_ALPHA,
                GLES20.GL_UNSIGNED_BYTE,
                null)
        }

        if (mInputFBO == null) {
            mInputFBO = FrameBufferObject()
        }

        // When the size changes, the FBO's colour texture is recreated at the new size and
        // reattached.
        if (mInputTex == 0) {
            mInputTex =
                Common.genBlankTextureID(previewWidth, previewHeight)
            mInputFBO?.bindTexture(mInputTex)
        } else if (changed) {
            glDeleteTextures(1, intArrayOf(mInputTex), 0)
            mInputTex =
                Common.genBlankTextureID(previewWidth, previewHeight)
            mInputFBO?.bindTexture(mInputTex)
        }

        if (mDrawer == null) {
            mDrawer = TextureDrawer.create()
        }

        if (mYUVDrawer == null) {
            mYUVDrawer =
                TextureDrawerNV21ToRGB.create()
        }

        // Recomputed on every call, so it always matches the current preview size.
        mYSize = previewWidth * previewHeight
    }

    // Y plane goes into a full-size luminance texture, the interleaved UV plane
    // (starting right after the Y bytes) into a half-size luminance-alpha texture.
    private fun updateTextures(data: ByteBuffer) {
        // Y is bound to unit 0 and UV to unit 1. The buffer must hold at least width*height*3/2
        // bytes, and its position is left at mYSize after the upload.
        glActiveTexture(GL_TEXTURE0)
        glBindTexture(GL_TEXTURE_2D, mTextureY)
        glTexSubImage2D(
            GL_TEXTURE_2D,
            0,
            0,
            0,
            mTextureWidth,
            mTextureHeight,
            GLES20.GL_LUMINANCE,
            GLES20.GL_UNSIGNED_BYTE,
            (data as Buffer).position(0))

        // The upload reads from the same buffer, starting just past the Y bytes.
        glActiveTexture(GL_TEXTURE1)
        glBindTexture(GL_TEXTURE_2D, mTextureUV)
        glTexSubImage2D(
            GL_TEXTURE_2D,
            0,
            0,
            0,
            mTextureWidth / 2,
            mTextureHeight / 2,
            GLES20.GL_LUMINANCE_ALPHA,
            GLES20.GL_UNSIGNED_BYTE,
            (data as Buffer).position(mYSize))
    }

    fun draw(
        outputFrameBuffer: Int,
        isFrontCamera: Boolean,
        previewWidth: Int,
        previewHeight: Int,
        inputBuffer: ByteBuffer,
        drawRect: Viewport
    ) {
        // This must run before bind, because the FBO and its texture may be created here.
        resizeTextures(previewWidth, previewHeight)
        mInputFBO?.bind()
        glViewport(0, 0, previewWidth, previewHeight)
        updateTextures(inputBuffer)
        // The back camera is mirrored vertically with a Y scale of -1.
        mYUVDrawer?.setFlipScale(1f, if (isFrontCamera) 1f else -1f)
        // The front camera uses -mRotation·π (-1.5π by default), while the back camera always uses
        // -π/2.
        mYUVDrawer?.setRotation(
            -(if (isFrontCamera) mRotation * Math.PI else Math.PI / 2).toFloat()
        )
        mYUVDrawer?.drawTextures()

        // Depth and blending are turned off so the copy overwrites the target. The clear to opaque
        // black leaves everything outside drawRect black.
        glDisable(GL_DEPTH_TEST)
        glDisable(GL_BLEND)
        glBindFramebuffer(GL_FRAMEBUFFER, outputFrameBuffer)
        glClearColor(0.0f, 0.0f, 0.0f, 1.0f)
        glClear(GL_COLOR_BUFFER_BIT)
        glViewport(drawRect.x, drawRect.y, drawRect.width, drawRect.height)
        mDrawer?.drawTexture(mInputTex)
    }

    fun release() {
        mYUVDrawer?.release()
        mDrawer?.release()
        mInputFBO?.release()

        if (mTextureY != 0 || mTextureUV != 0) {
            glDeleteTextures(2, intArrayOf(mTextureY, mTextureUV), 0)
        }
        if (mInputTex > 0) {
            glDeleteTextures(1, intArrayOf(mInputTex), 0)
        }
    }

    /**
     * Target rectangle in the output framebuffer's pixels; every field starts at 0.
     */
    class Viewport {
        var x = 0
        var y = 0
        var width = 0
        var height = 0
    }

    /**
     * The value is in multiples of π and affects only front-camera frames.
     */
    fun setCustomerRotation(rotation: Float) {
        mRotation = rotation
    }

}
