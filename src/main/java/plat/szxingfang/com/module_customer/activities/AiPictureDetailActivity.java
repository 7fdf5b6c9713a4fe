/*
 * Shows one saved AI design record, fetched by the id passed in the intent, and drives the steps
 * from "start creation" to an AI image request whose result opens AiCreateModelActivity. Along the
 * way there is a quota check, optional notice dialogs and an optional WeChat payment. Every server
 * reply arrives through LiveData on the view model, wired up in observeViewModel. metalBean,
 * filled by showModelDetail, is the shared state from which each request here is built. The
 * payment outcome comes back as an EventBus event, so initView registers this screen and onDestroy
 * unregisters it.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AIMetalBean;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.BannerBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityAiPictureDetailBinding;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;
import plat.szxingfang.com.module_customer.views.QRCodeGoodsDialog;

import app.feature.LoadingDialogTimer;

public class AiPictureDetailActivity extends BaseVmActivity<AiCollectViewModel> implements BaseView {
    public ActivityAiPictureDetailBinding binding;
    public String modelId;
    /**
     * Visibility flag of the record, set from the loaded data and flipped locally by toggleOpened
     * each time the server reports an update done.
     */
    public boolean opened;
    public AIMetalBean metalBean;
    /**
     * Set when pay info arrives; onWXPayCallbackDataEvent starts the loading timer only when this
     * is non-empty.
     */
    public String orderId;

    /**
     * Copies gemstone, jewelry, description and reference image of the loaded record into a new
     * AiBean and opens the editor in mode 0. The editor also gets the image currently shown in the
     * banner.
     */
    private void goToEdit(View view){
        if (DebounceUtils.isDoubleClick(R.id.tvNext1)) return;
        if (metalBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }
        AiBean aiBean = new AiBean();
        aiBean.setGemstone(metalBean.getGemstone());
        aiBean.setJewelry(metalBean.getJewelry());
        aiBean.setContent(metalBean.getDescription());
        aiBean.setRefImgUrl(metalBean.getRefImgUrl());
        AiEditActivity.start(mContext, 0, aiBean, binding.bannerLayout.getCurrentUrl());
    }

    /**
     * The booleans chain dialogs. With hasTime true, confirming shows the opening-hours notice
     * with hasTime false, so a second confirm reaches the canVerify branch: true requests the
     * image, false shows the pay dialog. For example, (text, true, false) gives confirm, then the
     * hours notice, then confirm, then the pay dialog. Cancel does nothing.
     */
    public void showVerifyDialog(String content, final boolean hasTime, final boolean canVerify){
        CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true)
                .build();
        dialogFragment.show(getSupportFragmentManager(), "showVerifyDialog");
        dialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (hasTime) {
                    showVerifyDialog("鉴于资源有限，AI创作建模体验服务最佳时间是早8点半到晚10点半，其余时间可能需要排队等待，请谅解。",
                            false, canVerify);
                }else if (canVerify) {
                    viewModel.requestAiImage(metalBean.getGemstone(), metalBean.getJewelry(), metalBean.getDescription(),
                            metalBean.getRefImgUrl(), binding.bannerLayout.getCurrentUrl());
                }else {
                    showPayDialog();
                }
            }

            @Override
            public void doCancel() {
            }
        });
    }

    private void onCreateClick(View view) {
        if (DebounceUtils.isDoubleClick(R.id.tvNext2)) return;
        // Every answer to verifyAi ends in a request built from metalBean, so it must be loaded.
        if (metalBean == null) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }
        // The reply comes back through verifyResult into handleVerify.
        viewModel.verifyAi();
    }

    public void showPayDialog() {
        // The callback passed here leads to onPayFailed, which starts the payment order.
        DialogUtils.showTwoButtonDialog((Activity) mContext, "提示", "累计建模已超过3次，再次建模请付费。", ()->{
            onPayFailed();
        });
    }

    /**
     * Marks the session with level 4 before asking for a pay order. The reply reaches
     * startWechatPay through payInfo, and a successful type-4 payment event later resets the level
     * to 0.
     */
    private void onPayFailed() {
        AppSession.getInstance().setLevel(4);
        viewModel.createWechatPay();
    }

    /**
     * The id travels under the "intent_id" extra, which initData reads back.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, AiPictureDetailActivity.class);
        intent.putExtra("intent_id", id);
        context.startActivity(intent);
    }

    /**
     * A null record only shows a toast and keeps earlier state. metalBean, modelId and opened are
     * set first so later clicks use this record. Empty gemstone, jewelry or description show a
     * placeholder. Each image becomes a BannerBean with its URL and id, and a null or empty image
     * list hides the banner.
     */
    private void showModelDetail(final AIMetalBean data) {
        if (data == null) {
            ToastUtil2.showLongToast("获取模型数据失败！");
            return;
        }
        metalBean = data;
        modelId = data.getId();
        opened = data.isOpened();

        String showStoneStr = String.format(getString(R.string.stone_type_format),
                TextUtils.isEmpty(data.getGemstone()) ? "无" : data.getGemstone());
        String showMaterialStr = String.format(getString(R.string.material_type_format),
                TextUtils.isEmpty(data.getJewelry()) ? "无" : data.getJewelry());
        String createTime = data.getCreatedAt();

        String createTimeStr = String.format(getString(R.string.create_time_format), createTime);
        binding.tvStone.setText(showStoneStr);
        binding.tvMaterial.setText(showMaterialStr);
        binding.tvDescContent.setText(TextUtils.isEmpty(data.getDescription()) ? "无" : data.getDescription());
        binding.tvCreateTime.setText(createTimeStr);
        binding.ivOpenPicture.setImageResource(opened ? plat.szxingfang.com.common_lib.R.drawable.ic_open : plat.szxingfang.com.common_lib.R.drawable.ic_close);
        List<AIMetalBean.ImageInfo> imageInfos = data.getImageList();
        if (imageInfos != null && imageInfos.size() > 0) {
            List<BannerBean> bannerBeans = new ArrayList<>();
            for (AIMetalBean.ImageInfo info : imageInfos) {
                BannerBean bean = new BannerBean();
                bean.setImgUrl(info.getImage());
                bean.setId(info.getId());
                bannerBeans.add(bean);
            }
            binding.bannerLayout.setNewData(bannerBeans, true);
            binding.bannerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.bannerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * When isShow is false, canGenModel alone decides between requesting the image now and the pay
     * dialog. When isShow is true and the count limit is exceeded, the pay dialog opens at once.
     * Otherwise the quota notice opens, with isAtNight passed as hasTime, so at night the hours
     * notice comes before the request. Example: isShow true, over limit false, night true,
     * canGenModel true gives the quota notice, then the hours notice, then the request.
     */
    private void handleVerify(final AiVerifyBean data) {
        if (data == null) return;
        final boolean canVerify = data.isCanGenModel();
        if (data.isShow()) {
            boolean hasTime = data.isOverCountLimit();
            boolean isTime = data.isAtNight();
            String content = "鉴于资源有限，AI创作建模体验只限3次，若需继续创作，请登录相关品牌已运营上线的app。";
            if (hasTime) {
                content = "当月操作已超过3次，请下月再来进行操作。";
            }
            if (!hasTime) {
                showVerifyDialog(content, isTime, canVerify);
            }else {
                showPayDialog();
            }
        }else {
            if (canVerify) {
                viewModel.requestAiImage(metalBean.getGemstone(), metalBean.getJewelry(), metalBean.getDescription(),
                        metalBean.getRefImgUrl(), binding.bannerLayout.getCurrentUrl());
            }else {
                showPayDialog();
            }
        }
    }

    /**
     * Keeps the order id for the payment-success event, then hands the returned pay data to
     * WeChatHelper to open the payment.
     */
    private void startWechatPay(WechatPayBean data) {
        orderId = data.getOrderId();
        WeChatHelper helper = new WeChatHelper((Activity) mContext);
        helper.sendPayRequest(data);
    }

    /**
     * Runs when completed fires, ignoring the Boolean. It stops the loading timer started after
     * payment, then sends the same image request as the direct path, using the banner's current
     * image.
     */
    private void onVerifyConfirmed(Boolean aBoolean) {
        LoadingDialogTimer.cancelTimer();
        viewModel.requestAiImage(metalBean.getGemstone(), metalBean.getJewelry(), metalBean.getDescription(), metalBean.getRefImgUrl(), binding.bannerLayout.getCurrentUrl());
    }

    /**
     * An empty status shows a load-failure toast, and "FAILURE" in any letter case shows a retry
     * toast. Any other status passes taskId, status and position on to AiCreateModelActivity.
     */
    private void handleCreateResult(AiBean data) {
        if (data == null) return;
        String taskId = data.getTaskId();
        String status = data.getStatus();
        if (TextUtils.isEmpty(status)) {
            ToastUtil2.showLongToast("获取模型数据失败");
            return;
        }else if (status.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
            return;
        }
        AiCreateModelActivity.start(mContext, taskId, status, data.getPosition());
    }

    /**
     * Flips the stored flag rather than reading a server value, so each reported update changes
     * the icon exactly once.
     */
    private void toggleOpened(Boolean aBoolean) {
        opened = !opened;
        binding.ivOpenPicture.setImageResource(opened ? plat.szxingfang.com.common_lib.R.drawable.ic_open : plat.szxingfang.com.common_lib.R.drawable.ic_close);
    }

    private void onTogglePicture(View view) {
        if (DebounceUtils.isDoubleClick(R.id.ivOpenPicture)) return;
        // Asks for the opposite of the current flag; the icon changes only after operationDone
        // fires.
        viewModel.updateAiVisibility(modelId, !opened);
    }

    /**
     * Builds a download-page link with the banner's current image URL appended as the url query
     * value, and shows it as a QR code.
     */
    private void showShareDialog(View view) {
        String url = "https://h5.shop-app.example/wxcloudpicprod/#/downloadImg?url=" + binding.bannerLayout.getCurrentUrl();
        Log.i("devlog", "url = " +  url);
        QRCodeGoodsDialog qrCodeGoodsDialog = new QRCodeGoodsDialog();
        qrCodeGoodsDialog.setCodeUrl(url);
        qrCodeGoodsDialog.setFlag(1);
        qrCodeGoodsDialog.show(getSupportFragmentManager(), "qrCodeGoodsDialog");
    }

    @Override
    public View getLayoutView() {
        binding = ActivityAiPictureDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("intent_id");
        viewModel.fetchAiMetal(id);
    }

    @Override
    public void initView() {
        initViews();
        observeViewModel();
        EventBusHelper.register(this);
    }

    public final void initViews() {
        binding.titleBar.getMiddleTextView().setText("图片详情");

        binding.tvTypeDesc.setText("图片");
        binding.tvNext1.setText("方案优化");
        binding.tvNext2.setText("开始创作");

        // The cast needs the banner's parent to be a LinearLayout, or it throws
        // ClassCastException. The banner is made as tall as the screen is wide.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.bannerLayout.getLayoutParams();
        params.height = DeviceUtils.getScreenWidth();
        binding.bannerLayout.setLayoutParams(params);

        // The share button is shown and wired only when isRockchipDevice returns true.
        if (DeviceUtils.isRockchipDevice()) {
            binding.titleBar.getRightTextView().setVisibility(View.VISIBLE);
            binding.titleBar.getRightTextView().setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_share_orange, 0, 0, 0);
            binding.titleBar.getRightTextView().setOnClickListener(this::showShareDialog);
        }

        binding.tvNext1.setOnClickListener(this::goToEdit);
        binding.tvNext2.setOnClickListener(this::onCreateClick);
        binding.ivOpenPicture.setOnClickListener(this::onTogglePicture);
    }

    /**
     * Each LiveData maps to one step of the flow: record to showModelDetail, quota check to
     * handleVerify, pay info to startWechatPay, completed to onVerifyConfirmed, AI result to
     * handleCreateResult, visibility update to toggleOpened.
     */
    public final void observeViewModel() {
        viewModel.metal.observe(this, this::showModelDetail);

        viewModel.verifyResult.observe(this, this::handleVerify);
        viewModel.payInfo.observe(this, this::startWechatPay);
        viewModel.completed.observe(this, this::onVerifyConfirmed);

        viewModel.aiResult.observe(this, this::handleCreateResult);

        viewModel.operationDone.observe(this, this::toggleOpened);
    }

    /**
     * Unregisters from EventBus and cancels the timer so neither outlives the screen, and releases
     * the banner's subscription before the base teardown.
     */
    @Override
    public void onDestroy() {
        EventBusHelper.unregister(this);
        LoadingDialogTimer.cancelTimer();
        binding.bannerLayout.closeDisposable();
        super.onDestroy();
    }

    @Override
    public void showError(Object msg) {
        // The cast assumes msg is a String or null; any other type throws ClassCastException.
        String err = (String) msg;
        if (!TextUtils.isEmpty(err)) {
            ToastUtil2.showLongToast(err);
        }
    }

    @Override
    public void showSuccess(Object data) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public AiCollectViewModel getAiViewModel() {
        return viewModel;
    }

    /**
     * Delivered on the main thread. Failed events and events arriving while the activity is
     * finishing are ignored. Only type 4, the level set in onPayFailed, resets the level to 0 and,
     * if an order id was received, starts the activity timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent event) {
        if (event != null && event.success && mContext != null && !((Activity)mContext).isFinishing()) {
            if (event.type == 4) {
                Log.i("devlog", "onWXPayCallbackDataEvent 4 +++++++++++++++");
                AppSession.getInstance().setLevel(0);
                if (!TextUtils.isEmpty(orderId)) {
                    LoadingDialogTimer.startActivityTimer(this);
                }
            }
        }
    }
}
