/*
 * Wraps one synchronous effect engine behind a lazily created shared manager. initEngine builds
 * the engine once, registers model paths and a listener, then applies the default effect. Every
 * other method forwards to the engine only while it exists and does nothing otherwise. Listener
 * events go to the two stored callbacks, so those callbacks must be set before the events they
 * report arrive. The default effect path is read by resetEffect and the model map by initEngine.
 * After release, isReady is false and initEngine can build a new engine.
 */
package com.kwai.magic.engine.demo

import com.nortevia.licensing.SLLicensingManager
import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.FloatRange
import com.nortevia.licensing.model.LicensingInitListener
import com.kwai.magicengine.MagicEngine
import com.kwai.magicengine.MagicEngineDefines
import com.kwai.magicengine.MagicEngineSync
import com.nortevia.slo.InitParams
import com.nortevia.slo.SloManager
import java.io.File
import java.lang.ref.WeakReference
import plat.szxingfang.com.common_lib.util.FileMediaUtils

/**
 * Effects manager. use {@link #applyEffect(String)} to enable given effect
 * or {@link #clearEffect()} to disable effects.
 */
class EffectManager {
    /**
     * The initialization callback of the effect
     */
    interface EffectInitSuccessCallback {
        /**
         * initializing success
         */
        fun onSuccess()
    }

    /**
     * Effect loading callback
     */
    interface EffectApplyListener {
        /**
         * Called from onEffectDescriptionUpdate with the engine's description and whether loading
         * succeeded.
         */
        fun onApplyEffect(description : String, loadSucceed : Boolean)
    }
    
    private val TAG  = "EffectManager"

    /**
     * Invoked from the engine's sensor config update, not at the end of initEngine; when null, no
     * notification is sent.
     */
    private var effectInitSuccessCallback: EffectInitSuccessCallback? = null

    private var mMagicEngine : MagicEngineSync? = null

    private var mSLLicensingManager : SLLicensingManager? = null

    /**
     * Null until setModelPathMap is called; while it is null, initEngine adds no model entries.
     */
    private var mModelMaps: HashMap<String, String>? = null

    
    /**
     * resetEffect applies this path only when a file exists there, and clears effects otherwise.
     */
    private var mDefaultBeautyEffect : String = ""
   
    /**
     * Single slot: both setEffectApplyListener and applyEffect(path, callback) overwrite it, so
     * only the latest listener gets later load reports.
     */
    private var mEffectApplyListener : EffectApplyListener? = null

    /**
     * Does nothing before initEngine succeeds or after release; the load result comes back through
     * onEffectDescriptionUpdate rather than a return value.
     */
    fun applyEffect(path : String) {
        Log.i("EffectLog","特效素材的路径 path = $path");
        mMagicEngine?.setMagicEffect(path);
    }

    fun applyEffect(path : String, callback: EffectApplyListener) {
        mEffectApplyListener = callback
        applyEffect(path)
    }

