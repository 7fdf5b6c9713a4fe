/*
 * Builds a horizontal paged sticker list for the channel id taken from the arguments, with a retry
 * footer and a full-view loading state. onViewCreated wires the parts in order: the adapter with
 * its apply callback, the footer, a load-state listener, then collection of the view model's
 * PagingData into the adapter. The listener hides the loading view once refresh stops loading. On
 * the first refresh that ends with items, it runs selectCurrentModel once for each fragment
 * instance.
 */
package com.kwai.magic.engine.demo.module.sticker.item

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.kwai.magic.engine.demo.databinding.FragmentStickerItemBinding
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder
import com.kwai.magic.engine.demo.module.sticker.StickerFragment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import plat.szxingfang.com.common_lib.util.SpUtils

/**
 * One channel's stickers in a horizontal list, paged by StickerItemViewModel. On the first load,
 * the sticker of the model being tried on (SP "intent_id") is marked selected and applied.
 */
class StickerItemFragment : Fragment() {

    companion object {
        private const val KEY_CHANNEL_ID = "channel_id"

        /**
         * The callback goes into a field, not into the Bundle, so only the channel id survives
         * when the system recreates the fragment.
         */
        fun instance(channelId: String, callback: StickerFragment.ApplyStickerEffectCallback): StickerItemFragment {
            val fragment = StickerItemFragment()
            fragment.arguments = Bundle().apply { putString(KEY_CHANNEL_ID, channelId) }
            fragment.callback = callback
            return fragment
        }
    }

    private lateinit var mViewBinding: FragmentStickerItemBinding
    private var callback: StickerFragment.ApplyStickerEffectCallback? = null
    private var mAdapter: StickerItemAdapter? = null
    /**
     * The flag lives on the fragment rather than the view, so a view rebuilt from the back stack
     * does not select again.
     */
    private var initialSelectionDone = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mViewBinding = FragmentStickerItemBinding.inflate(inflater, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val channelId = requireArguments().getString(KEY_CHANNEL_ID)!!
        // the pager hands the callback to a new fragment; one rebuilt by the system asks its parent
        val applyCallback = callback ?: object : StickerFragment.ApplyStickerEffectCallback {
            override fun onApplyStickerEffect(stickerInfo: com.kwai.magic.platform.android.resource.sticker.StickerInfo) {
                (parentFragment as? StickerFragment)?.applyStickerEffect(stickerInfo)
            }
        }
        val adapter = StickerItemAdapter(channelId, applyCallback)
        mAdapter = adapter
        mViewBinding.stickerList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // withLoadStateFooter wraps the adapter in a ConcatAdapter that adds a footer row for
        // append load states; the footer's retry calls the paging adapter's retry.
        mViewBinding.stickerList.adapter = adapter.withLoadStateFooter(object : LoadStateAdapter<NetworkStateItemViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
                NetworkStateItemViewHolder(parent) { adapter.retry() }

            override fun onBindViewHolder(holder: NetworkStateItemViewHolder, loadState: LoadState) =
                holder.bindTo(loadState)
        })
        // Shown up front; the listener below hides it when refresh is NotLoading or Error.
        mViewBinding.loadingStateView.showLoading()
        adapter.addLoadStateListener { states ->
            if (states.refresh !is LoadState.Loading) {
                mViewBinding.loadingStateView.hideState()
            }
            // An empty first page leaves the flag false, so a later refresh that brings items can
            // still select. For example, itemCount 0 skips, while itemCount 5 selects once and
            // sets the flag.
            if (states.refresh is LoadState.NotLoading && !initialSelectionDone && adapter.itemCount > 0) {
                initialSelectionDone = true
                selectCurrentModel(channelId)
            }
        }
        val viewModel = ViewModelProvider(this).get(StickerItemViewModel::class.java)
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels a pending submitData when newer PagingData arrives, and the
            // view lifecycle scope stops collection when the view is destroyed.
            viewModel.getStickerData(channelId).collectLatest { adapter.submitData(it) }
        }
    }

    private fun selectCurrentModel(channelId: String) {
        val modelId = SpUtils.getInstance().getString("intent_id")
        if (modelId.isNullOrEmpty()) return
        // The sticker is looked up in StickerDataHolder's list for the channel, not in the
        // adapter's loaded pages; if nothing matches, the call ends.
        val sticker = StickerDataHolder.instance.getChannelDataList(channelId)
            ?.firstOrNull { it.resourceId == modelId } ?: return
        sticker.selected = true
        mAdapter?.initSelectedView(sticker, true)
    }
}
