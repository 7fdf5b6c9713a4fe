/*
 * Lists body-slimming options read from a bundled JSON asset and applies the clicked one through
 * EffectManager. requestData parses slimming_config.json on the async scheduler and fills the
 * adapter on the main thread. onEffectClicked selects an option by index, restores its saved value
 * and applies it; onItemSeekChanged then adjusts that same option and saves the new value per
 * materialId. Values are divided by 100 before they reach the engine.
 */
package com.kwai.magic.engine.demo.module.beauty.item

import app.resource.ResourcePrefs
import io.reactivex.Observable
import com.kwai.magic.platform.android.utils.AppContextHolder
import com.kwai.magic.engine.demo.common.utils.RxUtil as RxSchedulers
import com.kwai.magic.platform.android.utils.IOUtils as StreamUtils
import plat.szxingfang.com.common_lib.util.GsonUtils as JsonParser
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.common.view.RSeekBar
import com.kwai.magic.engine.demo.module.adjust.slimming.SlimmingData
import com.kwai.magic.engine.demo.module.adjust.slimming.SlimmingInfo
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemAdapter
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemFragment
import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo
import com.kwai.magicengine.MagicEngineDefines
import java.io.IOException
import java.io.InputStream

class SlimmingItemFragment : IntegratedBeautyItemFragment() {

    /**
     * Null until requestData succeeds; onEffectClicked indexes into this list.
     */
    private var mSlimmingDataList: List<SlimmingInfo>? = null
    /**
     * Shared by onEffectClicked, which sets it, and onItemSeekChanged, which reads it.
     */
    private var mAppliedSlimmingInfo: SlimmingInfo? = null

    override fun requestData(adapter: IntegratedBeautyItemAdapter?) {
        Observable.create<SlimmingData> {
            // Skips opening the asset if the subscriber has already been disposed.
            if (it.isDisposed) return@create
            var stream: InputStream? = null
            try {
                stream = AppContextHolder.getAppContext().assets.open("slimming_config.json")
                it.onNext(JsonParser.fromJson<SlimmingData>(StreamUtils.readToString(stream), SlimmingData::class.java))
                it.onComplete()
            } catch (e: IOException) {
                e.printStackTrace()
                it.onError(e)
            } finally {
                // Runs whether parsing succeeded or not; the stream is still null if open itself
                // threw.
                StreamUtils.closeQuietly(stream)
            }
        }.subscribeOn(RxSchedulers.asyncScheduler())
                .observeOn(RxSchedulers.mainThread())
                .subscribe(
                        { t ->
                            mSlimmingDataList = t.data
                            val viewInfos = mutableListOf<ItemViewInfo>()
                            t.data.forEach {
                                viewInfos.add(ItemViewInfo(it.name, it.image))
                            }
                            adapter?.dataList = viewInfos
                        },
                        {
                            it.printStackTrace()
                        }
                )
    }

    private fun adjustSlimmingEffect(slimmingInfo: SlimmingInfo, slimmingValue: Float) {
        // A modeKey with no engine type yields null, so no engine call is made.
        matchMagicEngineSlimmingType(slimmingInfo)?.let {
            EffectManager.effectManager.adjustSlimmingIntensity(it, slimmingValue / 100f)
        }
    }

    private fun applySlimmingEffect(slimmingInfo: SlimmingInfo, slimmingValue: Float) {
        matchMagicEngineSlimmingType(slimmingInfo)?.let {
            EffectManager.effectManager.applySlimmingEffect(it, slimmingValue / 100f)
        }
    }

    /**
     * Matches are exact and case-sensitive, so "waist" maps to null and that option has no effect.
     */
    private fun matchMagicEngineSlimmingType(slimmingInfo: SlimmingInfo): MagicEngineDefines.BodySlimmingType? {
        return when (slimmingInfo.modeKey) {
            "Shoulder" -> MagicEngineDefines.BodySlimmingType.Shoulder
            "Hip" -> MagicEngineDefines.BodySlimmingType.Hip
            "Leg" -> MagicEngineDefines.BodySlimmingType.Leg
            "Head" -> MagicEngineDefines.BodySlimmingType.Head
            "Neck" -> MagicEngineDefines.BodySlimmingType.Neck
            "Waist" -> MagicEngineDefines.BodySlimmingType.Waist
            "Breast" -> MagicEngineDefines.BodySlimmingType.Breast
            else -> null
        }
    }

    override fun onEffectClicked(viewInfo: ItemViewInfo, index: Int) {
        // The selection is replaced before the null check, so a click while the list is still
        // unloaded clears the previous choice.
        mAppliedSlimmingInfo = mSlimmingDataList?.get(index)
        if (mAppliedSlimmingInfo == null) {
            return
        }
        // Unlike the makeup picker, the fallback when nothing is saved is 0, not the option's
        // suitable value.
        val progress = ResourcePrefs.getInstance().getSlimming(mAppliedSlimmingInfo?.materialId, 0f)
        updateSeekBar(RSeekBar.UIBean.create(progress.toInt(),
                mAppliedSlimmingInfo!!.suitable,
                false,
                mAppliedSlimmingInfo!!.valueRange.min, mAppliedSlimmingInfo!!.valueRange.max))
        applySlimmingEffect(mAppliedSlimmingInfo!!, progress)
    }

    /**
     * Expects onEffectClicked to have selected an option before the seek bar moves.
     */
    override fun onItemSeekChanged(progress: Float, fromUser: Boolean) {
        adjustSlimmingEffect(mAppliedSlimmingInfo!!, progress)
        ResourcePrefs.getInstance().setSlimming(mAppliedSlimmingInfo!!.materialId, progress)
    }
}
