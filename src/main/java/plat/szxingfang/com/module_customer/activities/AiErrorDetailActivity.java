/*
 * Shows the stored details of one AI record, fetched by the id in the "intent_id" extra: stone and
 * metal type, description and a time line. initView attaches the observer to the view model's
 * detail data, initData requests it, and showDetail renders each result. The "flag" extra only
 * picks which time format is used.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AIDetailBean;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityAiErrorDetailBinding;
import plat.szxingfang.com.module_customer.viewmodels.AiCollectViewModel;

public class AiErrorDetailActivity extends BaseVmActivity<AiCollectViewModel> {

    public ActivityAiErrorDetailBinding binding;
    public int flag;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityAiErrorDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        String id = getIntent().getStringExtra("intent_id");
        // The first argument is 1 here. id is null when the extra is missing and goes to the view
        // model unchanged.
        viewModel.fetchAiDetail(1, id);
    }

    public final void observeData() {
        viewModel.detail.observe(this, this::showDetail);
    }

    @Override
    public void initView() {
        flag = getIntent().getIntExtra("flag", 0);
        binding.titleBar.getMiddleTextView().setText("模型详情");
        observeData();
    }


    /**
     * A null result only shows a toast and leaves the fields unchanged; empty stone, metal and
     * description values are shown as a placeholder word.
     */
    private void showDetail(AIDetailBean response) {
        if (response == null) {
            ToastUtil2.showLongToast("获取模型数据失败！");
            return;
        }

        String gemstone = TextUtils.isEmpty(response.getGemstone()) ? "无" : response.getGemstone();
        String jewelry = TextUtils.isEmpty(response.getJewelry()) ? "无" : response.getJewelry();

        int resId = R.string.fail_time_format;
        // flag 1 selects the cancel-time format, and any other value selects the failure-time
        // format.
        if (flag == 1) {
            resId = R.string.cancel_time_format;
        }
        // Falls back to the update time when the creation time is empty, so a record with only an
        // update time still shows one.
        String createTime = TextUtils.isEmpty(response.getCreateAt()) ? response.getUpdatedAt() : response.getCreateAt();
        String timeText = String.format(getString(resId), createTime);

        binding.stoneText.setText(String.format(getString(R.string.stone_type_format), gemstone));
        binding.materialText.setText(String.format(getString(R.string.material_type_format), jewelry));

        binding.descContentText.setText(TextUtils.isEmpty(response.getContent()) ? "无" : response.getContent());

        binding.createTimeText.setText(timeText);
    }

    /**
     * Both extras are read back: intent_id in initData and flag in initView.
     */
    public static void start(Context context, String intentId, int flag) {
        Intent intent = new Intent(context, AiErrorDetailActivity.class);
        intent.putExtra("intent_id", intentId);
        intent.putExtra("flag", flag);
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
}
