/*
 * Drives a two-level filter picker: the first level lists filter categories, the second lists the
 * filters in the chosen category, and a tapped filter is applied to the engine as a lookup table.
 * requestData loads the categories into mFilterCateInfos, and requestSubItemData then takes a
 * category index, stores its filters in mCurrentFilterList and builds rows carrying a
 * download-state icon. onSubItemClick indexes into that same list, so it depends on the category
 * last loaded. A filter already on disk is applied at once, while any other starts a download
 * whose callbacks update the row on the main thread and, on success, repeat the tap. Slider moves
 * change the intensity of the applied filter and save it by materialId.
 */
package com.kwai.magic.engine.demo.module.beauty.item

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
import com.kwai.magic.platform.android.resource.filter.FilterCategoryInfoList
import com.kwai.magic.platform.android.resource.filter.FilterGroupInfo
import com.kwai.magic.platform.android.resource.filter.FilterInfo
import com.kwai.magic.platform.android.resource.filter.FilterResourceManager
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadListener
import com.kwai.magic.platform.android.resource.model.DownloadStatus
import com.kwai.magicengine.MagicEngineDefines.LookupInfo
import com.kwai.magicengine.MagicEngineDefines.LookupTableType
import app.resource.ResourcePrefs
import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils
import com.kwai.magic.engine.demo.common.utils.async.UIThreadUtils as MainThreadRunner

class FilterItemFragment : IntegratedBeautyItemTwoLevelFragment() {

    /**
     * Set only when a filter that is already downloaded is tapped.
     */
    private var mCurrentAppliedFilterInfo: FilterInfo? = null

    /**
     * Category list from the repository; an index into it matches a first-level row.
     */
    private var mFilterCateInfos: List<FilterGroupInfo> = mutableListOf()
    /**
     * Filters of the category last opened; second-level row i is entry i.
     */
    private var mCurrentFilterList: List<FilterInfo> = mutableListOf()

    /**
     * The slider value is scaled to a fraction, for example 75 becomes 0.75, and passed to
     * adjustFilterIntensity.
     */
    private fun adjustFilterEffect(
        filterInfo: FilterInfo,
        filterValue: Float
    ) {
        EffectManager.effectManager.adjustFilterIntensity(filterValue / 100)
    }

    /**
     * Builds the LookupInfo the engine needs: the local resource path, the dimension (0 when
     * null), the intensity as a fraction and the table layout.
     */
    private fun applyFilterEffect(
        filterInfo: FilterInfo,
        filterValue: Float
    ) {
        val resourceManager = FMResourceManager.getResourceManager(FMResourceType.FILTER) as FilterResourceManager
        val resourcePath = resourceManager.getResourcePath(filterInfo)
        val lutInfo = LookupInfo()
        lutInfo.path = resourcePath
        lutInfo.dimension = filterInfo.dimension ?: 0
        lutInfo.intensity = filterValue / 100
        // An imageType of 0 selects NxN; any other value, 1 for example, selects Nx1.
        lutInfo.lutType = when (filterInfo.imageType) {
            0 -> LookupTableType.NxN
            else -> LookupTableType.Nx1
        }
        EffectManager.effectManager.applyFilterEffect(lutInfo)
    }

    private fun clearFilterEffect() {
        EffectManager.effectManager.clearFilterEffect()
    }

    override fun onItemSeekChanged(progress: Float, fromUser: Boolean) {
        // Nothing is adjusted until a downloaded filter has been applied, because
        // mCurrentAppliedFilterInfo is null until then.
        val appliedFilterInfo = mCurrentAppliedFilterInfo ?: return
        adjustFilterEffect(appliedFilterInfo, progress)
        ResourcePrefs.getInstance().setFilter(appliedFilterInfo.materialId, progress)
    }