    /**
     * Turns the beautify effect type on, then sets the per-type intensity; later changes can call
     * adjustBeautyIntensity directly.
     */
    fun applyBeautyEffect(type : MagicEngineDefines.BeautyType, @FloatRange(from = 0.0, to = 1.0) intensity : Float) {
        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.Beautify, true)
        adjustBeautyIntensity(type, intensity)
    }

    fun applySlimmingEffect(type : MagicEngineDefines.BodySlimmingType, @FloatRange(from = 0.0, to = 1.0) intensity : Float) {
        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.BodySlimming, true)
        adjustSlimmingIntensity(type, intensity)
    }

    fun applyFilterEffect(filter : MagicEngineDefines.LookupInfo) {
        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.Lookup, true)
        mMagicEngine?.setLookupInfo(filter)
    }

    fun adjustFilterIntensity(@FloatRange(from = 0.0, to = 1.0) intensity : Float) {
        mMagicEngine?.setLookupIntensity(intensity)
    }

    fun clearFilterEffect() {
        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.Lookup, false)
    }

    fun applyMakeupEffect(makeupResourcesList: ArrayList<MagicEngineDefines.MakeupInfo>) {
        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.Makeup, true)
        mMagicEngine?.setMakeupInfo(makeupResourcesList)
    }

    fun adjustMakeupIntensity(makeupKey: String, @FloatRange(from = 0.0, to = 1.0) intensity : Float) {
        mMagicEngine?.setMakeupIntensity(makeupKey, intensity)
    }

    /**
     * Clears by setting this key's intensity to zero rather than disabling the makeup type, so
     * other makeup keys keep their state.
     */
    fun clearMakeupEffect(modeKey : String) {
        mMagicEngine?.setMakeupIntensity(modeKey, 0F)
    }

    /**
     * Maps a deform name to the engine's numeric id, enables deformation, sets the intensity and
     * returns the id for later adjustDeformIntensity calls. An unknown name leaves the id at 0,
     * and the intensity is still applied to id 0.
     */
    fun applyDeformEffect(type: String, @FloatRange(from = 0.0, to = 1.0) intensity : Float): Int {
        var deformID: Int = 0
        when (type) {
            "fajixian_deform" -> deformID = 8;//发际线
            "shoulian_deform" -> deformID = 10000;//瘦脸
            "zhailian_deform" -> deformID = 10006;//窄脸
            "xiaotou_deform" -> deformID = 10008;//小头
            "dayan_deform" -> deformID = 10007;//大眼
            "shouquangu_deform" -> deformID = 10005;//瘦颧骨
            "xiahe_deform" -> deformID = 10014;//下颌
            "bichang_deform" -> deformID = 12;//鼻长
            "meimaocuxi_deform" -> deformID = 11;//眉毛粗细
            "taiyangxue_deform" -> deformID = 10013;//太阳穴
            "zuixing_deform" -> deformID = 10009;//嘴型
            "shangen_deform" -> deformID = 13;//山根
            "suorenzhong_deform" -> deformID = 14;//缩人中
            "yanjingweizhi_deform" -> deformID = 10;//眼睛位置
            "xiaba_deform" -> deformID = 6;//下巴
            "shoubi_deform" -> deformID = 7;//瘦鼻
            "duanlian_deform" -> deformID = 15;//短脸
        }

        mMagicEngine?.setEffectEnabled(MagicEngineDefines.EffectType.Deform, true)
        mMagicEngine?.setDeformIntensity(deformID, intensity)
        return deformID
    }

    fun adjustBeautyIntensity(type : MagicEngineDefines.BeautyType, @FloatRange(from = 0.0, to = 1.0)  intensity : Float) {
        mMagicEngine?.setBeautyIntensity(type, intensity)
    }

    fun adjustDeformIntensity(type: Int, @FloatRange(from = 0.0, to = 1.0)  intensity : Float) {
        mMagicEngine?.setDeformIntensity(type, intensity)
    }

    fun adjustSlimmingIntensity(type : MagicEngineDefines.BodySlimmingType, @FloatRange(from = 0.0, to = 1.0) intensity : Float) {
        mMagicEngine?.setBodySlimmingIntensity(type, intensity)
    }

    /**
     * The points are copied into a fresh list, so later changes to the caller's list do not alter
     * the response handed to the engine.
     */
    fun applyInteractionResponse(points: ArrayList<MagicEngineDefines.Point>, type : MagicEngineDefines.InteractionType) {
        mMagicEngine?.apply {
            var response : MagicEngineDefines.InteractionResponse = MagicEngineDefines.InteractionResponse()
            response.type = type
            response.points = ArrayList<MagicEngineDefines.Point>().apply {
                addAll(points)
            }
            setInteractionResponse(response)
        }
    }

    /**
     * The map is stored even when no engine exists yet, so initEngine can add its model entries
     * later.
     */
    fun setModelPathMap(modelMaps : HashMap<String, String>?) {
        mModelMaps = modelMaps
        mMagicEngine?.setModelPathMap(mModelMaps)
    }

    fun clearEffect() {
        mMagicEngine?.cancelMagicEffect()
    }

    /**
     * Stored callbacks and the default path survive this call; isReady turns false and initEngine
     * may create a new engine.
     */
    fun release() {
        mMagicEngine?.destroy()
        mMagicEngine = null
    }

    fun isReady(): Boolean {
        return mMagicEngine != null
    }

    /**
     * attitude needs at least four values, or indexing throws while an engine exists. For example,
     * [a, b, c, d] is sent as [b, c, d, a].
     */
    fun setSensorData(timestamp : Long, rotation : Float,  attitude : FloatArray) {
        mMagicEngine?.apply {
            var sensorData : MagicEngineDefines.SensorData = MagicEngineDefines.SensorData()
            sensorData.timestamp = timestamp
            sensorData.rotation = rotation
            // reorder the attitude quaternion so its first component goes last
            sensorData.attitude = floatArrayOf(attitude[1], attitude[2], attitude[3], attitude[0])
            setSensorData(sensorData)
        }
    }

    fun  setEffectState(state : MagicEngineDefines.EffectState) {
        mMagicEngine?.setEffectState(state)
    }

    fun setMediaResource(resource : MagicEngineDefines.MediaResource) {
        mMagicEngine?.setMediaResource(resource)
    }

    fun setEffectInitSuccessCallback(callback: EffectInitSuccessCallback?) {
        this.effectInitSuccessCallback = callback
    }

    fun setEffectApplyListener(callback: EffectApplyListener?) {
        mEffectApplyListener = callback
    }

    fun processFrameData(data : MagicEngineDefines.FrameData) : MagicEngineDefines.FrameData? {
        return mMagicEngine?.processWithFrameData(data)
    }

    /**
     * Returns at once if an engine exists, so repeated calls keep the first size and asset
     * directory.
     */
    fun initEngine(context: Context, width: Int, height: Int, bundlePath: String) {
        if (mMagicEngine != null) {
            return
        }
        var weakContext : WeakReference<Context> = WeakReference<Context>(context)
        var engineConfig : MagicEngineDefines.EngineConfig = MagicEngineDefines.EngineConfig()
        engineConfig.assetDir = bundlePath
        engineConfig.width = height
        engineConfig.height = width
        engineConfig.businessType = MagicEngineDefines.BusinessType.Camera
        //初始化magicengine实例
        mMagicEngine = MagicEngine.createSyncMagicEngine(weakContext.get()!!, engineConfig)
        if (mMagicEngine == null) {
            Log.e(TAG, "引擎实例化失败，请检查授权！！")
        } else {
            // The context must be an Activity or null, otherwise this cast throws.
            val mResPath = FileMediaUtils.startModelDownload(weakContext.get() as Activity?, true)
            // These entries are added only if setModelPathMap supplied a map before this call;
            // otherwise the safe calls skip them.
            mModelMaps?.put("magic_mmu_model_basewhite", mResPath + File.separator + "magic_mmu_model_basewhite")
            mModelMaps?.put("magic_ycnn_model_landmark", mResPath + File.separator + "magic_ycnn_model_landmark")
            mModelMaps?.put("magic_ycnn_model_shouldermesh", mResPath + File.separator + "magic_ycnn_model_shouldermesh")
            mModelMaps?.put("magic_ycnn_model_wrist", mResPath + File.separator + "magic_ycnn_model_wrist")
            mModelMaps?.put("magic_ycnn_model_ring", mResPath + File.separator + "magic_ycnn_model_ring")
            mMagicEngine!!.setModelPathMap(mModelMaps)
            mMagicEngine!!.setEngineListener(object: MagicEngine.MagicEngineListener {
                override fun onSensorConfigUpdate(sensorConfig: MagicEngineDefines.SensorConfig) {
                    // Fires whenever the engine reports a sensor config, so it may run more than
                    // once.
                    effectInitSuccessCallback?.onSuccess()
                    Log.e(TAG,"传感器回调: " + "updateInterval = " + sensorConfig.updateInterval +  ", sensorConfig.configType = " +  sensorConfig.configType.ordinal)
                }

                override fun onEffectDescriptionUpdate(description: String, loadSucceed: Boolean) {
                    Log.e(TAG,"素材加载回调: " + "description = " + description)
                    mEffectApplyListener?.onApplyEffect(description, loadSucceed)
                }

                override fun onEffectHintUpdate(hint: MagicEngineDefines.EffectHint?) {
                }
            })
            // Applies the default effect, if its file exists, now that the engine is available.
            resetEffect()
        }
    }

    /**
     * Initializes the licensing service
     */
    fun initSll(context: Context, publicKey : String, params: InitParams, listener: LicensingInitListener) {
        var weakContext : WeakReference<Context> = WeakReference<Context>(context)
        // SloManager is initialized with the params before the licensing manager is constructed
        // with the same context.
        SloManager.get().init(params)
        SLLicensingManager(weakContext.get(), publicKey, "y-tech", listener)
    }

    /**
     * Takes effect immediately when an engine exists; otherwise the resetEffect at the end of
     * initEngine applies it.
     */
    fun setDefaultEffect(path : String){
        mDefaultBeautyEffect = path
        resetEffect()
    }

    fun resetEffect() {
        if(File(mDefaultBeautyEffect).exists()){
            applyEffect(mDefaultBeautyEffect)
        } else {
            clearEffect()
        }
    }

    companion object {
        /**
         * Created on first access; lazy is synchronized by default, so every thread gets the same
         * instance.
         */
        val effectManager : EffectManager by lazy { EffectManager() }


    }
}
