/*
 * Shows the customer's profile page: the cached nickname and avatar appear first, then live user
 * data from the view model, a list of worn items, order shortcuts and links to other screens.
 * initView sets up pull-to-refresh, the LiveData observers and the click handlers. The user is
 * reloaded on every resume, while the metals list loads on lazy load and on refresh.
 * updateUserInfo stops the refresh spinner, fills in the VIP section and saves the latest shop
 * name and id to preferences. Tapping chat asks the view model to create a group, and the group it
 * emits opens the chat screen.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo;

import java.util.ArrayList;

import plat.szxingfang.com.common_base.fragment.BaseVmFragment;
import plat.szxingfang.com.common_lib.beans.ImCommonBean;
import plat.szxingfang.com.common_lib.beans.MetalBean;
import plat.szxingfang.com.common_lib.beans.UserBean;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ImChatNavigator;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.AICollectModelActivity;
import plat.szxingfang.com.module_customer.activities.AIPictureListActivity;
import plat.szxingfang.com.module_customer.activities.ComplainActivity;
import plat.szxingfang.com.module_customer.activities.GalleryActivity;
import plat.szxingfang.com.module_customer.activities.MyCollectionActivity;
import plat.szxingfang.com.module_customer.activities.OrderListActivity;
import plat.szxingfang.com.module_customer.activities.RefundListActivity;
import plat.szxingfang.com.module_customer.activities.SettingsActivity;
import plat.szxingfang.com.module_customer.activities.UserAddressActivity;
import plat.szxingfang.com.module_customer.activities.VipCenterActivity;
import plat.szxingfang.com.module_customer.activities.WearListActivity;
import plat.szxingfang.com.module_customer.adapters.WearMineAdapter;
import plat.szxingfang.com.module_customer.databinding.FragmentUserBinding;
import plat.szxingfang.com.module_customer.viewmodels.frgs.UserViewModel;

public class UserFragment extends BaseVmFragment<FragmentUserBinding, UserViewModel> implements View.OnClickListener {

    /**
     * An empty Bundle is attached so that getArguments() returns non-null for this fragment.
     */
    public static UserFragment newInstance() {
        UserFragment fragment = new UserFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState, View root) {
        // Configure the SwipeRefreshLayout
        mViewBinding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(mContext, R.color.colorPrimary));
        // The spinner is cleared only in updateUserInfo, so a refresh ends when userLiveData next
        // emits, not when the metals arrive.
        mViewBinding.swipeRefresh.setOnRefreshListener(this::refreshAll);

        initUserInfo();
        bindVipClick();
        initWearList();
        bindClickListeners();
    }

    private void refreshAll() {
        // Pull-to-refresh: reload user info and wear list
        viewModel.loadUser();
        viewModel.loadMetals();
    }

    private void onWearItemClick(final BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // getItem can return null, for example for a stale position, hence the guard. The cast
        // assumes the adapter holds only MetalBean items.
        MetalBean wearItem = (MetalBean) adapter.getItem(position);
        if (wearItem == null) return;
        WearListActivity.start(getContext(), wearItem.getId());
    }

    public final void initWearList() {
        // The list stays hidden until the observer receives a non-empty list.
        mViewBinding.rvWear.setVisibility(View.GONE);
        WearMineAdapter adapter = new WearMineAdapter(new ArrayList<>());
        mViewBinding.rvWear.setAdapter(adapter);

        adapter.setOnItemClickListener(this::onWearItemClick);

        viewModel.metalsLiveData.observe(getViewLifecycleOwner(), metalListBean -> {
            // A null or empty result hides the list but leaves the adapter's previous items in
            // place.
            if (metalListBean == null || metalListBean.size() <= 0) {
                mViewBinding.rvWear.setVisibility(View.GONE);
                return;
            }
            mViewBinding.rvWear.setVisibility(View.VISIBLE);
            // setNewInstance replaces the adapter's data with this list rather than appending to
            // it.
            adapter.setNewInstance(metalListBean);
        });

        mViewBinding.tvMoreWear.setOnClickListener(this);
    }

    private void updateUserInfo(UserBean userInfoBean) {
        // The spinner is stopped before the null check, so even a null user ends a
        // pull-to-refresh.
        if (mViewBinding.swipeRefresh.isRefreshing()) {
            mViewBinding.swipeRefresh.setRefreshing(false);
        }
        if (userInfoBean == null) return;
        if (userInfoBean.isVip()) {
            mViewBinding.tvMemberDesc.setText("VIP会员");
            mViewBinding.tvVipTime.setVisibility(View.VISIBLE);
            // Shows the expiry date followed by the "到期" suffix.
            mViewBinding.tvVipTime.setText(userInfoBean.getExpireDate() + " 到期");
            mViewBinding.tvMemberEvent.setText("立即续费");
        } else {
            mViewBinding.tvMemberDesc.setText("邀请您开通悦佩会员");
            // INVISIBLE rather than GONE keeps the row's space, so the layout does not shift
            // between VIP and non-VIP users.
            mViewBinding.tvVipTime.setVisibility(View.INVISIBLE);
            mViewBinding.tvMemberEvent.setText("立即开通");
        }
        mViewBinding.tvNickname.setText(userInfoBean.getNickName());
        ImageLoader.loadImageOrResource(mContext, userInfoBean.getHeadImgUrl(), plat.szxingfang.com.common_lib.R.drawable.icon_head, mViewBinding.imgHeader, DeviceUtils.dpToPx(60.0F), DeviceUtils.dpToPx(60.0F));

        // These keys are overwritten on every user update, so they always hold the values from the
        // most recent response.
        SpUtils.getInstance().putString("shop_name", userInfoBean.getLatelyShopName());
        SpUtils.getInstance().putString("shop_id", userInfoBean.getLatelyShopId());
    }

    private void openGroupChat(ImCommonBean imCommonBean) {
        if (imCommonBean == null) return;
        ConversationInfo mConversationInfo = new ConversationInfo();
        // The chat opens as a group conversation keyed by the group id from the response.
        mConversationInfo.setGroup(true);
        mConversationInfo.setId(imCommonBean.getGroupId());
        mConversationInfo.setTitle(imCommonBean.getGroupName());
        // The cast requires mContext to be an Activity.
        ImChatNavigator.openChat((Activity) mContext, mConversationInfo);
    }

    /**
     * tvMoreWear is registered in initWearList and tvMemberEvent in bindVipClick, so their clicks
     * are wired outside this method.
     */
    public final void bindClickListeners() {
        mViewBinding.tvCollect.setOnClickListener(this);
        mViewBinding.ivSettings.setOnClickListener(this);
        mViewBinding.tvAllOrder.setOnClickListener(this);
        mViewBinding.tvSendGoods.setOnClickListener(this);
        mViewBinding.tvGotoPay.setOnClickListener(this);
        mViewBinding.tvGotoGoods.setOnClickListener(this);
        mViewBinding.tvOrderFinished.setOnClickListener(this);
        mViewBinding.tvAfterSales.setOnClickListener(this);
        mViewBinding.tvAddress.setOnClickListener(this);
        mViewBinding.tvCloudGallery.setOnClickListener(this);
        mViewBinding.ivChat.setOnClickListener(this);
        mViewBinding.tvAiPicture.setOnClickListener(this);
        mViewBinding.tvAiModel.setOnClickListener(this);
        mViewBinding.tvComplain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tvCollect) {
            startActivity(new Intent(mContext, MyCollectionActivity.class));
        } else if (v.getId() == R.id.ivChat) {
            viewModel.createIMGroup();
        } else if (v.getId() == R.id.ivSettings) {
            startActivity(new Intent(mContext, SettingsActivity.class));
        } else if (v.getId() == R.id.tvAllOrder) {
            // Each order shortcut passes its own index (0, 1, 3, 4, 5) to OrderListActivity. The
            // meaning of each index is decided by that activity.
            OrderListActivity.Companion.startActivity(mContext, 0);
        } else if (v.getId() == R.id.tvGotoPay) {
            OrderListActivity.Companion.startActivity(mContext, 1);
        } else if (v.getId() == R.id.tvSendGoods) {
            OrderListActivity.Companion.startActivity(mContext, 3);
        } else if (v.getId() == R.id.tvGotoGoods) {
            OrderListActivity.Companion.startActivity(mContext, 4);
        } else if (v.getId() == R.id.tvOrderFinished) {
            OrderListActivity.Companion.startActivity(mContext, 5);
        } else if (v.getId() == R.id.tvAfterSales) {
            startActivity(new Intent(mContext, RefundListActivity.class));
        } else if (v.getId() == R.id.tvAddress) {
            startActivity(new Intent(mContext, UserAddressActivity.class));
        } else if (v.getId() == R.id.tvCloudGallery) {
            // Opening the gallery requires a stored unionId. If it is missing or empty, a toast is
            // shown and no screen opens.
            if (TextUtils.isEmpty(SpUtils.getInstance().getString("unionId"))) {
                ToastUtil2.showLongToast("请绑定微信！");
                return;
            }
            startActivity(new Intent(mContext, GalleryActivity.class));
        } else if (v.getId() == R.id.tvAiPicture) {
            AIPictureListActivity.start(mContext);
        } else if (v.getId() == R.id.tvAiModel) {
            AICollectModelActivity.Companion.startActivity(mContext, 0);
        } else if (v.getId() == R.id.tvMoreWear) {
            // "More" passes an empty id, whereas an item click passes that item's id.
            WearListActivity.start(mContext, "");
        } else if (v.getId() == R.id.tvComplain) {
            startActivity(new Intent(mContext, ComplainActivity.class));
        }
    }

    public final void initUserInfo() {
        // Values cached in preferences are shown at once, with empty defaults, until userLiveData
        // delivers fresh data.
        String headerUrl = SpUtils.getInstance().getString("header_url", "");
        String nickName = SpUtils.getInstance().getString("nickname", "");
        ImageLoader.loadImageOrResource(mContext, headerUrl, plat.szxingfang.com.common_lib.R.drawable.icon_head, mViewBinding.imgHeader, DeviceUtils.dpToPx(60.0F), DeviceUtils.dpToPx(60.0F));
        mViewBinding.tvNickname.setText(nickName);

        // Because the observers are tied to the view lifecycle, they stop before onDestroyView
        // nulls the binding.
        viewModel.userLiveData.observe(getViewLifecycleOwner(), this::updateUserInfo);

        viewModel.imGroupLiveData.observe(getViewLifecycleOwner(), this::openGroupChat);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume lets the page reflect changes made in other screens, such as
        // the VIP center.
        viewModel.loadUser();
    }

    @Override
    public FragmentUserBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentUserBinding.inflate(inflater, container, false);
    }

    @Override
    public void onLazyLoadData() {
        // Metals load here and on pull-to-refresh, but not on each resume.
        viewModel.loadMetals();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void showError(Object errorMsg) {
        if (errorMsg != null) {
            // Assumes every error message passed in is a String.
            ToastUtil2.showLongToast((String) errorMsg);
        }
    }

    private void openVipCenter(View view) {
        startActivity(new Intent(mContext, VipCenterActivity.class));
    }

    public final void bindVipClick() {
        mViewBinding.tvMemberEvent.setOnClickListener(this::openVipCenter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy. getViewBinding inflates a new one when
        // the view is created again.
        mViewBinding = null;
    }
}
