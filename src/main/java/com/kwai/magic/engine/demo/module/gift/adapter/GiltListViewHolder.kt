/*
 * Holds the views of one gift row and fills them from an ItemViewInfo: icon, title, selection
 * marker, and a loading or download indicator that matches the load state. The row's click
 * listener is set once at construction and reports whichever info bind stored last, so bind must
 * run before the row is clicked. An icon whose image string starts with http is loaded from the
 * network. Any other image string names a drawable resource with a selected or black suffix.
 */
package com.kwai.magic.engine.demo.module.gift.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kwai.magic.engine.demo.R
import com.kwai.magic.engine.demo.module.beauty.item.base.ItemViewInfo
import com.kwai.magic.engine.demo.module.beauty.item.base.LoadState

import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils

import com.kwai.magic.engine.demo.common.view.ViewUtils

import plat.szxingfang.com.common_lib.util.ImageLoader

/**
 *  File desc:  ViewHolder for [GiftListAdapter]
 */
class GiltListViewHolder(view: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {
    private val iconImageView = view.findViewById<ImageView>(R.id.iv_item_adjust_beautify_icon)
    private val titleView = view.findViewById<TextView>(R.id.tv_item_adjust_beautify_name)
    private val selectView = view.findViewById<View>(R.id.iv_select)
    private val loadingView = view.findViewById<ProgressBar>(R.id.iv_makeup_loading_view)
    private val downloadView = view.findViewById<ImageView>(R.id.iv_download)
    private var viewInfo: ItemViewInfo? = null

    init {
        view.setOnClickListener {
            listener.onClick(view, viewInfo!!)
        }
    }

    fun bind(info: ItemViewInfo?) {
        // A null info returns early and leaves the row showing whatever it was last bound to.
        if (info == null) return
        viewInfo = info
        // Any string starting with http, https included, is treated as a URL. Width and height
        // both use makeup_item_img_width, so the loaded image is square.
        if (info.image.startsWith("http")) {
            ImageLoader.loadImageResized(
                    iconImageView.context,
                    info.image,
                    R.drawable.bg_filter_placeholder,
                    iconImageView,
                    DimensionUtils.getDimension(R.dimen.makeup_item_img_width),
                    DimensionUtils.getDimension(R.dimen.makeup_item_img_width)
            )
        } else {
            setImageResource(info)
        }

        // Loading shows the spinner and hides the download icon, Loaded hides both, and Unload,
        // through the else branch, shows only the download icon.
        when (info.loadState) {
            LoadState.Loading -> {
                ViewUtils.show(loadingView)
                ViewUtils.hide(downloadView)
            }
            LoadState.Loaded -> {
                ViewUtils.hideAll(loadingView, downloadView)
            }
            else -> {
                ViewUtils.hide(loadingView)
                ViewUtils.show(downloadView)
            }
        }

        // viewInfo was just set to info, so the marker shows exactly when info is selected.
        if (viewInfo != null && viewInfo!!.selected) {
            ViewUtils.show(selectView)
        } else {
            ViewUtils.hide(selectView)
        }
        titleView.text = info.name
    }

    fun setImageResource(info: ItemViewInfo) {
        // For example, image "gift" resolves to drawable "gift_selected" when selected and
        // "gift_black" otherwise, looked up in the app's own package.
        val suffix = if (info.selected) "_selected" else "_black"
        val resourceId = DimensionUtils.getIdentifier(info.image + suffix, "drawable", AppContextHolder.getApp().packageName)
        iconImageView.setImageResource(resourceId)
    }

    interface OnItemClickListener {
        fun onClick(view: View, viewInfo: ItemViewInfo)
    }

    companion object {
        /**
         * The layout is inflated without being attached, because RecyclerView adds the view to the
         * parent itself.
         */
        fun create(parent: ViewGroup, listener: OnItemClickListener): GiltListViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fragment_gift, parent, false)
            return GiltListViewHolder(view, listener)
        }
    }
}
