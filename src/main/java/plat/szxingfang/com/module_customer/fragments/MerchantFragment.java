/*
 * Shows the signed-in merchant's profile and the appointment product's deposit price, and links to
 * codes, gallery, promotion, orders and settings. initView registers LiveData observers for user
 * info and price config, and pull-to-refresh, lazy loading and a store-switch event all fire the
 * same two view-model requests. showUserInfo caches tel, userId, shopId and qrCodeUrl in fields
 * that the click handlers read later, so those fields stay null until the first response arrives.
 * The EventBus registration made in initView is undone in onDestroyView.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import event.BaseView;
import event.EventBusHelper;
import event.SwitchStoreEvent;

import org.greenrobot.eventbus.ThreadMode;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.AppointBPriceConfigBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.SpanUtil;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.AppointBDescripeActivity;
import plat.szxingfang.com.module_customer.activities.GalleryActivity;
import plat.szxingfang.com.module_customer.activities.MerchantCodeActivity;
import plat.szxingfang.com.module_customer.activities.MerchantExpandOrderActivity;
import plat.szxingfang.com.module_customer.activities.PreorderListActivity;
import plat.szxingfang.com.module_customer.activities.SettingsActivity;
import plat.szxingfang.com.module_customer.databinding.FragmentMerchantBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.MerchantMineViewModel;

public class MerchantFragment extends BaseVmFragment<FragmentMerchantBinding, MerchantMineViewModel> implements View.OnClickListener, BaseView {
    /**
     * Filled by showUserInfo and sent to SettingsActivity as the "phone" extra; it is null if
     * settings opens before user info loads.
     */
    public String tel;

    public String userId;
    /**
     * The tvMyCode click refuses to open the code screen while this is null or empty.
     */
    public String qrCodeUrl;
    public String shopId;

    /**
     * Only fires the two requests; results come back through the observers set in initView, where
     * showUserInfo or showError stops the refresh spinner.
     */
    private void loadUserInfo() {
        viewModel.getMyUserInfo();
        viewModel.getPriceConfig();
    }

    /**
     * A non-empty activity deposit wins over the original deposit, and the chosen value loses its
     * decimals. Example: activity deposit "" and original "199.00" gives "199", which is formatted
     * into deposit_text.
     */
    private void showDeposit(AppointBPriceConfigBean data) {
        String originalDeposit;
        String conPrice;
        String activeDeposit = data.getActivityDeposit();
        if (!TextUtils.isEmpty(activeDeposit)) {
            originalDeposit = activeDeposit;
        } else {
            originalDeposit = data.getOriginalDeposit();
        }

        String productName = mContext.getString(R.string.product_appoint);
        conPrice = String.format(mContext.getString(R.string.deposit_text), trimDecimal(originalDeposit));
        // The product name is styled by passing SpanUtil.sizeText the range from index 4 to the
        // end, with 10.
        mViewBinding.tvDestined.setText(SpanUtil.sizeText(productName, 4, productName.length(), 10));
        mViewBinding.tvPrice.setText(conPrice);
        // The deposit block becomes visible only after a price config has been delivered.
        mViewBinding.conDestined.setVisibility(View.VISIBLE);
    }

    /**
     * The arguments bundle is empty; nothing in this fragment reads it.
     */
    public static MerchantFragment newInstance() {
        Bundle args = new Bundle();
        MerchantFragment fragment = new MerchantFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(Bundle savedInstanceState, View root) {
        mViewBinding.refreshLayout.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // Observing with the view lifecycle owner stops updates once the view is destroyed, before
        // mViewBinding is nulled.
        viewModel.myUserInfo.observe(getViewLifecycleOwner(), roleBean -> showUserInfo(roleBean));
        mViewBinding.conDestined.setOnClickListener(this);
        mViewBinding.tvMyCode.setOnClickListener(this);
        mViewBinding.tvCloudGalery.setOnClickListener(this);
        mViewBinding.tvPromotion.setOnClickListener(this);
        mViewBinding.tvAllOrder.setOnClickListener(this);
        mViewBinding.tvGotoPay.setOnClickListener(this);
        mViewBinding.tvGotoGoods.setOnClickListener(this);
        mViewBinding.tvOrderFinished.setOnClickListener(this);
        // Refresh reuses loadUserInfo; the spinner is cleared by showUserInfo or by showError.
        mViewBinding.refreshLayout.setOnRefreshListener(() -> {
            loadUserInfo();
        });
        mViewBinding.ivSeting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SettingsActivity.class);
                intent.putExtra("phone", tel);
                startActivity(intent);
            }
        });
        viewModel.priceConfig.observe(getViewLifecycleOwner(), data->showDeposit(data));
        // Paired with the unregister in onDestroyView.
        EventBusHelper.register(this);
    }

    /**
     * Cuts at the first dot with no rounding: "199.99" gives "199", "50" stays "50", and null
     * gives "".
     */
    public final String trimDecimal(String price) {
        if (price == null) {
            return "";
        } else if(price.contains(".")) {
            price = price.substring(0, price.indexOf("."));
        }

        return price;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id not matched here does nothing.
        if (v.getId() == R.id.tvMyCode) {
            if (TextUtils.isEmpty(qrCodeUrl)) {
                ToastUtil2.showLongToast("获取二维码失败！");
                return;
            }
            MerchantCodeActivity.start(mContext, qrCodeUrl);
        } else if (v.getId() == R.id.con_destined) {
            Intent intent = new Intent(mContext, AppointBDescripeActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tvAllOrder) {
            // Each order shortcut opens the same list screen with a different index from 0 to 3.
            PreorderListActivity.Companion.startActivity(mContext, 0);
        } else if (v.getId() == R.id.tvGotoPay) {
            PreorderListActivity.Companion.startActivity(mContext, 1);
        } else if (v.getId() == R.id.tvGotoGoods) {
            PreorderListActivity.Companion.startActivity(mContext, 2);
        } else if (v.getId() == R.id.tvOrderFinished) {
            PreorderListActivity.Companion.startActivity(mContext, 3);
        } else if (v.getId() == R.id.tvPromotion) {
            Intent intent = new Intent(mContext, MerchantExpandOrderActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.tvCloudGalery) {
            // The gallery needs a stored unionId; if it is empty, a toast is shown and nothing
            // opens.
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("unionId"))) {//未绑定微信
                ToastUtil2.showLongToast("请绑定微信！");
                return;
            }
            Intent intent = new Intent(mContext, GalleryActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mViewBinding = null;
        EventBusHelper.unregister(this);
    }

    @Override
    public void onLazyLoadData() {
        viewModel.getMyUserInfo();
        viewModel.getPriceConfig();
    }

    /**
     * Delivered on the main thread; it reloads only while mContext, which is cast to Activity, is
     * still alive.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchStoreCallbackDataEvent(SwitchStoreEvent event) {
        if (null != event && null != mContext && !((Activity) mContext).isFinishing()) {
            viewModel.getMyUserInfo();
            viewModel.getPriceConfig();
        }
    }

    /**
     * Stops the refresh spinner, caches the ids and URL that other handlers use, and turns a null
     * name, company or role into an empty string.
     */
    public final void showUserInfo(RoleBean roleBean) {
        if (mViewBinding.refreshLayout.isRefreshing()) {
            mViewBinding.refreshLayout.setRefreshing(false);
        }

        userId = roleBean.getId();
        tel = roleBean.getTel();
        shopId = roleBean.getShopId();
        // Loads the avatar at 60 dp square, with icon_head passed as the fallback resource.
        ImageLoader.loadImageOrResource(mContext, roleBean.getAvatar(), plat.szxingfang.com.common_lib.R.drawable.icon_head, mViewBinding.ivHeader, DeviceUtils.dpToPx(60.0f), DeviceUtils.dpToPx(60.0f));
        mViewBinding.tvNickname.setText(roleBean.getName() == null ? "" : roleBean.getName());
        mViewBinding.tvMerchantName.setText(roleBean.getCompany() == null ? "" : roleBean.getCompany());
        // The company name is also saved under "shop_name" in SpUtils.
        SpUtils.getInstance().putString("shop_name", roleBean.getCompany() == null ? "" : roleBean.getCompany());
        mViewBinding.tvRole.setText(roleBean.getRole() != null ? roleBean.getRole() : "");
        qrCodeUrl = roleBean.getAppDownloadQRCode();
    }

    @Override
    public void showError(Object errorMsg) {
        if (mViewBinding.refreshLayout.isRefreshing()) {
            mViewBinding.refreshLayout.setRefreshing(false);
        }
        if (null != errorMsg) {
            ToastUtil2.showLongToast((String) errorMsg);
        }
    }

    @Override
    public FragmentMerchantBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentMerchantBinding.inflate(inflater, container, false);
    }
}
