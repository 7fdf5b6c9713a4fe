/*
 * Shows the detail of one AI-generated item, fetched by the id in the launching intent, either as
 * a picture (mode 0) or as a 3D model (mode 1) shown in an embedded web page. The view model's
 * LiveData results drive the screen: the detail fills the labels, and the other results lead to
 * verification dialogs, a VIP check, a WeChat payment or a new generation request. The fetched
 * detail (modelBean), the open flag and the last order id are fields shared by these handlers.
 * EventBus is registered in initView for WeChat pay callbacks and unregistered in onDestroy.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AIDetailBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityAiDetailBinding;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;
import plat.szxingfang.com.module_customer.views.QRCodeGoodsDialog;

import org.greenrobot.eventbus.Subscribe;

import app.feature.LoadingDialogTimer;

public class AiDetailActivity extends BaseVmActivity<AiCollectViewModel> implements BaseView {

    public ActivityAiDetailBinding binding;

    /**
     * Read from the "flag" extra; 1 selects the model branches and any other value selects the
     * picture branches, though the share button needs exactly 0.
     */
    public int mode;

    /**
     * Latest fetched detail; null until the first fetch succeeds, so click handlers check it
     * before building requests from its fields.
     */
    public AIDetailBean modelBean;

    /**
     * Local copy of the item's open flag; its inverse is sent to updateAiStatus, and toggleOpened
     * flips it once per completed update.
     */
    public boolean opened;

    /**
     * Set by handleWechatPay; the pay callback starts the loading timer only when it is non-empty.
     */
    public String orderId;

    /**
     * Set only through startWithPick; it overrides mode for both button labels and hides the open
     * toggle.
     */
    public boolean isPick;

    @Override
    public int getLayoutId() {
        // The layout comes from the binding built in getLayoutView, not from a resource id.
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityAiDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Same "intent_id" extra that both start helpers write; mode is the field that initView
        // reads from "flag".
        String id = intent.getStringExtra("intent_id");
        viewModel.fetchAiDetail(mode, id);
    }

    @Override
    public void initView() {
        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Pull-to-refresh reloads the render page, or refetches the detail when none is loaded
        // yet.
        binding.swipeRefresh.setOnRefreshListener(this::loadModelWebView);

        Intent intent = getIntent();
        // mode and isPick must be set before setupViews below, which uses them for titles, labels
        // and visibility.
        mode = intent.getIntExtra("flag", 0);
        isPick = intent.getBooleanExtra("isPick", false);

        setupViews();
        observeViewModel();
        // Needed for onWXPayCallbackDataEvent; paired with the unregister in onDestroy.
        EventBusHelper.register(this);
    }

    private void bindModelDetail(AIDetailBean d) {
        // A null detail shows a toast and leaves any earlier modelBean and labels unchanged.
        if (d == null) {
            ToastUtil2.showLongToast("获取模型数据失败！");
            return;
        }

        this.modelBean = d;
        // Keeps the open flag and its icon in step, so the toggle starts from the server's state.
        boolean open = d.isOpened();
        opened = open;
        binding.ivOpenModel.setImageResource(open
                ? plat.szxingfang.com.common_lib.R.drawable.ic_open
                : plat.szxingfang.com.common_lib.R.drawable.ic_close);

        // Empty gemstone, jewelry or content values are shown as the placeholder "无".
        String gemstoneType = String.format(
                getString(R.string.stone_type_format),
                TextUtils.isEmpty(d.getGemstone()) ? "无" : d.getGemstone()
        );

        String jewelryType = String.format(
                getString(R.string.material_type_format),
                TextUtils.isEmpty(d.getJewelry()) ? "无" : d.getJewelry()
        );

        // Falls back to the update time when the creation time is empty.
        String createTimeStr = TextUtils.isEmpty(d.getCreateAt())
                ? d.getUpdatedAt()
                : d.getCreateAt();

        String createTime = String.format(
                getString(R.string.create_time_format),
                createTimeStr
        );

        binding.tvStone.setText(gemstoneType);
        binding.tvMaterial.setText(jewelryType);
        binding.tvDescContent.setText(
                TextUtils.isEmpty(d.getContent()) ? "无" : d.getContent()
        );
        binding.tvCreateTime.setText(createTime);

        // Model mode loads the render page now that modelBean is set; picture mode makes the cover
        // a square half the screen width, e.g. 1080 px wide gives 540×540.
        if (mode == 1) {
            binding.tvMoveDesc.setVisibility(View.VISIBLE);
            binding.contentFrame.setVisibility(View.VISIBLE);
            loadModelWebView();
        } else {
            int screenWidth = DeviceUtils.getScreenWidth();
            int size = screenWidth / 2;

            LinearLayout.LayoutParams params =
                    (LinearLayout.LayoutParams) binding.ivAICover.getLayoutParams();
            params.width = size;
            params.height = size;
            binding.ivAICover.setLayoutParams(params);

            String imgUrl = d.getImage();
            // An empty image URL shows the error drawable without starting a load.
            if (!TextUtils.isEmpty(imgUrl)) {
                ImageLoader.loadImageResized(
                        this,
                        imgUrl,
                        plat.szxingfang.com.common_lib.R.drawable.error_default,
                        binding.ivAICover,
                        size,
                        size
                );
            } else {
                binding.ivAICover.setImageResource(plat.szxingfang.com.common_lib.R.drawable.error_default);
            }
        }
    }

    /**
     * Also used as the pull-to-refresh handler; without a loaded detail it fetches the detail again
     * and ends the spinner.
     */
    public final void loadModelWebView() {
        // Without a detail, it stops the spinner and refetches; the detail observer then binds it
        // and, in model mode, calls back here.
        if (modelBean == null) {
            binding.swipeRefresh.setRefreshing(false);
            viewModel.fetchAiDetail(mode, getIntent().getStringExtra("intent_id"));
            return;
        }

        // The three model URLs are appended as raw query values, without encoding.
        String url = "http://web.studio.example/canva/#/objModelRender"
                + "?mtlUrl=" + modelBean.getMtlUrl()
                + "&objUrl=" + modelBean.getObjUrl()
                + "&pngUrl=" + modelBean.getImgUrl();

        WebViewFragment fragment = WebViewFragment.newInstance(url);

        LinearLayout.LayoutParams params =
                (LinearLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        // The frame height is two thirds of the screen width, e.g. 1080 px gives 720 px.
        params.height = DeviceUtils.getScreenWidth() * 2 / 3;
        binding.contentFrame.setLayoutParams(params);

        FragmentTransaction transition =
                getSupportFragmentManager().beginTransaction();

        transition.remove(fragment);

        if (transition.isEmpty()) {
            transition.add(R.id.content_frame, fragment);
        } else {
            transition.replace(R.id.content_frame, fragment);
        }
        // commitAllowingStateLoss lets the commit go ahead even after the activity state has been
        // saved.
        transition.commitAllowingStateLoss();

        // Ends the spinner when this call came from pull-to-refresh.
        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * The payment chain runs through here: payInfo starts the WeChat request, and completed
     * triggers the generation request.
     */
    public final void observeViewModel() {
        viewModel.detail.observe(this, this::bindModelDetail);
        viewModel.verifyResult.observe(this, this::handleVerifyResult);
        viewModel.payInfo.observe(this, this::handleWechatPay);
        viewModel.completed.observe(this, this::onGenerateConfirmed);
        viewModel.operationDone.observe(this, this::toggleOpened);
        viewModel.vipStatus.observe(this, this::openVipCenter);
    }

    public final void setupViews() {
        binding.titleBar.getMiddleTextView().setText(
                mode == 1 ? "模型详情" : "图片详情"
        );

        binding.tvTypeDesc.setText(
                mode == 1 ? "模型" : "图片"
        );

        binding.ivAICover.setVisibility(
                mode == 1 ? View.GONE : View.VISIBLE
        );

        binding.tvMoveDesc.setVisibility(
                mode == 1 ? View.VISIBLE : View.GONE
        );

        binding.contentFrame.setVisibility(
                mode == 1 ? View.VISIBLE : View.GONE
        );

        // isPick takes precedence over mode, e.g. a pick in model mode still reads "下载" and
        // "创作同款".
        binding.tvNext1.setText(
                isPick ? "下载"
                        : mode == 1 ? "智能试戴" : "方案优化"
        );

        binding.tvNext2.setText(
                isPick ? "创作同款"
                        : mode == 1 ? "模型优化" : "开始创作"
        );

        binding.llOpen.setVisibility(
                isPick ? View.GONE : View.VISIBLE
        );

        // Sharing is offered only in picture mode and only when the device supports it.
        if (DeviceUtils.isShareSupported() && mode == 0) {

            binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
            binding.titleBar.getRightTextView()
                    .setCompoundDrawablesWithIntrinsicBounds(
                            R.mipmap.icon_share_orange,
                            0,
                            0,
                            0
                    );

            binding.titleBar.getRightTextView()
                    .setOnClickListener(this::showShareQrCode);
        }

        binding.tvNext1.setOnClickListener(this::onPrimaryActionClick);
        binding.tvNext2.setOnClickListener(this::onSecondaryActionClick);

        // aiResult carries the status of a generation task started by requestAiImage.
        viewModel.aiResult.observe(this, this::handleTaskStatus);

        binding.ivOpenModel.setVisibility(
                mode == 1 ? View.VISIBLE : View.GONE
        );

        // Visible only in model mode, per the visibility set just above.
        binding.ivOpenModel.setOnClickListener(this::onOpenPictureClick);
    }

    private void showShareQrCode(View v) {
        // The image URL is appended unencoded to the download page link, which is then shown as a
        // QR code.
        String base =
                "https://h5.studio.example/wxcloudpicprod/#/downloadImg?url=";

        if (modelBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }

        String imageUrl = modelBean.getImage();
        String url = base + imageUrl;

        Log.i("AiDetail", "url = " + url);

        QRCodeGoodsDialog dialog = new QRCodeGoodsDialog();
        dialog.setCodeUrl(url);
        dialog.setFlag(1);
        dialog.show(getSupportFragmentManager(), "qrCodeGoodsDialog");
    }

    /**
     * 第一个操作按钮点击
     */
    private void onPrimaryActionClick(View v) {
        // Debounced by this button's id, so a quick second tap is dropped.
        if (DebounceUtils.isDoubleClick(R.id.tvNext1)) return;

        // Model mode only shows a tip; a pick in picture mode checks VIP status, whose result goes
        // to openVipCenter.
        if (mode == 1) {
            DialogUtils.showTipDialog(this, "该功能正在开发中，尽情期待！");
            return;
        }

        if (isPick) {
            viewModel.loadVipStatus();
            return;
        }

        if (modelBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }

        // Copies the prompt fields for editing; the current image is passed to the editor
        // separately.
        AiBean aiBean = new AiBean();
        aiBean.setGemstone(modelBean.getGemstone());
        aiBean.setJewelry(modelBean.getJewelry());
        aiBean.setContent(modelBean.getContent());
        aiBean.setRefImgUrl(modelBean.getRefImgUrl());

        AiEditActivity.start(
                mContext,
                mode,
                aiBean,
                modelBean.getImage()
        );
    }

    /**
     * 第二个操作按钮点击
     */
    private void onSecondaryActionClick(View v) {

        if (DebounceUtils.isDoubleClick(R.id.tvNext2)) return;

        // Model mode opens the editor with the item id and its model URLs and an empty image;
        // picture mode starts the usage check handled by handleVerifyResult.
        if (mode == 1) {
            if (modelBean == null) {
                ToastUtil2.showLongToast("获取模型数据失败");
                return;
            }

            AiBean aiBean = new AiBean();
            aiBean.setId(modelBean.getId());
            aiBean.setGemstone(modelBean.getGemstone());
            aiBean.setJewelry(modelBean.getJewelry());
            aiBean.setContent(modelBean.getContent());
            aiBean.setRefImgUrl(modelBean.getRefImgUrl());

            AiBean.ModelInfo modelInfo = new AiBean.ModelInfo();
            modelInfo.setObjUrl(modelBean.getObjUrl());
            modelInfo.setMtlUrl(modelBean.getMtlUrl());
            modelInfo.setImgUrl(modelBean.getImgUrl());

            aiBean.setModel(modelInfo);

            AiEditActivity.start(
                    mContext,
                    mode,
                    aiBean,
                    ""
            );

            return;
        }

        if (modelBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }
        viewModel.verifyAi();
    }

    /**
     * No "isPick" extra is written here, so the screen reads it as false.
     */
    public static void start(
            Context context,
            String id,
            int mode
    ) {
        Intent intent = new Intent(context, AiDetailActivity.class);
        intent.putExtra("intent_id", id);
        intent.putExtra("flag", mode);
        context.startActivity(intent);
    }

    public static void startWithPick(
            Context context,
            String id,
            int mode,
            boolean isPick
    ) {
        Intent intent = new Intent(context, AiDetailActivity.class);
        intent.putExtra("intent_id", id);
        intent.putExtra("flag", mode);
        intent.putExtra("isPick", isPick);
        context.startActivity(intent);
    }

    /**
     * Handles WeChat pay results on the main thread, and only successful events while the activity
     * is not finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent e) {
        if (e != null &&
                e.success &&
                mContext != null &&
                !((Activity) mContext).isFinishing()) {

            switch (e.type) {
                // Type 4 matches the level set by payForRegeneration; the level is reset to 0 once
                // paid.
                case 4:
                    Log.i("AiDetail", "onWXPayCallbackDataEvent 4 +++++++++++++++");
                    AppSession.getInstance().setLevel(0);

                    // The timer starts only when this screen made the pay request, since
                    // handleWechatPay stores orderId.
                    if (!TextUtils.isEmpty(orderId)) {
                        LoadingDialogTimer.startActivityTimer(this);
                    }
                    break;
            }
        }
    }

    private void handleTaskStatus(AiBean data) {
        // A null result is ignored, an empty status shows a toast, FAILURE in any letter case
        // shows a retry toast, and any other status opens the creation screen with the task id and
        // position.
        if (data == null) return;

        String id = data.getTaskId();
        String status = data.getStatus();

        if (TextUtils.isEmpty(status)) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }

        if (status.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
            return;
        }

        AiCreateModelActivity.start(
                mContext,
                id,
                status,
                data.getPosition()
        );
    }

    @Override
    public void showSuccess(Object data) {

    }

    @Override
    public void showError(Object data) {
        // The error payload is expected to be a String; empty messages show nothing.
        String msg = (String) data;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }
    }

    private void handleVerifyResult(AiVerifyBean data) {
        // When isShow is set, an over-limit result goes to the pay dialog, and otherwise a tip
        // dialog opens whose confirm may chain a night-time tip. Without a dialog, generation
        // starts directly when allowed. modelBean was checked before verifyAi was called.
        if (data == null) return;

        boolean canGenerateModel = data.isCanGenModel();
        String tempTip =
                "鉴于资源有限，AI创作建模体验只限3次，若需继续创作，请登录相关品牌已运营上线的app。";

        if (data.isShow()) {
            boolean isMax = data.isOverCountLimit();
            boolean isNight = data.isAtNight();

            String content = isMax
                    ? "当月操作已超过3次，请下月再来进行操作。"
                    : tempTip;

            if (isMax) {
                showOverLimitDialog();
            } else {
                showVerifyDialog(content, isNight, canGenerateModel);
            }
            return;
        }

        if (canGenerateModel) {
            viewModel.requestAiImage(
                    modelBean.getGemstone(),
                    modelBean.getJewelry(),
                    modelBean.getContent(),
                    modelBean.getRefImgUrl(),
                    modelBean.getImage()
            );
        } else {
            showOverLimitDialog();
        }
    }

    private void handleWechatPay(WechatPayBean data) {
        // The order id is stored before the request is sent, so the pay callback can see it.
        orderId = data.getOrderId();

        WeChatHelper weChatHelper =
                new WeChatHelper((Activity) mContext);
        weChatHelper.sendPayRequest(data);
    }

    /**
     * Fires after payment: cancels the loading timer and requests the image with the stored prompt
     * fields; the value itself is not used.
     */
    private void onGenerateConfirmed(Boolean ignored) {
        LoadingDialogTimer.cancelTimer();

        viewModel.requestAiImage(
                modelBean.getGemstone(),
                modelBean.getJewelry(),
                modelBean.getContent(),
                modelBean.getRefImgUrl(),
                modelBean.getImage()
        );
    }

    private void onOpenPictureClick(View view) {
        if (DebounceUtils.isDoubleClick(R.id.ivOpenPicture)) return;
        if (modelBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }
        // Sends the inverse of the current flag; the icon changes only when operationDone reports
        // back.
        viewModel.updateAiStatus(
                modelBean.getId(),
                !opened
        );
    }

    private void toggleOpened(Boolean isOpen) {
        // Flips the local flag instead of reading the reported value, so the icon follows the
        // count of completed updates.
        opened = !opened;
        binding.ivOpenModel.setImageResource(
                opened
                        ? plat.szxingfang.com.common_lib.R.drawable.ic_open
                        : plat.szxingfang.com.common_lib.R.drawable.ic_close
        );
    }

    private void openVipCenter(Boolean hasVip) {
        // Only a missing VIP shows the paid redraw dialog leading to VipCenterActivity; true does
        // nothing.
        if (!hasVip) {
            DialogUtils.showPaidRedrawDialog(
                    (Activity) mContext,
                    VipCenterActivity.class
            );
        }
    }

    private void payForRegeneration() {
        // Level 4 marks the pending payment type that the pay callback's case 4 matches; the pay
        // info then arrives through payInfo.
        AppSession.getInstance().setLevel(4);
        viewModel.createWechatPay();
    }

    public void showVerifyDialog(
            String content,
            boolean isNight,
            boolean canGenerateModel
    ) {
        CustomDialogFragment dialog =
                new CustomDialogFragment.Builder(3)
                        .isCancelable(true)
                        .setTitle("提示")
                        .setContent(content)
                        .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                        .isOutside(true)
                        .build();

        dialog.show(
                getSupportFragmentManager(),
                "showVerifyDialog"
        );

        // On confirm, the night case reopens the dialog with the service-hours tip and isNight
        // false, so the second confirm goes on to generate or to pay; cancel does nothing.
        dialog.setClickListenerInterface(
                new CustomDialogFragment.ClickListenerInterface() {
                    @Override
                    public void doConfirm() {
                        if (isNight) {
                            showVerifyDialog(
                                    "鉴于资源有限，AI创作建模体验服务最佳时间是早8点半到晚10点半，其余时间可能需要排队等待，请谅解。",
                                    false,
                                    canGenerateModel
                            );
                        } else if (canGenerateModel) {
                            viewModel.requestAiImage(
                                    modelBean.getGemstone(),
                                    modelBean.getJewelry(),
                                    modelBean.getContent(),
                                    modelBean.getRefImgUrl(),
                                    modelBean.getImage()
                            );
                        } else {
                            showOverLimitDialog();
                        }
                    }

                    @Override
                    public void doCancel() {
                    }
                });
    }

    public void showOverLimitDialog() {
        // The confirming button runs payForRegeneration, which starts the WeChat payment chain.
        DialogUtils.showTwoButtonDialog(
                (Activity) mContext,
                "提示",
                "累计建模已超过3次，再次建模请付费。",
                this::payForRegeneration
        );
    }

    public String getOrderId() {
        return orderId;
    }

    public AiCollectViewModel getAiViewModel() {
        return viewModel;
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and cancels any pending loading timer before the activity is
        // torn down.
        EventBusHelper.unregister(this);
        LoadingDialogTimer
                .cancelTimer();
        super.onDestroy();
    }
}
