/*
 * Drives a two-level makeup picker. requestData loads the categories from the makeup repository
 * into the first-level list, requestSubItemData lists the chosen category's materials with their
 * download state, and onSubItemClick either applies a downloaded material or starts its download.
 * The clicked downloaded material is kept in mCurrentAppliedMakeupInfo, which onItemSeekChanged
 * reads to retune the effect and save the value. Seek-bar values are divided by 100 before they
 * reach EffectManager, so 60 becomes 0.6.
 */
package com.kwai.magic.engine.demo.module.beauty.item

import app.resource.ResourcePrefs
import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils as MainThreadRunner
import com.kwai.magic.engine.demo.EffectManager
import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.common.view.RSeekBar
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemAdapter
import com.kwai.magic.engine.demo.module.beauty.item.base.IntegratedBeautyItemTwoLevelFragment
import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo
import com.kwai.magic.engine.demo.module.beauty.item.base.LoadState
import com.kwai.magic.platform.android.download.DownloadError
import com.kwai.magic.platform.android.resource.FMResourceManager
import com.kwai.magic.platform.android.resource.FMResourceType
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.makeup.MakeupCategoryInfo
import com.kwai.magic.platform.android.resource.makeup.MakeupMaterial
import com.kwai.magic.platform.android.resource.makeup.MakeupResourceManager
import com.kwai.magic.platform.android.resource.model.DownloadStatus
import com.kwai.magicengine.MagicEngineDefines

class MakeupItemFragment : IntegratedBeautyItemTwoLevelFragment() {
    /**
     * Set only when a downloaded material is clicked and never cleared here; while it is null,
     * seek changes do nothing.
     */
    private var mCurrentAppliedMakeupInfo: MakeupMaterial? = null
    /**
     * Categories from the last successful requestData; requestSubItemData indexes into this list,
     * so the categories must be loaded before a category is opened.
     */
    private var mMakeupCategoryInfos: List<MakeupCategoryInfo> = mutableListOf()
    /**
     * Materials of the category last opened by requestSubItemData; the index passed to
     * onSubItemClick and to the download callbacks refers to positions in this list.
     */
    private var mCurrentMakeupList: List<MakeupMaterial> = mutableListOf()

    private fun adjustMakeupEffect(makeupInfo: MakeupMaterial, intensity: Float) {
        // Only the mode key is passed, so the engine retunes whatever is applied under that key; a
        // progress of 75 is sent as 0.75.
        EffectManager.effectManager.adjustMakeupIntensity(makeupInfo.modeKey, intensity / 100f)
    }

    private fun clearMakeupEffect(modeKey: String) {
        EffectManager.effectManager.clearMakeupEffect(modeKey)
    }

    /**
     * Builds a one-element MakeupInfo list that pairs the mode key and scaled intensity with the
     * local resource directory the makeup resource manager reports for this material.
     */
    private fun applyMakeupEffect(makeupInfo: MakeupMaterial, intensity: Float) {
        val resourceManager = FMResourceManager.getResourceManager(FMResourceType.MAKEUP) as MakeupResourceManager
        val path = resourceManager.getResourcePath(makeupInfo)
        val makeupInfoList = ArrayList<MagicEngineDefines.MakeupInfo>()
        val info = MagicEngineDefines.MakeupInfo().also {
            it.key = makeupInfo.modeKey
            it.intensity = intensity / 100f
            it.resourceDir = path
        }
        makeupInfoList.add(info)
        EffectManager.effectManager.applyMakeupEffect(makeupInfoList)
    }

    /**
     * A category name outside the known set leaves the suffix empty, so the result is just
     * "beauty_makeup_".
     */
    fun getMakeupIcon(name: String): String {
        val res = when (name) {
            "睫毛" -> "jiemao"
            "眼影" -> "yanying"
            "眼线" -> "yanxian"
            "修容" -> "xiurong"
            "腮红" -> "saihong"
            "口红" -> "kouhong"
            "眉毛" -> "meimao"
            "美瞳" -> "meitong"
            "胡子" -> "huzi"
            else -> ""
        }
        return "beauty_makeup_$res"
    }

    /**
     * Does nothing until onSubItemClick has applied a downloaded item. The value is saved per
     * materialId so that selecting the item again restores it.
     */
    override fun onItemSeekChanged(progress: Float, fromUser: Boolean) {
        val appliedMakeupInfo = mCurrentAppliedMakeupInfo ?: return
        adjustMakeupEffect(appliedMakeupInfo, progress)
        ResourcePrefs.getInstance().setMakeUp(appliedMakeupInfo.materialId, progress)
    }


