/*
 * Lets the user write a complaint, attach up to three images and submit both through
 * ComplainViewModel. On submit, the text is checked first. Each selected image with a compressed
 * path is then uploaded. mImageSize counts the uploads still pending, and mImageList gathers their
 * results. Once every upload has answered, complain() sends the trimmed text with that list.
 * initSelectImages and showPictureSelectionDialog keep selectList and NineImageAdapter pointing at
 * the same picked media.
 */
package plat.szxingfang.com.module_customer.activities

import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.Checkable
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import plat.szxingfang.com.common_lib.util.picture.PictureSelectionUtils
import plat.szxingfang.com.common_base.activity.BaseVmActivity
import plat.szxingfang.com.common_lib.R
import plat.szxingfang.com.common_lib.ext.getLastClickTime
import plat.szxingfang.com.common_lib.ext.setLastClickTime
import plat.szxingfang.com.common_lib.util.ToastUtil2
import plat.szxingfang.com.common_lib.views.CustomDialogFragment
import plat.szxingfang.com.module_customer.adapters.NineImageAdapter
import plat.szxingfang.com.module_customer.databinding.ActivityComplainBinding
import plat.szxingfang.com.module_customer.viewmodels.ComplainViewModel
import java.io.File

@Route(path = "/customer/ComplainActivity")
class ComplainActivity : BaseVmActivity<ComplainViewModel>() {
    /**
     * Holds the msg of each successful upload. It is cleared at the start of each image submit and
     * handed to submitComplaint.
     */
    private var mImageList: java.util.ArrayList<String>? = java.util.ArrayList()
    /**
     * Number of uploads started but not yet answered. For example, three images set it to 3, each
     * result lowers it, and at 0 complain() runs.
     */
    private var mImageSize:Int = 0
    private lateinit var mViewBinding: ActivityComplainBinding
    /**
     * Picked media shown by the grid. Picker results replace the whole list, so the adapter has to
     * be given the new list each time.
     */
    private var selectList: ArrayList<LocalMedia>? = ArrayList()
    private lateinit var mAdapter: NineImageAdapter


    override fun getLayoutView(): View {
        mViewBinding = ActivityComplainBinding.inflate(layoutInflater)
        return mViewBinding.root
    }

    override fun getLayoutId(): Int = 0


