/*
 * Runs a camera preview screen that can take photos and record short videos with effects, and
 * feeds device orientation into the effect engine. onViewCreated configures camera facing,
 * recording size and engine asset paths, then wires the clicks and shared view-model observers.
 * Gravity and game-rotation sensor events, registered while resumed, update a stored rotation
 * angle and quaternion that go to EffectManager on every event. A record click goes through an
 * audio-permission request before clickRecordView toggles recording, and stopRecord and
 * takePicture end in share dialogs that clear the shared loading flag on dismiss.
 */
package com.kwai.magic.engine.demo.module

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.databinding.FrgPreviewBinding
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder
import h5.CommonUtils
import utils.DpUtils
import com.kwai.magic.engine.demo.common.utils.ScreenUtils
import java.io.File
import java.util.Date
import kotlin.math.atan2
import org.wysaid.record.RecordFinishListener
import org.wysaid.view.MagicEnginePreview
import org.wysaid.view.SharePictureDialog
import org.wysaid.view.ShareVideoDialog
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.FileMediaUtils
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2

class PreviewFragment : Fragment(), SensorEventListener, View.OnClickListener {
    private lateinit var mBinding: FrgPreviewBinding
    private var sharedViewModel: SharedViewModel? = null
    private var mSensorManager: SensorManager? = null
    private val gravity = 9.81f
    private val pi = 3.1415925f
    /**
     * Screen rotation in degrees from the last gravity event; kept between events so
     * rotation-vector events resend it unchanged.
     */
    private var rotation = 0.0
    private var isRecordVideo: Boolean = false
    /**
     * Shortest recording, in reported seconds, that stopRecord accepts.
     */
    private var minTime = 1
    private var mCurrentTime: Int = 0
    /**
     * Set by stopRecord so a timer tick that arrives after stopping blanks the time label instead
     * of showing a time.
     */
    private var isStopRecord: Boolean = false
    /**
     * True only while a screenshot started by takePicture is pending; gates the saved-state
     * observer.
     */
    private var isClickTakePicture = false

    private lateinit var launcherPermissions: ActivityResultLauncher<Array<String>>
    private fun checkPermission() {
        // The grant result is handled by the callback registered in onViewCreated, which starts or
        // stops recording.
        launcherPermissions.launch(arrayOf(Manifest.permission.RECORD_AUDIO))
    }

