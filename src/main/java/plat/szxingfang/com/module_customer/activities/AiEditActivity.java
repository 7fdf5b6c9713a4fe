/*
 * Lets the user revise the description of an AI result and resubmit it. The "flag" extra picks the
 * mode: 1 shows a 3D model preview and sends a model modification, and any other value shows a
 * cover image and sends an image generation request. Submitting asks the view model for a
 * verification result, and its observer may show a dialog before generate chooses between the
 * request, a VIP screen or a pay dialog. Payment runs through a WeChat order whose id is kept in
 * orderId, then an EventBus payment event that starts a loading timer, then the paySuccess
 * observer that retries generate with both flags true.
 */
package plat.szxingfang.com.module_customer.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import event.BaseView;
import event.EventBusHelper;
import event.WxPayEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.feature.LoadingDialogTimer;
import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.beans.AiVerifyBean;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.WechatPayBean;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.DebounceUtils;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityAiEditBinding;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPictureViewModel;

public class AiEditActivity extends BaseVmActivity<AiPictureViewModel> implements BaseView {

    public ActivityAiEditBinding binding;
    /**
     * Mode read from the "flag" extra in initView. 1 selects the model path in showBean, onSubmit,
     * generate, handleVerify and both navigators, and any other value selects the picture path.
     */
    public int flag;
    /**
     * Copied from the passed AiBean in initView. The model path needs modelId to be non-empty in
     * onSubmit, and the picture path sends gemstone, jewelry and refImgUrl unchanged through
     * generate.
     */
    public String modelId;
    public String gemstone;
    public String jewelry;
    public String refImgUrl;
    /**
     * Set by startWechatPay from the order response; the payment event handler starts the loading
     * timer only once this is non-empty.
     */
    public String orderId;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityAiEditBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {
        flag = getIntent().getIntExtra("flag", 0);
        binding.titleBar.getMiddleTextView().setText(flag == 1 ? "模型优化" : "方案优化");
        AiBean bean = getIntent().getParcelableExtra("bean");
        // A missing bean ends setup here, so no observers, click listeners or EventBus
        // registration are set up.
        if (bean == null) return;
        modelId = bean.getId();
        gemstone = bean.getGemstone();
        jewelry = bean.getJewelry();
        refImgUrl = bean.getRefImgUrl();
        showBean(bean);
        observeViewModel();
        bindClickListeners();
        // Registration lets onWXPayCallbackDataEvent receive payment results; onDestroy
        // unregisters.
        EventBusHelper.register(this);
    }

    @Override
    public void initData() {

    }

