/*
 * Draws one item row: its icon, its name, its loading or download state, and its selected and used
 * markers. The holder keeps the bound item so the click listener can pass it back. create inflates
 * the row layout and wires in the listener supplied by the adapter. Images whose name starts with
 * "http" load from the network at a fixed size; any other name is looked up as a drawable
 * resource.
 */
package com.kwai.magic.engine.demo.module.beauty.item.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.kwai.magic.engine.demo.R

import com.kwai.magic.platform.android.utils.AppContextHolder
import utils.DimensionUtils

import com.kwai.magic.engine.demo.common.view.ViewUtils

import plat.szxingfang.com.common_lib.util.ImageLoader

class IntegratedBeautyItemViewHolder(view: View, listener: OnItemClickListener) : RecyclerView.ViewHolder(view) {

    interface OnItemClickListener {
        fun onClick(view: View, viewInfo: ItemViewInfo)
    }

    /**
     * Set by bind; the click handler depends on it, so a row has to be bound before it is clicked.
     */
    private var viewInfo: ItemViewInfo? = null

    private val iconImageView: ImageView = view.findViewById(R.id.iv_item_adjust_beautify_icon)
    private val titleView: TextView = view.findViewById(R.id.tv_item_adjust_beautify_name)
    private val selectView: View = view.findViewById(R.id.v_selected_flag)
    private val selectView2: View = view.findViewById(R.id.iv_select_2)
    private val loadingView: ProgressBar = view.findViewById(R.id.iv_makeup_loading_view)
    private val downloadView: ImageView = view.findViewById(R.id.iv_download)

    init {
        view.setOnClickListener { listener.onClick(view, viewInfo!!) }
    }

    fun bind(info: ItemViewInfo?) {
        if (info == null) {
            return
        }

        viewInfo = info

        // An iconSize of zero or less keeps the icon size from the layout.
        if (info.iconSize > 0) {
            iconImageView.layoutParams.width = info.iconSize
            iconImageView.layoutParams.height = info.iconSize
        }
        if (info.image.startsWith("http")) {
            ImageLoader.loadImageResized(
                iconImageView.context,
                info.image,
                R.drawable.bg_sticker_five_placeholder_shape,
                iconImageView,
                DimensionUtils.getDimen(R.dimen.makeup_item_img_width),
                DimensionUtils.getDimen(R.dimen.makeup_item_img_width)
            )

        } else {
            setImageResource(info)
        }

        // Any state other than Loading or Loaded goes to the last branch, which hides the spinner
        // and shows the download icon.
        when (info.loadState) {
            LoadState.Loading -> {
                ViewUtils.show(loadingView)
                ViewUtils.hide(downloadView)
            }
            LoadState.Loaded -> {
                ViewUtils.hideBoth(loadingView, downloadView)
            }
            else -> {
                ViewUtils.hide(loadingView)
                ViewUtils.show(downloadView)
            }
        }

        // A selected row shows the second marker and full-white text; an unselected row uses the
        // dimmer white60 colour.
        if (viewInfo?.selected == true) {
            ViewUtils.show(selectView2)
            titleView.setTextColor(DimensionUtils.getColor(R.color.white))
        } else {
            ViewUtils.hide(selectView2)
            titleView.setTextColor(DimensionUtils.getColor(R.color.white60))
        }

        titleView.text = info.name

        // The used marker is separate from selection: the fragment sets it from the slider, so an
        // item can keep the marker after it is deselected.
        if (viewInfo?.used == true) {
            ViewUtils.show(selectView)
        } else {
            ViewUtils.hide(selectView)
        }
    }

    fun setImageResource(info: ItemViewInfo) {
        // Image names without the http prefix must match a drawable resource name in the app's
        // package.
        val resId = DimensionUtils.getIdentifier(info.image, "drawable", AppContextHolder.getAppContext().packageName)
        ImageLoader.loadResourceImage(iconImageView.context, resId, iconImageView)
    }

    companion object {
        fun create(parent: ViewGroup, listener: OnItemClickListener): IntegratedBeautyItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_fragment_beauty, parent, false)
            return IntegratedBeautyItemViewHolder(view, listener)
        }
    }

}
