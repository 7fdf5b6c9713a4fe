/*
 * Shows one cloud gallery entry: the author's avatar and name, a relative time with the shop name,
 * and either an embedded web page or an image grid built from the entry's pictures. The entry
 * arrives as a parcelable in the launching intent. On the "is_plat_b" side nothing is drawn until
 * the view model's detail reply arrives; otherwise the intent data is drawn at once and redrawn
 * when the reply lands. initView must run before initData, because initData reads mGalleryInfo,
 * which initView sets. Taps lead to going home, opening an IM group chat, sharing, or viewing
 * media full screen.
 */
package plat.szxingfang.com.module_customer.activities

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_base.activity.BaseWebViewActivity
import plat.szxingfang.com.common_lib.beans.GalleryBean
import plat.szxingfang.com.common_lib.util.DeviceUtils
import plat.szxingfang.com.common_lib.util.DialogUtils
import plat.szxingfang.com.common_lib.util.ImChatNavigator
import plat.szxingfang.com.common_lib.util.ImageLoader
import plat.szxingfang.com.common_lib.util.ImageUtil
import plat.szxingfang.com.common_lib.util.Logger
import plat.szxingfang.com.common_lib.util.SpUtils
import plat.szxingfang.com.common_lib.util.SpanUtil
import plat.szxingfang.com.common_lib.util.TimeUtils
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.module_customer.R
import plat.szxingfang.com.module_customer.databinding.ActivityShopDetailBinding
import plat.szxingfang.com.module_customer.fragments.WebViewFragment
import plat.szxingfang.com.module_customer.viewmodels.ShopDetailModel
import plat.szxingfang.com.module_customer.views.CustomerInfoDialog

@Route(path = "/customer/cloudImageDetailActivity")
class CloudImageDetailActivity : BaseVmActivity<ShopDetailModel>(), View.OnClickListener {
    /**
     * Replaced whole whenever galleryBeanLiveData emits, so it always holds the data last drawn by
     * setViewData.
     */
    private lateinit var mGalleryInfo: GalleryBean.GalleryInfo
    private var mCustomerDialog: CustomerInfoDialog? = null
    private var isPortB = false
    /**
     * URL of the first picture, kept so the share button can pick its dialog; stays null when the
     * picture list is empty.
     */
    private var mPicturePath: String? = null
    /**
     * Cover image passed to the share-link dialog; set only when the first picture is an .html or
     * .json page.
     */
    private var mCoverUrl3D: String? = null
    /**
     * Guards the view report so it is sent at most once, even though setViewData can run twice,
     * first from the intent and then from the server reply.
     */
    private var mViewReported = false
    private lateinit var mDetailBinding: ActivityShopDetailBinding

    private fun initFragment(url: String) {
        mDetailBinding.contentFrame.visibility = View.VISIBLE
        val beginTransaction = supportFragmentManager.beginTransaction()
        // replace rather than add, so a second setViewData call swaps the page instead of stacking
        // fragments.
        beginTransaction.replace(R.id.content_frame, WebViewFragment.newInstance(url))
        beginTransaction.commitAllowingStateLoss()
    }

    private fun setViewData() {
        ImageLoader.loadImageOrResource(
            this, mGalleryInfo.avatar, plat.szxingfang.com.common_lib.R.drawable.icon_head, mDetailBinding.ivHead,
            DeviceUtils.dpToPx(45f),
            DeviceUtils.dpToPx(45f)
        )
        mDetailBinding.tvNickname.text = mGalleryInfo.operator
        val relativeTime = TimeUtils.formatRelativeTime(mGalleryInfo.createdAt)
        val shopName = mGalleryInfo.shopName
        val shopNameLength = shopName?.length ?: 0
        // The shop name is always the tail of this text, so its span is the last shopNameLength
        // characters. For example "3分钟前来自 ABC" colors its final 3 characters. A null shop name
        // prints as "null" but has length 0, so nothing is colored.
        val timeAndNameText = "${relativeTime}来自 $shopName"
        mDetailBinding.tvTimeAndName.text = SpanUtil.colorText(
            timeAndNameText,
            timeAndNameText.length - shopNameLength,
            timeAndNameText.length, ContextCompat.getColor(this, R.color.black)
        )
        val list = mGalleryInfo.pictureList
        if (!list.isNullOrEmpty()) {
            val galleryBean = list[0]
            mPicturePath = galleryBean.url
            // .html / .json entries are web pages shown in an embedded fragment
            if ((mPicturePath != null && mPicturePath!!.endsWith(
                    ".html",
                    true
                )) || (mPicturePath != null && mPicturePath!!.endsWith(".json", true))
            ) {
                initFragment(mPicturePath!!)
                // Prefers the thumbnail and falls back to the full cover; both may be null.
                mCoverUrl3D = galleryBean.modelCoverThumb ?: galleryBean.modelCover
                mDetailBinding.ivPictures.visibility = View.GONE
                // The view is reported only on the non-B side, and only the first time a web page
                // entry is drawn.
                if (!isPortB && !mViewReported) {
                    mViewReported = true
                    // The !! throws if the entry or its first picture has no id.
                    viewModel?.cloudImageReport(mGalleryInfo.id!!, list[0].id!!)
                }
            } else {
                mDetailBinding.ivPictures.setVisibility(View.VISIBLE)
                mDetailBinding.ivPictures.setMaxWidth(true)
                mDetailBinding.ivPictures.setList(mGalleryInfo.pictureDefaultPathList)
                mDetailBinding.ivPictures.setImagesDefaultList(mGalleryInfo.pictureDefaultPathList)
            }
        } else {
            mDetailBinding.ivPictures.setVisibility(View.GONE)
        }
    }