    override fun initData() {
        // Every upload result lowers the pending count, whether it succeeded or not. A failed
        // upload only leaves its image out, and the complaint is still sent once the count reaches
        // zero.
        viewModel.uploadResult.observe(this) { upfiles ->
            mImageSize--;
            if (upfiles.isSuccess) mImageList?.add(upfiles.msg)
            if (mImageSize <= 0) {
                complain();
            }
        }
        // The submit outcome reaches the user only as this toast.
        viewModel.submitResult.observe(this) { msg ->
            ToastUtil2.showLongToast(msg)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // 初始化选择图片相关
        initSelectImages()
        // 添加文本改变监听器来更新字数统计
        mViewBinding.editComplain.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    // Shows the current length over 100, for example 42/100. The length is only
                    // displayed here, not limited.
                    mViewBinding.tvTextNum.text = String.format("%s/100", s.length)
                } ?: run {
                    mViewBinding.tvTextNum.text = String.format("0/100")
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        val b = mViewBinding.btnSubmit
        b.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val duration = 800L
                val nowTime = System.currentTimeMillis();
                // Ignores taps within 800 ms of the last one by using the time stored on the
                // button. A Checkable view skips this wait.
                if (nowTime - b.getLastClickTime() > duration || b is Checkable) {
                    // 进行网络请求
                    b.setLastClickTime(nowTime);
                    (b as? Button)?.let {
                        if (TextUtils.isEmpty(mViewBinding.editComplain.text.toString()) ) {
                            ToastUtil2.showLongToast("请输入举报内容")
                            return;
                        }
                        // Uploads are still in flight from an earlier tap, so this tap is dropped
                        // instead of starting a second batch.
                        if (mImageSize > 0) {
                            return;
                        }
                        // The counter and result list are reset before uploads start, so results
                        // from an earlier attempt are not mixed in. Media without a compressed
                        // path is not uploaded.
                        if (selectList?.size!=null && selectList!!.size > 0) { //!!后面为集合
                            mImageSize = 0;
                            mImageList?.clear()
                            for (media in selectList!!) {
                                media?.compressPath?.let { file ->
                                    mImageSize++;
                                    viewModel.uploadFile(File(file))
                                }
                            }
                        } else {
                            complain()
                        }
                    }
                }
            }
        })
    }

    fun complain(){
        // 获取举报内容
        val complainContent = mViewBinding.editComplain.text.toString().trim()
        viewModel.submitComplaint(complainContent, mImageList)
    }

    /*
    * 初始化选择图片相关
    * */
    private fun initSelectImages() {
        // A fresh list goes to a three-column grid whose adapter is capped at three images.
        selectList = ArrayList()
        mAdapter = NineImageAdapter( selectList )
        mViewBinding.rvImages.isNestedScrollingEnabled = false;
        mViewBinding.rvImages.layoutManager = GridLayoutManager(this, 3)
        mAdapter.setMaxCount(3)
        mViewBinding.rvImages.adapter = mAdapter
        // The add tile opens the source dialog, and any other tile opens a preview. Deleting in
        // the preview removes that item from the adapter and animates its removal.
        mAdapter.setOnItemClickListener { isAddImage, position, view ->
            if(isAddImage){
                // 触发打开图片选择
                showPictureSelectionDialog()
            }else{
                PictureSelectionUtils.openPreviewActivity( mContext, position, selectList ,object : OnExternalPreviewEventListener{
                    override fun onPreviewDelete(position: Int) {
                        mAdapter.remove(position)
                        mAdapter.notifyItemRemoved(position)
                    }

                    override fun onLongPressDownload(context: Context, media: LocalMedia): Boolean {
                        return false
                    }
                })
            }
        }
    }

    private fun showPictureSelectionDialog() {
        // Bottom sheet with three choices: tvView1 opens the camera, tvView2 opens the album and
        // tvView3 only closes the sheet.
        val dialogView = LayoutInflater.from(this).inflate(R.layout.pop_picture_selection, null)
        val dialogFragment = CustomDialogFragment.Builder(0)
            .setCurView(dialogView)
            .isCancelable(true)
            .isFullScreen(true)
            .setDialogGravity(Gravity.BOTTOM)
            .isOutside(true)
            .build()
        dialogFragment.show(supportFragmentManager, "showPictureSelectionDialog")

        // 设置点击事件
        dialogView.findViewById<View>(R.id.tvView1).setOnClickListener {
            PictureSelectionUtils.openCamera( mContext, selectList, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    Log.i("picker", "r.size = ${result.size}" )
                    // The picker result becomes both the activity's list and the adapter's list,
                    // and the whole grid is redrawn.
                    selectList = result;
                    mAdapter.setMediaList(selectList)
                    mAdapter.notifyDataSetChanged()
                }
                override fun onCancel() {
                }
            } )
            dialogFragment.dismiss()
        }

        dialogView.findViewById<View>(R.id.tvView2).setOnClickListener {
            // The current selection is passed in, and the album allows at most three images.
            PictureSelectionUtils.openAlbum( mContext, 3, selectList, object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for( media in result){
                        Log.i("picker", "图片-----》 ${media?.compressPath}" )
                    }
                    selectList = result;
                    mAdapter.setMediaList(selectList)
                    mAdapter.notifyDataSetChanged()

                }
                override fun onCancel() {
                }
            } )
            dialogFragment.dismiss()
        }

        dialogView.findViewById<View>(R.id.tvView3).setOnClickListener {
            dialogFragment.dismiss()
        }
    }

    /**
     * Left empty because results come through the LiveData observers set up in initData.
     */
    override fun showSuccess(data: Any?) {
    }

    override fun showError(errorMsg: Any?) {
    }

}