    /**
     * Last quaternion from the rotation-vector sensor; reused unchanged when a gravity event
     * triggers the engine update.
     */
    private val quaternion = FloatArray(4)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FrgPreviewBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // An unfinished recording is stopped before the preview is released.
        if (isRecordVideo) mBinding.cameraPreview.stopRecord(false)
        mBinding.cameraPreview.release()
    }

    override fun onPause() {
        super.onPause()
        mBinding.cameraPreview.pausePreview()
        mSensorManager?.unregisterListener(this)
    }

    override fun onResume() {
        super.onResume()
        // mSensorManager is assigned in onViewCreated, which runs before onResume, so the non-null
        // assertions rely on that order.
        mSensorManager!!.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_GRAVITY),
            SensorManager.SENSOR_DELAY_GAME
        )
        mSensorManager!!.registerListener(
            this,
            mSensorManager!!.getDefaultSensor(Sensor.TYPE_GAME_ROTATION_VECTOR),
            SensorManager.SENSOR_DELAY_GAME
        )
        mBinding.cameraPreview.resumePreview()
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Wall-clock seconds, not the sensor event's own timestamp.
        val timeStamp = Date().time / 1000
        if (event.sensor.type == Sensor.TYPE_GRAVITY) {
            val x = -event.values[0] / gravity
            val y = -event.values[1] / gravity
            val z = event.values[2]
            //由重力在屏幕平面上的分量(x,y)，用atan2算出屏幕的旋转角度（度）
            if (x * y != 0f)
                // Example: values (0.1, 9.81) give x≈-0.0102 and y=-1, so atan2 gives about
                // -179.4° and rotation ≈ 0.6; values (9.81, 0.1) give about 89.4. When either
                // component is exactly zero the previous angle is kept.
                rotation = 180.toDouble() + atan2(x.toDouble(), y.toDouble()) * 180.toDouble() / pi
        } else if (event.sensor.type == Sensor.TYPE_GAME_ROTATION_VECTOR) {
            val R = FloatArray(16)
            // Longer value arrays are copied into a 16-element buffer, truncated at 16, before
            // conversion; four or fewer values are converted directly.
            if (event.values.size > 4) {
                if (event.values.size <= 16) {
                    System.arraycopy(event.values, 0, R, 0, event.values.size)
                } else {
                    System.arraycopy(event.values, 0, R, 0, 16)
                }
                SensorManager.getQuaternionFromVector(quaternion, R)
            } else {
                SensorManager.getQuaternionFromVector(quaternion, event.values)
            }
        }
        // Called for both sensor types, so each call pairs the newest value of one sensor with the
        // stored value of the other.
        EffectManager.effectManager
            .setSensorData(timeStamp, rotation.toFloat(), quaternion);
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val wearType = CommonUtils.isBackCameraWearType(arguments?.getString("wear_type"))
        if (!SpUtils.getInstance()
                .getBoolean("camera_is_not_back")
        ) mBinding.cameraPreview.mIsCameraBackForward = wearType
        if (DeviceUtils.isRockchipDevice() || DeviceUtils.isFpdDevice()) {
            mBinding.cameraPreview.mIsCameraBackForward = false
        }
        mSensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sharedViewModel =
            ViewModelProviders.of(requireActivity()).get(SharedViewModel::class.java)
        mBinding.switchFace.setOnClickListener {
            mBinding.cameraPreview.switchCamera()
        }
        val w = ScreenUtils.getScreenWidth()
        // Recording height leaves 50dp of the screen height out; on a 1080×2340 screen at 3x
        // density this gives 1080×2190.
        val h = ScreenUtils.getScreenHeight() - DpUtils.dpToPx(50f)
        val size = Size(w, h);
        Log.i("PreviewLog", "w = $w, h = $h")
        mBinding.cameraPreview.presetRecordingSize(size.width, size.height)

        val bundlePath = requireContext().filesDir.absolutePath + "/MagicEngine.bundle"
        val bundle = File(bundlePath)
        // Assets are copied only when the target path is missing, so an existing copy is never
        // refreshed.
        if (!bundle.exists()) {
            CommonUtils.copyAssets(context, "MagicEngine.bundle", bundlePath)
        }
        mBinding.cameraPreview.setBundlePath(bundlePath)
        val effectPath = requireContext().filesDir.absolutePath + "/beauty_default"
        val effect = File(effectPath)
        if (!effect.exists()) {
            CommonUtils.copyAssets(context, "beauty_default", effectPath)
        }
        EffectManager.effectManager.setDefaultEffect(effectPath)


        mBinding.ivShoot.setOnClickListener(this)
        mBinding.ivRecord.setOnClickListener(this)
        // Registered here, before the fragment is started, as the result API requires; onClick's
        // permission request depends on it.
        launcherPermissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val isGranted = it[Manifest.permission.RECORD_AUDIO] == true
            if (isGranted) {
                clickRecordView()
            } else {
                ToastUtil2.showLongToast("需要开启录制视频权限")
            }
        }
        // Switches the camera only when the requested facing differs from the current one, so
        // repeated equal values do nothing.
        sharedViewModel?.getPreviewShownLiveData()?.observe(viewLifecycleOwner) {
            if (mBinding.cameraPreview.mIsCameraBackForward != it) {
                mBinding.cameraPreview.switchCamera()
            }
        }
        sharedViewModel?.getSavedLiveData()?.observe(viewLifecycleOwner) {
            // Retakes the picture only while an earlier takePicture callback is still pending.
            if (it && isClickTakePicture) {
                takePicture()
            }
        }
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.iv_shoot) {
            // Photos are refused while a video is being recorded.
            if (isRecordVideo) {
                ToastUtil2.showLongToast("正在录制视频...")
                return
            }
            takePicture()
        } else if (v?.id == R.id.iv_record) {
            // Every record click, start or stop, goes through the permission request.
            checkPermission()
        }
    }

    private fun clickRecordView() {
        if (!isRecordVideo) {
            isStopRecord = false
            mCurrentTime = 0
            isRecordVideo = true
            sharedViewModel?.setSharing(isRecordVideo)
            mBinding.ivRecord.setImageResource(R.drawable.icon_wear_play2)
            mBinding.cameraPreview.startRecord(object : RecordFinishListener {
                override fun onRecordTime(time: Int) {
                    // Sets loading on every tick, posted to the view so it runs on the UI thread.
                    mBinding.cameraPreview.post { sharedViewModel?.setLoading(true) }
                    mCurrentTime = time
                    // Example: time 7 gives "00:07", time 15 gives "00:15".
                    val sTime: String = if (time < 10) {
                        "00:" + "0" + time
                    } else {
                        "00:" + time
                    }
                    mBinding.tvRecordTime.post {
                        mBinding.tvRecordTime.text = sTime
                        if (isStopRecord) {
                            mBinding.tvRecordTime.text = ""
                        }
                    }
                    // Recording stops automatically on the first tick after 20.
                    if (time > 20) {
                        stopRecord()
                    }
                }

                override fun onVideoPath(videoPath: String?) {
                    // The name of the currently applied sticker, if any, becomes the share
                    // dialog's title.
                    val sticker =
                        StickerDataHolder.instance.currentAppliedStickerInfo
                    val title = sticker?.name
                    val desc = ""
                    val dialog = ShareVideoDialog()
                    dialog.setVideoPath(videoPath)
                    dialog.setVideoTitle(title)
                    dialog.setVideoDesc(desc)
                    dialog.show(requireActivity().supportFragmentManager, "shareVideoDialog")
                    // Loading set during recording is cleared only when this dialog is dismissed.
                    dialog.setOnDismissListenerInterface {
                        mBinding.cameraPreview.post { sharedViewModel?.setLoading(false) }
                    }
                }
            })

        } else {
            stopRecord()
        }
    }

    private fun stopRecord() {
        // Before mCurrentTime reaches minTime the stop request is ignored and recording continues,
        // so the user must tap again.
        if (mCurrentTime < minTime) {
            return
        }
        // Set before stopping so late timer ticks clear the label.
        isStopRecord = true
        mBinding.ivRecord.setImageResource(R.drawable.icon_wear_play)
        mBinding.cameraPreview.stopRecord(true)
        isRecordVideo = false
        mBinding.tvRecordTime.post {
            mBinding.tvRecordTime.text = ""
            // Sharing state is published on the UI thread together with clearing the label.
            sharedViewModel?.setSharing(isRecordVideo)
        }
    }

    private fun takePicture() {
        isClickTakePicture = true
        mBinding.cameraPreview.takeScreenshot(object : MagicEnginePreview.TakePictureCallback {
            override fun takePictureOK(bmp: Bitmap?) {
                // Cleared before the null check, so a failed screenshot also ends the pending
                // state.
                isClickTakePicture = false
                if (bmp == null) return
                mBinding.cameraPreview.post { sharedViewModel?.setLoading(true) }
                // Millisecond timestamp names keep successive pictures from colliding; the same
                // name is passed to the dialog to locate the saved file.
                val picName = "${System.currentTimeMillis()}.jpg"
                FileMediaUtils.saveBitmapWithName(activity, bmp, picName)

                val sticker =
                    StickerDataHolder.instance.currentAppliedStickerInfo
                val title = sticker?.name
                val dialog = SharePictureDialog()
                dialog.setTitle(title)
                // The dialog receives the bitmap's own dimensions.
                dialog.setWith(bmp.width)
                dialog.setHeight(bmp.height)
                dialog.setMagicPictureFileName(picName)
                dialog.show(requireActivity().supportFragmentManager, "savePictureDialog")
                dialog.setOnDismissListenerInterface {
                    mBinding.cameraPreview.post { sharedViewModel?.setLoading(false) }
                }
            }
        })
    }

    override fun onStop() {
        super.onStop()
    }

    fun seCameraViewInterceptorTouchEvent(value: Boolean) {
        // Forwards the flag to the preview view; mBinding must already be inflated.
        mBinding.cameraPreview.setNeedInterceptTouchEvent(value)
    }

}
