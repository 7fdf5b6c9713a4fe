/*
 * Shows the camera preview through OpenGL with optional effect processing, and feeds each drawn
 * frame to a video recorder. Five direct NV21 buffers circulate. The camera callback fills a free
 * buffer from mWriteQueue. The buffer then goes straight to mReadQueue, or through mPreReadQueue
 * to the effect engine on the "frameProcess" handler thread and then to mReadQueue. onDrawFrame
 * draws it, and the encoder's completion callback returns it to mWriteQueue. Each restart in
 * resumePreview bumps mByteBufferSignal, so buffers tagged with an older sign are dropped.
 * resumePreview does nothing until onSurfaceCreated has made mSurfaceTexture, and it needs the
 * view size that onSurfaceChanged stores.
 */
package org.wysaid.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.opengl.EGL14
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magicengine.MagicEngine
import com.kwai.magicengine.MagicEngineDefines

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.IntBuffer
import java.util.Arrays
import java.util.Vector
import java.util.concurrent.atomic.AtomicInteger

import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

import kotlin.math.min

import org.wysaid.camera.CameraInstance
import org.wysaid.gpuCodec.NV12DataUtil
import org.wysaid.record.RecordFinishListener
import org.wysaid.video.MediaRecorder

import plat.szxingfang.com.common_lib.util.DeviceUtils

/**
 * 特效相机预览的view
 */
class MagicEnginePreview : GLSurfaceView, GLSurfaceView.Renderer, CameraInstance.CameraFrameCallback, MagicEngine.MagicEngineListener {
    private val TAG = "MagicEnginePreview"
    private var mMediaRecorder: MediaRecorder? = null
    private var mSurfaceTexture: SurfaceTexture? = null
    private var mViewWidth = 0
    private var mViewHeight = 0
    /**
     * Set in resumePreview: mYSize is width*height, mBufferSize adds NV21's half-size chroma
     * plane, and mUVSize is the difference.
     */
    private var mBufferSize = 0
    private var mYSize = 0
    private var mUVSize = 0
    /**
     * Preferred recording size, capped by the max values; the constructor raises the cap on
     * Rockchip devices.
     */
    private var mPreviewWidth = 480
    private var mPreviewHeight = 640
    private var mMaxPreviewWidth = 1080
    private var mMaxPreviewHeight = 1920

    /**
     * 用于缓存的内部类。
     * sign用于丢弃切换摄像头（重新开始预览）之前的旧数据。
     */
    class ByteBufferWithSign {
        lateinit var data: ByteBuffer
        /**
         * Copied from mByteBufferSignal when the buffer is allocated; a mismatch later marks the
         * buffer as belonging to an earlier preview session.
         */
        var sign = 0
    }

    /**
     * Incremented once per buffer reallocation in resumePreview; onPreviewFrame and the handler
     * task both compare against it.
     */
    private var mByteBufferSignal = AtomicInteger(0)
    /**
     * Vector methods are synchronized because these queues are touched from the camera callback,
     * the frame handler thread and the GL thread.
     */
    private val mReadQueue = Vector<ByteBufferWithSign>()
    private val mPreReadQueue = Vector<ByteBufferWithSign>()
    private val mWriteQueue = Vector<ByteBufferWithSign>()
    /**
     * Total buffers per preview session; when all are in use, incoming camera frames are dropped.
     */
    private val BUFFER_QUEUE_CAPACITY = 5
    /**
     * Letterboxed draw rectangle computed in resumePreview and shared by drawing, encoding and
     * both screenshot paths.
     */
    private var mDrawViewport = NV12DataUtil.Viewport()
    /**
     * Reused descriptor for the effect engine; format, size and orientation are set in
     * resumePreview, and only data changes per frame.
     */
    private val mFrameData = MagicEngineDefines.FrameData()
    private val mNV12DataUtil = NV12DataUtil()
    private var mBundlePath = ""
    private val mHandlerThread = HandlerThread("frameProcess")
    private val mtx = FloatArray(16)
    /**
     * False means the front camera; its negation is passed as the mirror flag to drawing and
     * encoding and as the second argument to tryOpenCamera.
     */
    var mIsCameraBackForward = false
    lateinit var takePictureCallback: TakePictureCallback
    /**
     * Set by takeScreenshot and cleared by the next onDrawFrame, so each request yields one
     * capture.
     */
    private var isStart = false

