/*
 * A form for requesting AI jewelry generation. The user picks stone and jewelry types from lists
 * fetched on first tap, types a description with a live character counter, and may attach one
 * reference image, which is uploaded at once and whose returned value is kept in referenceImage.
 * Pressing next asks the view model for a quota check; onVerifyResult either calls generate
 * directly or first shows a notice dialog. generate either sends the form to generateTextAi or
 * opens a paid path. In model mode that path creates a WeChat pay order, and the later paySuccess
 * result reruns generation. Observers registered once in bindObservers route every view model
 * result to a handler here, and the EventBus registration in bindClickListeners is paired with the
 * unregistration in onDestroyView.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.tencent.mm.opensdk.utils.Log;

import org.greenrobot.eventbus.Subscribe;

import callback.ConfirmCallback;
import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_lib.util.picture.PictureSelectionUtils;

import plat.szxingfang.com.common_base.activity.BaseWebViewActivity;
import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.UploadBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AIPictureListActivity;
import plat.szxingfang.com.module_customer.activities.AiCreateModelActivity;
import plat.szxingfang.com.module_customer.activities.AiCreatePictureActivity;
import plat.szxingfang.com.module_customer.activities.VipCenterActivity;
import plat.szxingfang.com.module_customer.adapters.NineImageAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentAiPictureBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPictureViewModel;

import app.feature.LoadingDialogTimer;

/**
 * Implementing BaseView lets errors reach showError, which toasts them.
 */