    /**
     * Routes each view model result to its handler. textAiBean and submitBean open the create
     * screens, and only textAiBean also closes this one; imDataBean opens group chat, aiVerifyBean
     * continues the submit flow, wechatPayBean starts payment and paySuccess retries generation.
     * This method also keeps the character counter in step with the description field.
     */
    public final void observeViewModel() {
        viewModel.textAiBean.observe(this, this::navigateToCreate);
        viewModel.imDataBean.observe(this, this::openGroupChat);
        viewModel.aiVerifyBean.observe(this, this::handleVerify);
        viewModel.submitBean.observe(this, this::navigateToCreateKeepOpen);
        viewModel.wechatPayBean.observe(this, this::startWechatPay);
        viewModel.paySuccess.observe(this, this::onPayCallback);
        binding.etEmotion.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter colours the characters from 0 up to the digit count of the length.
                // An empty field colours 1 character, and a 125-character text colours 3, since
                // String.valueOf(125).length() is 3.
                if (TextUtils.isEmpty(s)) {
                    String text = String.format(getString(R.string.text_num_format2), 0);
                    CharSequence spanText = SpanUtil.colorText(text, 0, 1, ContextCompat.getColor(mContext, R.color.blue_service));
                    binding.tvTextNum.setText(spanText);
                } else {
                    int len = s.length();
                    String text = String.format(getString(R.string.text_num_format2), len);
                    CharSequence spanText = SpanUtil.colorText(text, 0, String.valueOf(len).length(), ContextCompat.getColor(mContext, R.color.blue_service));
                    binding.tvTextNum.setText(spanText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void startWechatPay(WechatPayBean response) {
        // The order id is stored before the request is sent, because the payment event handler
        // checks it before starting the timer.
        orderId = response.getOrderId();
        WeChatHelper weChatHelper = new WeChatHelper((Activity) mContext);
        weChatHelper.sendPayRequest(response);
    }

    /**
     * The Boolean value is not read: any emission stops the loading timer and retries generation
     * with both permissions granted, which on the model path sends modifyAiContent.
     */
    private void onPayCallback(Boolean paid) {
        LoadingDialogTimer.cancelTimer();
        generate(true, true);
    }

    public final void bindClickListeners() {
        binding.dragView.setOnClickListener(this::onCreateGroupClick);
        binding.ivAiPicture.setOnClickListener(this::onPictureListClick);
        binding.ivAiModel.setOnClickListener(this::onCollectClick);
        binding.tvNext.setOnClickListener(v -> {
            // The debounce is keyed on the button id and drops rapid repeat taps, so a burst of
            // taps sends one verification request.
            if (DebounceUtils.isDoubleClick(R.id.tvNext)) {
                return;
            }
            onSubmit();
        });
    }

    private void onCreateGroupClick(View view) {
        viewModel.createIMGroup();
    }

    private void onPictureListClick(View view) {
        AIPictureListActivity.start(mContext);
    }

    private void onCollectClick(View view) {
        AICollectModelActivity.Companion.startActivity(mContext, 0);
    }

    /**
     * Fills the form from the bean. The model path shows the web model viewer and hides the cover.
     * The picture path shows a square cover at half the screen width (540 px on a 1080 px screen),
     * loaded from the "image_url" extra.
     */
    public final void showBean(AiBean bean) {
        binding.tvAITypeDesc.setText(flag == 1 ? "模型" : "图片");
        if (flag == 1) {
            binding.tvMoveDesc.setVisibility(View.VISIBLE);
            binding.contentFrame.setVisibility(View.VISIBLE);
            binding.ivCover.setVisibility(View.GONE);
            // 模型
            loadModelView(bean);
        } else {
            int width = DeviceUtils.getScreenWidth() / 2;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivCover.getLayoutParams();
            layoutParams.width = width;
            layoutParams.height = width;
            binding.ivCover.setLayoutParams(layoutParams);
            String imageUrl = getIntent().getStringExtra("image_url");
            ImageLoader.loadImageResized(mContext, imageUrl, plat.szxingfang.com.common_lib.R.drawable.error_default, binding.ivCover, width, width);
            binding.ivCover.setVisibility(View.VISIBLE);
            binding.tvMoveDesc.setVisibility(View.GONE);
            binding.contentFrame.setVisibility(View.GONE);
        }
        // Empty gemstone or jewelry values are shown as a placeholder word. These locals shadow
        // the fields, and the fields keep the raw values used by generate.
        String gemstone = TextUtils.isEmpty(bean.getGemstone()) ? "无" : bean.getGemstone();
        String jewelry = TextUtils.isEmpty(bean.getJewelry()) ? "无" : bean.getJewelry();
        binding.tvStoneType.setText(String.format(getString(R.string.stone_type_format), gemstone));
        binding.tvMetalType.setText(String.format(getString(R.string.material_type_format), jewelry));

        // 原描述
        String content = bean.getContent();
        // The counter is set directly here because initView calls showBean before observeViewModel
        // attaches the text watcher, so this setText does not update the counter.
        if (!TextUtils.isEmpty(content)) {
            binding.etEmotion.setText(content);
            int len = content.length();
            String text = String.format(getString(R.string.text_num_format2), len);
            CharSequence spanText = SpanUtil.colorText(text, 0, String.valueOf(len).length(), ContextCompat.getColor(mContext, R.color.blue_service));
            binding.tvTextNum.setText(spanText);
            Log.i("demo", "len = " + len);
        }else{
            String text = String.format(getString(R.string.text_num_format2), 0);
            CharSequence spanText = SpanUtil.colorText(text, 0, 1, ContextCompat.getColor(mContext, R.color.blue_service));
            binding.tvTextNum.setText(spanText);
        }
    }

    /**
     * Checks run only on the model path, where the trimmed description and modelId must both be
     * non-empty. The picture path sends the verification request even with an empty description.
     */
    public final void onSubmit() {
        String content = binding.etEmotion.getText().toString().trim();
        if (flag == 1) {
            if (TextUtils.isEmpty(content)) {
                ToastUtil2.showLongToast("关键词描述不能为空");
                return;
            }
            if (TextUtils.isEmpty(modelId)) {
                ToastUtil2.showLongToast("获取完善模型ID失败");
                return;
            }
        }
        // This call only asks for permissions; the actual request is sent later from handleVerify
        // through generate.
        viewModel.loadVerifyResult();
    }

    /**
     * Picks the request from the mode. flag 1 needs canCreateModel and otherwise offers payment;
     * other modes need canCreatePicture and otherwise open the VIP centre. The description is
     * re-read and trimmed here, so edits made while a dialog was open are included.
     */
    public final void generate(boolean canCreatePicture, boolean canCreateModel) {
        String content = binding.etEmotion.getText().toString().trim();
        if (flag == 1) {
            if (canCreateModel) {
                viewModel.modifyAiContent(modelId, content);
            } else {
                showPayDialog();
            }
        } else {
            if (canCreatePicture) {
                viewModel.generateTextAi(gemstone, jewelry, content, refImgUrl, flag);
            } else {
                DialogUtils.startActivity((Activity) mContext, VipCenterActivity.class);
            }
        }
    }

    /**
     * Handles textAiBean results and ignores a null bean. An empty status, or FAILURE in any
     * letter case, shows a toast. Any other status closes open create screens of both kinds, opens
     * the one matching the mode with the task id, status and position, and finishes this screen.
     */
    private void navigateToCreate(AiBean bean) {

        if (bean == null) {
            return;
        }
        String modelId = bean.getTaskId();
        String status = bean.getStatus();

        if (TextUtils.isEmpty(status)) {
            ToastUtil2.showLongToast("获取模型数据失败");
        } else if (status.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
        } else {
            ActivityStack.getInstance().finishActivityByClass(AiCreatePictureActivity.class);
            ActivityStack.getInstance().finishActivityByClass(AiCreateModelActivity.class);
            if (flag == 1) {
                // 模型优化
                AiCreateModelActivity.start(mContext, modelId, status, bean.getPosition());
            } else {
                AiCreatePictureActivity.start(mContext, modelId, status, bean.getPosition());
            }
            finish();
        }
    }

    /**
     * Applies the same checks as navigateToCreate to submitBean results. Existing create screens
     * and this screen stay open, so the new screen is pushed on top.
     */
    private void navigateToCreateKeepOpen(AiBean bean) {

        if (bean == null) {
            return;
        }

        String modelId = bean.getTaskId();
        String status = bean.getStatus();

        if (TextUtils.isEmpty(status)) {
            ToastUtil2.showLongToast("获取模型数据失败");
        } else if (status.equalsIgnoreCase("FAILURE")) {
            ToastUtil2.showLongToast("AI建模失败，请重新再试！");
        } else {
            if (flag == 1) {
                AiCreateModelActivity.start(mContext, modelId, status, bean.getPosition());
            } else {
                AiCreatePictureActivity.start(mContext, modelId, status, bean.getPosition());
            }
        }
    }

    /**
     * The dialog appears only when the server asks for it, the mode is 1 and the monthly limit is
     * not exceeded. In every other case generate runs at once and the flags decide what follows.
     * For example, isShow true, overCountLimit true and canGenModel false lead to the pay dialog.
     */
    private void handleVerify(AiVerifyBean bean) {
        if (bean == null) return;
        boolean canCreatePicture = bean.isCanGenImage();
        boolean canCreateModel = bean.isCanGenModel();
        if (bean.isShow() && flag == 1) {
            boolean overCountLimit = bean.isOverCountLimit();
            boolean atNight = bean.isAtNight();
            // 显示弹窗
            String tips = overCountLimit ? "当月操作已超过3次，请下月再来进行操作。" : "鉴于资源有限，AI创作建模体验只限3次，若需继续创作，请登录相关品牌已运营上线的app。";
            if (!overCountLimit) {
                showVerifyDialog(tips, atNight, canCreatePicture, canCreateModel);
            } else {
                generate(canCreatePicture, canCreateModel);
            }
        } else {
            generate(canCreatePicture, canCreateModel);
        }
    }

    /**
     * On confirm with atNight true, the dialog reopens with a service-hours notice and atNight
     * false, so the second confirm calls generate. Cancel does nothing, which ends the flow.
     */
    public void showVerifyDialog(String content, boolean atNight, boolean canCreatePicture, boolean canCreateModel) {
        CustomDialogFragment dialogFragment = new CustomDialogFragment.Builder(3)
                .isCancelable(true)
                .setTitle("提示")
                .setContent(content)
                .setBlankWidth(DeviceUtils.dpToPx(60.0F))
                .isOutside(true).build();
        dialogFragment.show(getSupportFragmentManager(), "showVerifyDialog");
        dialogFragment.setClickListenerInterface(new CustomDialogFragment.ClickListenerInterface() {
            @Override
            public void doConfirm() {
                if (atNight) {
                    // 晚上拦截，再次弹窗
                    String contentTips = "鉴于资源有限，AI创作建模体验服务最佳时间是早8点半到晚10点半，其余时间可能需要排队等待，请谅解。";
                    showVerifyDialog(contentTips, false, canCreatePicture, canCreateModel);
                } else {
                    // 确定
                    generate(canCreatePicture, canCreateModel);
                }
            }

            @Override
            public void doCancel() {
                // 取消
            }
        });
    }

    /**
     * 建模次数超限，提示付费
     */
    public void showPayDialog() {
        DialogUtils.showTwoButtonDialog((Activity) mContext, "提示", "累计建模已超过3次，再次建模请付费。",
                () -> {
                    buyExtraModel();
                });
    }

    /**
     * Level 3 is stored before the order request and reset to 0 by the payment event handler when
     * a successful type 3 event arrives.
     */
    private void buyExtraModel() {
        AppSession.getInstance().setLevel(3);
        viewModel.createWechatPayOrder();
    }

    /**
     * Opens the group returned after createIMGroup as a group conversation, keyed by its id and
     * titled with its name.
     */
    private void openGroupChat(ImCommonBean data) {
        if (data == null) {
            return;
        }
        ConversationInfo conversationInfo = new ConversationInfo();
        conversationInfo.setGroup(true);
        conversationInfo.setId(data.getGroupId());
        conversationInfo.setTitle(data.getGroupName());
        ImChatNavigator.openChat(this, conversationInfo);
    }

    /**
     * Builds the viewer address from the material, object and image URLs of the bean's model and
     * shows it in a WebViewFragment. The frame is two thirds of the screen width tall, e.g. 720 px
     * on a 1080 px screen. Without model info nothing is shown.
     */
    public final void loadModelView(AiBean bean) {
        if (bean == null) return;
        AiBean.ModelInfo data = bean.getModel();
        if (data == null) {
            return;
        }
        String mtl = data.getMtlUrl();
        String objUrl = data.getObjUrl();
        String imgUrl = data.getImgUrl();
        String url = "http://models.example/canva/#/objModelRender?mtlUrl=" + mtl
                + "&objUrl=" + objUrl
                + "&pngUrl=" + imgUrl;

        Log.e("demo", "url = " + url);

        final WebViewFragment videoFragment = WebViewFragment.newInstance(url);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        lp.height = DeviceUtils.getScreenWidth() * 2 / 3;
        binding.contentFrame.setLayoutParams(lp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(videoFragment);
        if (ft.isEmpty()) {
            ft.add(R.id.content_frame, videoFragment);
        } else {
            ft.replace(R.id.content_frame, videoFragment);
        }
        // commitAllowingStateLoss lets the commit go through after the activity state has been
        // saved instead of throwing.
        ft.commitAllowingStateLoss();
    }


    /**
     * The extra keys must match those read in initView and showBean; imageUrl is used only when
     * flag is not 1.
     */
    public static void start(Context context, int flag, AiBean bean, String imageUrl) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        bundle.putInt("flag", flag);
        bundle.putString("image_url", imageUrl);
        Intent intent = new Intent(context, AiEditActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void showError(Object obj) {
        String errorMsg = (String) obj;
        if (!TextUtils.isEmpty(errorMsg)) {
            ToastUtil2.showLongToast(errorMsg);
        }
    }

    @Override
    public void showSuccess(Object obj) {

    }


    @Override
    public void onDestroy() {
        // Cancels a running loading timer so it does not outlive the screen.
        EventBusHelper.unregister(this);
        LoadingDialogTimer.cancelTimer();
        super.onDestroy();
    }

    /**
     * 微信支付状态event
     *
     * @param event 支付结果
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWXPayCallbackDataEvent(WxPayEvent event) {
        if (event == null) {
            return;
        }
        if (!event.success) {
            return;
        }
        if (mContext == null || ((Activity) mContext).isFinishing()) {
            return;
        }
        // Only successful events of type 3 on a screen that is not finishing are handled. The
        // level is reset, and the loading timer starts only if startWechatPay has recorded an
        // order id.
        if (event.type == 3) {
            Log.i("demo", "onWXPayCallbackDataEvent 3 +++++++++++++++");
            AppSession.getInstance().setLevel(0);
            if (TextUtils.isEmpty(orderId)) return;
            LoadingDialogTimer.startActivityTimer(this);
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public AiPictureViewModel getViewModel() {
        return viewModel;
    }
}
