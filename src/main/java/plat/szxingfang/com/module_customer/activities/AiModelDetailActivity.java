/*
 * Shows a 3D preview of an AI model passed as the "bean" extra, with its description and actions
 * to retry the model, leave the screen or pull to refresh. initData reads the bean and wires the
 * controls to it. loadModelView builds the viewer address from the model's material, object and
 * image URLs, places a WebViewFragment in a square frame and stops the refresh indicator. A
 * missing bean shows a toast and leaves the controls unwired.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.AiBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.DialogUtils;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityModelDetailBinding;
import plat.szxingfang.com.module_customer.fragments.WebViewFragment;
import plat.szxingfang.com.module_customer.viewmodels.frgs.AiPictureViewModel;

public class AiModelDetailActivity extends BaseVmActivity<AiPictureViewModel> implements View.OnClickListener {

    public ActivityModelDetailBinding binding;

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityModelDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        AiBean bean = getIntent().getParcelableExtra("bean");
        // Nothing is wired when the bean is missing, so the buttons and pull-to-refresh do
        // nothing.
        if (bean == null) {
            ToastUtil2.showLongToast("获取模型数据失败！");
            return;
        }

        binding.tvDescType.setText(bean.getDescription());
        loadModelView(bean);

        binding.tvGotoWear.setOnClickListener(this::onUnderDevelopmentClick);
        // Retrying opens the edit screen in model mode (flag 1) with an empty image URL and closes
        // this screen, so the edit screen takes its place.
        binding.tvAgainModel.setOnClickListener(v -> onEditClick(bean, v));

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // A refresh rebuilds the viewer from the same bean; no new data is fetched.
        binding.swipeRefresh.setOnRefreshListener(() -> onRefresh(bean));
        binding.tvReCreate.setOnClickListener(this::onBackClick);
    }

    private void onUnderDevelopmentClick(View view) {
        DialogUtils.showTipDialog(this, "该功能正在开发中，尽情期待！");
    }

    private void onRefresh(AiBean bean) {
        loadModelView(bean);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onEditClick(AiBean bean, View view) {
        AiEditActivity.start(mContext, 1, bean, "");
        finish();
    }

    /**
     * Relies on initData having checked bean for null. Without model info only the refresh
     * indicator is stopped. Otherwise a new fragment is shown in a frame as tall as the screen
     * width (1080 px on a 1080 px wide screen), and the indicator is stopped after the commit.
     */
    public final void loadModelView(AiBean bean) {
        AiBean.ModelInfo data = bean.getModel();
        if (data == null) {
            binding.swipeRefresh.setRefreshing(false);
            return;
        }
        String mtl = data.getMtlUrl();
        String objUrl = data.getObjUrl();
        String imgUrl = data.getImgUrl();
        String url = "http://models.example/canva/#/objModelRender?mtlUrl=" + mtl
                + "&objUrl=" + objUrl
                + "&pngUrl=" + imgUrl;
        final WebViewFragment videoFragment = WebViewFragment.newInstance(url);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.contentFrame.getLayoutParams();
        lp.height = DeviceUtils.getScreenWidth();
        binding.contentFrame.setLayoutParams(lp);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.remove(videoFragment);
        if (ft.isEmpty()) {
            ft.add(R.id.content_frame, videoFragment);
        } else {
            ft.replace(R.id.content_frame, videoFragment);
        }
        // Commits even after the activity state has been saved, instead of throwing.
        ft.commitAllowingStateLoss();

        if (binding.swipeRefresh.isRefreshing()) {
            binding.swipeRefresh.setRefreshing(false);
        }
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
    public void onClick(View v) {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Puts the bean under the "bean" key that initData reads.
     */
    public static void start(Context context, AiBean bean) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("bean", bean);
        Intent intent = new Intent(context, AiModelDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
