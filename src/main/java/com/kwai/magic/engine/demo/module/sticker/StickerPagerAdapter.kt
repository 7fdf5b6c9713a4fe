/*
 * Pager adapter over a list of sticker channels; each page is a StickerItemFragment built from the
 * channel's id and the shared apply callback, titled by the channel's name.
 */
package com.kwai.magic.engine.demo.module.sticker

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.kwai.magic.engine.demo.common.view.viewpager.BaseFragmentPagerAdapter
import com.kwai.magic.engine.demo.module.sticker.item.StickerItemFragment
import com.kwai.magic.platform.android.resource.sticker.StickerChannel

class StickerPagerAdapter(
    fragmentManager: FragmentManager,
    val callback: StickerFragment.ApplyStickerEffectCallback
) : BaseFragmentPagerAdapter(
    fragmentManager
) {

    private var mDataList: MutableList<StickerChannel> = ArrayList()

    /**
     * Copies the entries, so clearing the caller's list on a later fetch does not change the pages
     * until the next update.
     */
    fun updateDataList(dataList: List<StickerChannel>) {
        mDataList.clear()
        mDataList.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * The tag is the page index as text, e.g. "0" for the first page, and does not depend on the
     * channel id.
     */
    override fun composeFragTag(pos: Int): String {
        return pos.toString()
    }

    override fun getCount(): Int {
        return mDataList.size
    }

    override fun getItem(position: Int): Fragment {
        // Builds a new fragment on each call; position must be below getCount().
        return StickerItemFragment.instance(mDataList[position].id, callback)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mDataList[position].name
    }
}
