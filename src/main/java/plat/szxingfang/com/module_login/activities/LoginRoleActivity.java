/*
 * Lets a platform merchant pick a shop and then a role before finishing login. The phone comes
 * from the intent, or from the stored "phone" value when the extra is empty, and drives the
 * merchant load. A non-empty merchant or role list opens its wheel picker as soon as it arrives.
 * Picking a merchant clears the role state, so roles are reloaded for the new merchant. Login
 * stores the shop id, phone and login flags, closes the other login screens, posts
 * LoginSuccessEvent and opens the welcome screen.
 */
package plat.szxingfang.com.module_login.activities;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import event.EventBusHelper;
import event.LoginSuccessEvent;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.beans.MerchantBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityLoginRoleBinding;
import plat.szxingfang.com.module_login.viewmodels.LoginMerchantModel;

/**
 * 平台商家选择角色（身份）登录页面
 */
@Route(path = "/login/loginRoleActivity")
public class LoginRoleActivity extends BaseVmActivity<LoginMerchantModel> implements View.OnClickListener {

    public ActivityLoginRoleBinding binding;

    /**
     * merchantId and roleId are set only by the pickers. shopName is passed to the welcome screen.
     */
    public String phone, merchantId, roleId, shopName;
    public List<MerchantBean> merchantList;
    /**
     * A null value means roles have not been loaded for the current merchant. onRoleFieldClicked
     * uses that to decide whether to load.
     */
    public List<RoleBean> roleList;
    /**
     * Read from the is_change_b extra. When true, leaving this screen reopens a login screen.
     */
    public boolean isChangeBusiness;

    public static void start(Context context, String phone) {
        Intent starter = new Intent(context, LoginRoleActivity.class);
        starter.putExtra("phone", phone);
        context.startActivity(starter);
    }

    @Override
    public View getLayoutView() {
        binding = ActivityLoginRoleBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Results arrive in onMerchantsLoaded, which opens the picker when the list is non-empty.
        viewModel.loadMerchants(phone);
        viewModel.merchants.observe(this, this::onMerchantsLoaded);
        viewModel.roles.observe(this, this::onRolesLoaded);
    }

    /**
     * A non-empty result reopens the role field handler, which now finds the list and shows the
     * picker.
     */
    private void onRolesLoaded(List data) {
        roleList = (List<RoleBean>) data;
        if (roleList != null && roleList.size() > 0)
            onRoleFieldClicked();
    }

    private void onMerchantsLoaded(List data) {
        merchantList = (List<MerchantBean>) data;
        if (merchantList != null && merchantList.size() > 0)
            onMerchantFieldClicked();
    }

    @Override
    public void initView() {
        // The flag stays false until submitLogin sets it back to true.
        SpUtils.getInstance().putBoolean("isLogin", false);

        isChangeBusiness = getIntent().getBooleanExtra("is_change_b", false);
        phone = getIntent().getStringExtra("phone");
        // Falls back to the phone that submitLogin saved on an earlier login.
        if (TextUtils.isEmpty(phone)) phone = SpUtils.getInstance().getString("phone");

        binding.ivBack.setOnClickListener(this);
        binding.ivMerchantName.setOnClickListener(this);
        binding.ivRoleName.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
    }

    public final void submitLogin() {
        // Returns silently unless both a merchant and a role have been chosen.
        if (TextUtils.isEmpty(merchantId) || TextUtils.isEmpty(roleId)) return;

        // Closes every other login screen so that back navigation from the welcome screen does not
        // return to login.
        ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
        ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);
        ActivityStack.getInstance().finishActivityByClass(TouristLoginActivity.class);