public class AiPictureFragment extends BaseVmFragment<FragmentAiPictureBinding, AiPictureViewModel>
        implements View.OnClickListener, BaseView {

    /**
     * A null or empty cache means the list is not loaded yet, and onClick then asks the view model
     * to load it instead of opening the picker.
     */
    public List<AIMetalBean> stoneTypes;
    public List<AIMetalBean> metalTypes;
    /**
     * Backs imageAdapter. Each picker result replaces the whole list instead of appending to it.
     */
    public ArrayList<LocalMedia> selectedMedia;
    public NineImageAdapter imageAdapter;
    /**
     * Read by generate, onVerifyResult, onTaskCreated and updateTypeCheckIcons to choose between
     * the picture and model paths.
     */
    public int mode; // 0图片 1模型
    /**
     * Set from the WeChat pay order. onWXPayCallbackDataEvent only starts the loading timer when
     * this is non-empty.
     */
    public String orderId;
    /**
     * Holds the msg of a successful upload and is reset to "" on delete or a failed upload. It is
     * passed unchanged to generateTextAi.
     */
    public String referenceImage; // 参考图片
    /**
     * 生成任务ID
     */
    public String taskId;

    /**
     * Keeps LiveData observers from being registered twice if bindObservers runs again. The text
     * watcher added later in that method is not guarded by this flag.
     */
    private boolean observersBound;

    /**
     * The arguments Bundle is attached empty; nothing is read from it here.
     */
    public static AiPictureFragment newInstance() {
        AiPictureFragment f = new AiPictureFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    /**
     * Sets up a three-column grid whose adapter is limited to one item through setMaxCount(1). It
     * creates selectedMedia, so it must run before any preview or picker callback reads that list.
     */
    public final void initImageAdapter() {
        selectedMedia = new ArrayList<>();
        mViewBinding.rvImages.setNestedScrollingEnabled(false);
        mViewBinding.rvImages.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new NineImageAdapter(selectedMedia);
        imageAdapter.setMaxCount(1);
        mViewBinding.rvImages.setAdapter(imageAdapter);
        // 点击添加或放大图片
        imageAdapter.setOnItemClickListener((addMode, position, view) -> {
            previewMedia(addMode, position, view);
        });
        imageAdapter.setOnBasePositionItemClickListener((position, item) -> {
            clearReferenceImage(position, item);
        });
    }

    private void previewMedia(boolean addMode, int position, View view) {
        if (addMode) {
            showPictureSelectionDialog();
        } else {
            PictureSelectionUtils.openPreviewActivity(mContext, position, selectedMedia, new OnExternalPreviewEventListener() {
                @Override
                public void onPreviewDelete(int position) {
                    // 清除参考图片
                    clearReferenceImage(position, null);
                    // referenceImage is cleared before the item is removed, so a later generate no
                    // longer sends the deleted image.
                    imageAdapter.remove(position);
                    imageAdapter.notifyItemRemoved(position);
                }

                @Override
                public boolean onLongPressDownload(Context context, LocalMedia media) {
                    return false;
                }
            });
        }
    }

    /**
     * Only resets referenceImage to ""; the position and item arguments are not used.
     */
    private void clearReferenceImage(int position, LocalMedia item) {
        referenceImage = "";
    }

    /**
     * Each observer hands one kind of view model result to a private handler, so results arrive
     * asynchronously after the matching request.
     */
    public final void bindObservers() {
        if (!observersBound) {
            observersBound = true;
            // 观察宝石类型标签
            viewModel.gemstonesList.observe(this, this::onStoneTypesLoaded);

            // 观察首饰类型标签
            viewModel.jewelriesList.observe(this, this::onMetalTypesLoaded);

            // 观察AI详情结果
            viewModel.textAiBean.observe(this, this::onTaskCreated);

            // 观察校验结果
            viewModel.aiVerifyBean.observe(this, this::onVerifyResult);

            // 观察上传结果
            viewModel.uploadBean.observe(this, this::onUploadResult);

            // 观察微信支付订单信息
            viewModel.wechatPayBean.observe(this, this::startWechatPay);

            // 观察支付成功事件
            viewModel.paySuccess.observe(this, this::onGenerateTriggered);
        }

        // 设置默认字数统计文本
        String text = String.format(getString(R.string.text_num_format2), 0);
        // The count is 0 here, so the one-character span covers the single digit.
        mViewBinding.tvTextNum.setText(SpanUtil.colorText(text, 0, 1, ContextCompat.getColor(mContext, R.color.blue_service)));

        // 添加文本监听器
        mViewBinding.etEmotion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An empty text resets the counter to 0. Otherwise the colored prefix is as long
                // as the count's digits: for 12 characters it spans the first 2 characters of the
                // formatted text.
                if (TextUtils.isEmpty(charSequence)) {
                    String text = String.format(getString(R.string.text_num_format2), 0);
                    mViewBinding.tvTextNum.setText(SpanUtil.colorText(text, 0, 1, ContextCompat.getColor(mContext, R.color.blue_service)));
                } else {
                    int count = charSequence.length();
                    String text = String.format(getString(R.string.text_num_format2), count);
                    mViewBinding.tvTextNum.setText(SpanUtil.colorText(text, 0, String.valueOf(count).length(), ContextCompat.getColor(mContext, R.color.blue_service)));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Registers EventBus here, so this must be paired with the unregister in onDestroyView.
     */
    public final void bindClickListeners() {
        // 绑定点击事件
        mViewBinding.tvStoneType.setOnClickListener(this);
        mViewBinding.tvMetalType.setOnClickListener(this);
        mViewBinding.tvAiModel.setOnClickListener(this);
        mViewBinding.tvAiPicture.setOnClickListener(this);
        mViewBinding.tvNext.setOnClickListener(this);
        mViewBinding.ivAiPicture.setOnClickListener(this);
        mViewBinding.ivAiModel.setOnClickListener(this);
        mViewBinding.tvAgreementDesc.setOnClickListener(this);

        // 注册EventBus
        EventBusHelper.register(this);
    }

    /**
     * Caches the list and opens the picker at once, so the tap that triggered the load still ends
     * with a picker once the data arrives.
     */
    private void onStoneTypesLoaded(List<AIMetalBean> list) {
        stoneTypes = list;
        showOptionPicker(mViewBinding.tvStoneType.getText().toString().trim(), mViewBinding.tvStoneType, list);
    }

    private void onMetalTypesLoaded(List<AIMetalBean> list) {
        metalTypes = list;
        showOptionPicker(mViewBinding.tvMetalType.getText().toString().trim(), mViewBinding.tvMetalType, list);
    }

    /**
     * taskId is stored even when the status is empty or FAILURE. Any other status opens the result
     * screen for the current mode, along with the position.
     */
    private void onTaskCreated(AiBean aiBean) {
        if (aiBean != null) {
            taskId = aiBean.getTaskId();
            String status = aiBean.getStatus();
            if (TextUtils.isEmpty(status)) {
                ToastUtil2.showLongToast("获取模型数据失败");
                return;
            }
            // 请求失败
            if (status.equalsIgnoreCase("FAILURE")) {
                ToastUtil2.showLongToast("AI建模失败，请重新再试！");
            } else {
                if (mode == 1) {
                    // 模型
                    AiCreateModelActivity.start(mContext, taskId, status, aiBean.getPosition());
                } else {
                    AiCreatePictureActivity.start(mContext, taskId, status, aiBean.getPosition());
                }
            }
        }
    }

    /**
     * Runs once the view model reports a completed payment. The paid flag is not read, and
     * generation always runs in model mode (1) with the current form values and reference image.
     * It also stops the payment polling timer.
     */
    private void onGenerateTriggered(Boolean paid) {
        // The timer is cancelled before generation starts.
        LoadingDialogTimer.cancelTimer();
        String kind = mViewBinding.tvStoneType.getText().toString().trim();
        // orderNo holds the jewelry-type text, the same second argument generate passes.
        String orderNo = mViewBinding.tvMetalType.getText().toString().trim();
        String desc = mViewBinding.etEmotion.getText().toString().trim();
        viewModel.generateTextAi(kind, orderNo, desc, referenceImage, 1);
    }

    /**
     * Order matters: the labels and cover size are set first, then observers and click listeners,
     * then the image grid.
     */
    @Override
    public void initView(Bundle bundle, View view) {
        // 首饰类型
        SpannableStringBuilder sb = SpanUtil.colorText("*首饰类型:", 0, 1, ContextCompat.getColor(mContext, R.color.red));
        mViewBinding.tvMetalTypeDesc.setText(sb);
        // 创作类型
        sb = SpanUtil.colorText("*创作类型:", 0, 1, ContextCompat.getColor(mContext, R.color.red));
        mViewBinding.tvAITypeDesc.setText(sb);
        // 动态设置图片高度
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) mViewBinding.ivCover.getLayoutParams();
        // The cover is the screen width minus 32dp, with height 0.5545 of that. For example,
        // 1080px at 3x density gives 1080 - 96 = 984 wide and (int)(984 * 0.5545) = 545 high.
        int w = DeviceUtils.getScreenWidth() - DeviceUtils.dpToPx(32.0F);
        int h = (int) (w * 0.5545);
        params.height = h;
        mViewBinding.ivCover.setLayoutParams(params);
        // The gallery icon is decoded at a 50dp square.
        ImageLoader.loadResourceImageSized(mContext, R.drawable.ai_picture, mViewBinding.ivAiPicture, DeviceUtils.dpToPx(50.0F), DeviceUtils.dpToPx(50.0F));
        // 初始化
        bindObservers();
        bindClickListeners();
        // 初始化RecyclerView
        initImageAdapter();
    }

    @Override
    public void onLazyLoadData() {

    }

    @Override
    public FragmentAiPictureBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAiPictureBinding.inflate(inflater, container, false);
    }

    public AiPictureViewModel getAiPictureViewModel() {
        return viewModel;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * Views are told apart by id. Stone type, jewelry type and next are debounced per id so fast
     * repeat taps are ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvStoneType) {// 点击切换宝石类型
            if (!DebounceUtils.isDoubleClick(R.id.tvStoneType)) {
                // 点击宝石类型
                if (stoneTypes != null && stoneTypes.size() != 0) {
                    // 已经加载完毕，弹出选择器
                    showOptionPicker(mViewBinding.tvStoneType.getText().toString().trim(), mViewBinding.tvStoneType, stoneTypes);
                } else {
                    // 加载宝石类型
                    viewModel.loadMetalsByCategory("宝石类型");
                }
            }
        } else if (v.getId() == R.id.tvMetalType) {// 点击切换首饰类型
            if (!DebounceUtils.isDoubleClick(R.id.tvMetalType)) {
                if (metalTypes != null && metalTypes.size() != 0) {
                    // 已经加载完毕，弹出选择器
                    showOptionPicker(mViewBinding.tvMetalType.getText().toString().trim(), mViewBinding.tvMetalType, metalTypes);
                } else {
                    // 加载首饰类型
                    viewModel.loadMetalsByCategory("首饰类型");
                }
            }
        } else if (v.getId() == R.id.tvAiPicture) {// 切换到图片模式
            // Tapping picture mode while already in it returns early and skips the icon refresh.
            if (mode == 0) {
                return;
            }
            mode = 0;
            updateTypeCheckIcons();
        } else if (v.getId() == R.id.tvAiModel) {// 模型模式：仅弹窗提示
            // This only shows an information dialog; mode is left unchanged.
            DialogUtils.showInfoDialog((AppCompatActivity) mContext, "若需查看预期效果，可选择其它创作类型，若效果未达预期，敬请谅解。");
        } else if (v.getId() == R.id.tvNext) {// 下一步
            if (!DebounceUtils.isDoubleClick(R.id.tvNext)) {
                // Only the jewelry type is required; the stone type and the description may be
                // empty.
                if (TextUtils.isEmpty(mViewBinding.tvMetalType.getText().toString().trim())) {
                    ToastUtil2.showLongToast("请选择首饰类型");
                    return;
                }
                // The answer arrives asynchronously through the aiVerifyBean observer, in
                // onVerifyResult.
                viewModel.loadVerifyResult();
            }
        } else if (v.getId() == R.id.ivAiPicture) {// AI生图作品集
            AIPictureListActivity.start(mContext);
        } else if (v.getId() == R.id.ivAiModel) {// AI建模作品集
            // The Kotlin companion entry point is called with 0.
            AICollectModelActivity.Companion.startActivity(mContext, 0);
        } else if (v.getId() == R.id.tvAgreementDesc) {
            BaseWebViewActivity.start(mContext, "https://app.example/privacy/#/copyright");
        }
    }

    /**
     * The selected mode gets check1 and the other option gets check2. For mode 0, picture shows
     * check1 and model shows check2.
     */
    public final void updateTypeCheckIcons() {
        mViewBinding.tvAiModel.setCompoundDrawablesWithIntrinsicBounds(mode == 1 ? plat.szxingfang.com.common_lib.R.drawable.check1 : plat.szxingfang.com.common_lib.R.drawable.check2, 0, 0, 0);
        mViewBinding.tvAiPicture.setCompoundDrawablesWithIntrinsicBounds(mode == 1 ? plat.szxingfang.com.common_lib.R.drawable.check2 : plat.szxingfang.com.common_lib.R.drawable.check1, 0, 0, 0);
    }

    /**
     * orderId is stored before the pay request so that the later pay event can check it. mContext
     * must be an Activity for the cast.
     */
    private void startWechatPay(WechatPayBean bean) {
        orderId = bean.getOrderId();
        // 调用微信支付
        new WeChatHelper((Activity) mContext).sendPayRequest(bean);
    }

    /**
     * Maps the beans to their names for the wheel. An empty currentText preselects index 0;
     * otherwise the last name equal to currentText is preselected. If none matches, no default is
     * set. The picked name is written into the given TextView.
     */
    public final void showOptionPicker(String currentText, TextView addNum1, List<AIMetalBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        List<String> data = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            data.add(list.get(i).getName());
        }

        OptionPicker picker = new OptionPicker((Activity) mContext);
        picker.setData(data);
        picker.setTitle("请选择");
        picker.getWheelView().setSelectedTextColor(getResources().getColor(R.color.blue_service));
        picker.getWheelView().setSelectedTextBold(true);
        picker.getWheelView().setIndicatorColor(getResources().getColor(R.color.blue_service));

        // 设置默认选择
        if (currentText.isEmpty()) {
            picker.setDefaultPosition(0);
        } else {
            for (int i = 0; i < data.size(); i++) {
                if (currentText.equals(data.get(i))) {
                    picker.setDefaultPosition(i);
                }
            }
        }
        picker.show();

        // The listener is attached after show, which still works because picking needs a later
        // user action.
        picker.setOnOptionPickedListener((position, item) -> {
            setPickedText(addNum1, position, item);
        });
    }

    /**
     * An empty item text is ignored, so the label keeps its previous value.
     */
    public static void setPickedText(TextView addNum1, int position, Object item) {
        String str = item.toString();
        if (TextUtils.isEmpty(str)) {
            return;
        }
        addNum1.setText(str);
    }

    /**
     * Bottom dialog: tvView1 runs selectImagesFromGallery, which opens the camera; tvView2 opens
     * the album for one image; tvView3 only dismisses.
     */
    public final void showPictureSelectionDialog() {
        View view = LayoutInflater.from(mContext).inflate(plat.szxingfang.com.common_lib.R.layout.pop_picture_selection, null);
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(0).setCurView(view).isCancelable(true).isFullScreen(true).setDialogGravity(Gravity.BOTTOM).isOutside(true).build();
        // Listeners are set after show, which works because the views already exist from
        // inflation.
        dialog.show(requireActivity().getSupportFragmentManager(), "showPictureSelectionDialog");
        view.findViewById(plat.szxingfang.com.common_lib.R.id.tvView1).setOnClickListener(v -> {
            selectImagesFromGallery(dialog, v);
        });
        view.findViewById(plat.szxingfang.com.common_lib.R.id.tvView2).setOnClickListener(v -> {
            selectSingleImage(dialog, v);
        });
        // 取消
        view.findViewById(plat.szxingfang.com.common_lib.R.id.tvView3).setOnClickListener(v -> dismissDialog(dialog, v));
    }

    public static void dismissDialog(CustomDialogFragment finalDialog, View v) {
        finalDialog.dismiss();
    }

    @SuppressLint("NotifyDataSetChanged")
    private void selectImagesFromGallery(CustomDialogFragment dialog, View v) {
        // Uses the compressed path, falling back to the real path. When neither exists it toasts
        // and returns before the adapter is updated, so the image is not shown. A null first item
        // still replaces the list without uploading.
        PictureSelectionUtils.openCamera(mContext, selectedMedia, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    return;
                }
                LocalMedia media = result.get(0);
                if (media != null) {
                    String compressPath = media.getCompressPath();
                    if (TextUtils.isEmpty(compressPath)) {
                        compressPath = media.getRealPath();
                    }
                    if (TextUtils.isEmpty(compressPath)) {
                        ToastUtil2.showLongToast("获取本地图片路径失败！");
                        return;
                    }
                    Log.i("dev", "path = " + compressPath);
                    // 上传图片
                    viewModel.uploadFile(new File(compressPath));
                }
                selectedMedia = result;
                imageAdapter.setMediaList(result);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog closes as soon as the camera is launched, without waiting for the result.
        dialog.dismiss();
    }

    /**
     * Success stores msg as the reference image. Failure toasts msg or a default text, clears the
     * reference and removes the first grid item, which is the only one the grid holds.
     */
    private void onUploadResult(UploadBean bean) {
        if (bean == null) {
            return;
        }
        boolean isSuccess = bean.isSuccess();
        if (isSuccess) {
            referenceImage = bean.getMsg();
            ToastUtil2.showLongToast("参考图片上传成功！");
        } else {
            if (!TextUtils.isEmpty(bean.getMsg())) {
                ToastUtil2.showLongToast(bean.getMsg());
            } else {
                ToastUtil2.showLongToast("参考图片上传失败！");
            }
            clearReferenceImage(0, null);
            // 移除第一张照片
            if (imageAdapter.getItemCount() > 0) {
                imageAdapter.remove(0);
                imageAdapter.notifyItemRemoved(0);
            }
        }
    }

    /**
     * 选择单张图片
     */
    @SuppressLint("NotifyDataSetChanged")
    private void selectSingleImage(CustomDialogFragment dialog, View v) {
        // Same path fallback and upload as the camera flow, with the album limited to one image
        // and the current selection passed in.
        PictureSelectionUtils.openAlbum(mContext, 1, selectedMedia, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                if (result == null || result.size() == 0) {
                    return;
                }
                LocalMedia media = result.get(0);
                if (media != null) {
                    String compressPath = media.getCompressPath();
                    if (TextUtils.isEmpty(compressPath)) {
                        compressPath = media.getRealPath();
                    }
                    if (TextUtils.isEmpty(compressPath)) {
                        ToastUtil2.showLongToast("获取本地图片路径失败！");
                        return;
                    }
                    // 上传图片
                    viewModel.uploadFile(new File(compressPath));
                }
                selectedMedia = result;
                imageAdapter.setMediaList(result);
                imageAdapter.notifyDataSetChanged();
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.dismiss();
    }

    /**
     * With isAtNight true, confirming shows a second dialog with the service-hours notice and
     * isAtNight false, and confirming that one calls generate. Cancel does nothing in either
     * dialog.
     */
    public void showVerifyDialog(String content, boolean isAtNight, boolean canGenerateImage, boolean canGenerateModel) {
        CustomDialogFragment dialog = new CustomDialogFragment.Builder(3).isCancelable(true).setTitle("提示").setContent(content).setBlankWidth(DeviceUtils.dpToPx(60.0F)).isOutside(true).build();
        dialog.show(requireActivity().getSupportFragmentManager(), "showVerifyDialog");
        dialog.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doCancel() {
            }

            @Override
            public void doConfirm() {
                if (isAtNight) {
                    showVerifyDialog("鉴于资源有限，AI创作建模体验服务最佳时间是早8点半到晚10点半，其余时间可能需要排队等待，请谅解。", false, canGenerateImage, canGenerateModel);
                } else {
                    generate(canGenerateImage, canGenerateModel);
                }
            }
        });
    }

    /**
     * Only isShow together with mode 1 can lead to a dialog. In that case an over-limit result
     * goes straight to generate, and any other result shows the tip dialog, passing isAtNight as
     * canRegenerate. Every other case calls generate directly.
     */
    private void onVerifyResult(AiVerifyBean aiVerifyBean) {
        if (aiVerifyBean == null) {
            return;
        }
        boolean canGenerateImage = aiVerifyBean.isCanGenImage();
        boolean canGenerateModel = aiVerifyBean.isCanGenModel();
        if (aiVerifyBean.isShow() && mode == 1) {
            boolean isOverLimit = aiVerifyBean.isOverCountLimit();
            boolean canRegenerate = aiVerifyBean.isAtNight();
            String tips = isOverLimit ? "当月操作已超过3次，请下月再来进行操作。" : "鉴于资源有限，AI创作建模体验只限3次，若需继续创作，请登录相关品牌已运营上线的app。";
            if (isOverLimit) {
                generate(canGenerateImage, canGenerateModel);
            } else {
                // 弹窗提示
                showVerifyDialog(tips, canRegenerate, canGenerateImage, canGenerateModel);
            }
        } else {
            generate(canGenerateImage, canGenerateModel);
        }
    }

    /**
     * Reads the form each time. Mode 1 with canGenerateModel creates a model task, otherwise it
     * shows the pay dialog. Mode 0 with canGenerateImage creates a picture task, otherwise it
     * shows the paid redraw dialog leading to VipCenterActivity.
     */
    public final void generate(boolean canGenerateImage, boolean canGenerateModel) {
        String kind = mViewBinding.tvStoneType.getText().toString().trim();
        String orderNo = mViewBinding.tvMetalType.getText().toString().trim();
        String desc = mViewBinding.etEmotion.getText().toString().trim();
        if (mode == 1) {
            if (canGenerateModel) {
                // 创建任务 相关参数通过任务status中查找 成功，则跳转页面 失败则提示
                viewModel.generateTextAi(kind, orderNo, desc, referenceImage, 1);
            } else {
                showPayDialog();
            }
        } else {
            if (canGenerateImage) {
                // 创建任务 相关参数通过任务status中查找 成功，则跳转页面 失败则提示
                viewModel.generateTextAi(kind, orderNo, desc, referenceImage, 0);
            } else {
                DialogUtils.showPaidRedrawDialog((Activity) mContext, VipCenterActivity.class);
            }
        }
    }

    /**
     * Only the confirm action runs payForModel.
     */
    public void showPayDialog() {
        DialogUtils.showTwoButtonDialog((Activity) mContext,
                "提示", "累计建模已超过3次，再次建模请付费。",
                () -> {
                    payForModel();
                });
    }

    private void payForModel() {
        // Sets the level to 1 before the order is created; a successful type 1 pay event sets it
        // back to 0.
        AppSession.getInstance().setLevel(1);
        viewModel.createWechatPayOrder();
    }

    /**
     * Cleanup runs before super.onDestroyView.
     */
    @Override
    public void onDestroyView() {
        // Stops the payment polling timer so it does not outlive the view.
        LoadingDialogTimer.cancelTimer();
        // 解注册EventBus
        EventBusHelper.unregister(this);
        super.onDestroyView();
    }

    /**
     * The ConfirmCallback event is received but not acted on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAISuccessEvent(ConfirmCallback event) {

    }

    /**
     * Null and unsuccessful events are dropped, and nothing runs if the activity is finishing. For
     * type 1, the timer starts only when orderId is set, while the level reset to 0 happens either
     * way.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent event) {
        if (event != null) {
            if (!event.success) {
                return;
            }
            if (mContext != null && !((Activity) mContext).isFinishing()) {
                if (event.type == 1) {
                    // 支付 刷新
                    if (!TextUtils.isEmpty(orderId)) {
                        // 显示加载框
                        LoadingDialogTimer.startFragmentTimer(this);
                    }
                    AppSession.getInstance().setLevel(0);
                }
            }
        }
    }

    @Override
    public void showError(Object o) {
        // Expects a String payload. A null or empty message produces no toast.
        String msg = (String) o;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }
    }
}
