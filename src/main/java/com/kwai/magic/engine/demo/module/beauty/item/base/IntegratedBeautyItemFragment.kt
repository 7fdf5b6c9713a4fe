/*
 * Base screen for a horizontal row of items plus a slider. onCreateView inflates the binding.
 * onViewCreated then sets up the list, attaches the adapter and item spacing, and passes the
 * adapter to the subclass's requestData to fill it. Item clicks come back from the adapter, are
 * stored as the current item and are passed on to onEffectClicked. Slider changes mark that item
 * as used or unused and go to onItemSeekChanged, and showing the slider is left to a callback
 * supplied from outside.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.common.view.RSeekBar
import com.kwai.magic.engine.demo.databinding.FragmentIntegratedBeautyItemBinding
import com.kwai.magic.engine.demo.module.beauty.item.callback.OnSeekbarChangeListener
import com.kwai.magic.engine.demo.module.beauty.item.callback.SeekbarStateChangeCallback

import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils
import com.kwai.magic.engine.demo.common.utils.ScreenUtils

abstract class IntegratedBeautyItemFragment : Fragment(), OnSeekbarChangeListener,
    IntegratedBeautyItemAdapter.ItemClickCallback {

    /**
     * Set in onCreateView, so it can only be read from onViewCreated onwards; reading it earlier
     * throws.
     */
    lateinit var mViewBinding: FragmentIntegratedBeautyItemBinding
    private var mSeekbarStateChangeCallback: SeekbarStateChangeCallback? = null

    var mAdapter: IntegratedBeautyItemAdapter? = null
    /**
     * The item that slider changes apply to; until the first click it is null, and onSeekbarChange
     * then only passes the progress on.
     */
    private var mCurViewInfo: ItemViewInfo? = null

    open fun configRecycleView(viewBinding: FragmentIntegratedBeautyItemBinding) {
        viewBinding.beautifyRecyclerView.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.beautifyRecyclerView.layoutManager = layoutManager
        // With no item animator, notifyItemChanged redraws rows without the default change
        // animation.
        viewBinding.beautifyRecyclerView.itemAnimator = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mViewBinding = FragmentIntegratedBeautyItemBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onItemClick(viewInfo: ItemViewInfo, index: Int) {
        mCurViewInfo = viewInfo
        onEffectClicked(viewInfo, index)
    }

    override fun onSeekbarChange(progress: Float) {
        mCurViewInfo?.used = true
        // A progress of 0 or below clears the used flag: 0f gives used false, while 0.3f gives
        // used true.
        if (progress <= 0) {
            mCurViewInfo?.used = false
        }
        onItemSeekChanged(progress, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: the layout manager and adapter must exist before requestData fills the
        // adapter.
        configRecycleView(mViewBinding)
        setupFragmentItemAdapter(mViewBinding)
        requestData(mAdapter)
    }

    open fun setupFragmentItemAdapter(viewBinding: FragmentIntegratedBeautyItemBinding) {
        mAdapter = IntegratedBeautyItemAdapter(this@IntegratedBeautyItemFragment)
        mViewBinding.beautifyRecyclerView.adapter = mAdapter

        val fw = DimensionUtils.getDimen(R.dimen.adjust_item_width)
        val cs = ScreenUtils.getScreenWidth(AppContextHolder.getAppContext())
        // Splits the width left after five and a half items into six gaps. For a 1080 px screen
        // and 160 px items: 1080 − 880 = 200, and 200 / 6 = 33 px. A negative leftover is clamped
        // to 0.
        val padding = ((cs - fw * 5.5f).toInt()).coerceAtLeast(0) / 6
        //decoration
        mViewBinding.beautifyRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                val len = mAdapter!!.dataList.size
                outRect.left = padding
                val curPos = parent.getChildAdapterPosition(view)
                outRect.right = 0
                // Every item gets a left gap, and only the last item also gets a right gap, so the
                // row ends with padding.
                if (curPos == len - 1) {
                    outRect.right = padding
                }
            }


        })
    }

    fun setSeekbarChangeCallback(seekbarStateChangeCallback: SeekbarStateChangeCallback) {
        mSeekbarStateChangeCallback = seekbarStateChangeCallback
    }


    /**
     * 更新 UI
     *
     * @param uiBean UIBean
     */
    fun updateSeekBar(uiBean: RSeekBar.UIBean) {
        mSeekbarStateChangeCallback?.doShowSeekbar(uiBean)
    }

    abstract fun requestData(adapter: IntegratedBeautyItemAdapter?)

    abstract fun onEffectClicked(viewInfo: ItemViewInfo, index: Int)

    abstract fun onItemSeekChanged(progress: Float, fromUser: Boolean)
}
