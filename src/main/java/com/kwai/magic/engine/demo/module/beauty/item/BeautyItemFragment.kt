/*
 * Shows one page of beauty or deform items read from a bundled JSON asset and turns taps and
 * slider moves into effect-engine calls. requestData parses beauty_config.json off the main thread
 * and keeps only the entries whose type equals itemType. It stores them in mBeautyDataList in the
 * same order as the adapter rows, so a tapped index finds its entry. A tap records the entry, sets
 * the slider from its saved value and applies the effect; later slider moves adjust the intensity
 * and save it by materialId. Beauty entries reach the engine through a BeautyType matched from
 * modeKey, while deform entries use the handle returned by the last deform apply.
 */
package com.kwai.magic.engine.demo.module.beauty.item

import android.os.Bundle
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.common.view.RSeekBar
import com.kwai.magic.engine.demo.module.adjust.beauty.BeautyData
import com.kwai.magic.engine.demo.module.adjust.beauty.BeautyDeformInfo
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemAdapter
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo
import com.kwai.magicengine.MagicEngineDefines.BeautyType
import app.resource.ResourcePrefs
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.engine.demo.common.utils.RxUtil as RxSchedulers
import com.kwai.magic.platform.android.utils.IOUtils as StreamUtils
import plat.szxingfang.com.common_lib.util.GsonUtils as JsonParser
import java.io.IOException
import java.io.InputStream
import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class BeautyItemFragment() : IntegratedBeautyItemFragment() {

    // The type rides in the arguments, so a page that the fragment manager re-creates keeps it.
    constructor(itemType: Int) : this() {
        arguments = Bundle().apply { putInt(ARG_ITEM_TYPE, itemType) }
    }

    /**
     * Read from the arguments on every access, so a fragment built with the no-argument
     * constructor and no arguments makes requireArguments throw here.
     */
    val itemType: Int
        get() = requireArguments().getInt(ARG_ITEM_TYPE)

    /**
     * TYPE_BEAUTY and TYPE_DEFORM are the values compared with BeautyDeformInfo.type when
     * requestData chooses which entries this page shows.
     */
    companion object {
        const val TYPE_BEAUTY = 0
        const val TYPE_DEFORM = 1
        private const val ARG_ITEM_TYPE = "item_type"
    }

    /**
     * The entry last tapped; onItemSeekChanged adjusts and saves against it.
     */
    private var mAppliedBeautyDeformInfo: BeautyDeformInfo? = null
    /**
     * Index i holds the entry behind adapter row i, because both are appended in the same loop in
     * requestData.
     */
    private var mBeautyDataList: MutableList<BeautyDeformInfo> = mutableListOf()
    /**
     * Null until the first deform entry is applied, so deform slider moves before that change
     * nothing.
     */
    private var mCurDeformHandle: Int? = null

    /**
     * Slider values are on a 0 to 100 scale and the engine gets a fraction, for example 40 becomes
     * 0.4; a beauty entry whose modeKey has no BeautyType makes no call.
     */
    private fun adjustBeautyEffect(beautyDeformInfo: BeautyDeformInfo, beautyValue: Float) {
        if (beautyDeformInfo.isBeautyType()) {
            matchMagicEngineBeautyType(beautyDeformInfo)?.let {
                EffectManager.effectManager.adjustBeautyIntensity(it, beautyValue / 100)
            }
        } else {
            //调整整形特效强度
            mCurDeformHandle?.let {
                EffectManager.effectManager.adjustDeformIntensity(it, beautyValue / 100)
            }
        }
    }

    /**
     * Unlike adjustBeautyEffect, this starts the effect; for deform entries the returned handle is
     * what later adjustments act on.
     */
    private fun applyBeautyEffect(beautyDeformInfo: BeautyDeformInfo, beautyValue: Float) {
        if (beautyDeformInfo.isBeautyType()) {
            matchMagicEngineBeautyType(beautyDeformInfo)?.let {
                EffectManager.effectManager.applyBeautyEffect(it, beautyValue / 100)
            }
        } else {
            //设置整形特效
            mCurDeformHandle = EffectManager.effectManager
                .applyDeformEffect(beautyDeformInfo.modeKey, beautyValue / 100)
        }
    }

    /**
     * Exact, case-sensitive match on modeKey; any other key, deform keys among them, gives null.
     */
    private fun matchMagicEngineBeautyType(beautyDeformInfo: BeautyDeformInfo): BeautyType? {
        return when (beautyDeformInfo.modeKey) {
            "Soften" -> {
                BeautyType.Soften
            }
            "Clarity" -> {
                BeautyType.Clarity
            }
            "FaceShadow" -> {
                BeautyType.FaceShadow
            }
            "WrinkleRemove" -> {
                BeautyType.WrinkleRemove
            }
            "Teeth" -> {
                BeautyType.Teeth
            }
            "EvenSkin" -> {
                BeautyType.EvenSkin
            }
            "EyeBrighten" -> {
                BeautyType.EyeBrighten
            }
            "EyeBagRemove" -> {
                BeautyType.EyeBagRemove
            }
            "Bright" -> {
                BeautyType.Bright
            }
            else -> null
        }
    }

    override fun onEffectClicked(viewInfo: ItemViewInfo, index: Int) {
        val beautyDeformInfo = mBeautyDataList[index]
        // 设置当前滑杆上应用的beauty类型
        mAppliedBeautyDeformInfo = beautyDeformInfo
        beautyDeformInfo?.let {
            // 读取本地美颜信息，设置滑杆初始化值
            val beautyValue = ResourcePrefs.getInstance().getBeauty(it.materialId, 0f)
            val seekBarUIBean = RSeekBar.UIBean.create(
                beautyValue.toInt(), it.suitable, false,
                it.valueRange.min, it.valueRange.max
            )
            updateSeekBar(seekBarUIBean)
            // Apply rather than adjust, so a deform click replaces mCurDeformHandle with a
            // fresh handle.
            applyBeautyEffect(it, beautyValue)
        }
    }

    /**
     * Runs for programmatic changes as well as user drags, since fromUser is not checked, and each
     * change is both applied and saved.
     */
    override fun onItemSeekChanged(progress: Float, fromUser: Boolean) {
        adjustBeautyEffect(mAppliedBeautyDeformInfo!!, progress)
        ResourcePrefs.getInstance().setBeauty(mAppliedBeautyDeformInfo!!.materialId, progress)
    }

    override fun requestData(adapter: IntegratedBeautyItemAdapter?) {
        // The block runs on the async scheduler, and only an IOException is reported through
        // onError.
        Observable.create<BeautyData> { emitter: ObservableEmitter<BeautyData> ->
            if (emitter.isDisposed()) {
                return@create
            }
            var ins: InputStream? = null
            try {
                ins = AppContextHolder.getAppContext().getAssets().open("beauty_config.json")
                val json = StreamUtils.readToString(ins)
                val beautyData: BeautyData = JsonParser.fromJson(json, BeautyData::class.java)
                emitter.onNext(beautyData)
                emitter.onComplete()
            } catch (ioException: IOException) {
                ioException.printStackTrace()
                emitter.onError(ioException)
            } finally {
                // Closed in finally, so the stream is released whether parsing succeeded or threw.
                StreamUtils.closeQuietly(ins)
            }
        }.subscribeOn(RxSchedulers.asyncScheduler()).observeOn(
            RxSchedulers.mainThread()
        ).subscribe(
            { beautyData: BeautyData ->
                val itemViewInfoList: MutableList<ItemViewInfo> = mutableListOf()
                beautyData?.let {
                    val beautyDeforms: List<BeautyDeformInfo> = beautyData.beautyDeform
                    beautyDeforms.forEach { beautyDeformInfo ->
                        if (beautyDeformInfo.type == itemType) {
                            itemViewInfoList.add(
                                ItemViewInfo(
                                    beautyDeformInfo.name,
                                    beautyDeformInfo.image
                                )
                            )
                            mBeautyDataList.add(beautyDeformInfo)
                        }
                    }
                }
                // Runs on the main thread because of observeOn, so the adapter is updated from the
                // UI thread.
                adapter?.dataList = itemViewInfoList
            },
            { throwable: Throwable -> throwable.printStackTrace() }
        )
    }

}
