/*
 * Shows the details of one customer comment passed in as the parcelable "item" extra: the author's
 * avatar and name, the text and time, a grid of attached pictures, and the first reply. All
 * rendering happens once in initView from that extra. The view model is not used to load anything,
 * and the data and result callbacks are empty. Views come from the binding inflated in
 * getLayoutView.
 */
package plat.szxingfang.com.module_customer.activities

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.beans.CommentCustomerVO
import plat.szxingfang.com.common_lib.ext.gone
import plat.szxingfang.com.common_lib.ext.visible
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.module_customer.adapters.EvaluatePicsAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityEvaluateDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.EvaluateViewModel

class EvaluateDetailActivity : BaseVmActivity<EvaluateViewModel>() {

    private lateinit var mViewBinding: ActivityEvaluateDetailBinding
    private var item: CommentCustomerVO? = null

    /**
     * No layout resource id is given here; the screen's views come from the binding inflated in
     * getLayoutView.
     */
    override fun getLayoutId(): Int {
        return 0
    }

    override fun getLayoutView(): View {
        mViewBinding = ActivityEvaluateDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun initView() {
        // If the extra is missing, item stays null and every view keeps its layout default.
        item = intent.getParcelableExtra("item")
        item?.let {
            // The avatar is cropped to 32x32 dp with 4 dp rounded corners and falls back to the
            // shared error drawable.
            ImageLoader.loadCroppedRoundedImage(
                mContext,
                it.commentUser!!.avatarUrl,
                R.drawable.error_default,
                DeviceUtils.dpToPx(4f),
                mViewBinding.userAvator,
                DeviceUtils.dpToPx(32f),
                DeviceUtils.dpToPx(32f)
            )
            mViewBinding.tvUserName.text = it.commentUser!!.name
            mViewBinding.tvEvaluateContent.text = it.text
            mViewBinding.tvEvaluateTime.text = it.commentTime
            // The picture grid is set up only when there is at least one picture URL; otherwise
            // the RecyclerView gets no adapter or layout manager.
            if (it.picUrls != null && it.picUrls!!.size > 0) {
                // This visibility is not final, because the replies check below runs afterwards
                // and shows or hides both reply views on its own terms.
                mViewBinding.tvMerchantReply.visible()
                mViewBinding.tvTips.visible()
                val adapter = EvaluatePicsAdapter(item!!.picUrls)
                // At most three columns; four pictures are laid out as a 2x2 grid
                var count = 3
                // Examples: 2 pictures give 2 columns, 4 give a 2x2 grid, and 7 stay at 3 columns
                // in rows of 3, 3 and 1.
                if(item!!.picUrls!!.size <= 3) {
                    count = item!!.picUrls!!.size
                } else if(item!!.picUrls!!.size == 4) {
                    count = 2
                }
                // The adapter and the GridLayoutManager receive the same count, so both agree on
                // the number of columns.
                adapter.spanCount = count
                mViewBinding.rvEvaluatePics.layoutManager = GridLayoutManager(mContext, count)
                mViewBinding.rvEvaluatePics.adapter = adapter
                // Tapping a picture opens the pager on the full URL list, starting at the tapped
                // index.
                adapter.setOnItemClickListener { _, _, position ->
                    ImagePagerActivity.start(this,item!!.picUrls, position)
                }
            }

            if (it.replies != null && it.replies!!.size > 0) {
                mViewBinding.tvMerchantReply.visible()
                mViewBinding.tvTips.visible()
                // Only the first reply is shown, even when several exist.
                mViewBinding.tvMerchantReply.text = it.replies!![0].text
            } else {
                mViewBinding.tvMerchantReply.gone()
                mViewBinding.tvTips.gone()
            }
        }
    }

    /**
     * There is nothing to fetch, since all data arrived with the intent extra.
     */
    override fun initData() {

    }

    override fun showSuccess(obj: Any?) {

    }

    override fun showError(obj: Any?) {

    }

}