        SpUtils.getInstance().putString("shop_id", merchantId);
        SpUtils.getInstance().putString("phone", phone);
        SpUtils.getInstance().putBoolean("is_plat_b", true);
        SpUtils.getInstance().putBoolean("isLogin", true);
        EventBusHelper.post(new LoginSuccessEvent());
        WelcomeActivity.start(this, shopName, true, false);
        finish();
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, a business switch reopens LoginActivity on devices
        // where isFpdDevice is true, and LoginNewActivity on others.
        super.onBackPressed();
        if (isChangeBusiness)
            startActivity(new Intent(this, DeviceUtils.isFpdDevice() ? LoginActivity.class : LoginNewActivity.class));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_merchant_name) {
            DeviceUtils.hideKeyboard(this);
            onMerchantFieldClicked();
        } else if (v.getId() == R.id.iv_role_name) {
            DeviceUtils.hideKeyboard(this);
            onRoleFieldClicked();
        } else if (v.getId() == R.id.btn_login) {
            submitLogin();
        } else if (v.getId() == R.id.iv_back) {
            if (isChangeBusiness)
                startActivity(new Intent(this, DeviceUtils.isFpdDevice() ? LoginActivity.class : LoginNewActivity.class));
            finish();
        }
    }

    public final void onMerchantFieldClicked() {
        // With no merchants, the tap triggers a reload. onMerchantsLoaded then opens the picker if
        // the reload returns any.
        if (merchantList == null || merchantList.size() == 0) {
            viewModel.loadMerchants(phone);
            return;
        }
        showMerchantPicker(binding.tvMerchantName.getText().toString().trim());
    }

    public final void onRoleFieldClicked() {
        // Roles need both a loaded merchant list and a chosen merchant. A null role list triggers
        // a load, while an empty but non-null list still goes to the picker.
        if (merchantList == null || merchantList.size() == 0) {
            ToastUtil2.showLongToast("商家列表为空，请重新输入手机号");
            return;
        }
        if (TextUtils.isEmpty(merchantId)) {
            ToastUtil2.showLongToast("请选择商家");
            return;
        }

        if (roleList == null) viewModel.loadRoles(merchantId, phone);
        else showRolePicker(binding.tvRoleName.getText().toString().trim());
    }

    /**
     * The index refers to merchantList, because the picker options are built from it in the same
     * order.
     */
    private void onMerchantPicked(int index, Object item) {
        MerchantBean merchantBean = merchantList.get(index);
        if (merchantBean == null) return;

        // This text is replaced just below by the merchant's shop name.
        binding.tvMerchantName.setText(item.toString());

        merchantId = merchantBean.getId();
        shopName = merchantBean.getShopName();
        binding.tvMerchantName.setText(TextUtils.isEmpty(shopName) ? "" : shopName);
        binding.tvMerchantName.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.black_222));
        // Clearing the role and role list forces roles to be fetched again for the newly chosen
        // merchant.
        roleId = null;
        roleList = null;
        binding.tvRoleName.setText("请选择角色");
        binding.tvRoleName.setTextColor(mContext.getResources().getColor(plat.szxingfang.com.common_lib.R.color.ccc));

        updateLoginButton();

        // Tells the view model about the pick after the local state is updated.
        viewModel.selectMerchant(merchantId);
    }

    public final void updateLoginButton() {
        // Enabled only when both ids are non-empty, the same rule that submitLogin checks.
        boolean enabled = !TextUtils.isEmpty(merchantId) && !TextUtils.isEmpty(roleId);
        binding.btnLogin.setEnabled(enabled);
    }

    private void onRolePicked(int index, Object item) {
        // The index refers to roleList, in the order shown in the picker.
        RoleBean roleBean = roleList.get(index);
        if (roleBean == null) return;

        roleId = roleBean.getId();
        binding.tvRoleName.setText(TextUtils.isEmpty(roleBean.getName()) ? "" : roleBean.getName());
        binding.tvRoleName.setTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.black_222));

        updateLoginButton();

        viewModel.selectRole(roleId);
    }

    public final void showMerchantPicker(String currText) {
        // The arrow is rotated even when the method returns early on a null list.
        binding.ivMerchantName.setRotation(180);

        if (merchantList == null) return;

        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < merchantList.size(); i++) {
            options.add(merchantList.get(i).getShopName());
        }

        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setData(options);
        optionPicker.setTitle("请选择");

        optionPicker.getWheelView().setSelectedTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.blue_service));
        optionPicker.getWheelView().setSelectedTextBold(true);
        optionPicker.getWheelView().setIndicatorColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.blue_service));
        // Presets the wheel to the option matching the current text. If several names match, the
        // last one wins: with options [A, B, A] and current text A, the position is 2. Empty text
        // presets position 0. Text that matches nothing sets no position.
        if (currText != null && !currText.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (currText.equals(options.get(i)))
                    optionPicker.setDefaultPosition(i);
            }
        } else optionPicker.setDefaultPosition(0);
        optionPicker.show();

        // The listener is attached after show and routes the chosen index to onMerchantPicked.
        optionPicker.setOnOptionPickedListener(this::onMerchantPicked);
    }

    /**
     * Mirrors showMerchantPicker for roles, using names from roleList. The pick goes to
     * onRolePicked.
     */
    public final void showRolePicker(String currText) {
        binding.ivRoleName.setRotation(180);

        if (roleList == null) return;

        ArrayList<String> options = new ArrayList<>();
        for (int i = 0; i < roleList.size(); i++) {
            options.add(roleList.get(i).getName());
        }

        OptionPicker optionPicker = new OptionPicker(this);
        optionPicker.setData(options);
        optionPicker.setTitle("请选择");

        optionPicker.getWheelView().setSelectedTextColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.blue_service));
        optionPicker.getWheelView().setSelectedTextBold(true);
        optionPicker.getWheelView().setIndicatorColor(getResources().getColor(plat.szxingfang.com.common_lib.R.color.blue_service));
        // Uses the same matching as the merchant picker: the last equal name is selected, empty
        // text selects 0, and no match leaves the position unset.
        if (currText != null && !currText.isEmpty()) {
            for (int i = 0; i < options.size(); i++) {
                if (currText.equals(options.get(i)))
                    optionPicker.setDefaultPosition(i);
            }
        } else optionPicker.setDefaultPosition(0);
        optionPicker.show();

        optionPicker.setOnOptionPickedListener(this::onRolePicked);
    }

    @Override
    public void showSuccess(Object data) {
    }

    @Override
    public void showError(Object data) {
        // Shows the error payload as a long toast, so it must be a String.
        ToastUtil2.showLongToast((String) data);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }
}