    override fun onSubItemClick(viewInfo: ItemViewInfo, index: Int) {
        val filterInfo = mCurrentFilterList[index]
        filterInfo?.let {
            val resourceManager = FMResourceManager.getResourceManager(FMResourceType.FILTER) as FilterResourceManager
            if (resourceManager.isResourceDownloaded(it)) {
                mCurrentAppliedFilterInfo = it
                // Falls back to the filter's defaultIntensity when nothing is saved; the slider
                // also marks defaultIntensity as its suitable value.
                val beautyValue = ResourcePrefs.getInstance().getFilter(it.materialId, it.defaultIntensity.toFloat())
                val seekBarUIBean = RSeekBar.UIBean.create(
                    beautyValue.toInt(), it.defaultIntensity, false,
                    it.valueRange.min, it.valueRange.max
                )
                updateSeekBar(seekBarUIBean)
                applyFilterEffect(it, beautyValue)
            } else {
                // Each callback posts to the main thread before it touches the model or the
                // adapter, so both change only on the UI thread.
                resourceManager.downloadResource(it, object : ResourceDownloadListener {
                    override fun onDownloadStart(materialId: String?, resourceType: FMResourceType) {
                        MainThreadRunner.postRunnable {
                            // Status is written onto the FilterInfo itself, so the shared object
                            // reflects the download while this category stays in use.
                            it.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
                            viewInfo.loadState = LoadState.Loading
                            mAdapter2?.notifyItemChanged(index)
                        }
                    }

                    // Progress is not shown; the row keeps the Loading state until success,
                    // failure or cancellation.
                    override fun onDownloadProgress(
                        materialId: String?,
                        resourceType: FMResourceType,
                        progress: Float
                    ) {
                    }

                    override fun onDownloadSuccess(materialId: String?, resourceType: FMResourceType) {
                        MainThreadRunner.postRunnable {
                            it.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
                            viewInfo.loadState = LoadState.Loaded
                            mAdapter2?.notifyItemChanged(index)
                            // Re-entering after a download takes the downloaded branch, which sets
                            // the slider and applies the filter. It also makes this filter the
                            // current one, even if another was tapped in the meantime, as long as
                            // its category is still the one shown.
                            if (mCurrentFilterList.getOrNull(index) === it) {
                                onSubItemClick(viewInfo,index)
                            }
                        }
                    }

                    override fun onDownloadFailed(
                        materialId: String?,
                        resourceType: FMResourceType,
                        e: DownloadError?
                    ) {
                        MainThreadRunner.postRunnable {
                            // Failure and cancellation both return the row to Unload, so the next
                            // tap on it starts a new download.
                            it.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                            viewInfo.loadState = LoadState.Unload
                            mAdapter2?.notifyItemChanged(index)
                        }
                    }

                    override fun onDownloadCanceled(materialId: String?, resourceType: FMResourceType) {
                        MainThreadRunner.postRunnable {
                            it.downloadStatus = DownloadStatus.NOT_DOWNLOAD.number
                            viewInfo.loadState = LoadState.Unload
                            mAdapter2?.notifyItemChanged(index)
                        }
                    }
                })
            }
        }

    }

    override fun requestData(adapter: IntegratedBeautyItemAdapter?) {
        // No scheduler is set here, so the callbacks run on whatever thread getFilterData emits
        // on.
        FMResourceManager.getResourceProvider(AppContextHolder.getAppContext()).getFilterRepository()
            .getFilterData().subscribe(
                { filterCategoryInfoList: FilterCategoryInfoList ->
                    val cateInfoList = filterCategoryInfoList.cateInfoList
                    // A null category list leaves mFilterCateInfos and the adapter unchanged.
                    cateInfoList?.let {
                        mFilterCateInfos = cateInfoList
                        val itemViewInfoList: MutableList<ItemViewInfo> = mutableListOf()
                        // Rows are built in the order of mFilterCateInfos, which keeps the index
                        // handed to requestSubItemData in line with it.
                        cateInfoList.forEach { groupInfo ->
                            itemViewInfoList.add(
                                ItemViewInfo(
                                    groupInfo.name!!,
                                    getFilterIcon(groupInfo.name!!)
                                ).apply {
                                    iconSize = DimensionUtils.getDimension(R.dimen.makeup_item_img_width)
                                }
                            )
                        }
                        adapter?.dataList = itemViewInfoList
                    }

                },
                { throwable -> throwable.printStackTrace() }
            )
    }

    override fun requestSubItemData(index: Int, adapter: IntegratedBeautyItemAdapter) {
        // Replaces the list onSubItemClick reads; a category with null filterMaterials throws
        // here.
        mCurrentFilterList = mFilterCateInfos[index].filterMaterials!!
        val itemViewInfoList: MutableList<ItemViewInfo> = mutableListOf()
        val filterResourceManager = FMResourceManager.getResourceManager(FMResourceType.FILTER) as FilterResourceManager
        mCurrentFilterList.forEach {
            val isDownloaded = filterResourceManager.isResourceDownloaded(it)
            val isDownloading = filterResourceManager.isResourceDownloading(it)
            // A downloaded resource takes priority over one still downloading; if neither holds,
            // the status already on the object is kept.
            if (isDownloaded) {
                it.downloadStatus = DownloadStatus.DOWNLOAD_DONE.number
            } else if (isDownloading) {
                it.downloadStatus = DownloadStatus.DOWNLOAD_ING.number
            }
            // Checked in this order, so Loaded wins if both checks were true.
            var state = LoadState.Unload
            // 本地资源通过 downloadStatus 确定 状态，也就是列表中的小状态icon
            if (it.isDownloading()) {
                state = LoadState.Loading
            }
            if (it.isDownloadDone()) {
                state = LoadState.Loaded
            }
            itemViewInfoList.add(
                ItemViewInfo(it.name!!, it.icon!!, state).apply {
                    iconSize = DimensionUtils.getDimension(R.dimen.makeup_item_img_width)
                })
        }
        adapter.dataList = itemViewInfoList
    }

    /**
     * Maps a known category name to an icon resource name, for example "人像" gives
     * "beauty_filter_renxiang_bg".
     */
    fun getFilterIcon(name: String): String {
        var code = ""
        when (name) {
            "人像" -> {
                code = "renxiang"
            }
            "生活" -> {
                code = "shenghuo"
            }
            "新锐" -> {
                code = "xinrui"
            }
            else -> {

            }
        }
        return "beauty_filter_" + code + "_bg"
    }
}
