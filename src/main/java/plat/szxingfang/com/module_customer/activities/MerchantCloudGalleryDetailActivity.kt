/*
 * Shows the details and one picture of a single gallery item that MerchantCloudGalleryActivity
 * passes in under the "bean" extra. initView fills in the operator, query count and creation time
 * texts, then chooses an image URL and loads it into the image view through ImageLoader. If the
 * extra is missing, nothing is filled in.
 */
package plat.szxingfang.com.module_customer.activities

import android.text.TextUtils
import android.view.View
import com.bumptech.glide.request.RequestOptions
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.beans.GalleryBean
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantCloudGalleryDetailBinding
import plat.szxingfang.com.module_customer.viewmodels.frgs.CloudImageViewModel

class MerchantCloudGalleryDetailActivity :
    BaseVmActivity<CloudImageViewModel>() {
    private lateinit var mViewBinding: ActivityMerchantCloudGalleryDetailBinding
    private var picUrl: String? = null
    override fun getLayoutView(): View {
        mViewBinding = ActivityMerchantCloudGalleryDetailBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int {
        return 0
    }

    override fun initView() {
        val bean = intent.getParcelableExtra<GalleryBean.GalleryInfo?>("bean")
        bean?.let {
            mViewBinding.tvOperator.text = "\t\t操作员：${it.operator}"
            mViewBinding.tvQueryNum.text = "查询次数：${it.readNum}"
            mViewBinding.tvAddTime.text = "添加时间：${it.createdAt}"

            val coverUrl = it.coverUrl
            // The cover URL is used only when it is non-empty and does not end in .html or .json,
            // ignoring case. Otherwise the model cover is used, falling back to its thumbnail when
            // it is empty. For example, "x.JSON" goes to modelCover, and an empty modelCover then
            // gives modelCoverThumb.
            picUrl = if (
                coverUrl.isNotEmpty() &&
                !coverUrl.endsWith(".html", true) &&
                !coverUrl.endsWith(".json", true)
            ) {
                coverUrl.ifEmpty { it.coverThumbUrl }
            } else {
                it.modelCover.ifEmpty { it.modelCoverThumb }
            }
            // dontAnimate turns off Glide's transition, so the picture appears without a fade.
            val options = RequestOptions().dontAnimate()
            ImageLoader.loadImageWithOptions(this, picUrl, mViewBinding.img, options)
        }
    }

    override fun initData() {
    }

    override fun showError(obj: Any?) {
        val errMsg = obj as String
        // Errors are shown as a long toast only when the message is non-empty.
        if (!TextUtils.isEmpty(errMsg)) {
            ToastUtil2.showLongToast(errMsg)
        }
    }

    override fun showSuccess(obj: Any?) {
    }
}