    /**
     * 设置录制视频的分辨率，如果不设置默认480*640，超出最大尺寸时按比例缩小；
     * 在调用resume前必须调用此方法设置录像的分辨率
     */
    fun presetRecordingSize(w: Int, h: Int) {
        var w = w
        var h = h
        // The image shrinks only if a side exceeds the cap, and one scale factor keeps its aspect:
        // 2000x1000 against 1080x1920 gives min(0.54, 1.92) = 0.54, so 1080x540.
        if (w > mMaxPreviewWidth || h > mMaxPreviewHeight) {
            val max = min(mMaxPreviewWidth.toFloat() / w, mMaxPreviewHeight.toFloat() / h)

            w = (w * max).toInt()
            h = (h * max).toInt()
        }
        mPreviewWidth = w
        mPreviewHeight = h
        // The camera picks its preview size from this preference, so this must run before the
        // resumePreview that starts preview.
        cameraInstance().setPreferPreviewSize(mPreviewWidth, mPreviewHeight)
    }

    private fun cameraInstance(): CameraInstance {
        // Throws if the singleton is not available.
        return CameraInstance.getInstance()!!
    }

    /**
     * Runs on the GL thread right after a frame is drawn, so it reads that frame; isStart is
     * cleared first so a request captures only once.
     */
    private fun getMyBitmap(gl: GL10) {
        if (!isStart) return
        isStart = false
        val width =  mDrawViewport.width
        val height =  mDrawViewport.height
        val colorBuffer = IntBuffer.allocate(width * height)
        val resultBuffer = IntBuffer.allocate(width * height)
        val format = GLES20.GL_RGBA
        val type = GLES20.GL_UNSIGNED_BYTE
        gl.glReadPixels(mDrawViewport.x, mDrawViewport.y, width, height, format, type, colorBuffer)
        //glReadPixels得到的行顺序是从下到上的，需要上下翻转
        for (h in 0 until height) {
            for (w in 0 until width) {
                // GL rows run bottom-up: with height 3, source row 0 lands in row 2 and row 2 in
                // row 0.
                resultBuffer.put((height - h - 1) * width + w, colorBuffer[h * width + w])
            }
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.copyPixelsFromBuffer(resultBuffer)
        // The callback is invoked on the GL thread.
        takePictureCallback.takePictureOK(bitmap)
    }

    override fun onDrawFrame(gl: GL10?) {
        // In RENDERMODE_WHEN_DIRTY each requestRender follows a queued frame; an empty queue means
        // there is nothing new to draw.
        if (mReadQueue.isEmpty()) {
            return
        }
        // Takes the oldest frame from the front of the queue, and only one frame per draw. The
        // buffer goes back to the write pool for the camera to refill once it is encoded.
        val data = mReadQueue.removeAt(0)
        // The camera's current preview size matches the size the buffers were allocated with in
        // resumePreview.
        val width = cameraInstance().previewWidth()
        val height = cameraInstance().previewHeight()
        mNV12DataUtil.draw(0, !mIsCameraBackForward, width, height, data.data, mDrawViewport)
        mSurfaceTexture!!.updateTexImage()
        mSurfaceTexture!!.getTransformMatrix(mtx)
        // The surface texture's timestamp is passed as the frame time; the lambda runs when the
        // encoder is done with the buffer.
        mMediaRecorder!!.encodeFrame(mSurfaceTexture!!.timestamp, width, height, !mIsCameraBackForward, data.data, mDrawViewport) {
            mWriteQueue.add(data)
        }
        getMyBitmap(gl!!)
    }

    private var mFrameHandler: Handler? = null

    /**
     * 相机数据回调接口，拿到buffer后进行特效处理、编码
     */
    override fun onPreviewFrame(data: ByteArray) {
        // The engine starts on the first frame after a bundle path is set, using the frame size
        // that resumePreview stored in mFrameData.
        if (!EffectManager.effectManager.isReady() && mBundlePath.isNotEmpty()) {
            EffectManager.effectManager.initEngine(context, mFrameData.width, mFrameData.height, mBundlePath)
        }
        // All five buffers are in flight (being processed, waiting to draw or being encoded), so
        // this camera frame is skipped instead of allocating more.
        if (mWriteQueue.isEmpty()) {
            Log.e(TAG, "mWriteQueue is Empty drop current frame!${mWriteQueue.size}")
            return
        }
        var frame = mWriteQueue.removeAt(0)
        // A buffer from before a restart is discarded rather than returned, because the new
        // session has its own pool.
        if (frame.sign != mByteBufferSignal.get()) {
            return
        }
        val bb = frame.data
        bb.position(0)
        // Copies the whole camera frame; data.size is expected to equal mBufferSize for the
        // current preview size.
        bb.put(data, 0, data.size)
        if (!EffectManager.effectManager.isReady()) {//没初始化，图像数据不需要送入特效引擎，直接加入
            mReadQueue.add(frame)
            requestRender()
            return
        }

        // Each frame is queued and one task is posted for it; each task takes the oldest pending
        // frame, not necessarily the one posted with it.
        mPreReadQueue.add(frame)
        mFrameHandler?.post {
            if (mPreReadQueue.isEmpty()) {
                Log.i(TAG, "no data to process drop current frame!")
                return@post
            }
            frame = mPreReadQueue.removeAt(0)
            // Re-checked here because a preview restart may have happened between posting and
            // running.
            if (frame.sign != mByteBufferSignal.get()) {
                return@post
            }
            val bb = frame.data
            mFrameData.data = bb
            val renderData = EffectManager.effectManager.processFrameData(mFrameData) //处理
            // A null result sends the buffer back to the free pool and skips drawing this frame.
            if (renderData != null) {
                // The engine may return its own buffer; copying into ours keeps the pooled buffer
                // the one that circulates.
                if (bb != renderData.data) {
                    bb.position(0)
                    bb.put(renderData.data)
                }
                mReadQueue.add(frame)
            } else {
                mWriteQueue.add(frame)
            }

            requestRender()
        }
    }

    /**
     * The view size stored here drives the viewport math in resumePreview; this is where preview
     * first starts, after onSurfaceCreated has made the surface texture.
     */
    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        mViewWidth = width
        mViewHeight = height
        mMediaRecorder?.setWidthAndHeight(width, height)
        if (!cameraInstance().isPreviewing) {
            resumePreview()
        }
    }

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        GLES20.glDisable(GL10.GL_DEPTH_TEST)
        GLES20.glDisable(GL10.GL_STENCIL_TEST)
        GLES20.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA)

        // On surface recreation the old texture is released before a new one replaces it.
        mSurfaceTexture?.release()
        // The texture serves as the camera's preview target and supplies per-frame timestamps;
        // frames are drawn from the NV21 buffers instead.
        mSurfaceTexture = SurfaceTexture(0)
        // The recorder gets the GL thread's current EGL context so it can share GL resources with
        // this view.
        val sharedContext = EGL14.eglGetCurrentContext()
        mMediaRecorder = MediaRecorder(context, sharedContext)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        /**
         * 部分机型的适配
         */
        if (DeviceUtils.isFpdDevice()) {
            mNV12DataUtil.setCustomerRotation(0.5f)
        } else if (DeviceUtils.isRockchipDevice()) {
            mMaxPreviewWidth = 1600
            mMaxPreviewHeight = 2100
        }
        setEGLContextClientVersion(2)
        // 8-bit RGBA with no depth or stencil, matching the tests disabled in onSurfaceCreated.
        setEGLConfigChooser(8, 8, 8, 8, 0, 0)
        holder.setFormat(PixelFormat.RGBA_8888)
        setRenderer(this)
        renderMode = RENDERMODE_WHEN_DIRTY
        // The handler thread lives from construction until release quits it.
        mHandlerThread.start()
        mFrameHandler = Handler(mHandlerThread.looper)
    }

    private var mNeedInterceptTouchEvent = false

    /**
     * 设置交互响应是否需要拦截touchevent
     */
    fun setNeedInterceptTouchEvent(value: Boolean) {
        mNeedInterceptTouchEvent = value
    }

    /**
     * 设置预览交互事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val type: MagicEngineDefines.InteractionType
        type = when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Returning false on ACTION_DOWN means Android delivers no further events of that
                // gesture to this view.
                if (mNeedInterceptTouchEvent) {
                    MagicEngineDefines.InteractionType.Begin
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_MOVE -> MagicEngineDefines.InteractionType.Moved
            // event.action is compared unmasked, so multi-pointer actions carry index bits and map
            // to None.
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> MagicEngineDefines.InteractionType.End
            else -> MagicEngineDefines.InteractionType.None
        }
        val points: MutableList<MagicEngineDefines.Point> = ArrayList(event.pointerCount)
        for (i in 0 until event.pointerCount) {
            // Coordinates are normalized by view size into 0..1.
            points.add(MagicEngineDefines.Point(event.getX(i) / width, event.getY(i) / height))
        }
        EffectManager.effectManager.applyInteractionResponse(ArrayList(points), type)
        return true
    }

    /**
     * 暂停预览
     */
    fun pausePreview() {
        cameraInstance().stopPreview()
        EffectManager.effectManager.setEffectState(MagicEngineDefines.EffectState.Pause)
    }

    /**
     * 重启预览
     */
    fun resumePreview() {
        // Does nothing before onSurfaceCreated; onSurfaceChanged calls it again once the surface
        // exists.
        if (mSurfaceTexture != null) {
            if (!cameraInstance().isPreviewing) {
                if (!cameraInstance().isCameraOpened) {
                    cameraInstance().tryOpenCamera(null, !mIsCameraBackForward)
                }
                var width = 0
                var height = 0
                // Checked again after opening the camera; buffers are reallocated only when
                // preview really has to start.
                if (!cameraInstance().isPreviewing) {
                    cameraInstance().setPreviewFormat(ImageFormat.NV21)
                    width = cameraInstance().previewWidth()
                    height = cameraInstance().previewHeight()
                    mYSize = width * height
                    val format = ImageFormat.NV21
                    // NV21 uses 12 bits per pixel: 640x480 gives Y 307200, buffer 460800 and UV
                    // 153600 bytes.
                    mBufferSize = mYSize * ImageFormat.getBitsPerPixel(format) / 8
                    mUVSize = mBufferSize - mYSize
                    val yData = ByteArray(mYSize)
                    val uvData = ByteArray(mUVSize)
                    // Every byte of both planes is set to 128 so the buffers hold defined data
                    // before the camera fills them.
                    Arrays.fill(yData, 128.toByte())
                    Arrays.fill(uvData, 128.toByte())
                    // Clearing the queues and bumping the sign orphans any buffer still held by a
                    // handler task or the encoder.
                    mReadQueue.clear()
                    mWriteQueue.clear()
                    mPreReadQueue.clear()
                    val signal = mByteBufferSignal.incrementAndGet()
                    //向相机引擎缓存写初始数据
                    for (i in 0 until BUFFER_QUEUE_CAPACITY) {
                        val wrapper = ByteBufferWithSign()
                        wrapper.sign = signal
                        wrapper.data = ByteBuffer.allocateDirect(mBufferSize).order(ByteOrder.nativeOrder())
                        wrapper.data.position(0)
                        wrapper.data.put(yData, 0, mYSize)
                        wrapper.data.put(uvData, 0, mUVSize)
                        mWriteQueue.add(wrapper)
                    }
                    cameraInstance().startPreview(mSurfaceTexture, this)
                }
                EffectManager.effectManager.setEffectState(MagicEngineDefines.EffectState.Resume)
                // Pending effect tasks from the old session are dropped.
                mFrameHandler?.removeCallbacksAndMessages(null)
                // 重新设置预览框大小等信息
                mFrameData.colorSpace = MagicEngineDefines.ColorSpace.BT601FullRange
                mFrameData.format = MagicEngineDefines.InputDataFormat.NV21
                // Fpd devices always report back camera, no mirror and 90 degrees of rotation.
                if (DeviceUtils.isFpdDevice()) {
                    mFrameData.position = MagicEngineDefines.CameraPosition.Back
                    mFrameData.mirror = false
                    mFrameData.rotation = 90
                } else {
                    mFrameData.position = if (mIsCameraBackForward) MagicEngineDefines.CameraPosition.Back else MagicEngineDefines.CameraPosition.Front
                    mFrameData.mirror = !mIsCameraBackForward
                    mFrameData.rotation = cameraInstance().cameraOrientation
                }
                mFrameData.width = width
                mFrameData.height = height
                // Both strides equal the width because the NV21 planes are tightly packed.
                mFrameData.stride0 = width
                mFrameData.stride1 = width
                mFrameData.fov = cameraInstance().longSideViewAngle()
                // Worked case: 640x480 preview at rotation 90 gives ratio 0.75. On a 1080x1920
                // view, r = 0.5625, so 0.75/0.5625 > 1. That sets wh = 1080/0.75 = 1440, x = 0 and
                // y = (1920-1440)/2 = 240.
                var ratio = if (mFrameData.rotation == 270 || mFrameData.rotation == 90) {
                    height / width.toFloat()
                } else {
                    width / height.toFloat()
                }
                var ww = mViewWidth
                var wh = mViewHeight
                val r = mViewWidth / mViewHeight.toFloat()
                if (ratio / r > 1) {
                    wh = (ww / ratio).toInt()
                } else {
                    ww = (wh * ratio).toInt()
                }
                mDrawViewport.width = ww
                mDrawViewport.height = wh
                mDrawViewport.x = (mViewWidth - mDrawViewport.width) / 2
                mDrawViewport.y = (mViewHeight - mDrawViewport.height) / 2
                Log.i("previewlog", "previewWidth:$width previewHeight:$height, viewWidth:$mViewWidth viewHeight:$mViewHeight")
                Log.i("previewlog", "mDrawViewport:" + mDrawViewport.x +
                        " " + mDrawViewport.y + " " + mDrawViewport.width +
                        " " + mDrawViewport.height + " mFrameData.rotation" + mFrameData.rotation)
            }
        }
    }

    /**
     * 释放特效渲染使用的相关资源
     */
    fun release() {
        Log.e(TAG, "on release")
        // The camera stops first so no new frames arrive while the engine and textures are
        // released; quitSafely lets already queued tasks finish.
        cameraInstance().stopCamera()
        EffectManager.effectManager.release()
        mSurfaceTexture?.release()
        mNV12DataUtil.release()
        mHandlerThread.quitSafely()
    }

    /**
     * 开始视频录制
     */
    fun startRecord(listener: RecordFinishListener) {
        try {
            // The recorder exists only after onSurfaceCreated; an IOException is only printed, and
            // the listener is not called.
            mMediaRecorder!!.start(listener)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 停止录制
     */
    fun stopRecord(isNormalClose: Boolean) {
        mMediaRecorder!!.stop(isNormalClose)
    }

    fun setBundlePath(path: String) {
        mBundlePath = path
    }

    /**
     * 切换摄像头
     */
    fun switchCamera() {
        // Returns when there are not at least two cameras.
        if (cameraInstance().mCountCameraId <= 1) return
        mFrameHandler?.removeCallbacksAndMessages(null)
        cameraInstance().stopCamera()
        // The flag flips only in cameraReady. Passing its current value here therefore equals
        // passing the negation of the new value, which is the same argument resumePreview uses.
        cameraInstance().tryOpenCamera(object : CameraInstance.CameraOpenCallback {
            override fun cameraReady() {
                mIsCameraBackForward = !mIsCameraBackForward
                // The camera is open but not previewing, so resumePreview reallocates buffers
                // under a new sign.
                resumePreview()
            }
        }, mIsCameraBackForward)
    }

    /**
     * 截屏
     *
     */
    interface TakePictureCallback {
        fun takePictureOK(bmp: Bitmap?)
    }

    /**
     * Only sets a flag; the capture happens on the next onDrawFrame, which runs only when a frame
     * is queued. A null callback keeps the previous one.
     */
    fun takeScreenshot(callback: TakePictureCallback?) {
        isStart = true
        callback?.let {
            takePictureCallback = it
        }
    }

    /**
     * 截图
     */
    @Synchronized
    fun takeShot(callback: TakePictureCallback?) {
        // The size is read on the caller's thread, while pixels are read later on the GL thread
        // through queueEvent; the callback runs on the GL thread.
        val width =  mDrawViewport.width
        val height =  mDrawViewport.height
        val colorBuffer = IntBuffer.allocate(width * height)
        val resultBuffer = IntBuffer.allocate(width * height)
        queueEvent {
            val format = GLES20.GL_RGBA
            val type = GLES20.GL_UNSIGNED_BYTE
            GLES20.glReadPixels(mDrawViewport.x, mDrawViewport.y, width, height, format, type, colorBuffer)
            //glReadPixels得到的行顺序是从下到上的，需要上下翻转
            for (h in 0 until height) {
                for (w in 0 until width) {
                    resultBuffer.put((height - h - 1) * width + w, colorBuffer[h * width + w])
                }
            }
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            bitmap.copyPixelsFromBuffer(resultBuffer)
            callback?.takePictureOK(bitmap)
        }
    }

    /**
     * These listener overrides only delegate to the interface's default implementations.
     */
    override fun onEffectDescriptionUpdate(key: String?, value: Boolean?) {
        super<MagicEngine.MagicEngineListener>.onEffectDescriptionUpdate(key, value)
    }

    override fun onEffectHintUpdate(state: MagicEngineDefines.EffectHint?) {
        super<MagicEngine.MagicEngineListener>.onEffectHintUpdate(state)
    }

    override fun onSensorConfigUpdate(config: MagicEngineDefines.SensorConfig?) {
        super<MagicEngine.MagicEngineListener>.onSensorConfigUpdate(config)
    }
}