    override fun requestData(adapter: IntegratedBeautyItemAdapter?) {
        // A null cateInfoList leaves both the cached categories and the adapter unchanged, and
        // errors are only printed.
        FMResourceManager.getResourceProvider(AppContextHolder.getAppContext()).makeupRepository.getMakeupData()
                .subscribe(
                        { makeupCategoryInfoList ->
                            makeupCategoryInfoList.cateInfoList?.let {
                                mMakeupCategoryInfos = it
                                val data = mutableListOf<ItemViewInfo>()
                                it.forEach {
                                    // Each category's icon name is derived from its display name
                                    // through getMakeupIcon.
                                    data.add(ItemViewInfo(it.name, getMakeupIcon(it.name)))
                                }
                                adapter?.dataList = data
                            }
                        }, {
                    it.printStackTrace()
                })
    }

    override fun requestSubItemData(index: Int, adapter: IntegratedBeautyItemAdapter) {
        // The current list is replaced before the views are built, so later clicks and download
        // callbacks index into the newly opened category.
        mCurrentMakeupList = mMakeupCategoryInfos[index].makeUpMaterials!!
        val itemViewDataList: MutableList<ItemViewInfo> = mutableListOf()
        val resourceManager = FMResourceManager.getResourceManager(FMResourceType.MAKEUP) as MakeupResourceManager
        mCurrentMakeupList.forEach {
            val isDownloaded = resourceManager.isResourceDownloaded(it)
            val isDownloading = resourceManager.isResourceDownloading(it)
            // Syncs the material's status with the resource manager; when neither check is true,
            // the status it already had is kept.
            if (isDownloaded) {
                it.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
            } else if (isDownloading) {
                it.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
            }

            var loadState = LoadState.Unload
            if (it.isDownloading()) loadState = LoadState.Loading
            // Checked last, so a material reporting both states shows as Loaded.
            if (it.isDownloadDone()) loadState = LoadState.Loaded
            val viewInfo = ItemViewInfo(it.name, it.icon, loadState).apply {
                this.iconSize = DimensionUtils.getDimensionPixelSize(R.dimen.makeup_item_img_width)
            }
            itemViewDataList.add(
                    viewInfo
            )
        }
        adapter.dataList = itemViewDataList
    }

    override fun onSubItemClick(viewInfo: ItemViewInfo, index: Int) {
        val itemInfo = mCurrentMakeupList[index]

        if (itemInfo == null) {
            return
        }

        val resourceManager = FMResourceManager.getResourceManager(FMResourceType.MAKEUP)
                as MakeupResourceManager
        // Downloaded materials are applied at once; any other material is only downloaded here,
        // and a successful download re-enters this method.
        if (resourceManager.isResourceDownloaded(itemInfo)) {
            mCurrentAppliedMakeupInfo = itemInfo
            // With no saved value, the effect is applied at its defaultIntensity.
            val intensity = ResourcePrefs.getInstance().getMakeUp(itemInfo.materialId, itemInfo.defaultIntensity.toFloat())
            // The seek bar is set to the restored value truncated to an Int, for example 42.7
            // becomes 42, while the effect gets the full Float.
            val arg = RSeekBar.UIBean.create(intensity.toInt(),
                    itemInfo.defaultIntensity, false,
                    itemInfo.valueRange.min,
                    itemInfo.valueRange.max)

            updateSeekBar(arg)
            applyMakeupEffect(itemInfo, intensity)
        } else {
            // Each callback posts to the main thread before it updates the material's status, the
            // row's load state and mAdapter2, and then refreshes only the row at index.
            resourceManager.downloadResource(itemInfo, object : ResourceDownloadListener {
                override fun onDownloadCanceled(materialId: String?, resourceType: FMResourceType) {
                    MainThreadRunner.postRunnable {
                        // Cancel and failure both return the row to Unload, so clicking it again
                        // starts a new download.
                        itemInfo.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                        viewInfo.loadState = LoadState.Unload
                        mAdapter2?.notifyItemChanged(index)
                    }
                }

                override fun onDownloadFailed(materialId: String?, resourceType: FMResourceType, e: DownloadError?) {
                    MainThreadRunner.postRunnable {
                        itemInfo.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                        viewInfo.loadState = LoadState.Unload
                        mAdapter2?.notifyItemChanged(index)
                    }
                }

                // Progress is not shown; the row stays in Loading until success, failure or
                // cancel.
                override fun onDownloadProgress(materialId: String?, resourceType: FMResourceType, progress: Float) {

                }

                override fun onDownloadStart(materialId: String?, resourceType: FMResourceType) {
                    MainThreadRunner.postRunnable {
                        itemInfo.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
                        viewInfo.loadState = LoadState.Loading
                        mAdapter2?.notifyItemChanged(index)
                    }
                }

                override fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType) {
                    MainThreadRunner.postRunnable {
                        itemInfo.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
                        viewInfo.loadState = LoadState.Loaded
                        mAdapter2?.notifyItemChanged(index)
                        // If the item is still shown at this index, runs the click again. This time
                        // the downloaded branch is taken, so the seek bar is set and the effect is
                        // applied with the saved intensity.
                        if (mCurrentMakeupList.getOrNull(index) === itemInfo) {
                            onSubItemClick(viewInfo, index)
                        }
                    }

                }
            })
        }
    }
}