    override fun getLayoutView(): View {
        // The binding must exist before initView, which reads its views.
        mDetailBinding = ActivityShopDetailBinding.inflate(layoutInflater)
        return mDetailBinding.root
    }

    override fun getLayoutId(): Int {
        // The view comes from the binding built in getLayoutView, not from a layout resource id.
        return 0
    }

    override fun initData() {
        // The detail is requested only when the entry has an id; without one the screen keeps the
        // intent data.
        mGalleryInfo.id?.let {
            viewModel?.getShopDetail(it, isPortB)
        }
        // Each emission builds and shows a new dialog.
        viewModel!!.mCustomerInfo.observe(this) {
            mCustomerDialog = CustomerInfoDialog()
            mCustomerDialog!!.setBean(it)
            mCustomerDialog!!.show(supportFragmentManager, "mCustomerDialog")
        }
        // This is the only place the B side gets its first draw.
        viewModel!!.galleryBeanLiveData.observe(this) {
            mGalleryInfo = it
            setViewData()
        }
        // Fed by createIMGroup from the contact button; null replies are ignored. The chat opens
        // as a group conversation.
        viewModel!!.imLiveData.observe(this) {
            if (it != null) {
                val conversationInfo = ConversationInfo()
                conversationInfo.isGroup = true
                conversationInfo.id = it.groupId
                conversationInfo.title = it.groupName
                ImChatNavigator.openChat(this, conversationInfo)
            }
        }
    }

    override fun initView() {
        // Decides whether to draw now and whether views are reported.
        isPortB = SpUtils.getInstance().getBoolean("is_plat_b")
        // The !! throws if the launcher did not put the "intent_id" extra.
        mGalleryInfo = intent.getParcelableExtra<GalleryBean.GalleryInfo>("intent_id")!!
        if (!isPortB) {
            mDetailBinding.tvWxNickname.text = SpUtils.getInstance().getString("nickname")
            ImageLoader.loadImageOrResource(
                this, SpUtils.getInstance().getString("header_url"), plat.szxingfang.com.common_lib.R.drawable.icon_head,
                mDetailBinding.ivWxHead, DeviceUtils.dpToPx(60f),
                DeviceUtils.dpToPx(60f)
            )
            setViewData()
        }
        // The share button is hidden on devices matched by isFpdDevice.
        if (DeviceUtils.isFpdDevice()) {
            mDetailBinding.tvShare.visibility = View.GONE
        } else {
            mDetailBinding.tvShare.visibility = View.VISIBLE
        }
        mDetailBinding.tvBackHome.setOnClickListener(this)
        mDetailBinding.tvContactService.setOnClickListener(this)
        mDetailBinding.tvShare.setOnClickListener(this)
        mDetailBinding.ivPictures.setOnItemClickListener { itemView, itemPosition ->
            ImagePagerActivity.start(
                this,
                mDetailBinding.ivPictures.getImagesList(),
                itemPosition
            )
        }
        // On the non-B side each tap reports the tapped picture, looked up in pictureList by the
        // grid position.
        mDetailBinding.ivPictures.setOnItemClickListener { itemView, itemPosition ->
            if (!isPortB) {
                viewModel?.cloudImageReport(
                    mGalleryInfo.id!!,
                    mGalleryInfo.pictureList[itemPosition].id!!
                )
            }
            // A lone video opens the player and a lone .html or .json page opens the web activity.
            // Every other case opens the pager at the tapped position.
            if (mDetailBinding.ivPictures.getImagesList().size == 1) {
                val pic = mDetailBinding.ivPictures.getImagesList()[0]
                if (!TextUtils.isEmpty(pic)) {
                    if (ImageUtil.isVideoUrl(pic)) {
                        JzvdMediaActivity.start(mContext, pic)
                        return@setOnItemClickListener
                    }
                    if (pic.endsWith(".html", true) || pic.endsWith(".json", true)) {
                        BaseWebViewActivity.start(mContext, pic)
                        return@setOnItemClickListener
                    }
                }
            }
            ImagePagerActivity.start(
                mContext as Activity,
                mDetailBinding.ivPictures.getImagesList(),
                itemPosition
            )
        }
    }

    override fun showSuccess(obj: Any) {
    }

    override fun showError(obj: Any) {
        // The error is expected to be a String; empty messages show no toast.
        if (!TextUtils.isEmpty(obj as String)) {
            ToastUtil2.showLongToast(obj)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_back_home -> {
                // Only the non-B side returns to MainUserActivity with the "is_boolean" flag; both
                // sides close this screen.
                if (!isPortB) {
                    val intent = Intent(this, MainUserActivity::class.java)
                    intent.putExtra("is_boolean", true)
                    startActivity(intent)
                }
                finish()
            }

            R.id.tv_contact_service -> {
                // The chat opens later, when the group reply arrives through imLiveData.
                viewModel?.createIMGroup()
            }

            R.id.tv_share -> {
                // Does nothing when no picture path was set, such as when the entry has no
                // pictures.
                mPicturePath?.let {
                    // Uses the same suffix test as setViewData, so web pages are shared as a link
                    // with the cover from mCoverUrl3D, and other pictures through the image share
                    // dialog.
                    if ((it.endsWith(
                            ".html",
                            true
                        )) || (it.endsWith(".json", true))
                    ) {
                        DialogUtils.showShareLinkDialog(
                            it,
                            this@CloudImageDetailActivity,
                            mCoverUrl3D,
                            null,
                            null
                        )
                    } else {
                        DialogUtils.showShareDialog(
                            mPicturePath,
                            this@CloudImageDetailActivity
                        )
                    }
                    Logger.logError("mPicturePath = $mPicturePath, mCoverUrl3D = $mCoverUrl3D")
                }
            }
        }
    }
}
