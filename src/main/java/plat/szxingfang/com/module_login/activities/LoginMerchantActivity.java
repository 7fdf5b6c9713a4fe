/*
 * Drives a merchant sign-in in three stages: a phone and password login, then choosing a shop from
 * the merchant list the view model loads, then choosing a role for that shop. Results come back
 * through the view-model LiveData observed in initData and through showSuccess and showError.
 * showSuccess marks the login and requests merchants, onMerchantsLoaded opens the shop picker, and
 * onRolesLoaded opens the role picker. The fields loggedIn, shopId, merchants, roleId and roles
 * hold the shared progress, and completeLogin acts only once all of it is filled in, saving the
 * session to SpUtils and opening WelcomeActivity.
 */
package plat.szxingfang.com.module_login.activities;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.gzuliyujiang.wheelpicker.OptionPicker;

import java.util.ArrayList;
import java.util.List;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.beans.MerchantBean;
import plat.szxingfang.com.common_lib.beans.RoleBean;
import plat.szxingfang.com.common_lib.util.LoginUtils;
import plat.szxingfang.com.common_lib.util.ActivityStack;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.WeChatHelper;
import plat.szxingfang.com.module_login.databinding.ActivityLoginMerchantBinding;
import plat.szxingfang.com.module_login.viewmodels.LoginMerchantModel;

import okhttp3.ResponseBody;

/**
 * Registered with ARouter under this path.
 */
@Route(path = "/login/LoginMerchantActivity")
public class LoginMerchantActivity extends BaseVmActivity<LoginMerchantModel> implements View.OnClickListener {
    /**
     * Set in getLayoutView and set to null again in onDestroy.
     */
    public ActivityLoginMerchantBinding binding;
    /**
     * Set to true in showSuccess after a password login, and back to false on any phone or
     * password edit and in showError. It decides what the merchant icon does, gates completeLogin,
     * and makes leaving the screen clear user info through LoginUtils.
     */
    public boolean loggedIn;
    /**
     * Taken from the picked MerchantBean, and cleared when the credentials change after a merchant
     * list had arrived.
     */
    public String shopId, shopName;
    public List<MerchantBean> merchants;//商家列表（用于编辑器选）
    /**
     * A null or empty list makes loadRoles ask the view model again. It is cleared whenever
     * another shop is picked, so roles are always fetched for the current shopId.
     */
    public List<RoleBean> roles;
    public String roleId;//角色id，选角色才有

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        binding = ActivityLoginMerchantBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Each LiveData delivery goes to a handler that may open a picker straight away.
        viewModel.merchants.observe(this, this::onMerchantsLoaded);
        viewModel.roles.observe(this, this::onRolesLoaded);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // When the "intent_id" extra is true, the back arrow is hidden with INVISIBLE, so it still
        // keeps its space in the layout.
        boolean fromWelcome = intent.getBooleanExtra("intent_id", false);
        binding.ivBack.setVisibility(fromWelcome ? View.INVISIBLE : View.VISIBLE);

        binding.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit voids the earlier login, so the merchant icon logs in again before it
                // offers the picker.
                loggedIn = false;
                refreshLoginButtonState();
                // Because merchants is set to null inside this block, it runs once per loaded
                // list. Later keystrokes skip it until a new list arrives.
                if (merchants != null && merchants.size() > 0) {
                    shopId = null;
                    shopName = null;
                    merchants = null;
                    binding.tvMerchantName.setText("请选择商家");
                    binding.tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.ccc));
                    roleId = null;
                    roles = null;
                    binding.tvRoleName.setText("请选择角色");
                    binding.tvRoleName.setTextColor(mContext.getResources().getColor(R.color.ccc));

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                loggedIn = false;
                // Strips every space: typing "ab c" becomes "abc". The setText call fires this
                // watcher again, but the new text has no spaces, so it does not recurse further.
                // The cursor is put back at start, where the edit began.
                if (s.toString().contains(" ")) {//输入的内容含有空格
                    String[] str = s.toString().split(" ");
                    StringBuilder sb = new StringBuilder();
                    for (String s1 : str) sb.append(s1);
                    binding.etPassword.setText(sb.toString());
                    binding.etPassword.setSelection(start);
                }
                refreshLoginButtonState();
                if (merchants != null && merchants.size() > 0) {
                    shopId = null;
                    shopName = null;
                    merchants = null;
                    binding.tvMerchantName.setText("请选择商家");
                    binding.tvMerchantName.setTextColor(mContext.getResources().getColor(R.color.ccc));
                    roleId = null;
                    roles = null;
                    binding.tvRoleName.setText("请选择角色");
                    binding.tvRoleName.setTextColor(mContext.getResources().getColor(R.color.ccc));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.ivBack.setOnClickListener(this);
        binding.ivMerchantName.setOnClickListener(this);
        binding.ivRoleName.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.tvTourist.setOnClickListener(this);
        binding.tvService.setOnClickListener(this);
        binding.tvForgetPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // When not logged in, the tap runs the password login instead. Its success loads
        // merchants, and onMerchantsLoaded then opens the picker, so one tap covers both steps.
        if (v.getId() == plat.szxingfang.com.module_login.R.id.iv_merchant_name) {
            DeviceUtils.hideKeyboard(this);
            if (loggedIn) {//弹出商家选择器
                pickMerchant();

            } else {//先登录
                loginWithPassword();
            }
        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.iv_role_name) {
            DeviceUtils.hideKeyboard(this);
            // The first tap requests roles; the later delivery goes through onRolesLoaded back
            // into loadRoles, which then shows the picker.
            loadRoles();

        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.btn_login) {
            completeLogin();

        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.iv_back) {
            // Clears stored user info when a password login succeeded but the screen is left
            // before completeLogin.
            if (loggedIn) LoginUtils.clearUserInfo();
            finish();

        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.tv_forget_pwd) {
            ToastUtil2.showLongToast("敬请期待");

        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.tv_tourist) {
            Intent touristLogin = new Intent(this, TouristLoginActivity.class);
            startActivity(touristLogin);

        } else if (v.getId() == plat.szxingfang.com.module_login.R.id.tv_service) {
            new WeChatHelper(this).openCustomerService(true);
        }
    }

    //商家列表
    private void onMerchantsLoaded(List<MerchantBean> list) {
        // Stores the list even when it is empty. A null or empty list leaves the picker closed,
        // and pickMerchant and loadRoles then show the empty-list toast.
        merchants = list;
        if (merchants != null && merchants.size() > 0) pickMerchant();//有数据，弹出商家编辑器
    }

    /**
     * An empty or null role list does not open the picker, and lets loadRoles request again on
     * the next tap.
     */
    private void onRolesLoaded(List<RoleBean> list) {
        roles = list;
        if (roles != null && roles.size() > 0) loadRoles();
    }

    /**
     * Requires an 11-character phone starting with "1", a non-empty merchant list and a chosen
     * shop, in that order, and stops at the first failure with a toast. With no cached roles it
     * requests them for shopId and the phone. Otherwise it opens the picker and passes the current
     * label so that role is preselected.
     */
    public final void loadRoles() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
            ToastUtil2.showLongToast("请输入正确的手机号");
            return;
        }
        if (merchants == null || merchants.size() == 0) {
            ToastUtil2.showLongToast("商家列表为空，请重新输入手机号");
            return;
        }
        if (TextUtils.isEmpty(shopId)) {
            ToastUtil2.showLongToast("请选择商家");
            return;
        }

        if (roles == null || roles.isEmpty()) viewModel.loadRoles(shopId, phone);//先去请求数据
        else showRolePicker(binding.tvRoleName.getText().toString().trim());
    }

    //商家选择器
    public final void pickMerchant() {
        String phone = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil2.showLongToast("请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil2.showLongToast("请输入密码");
            return;
        }
        if (merchants == null || merchants.size() == 0) {
            ToastUtil2.showLongToast("商家列表为空，请重新输入手机号");
            return;
        }
        String curMerchant = binding.tvMerchantName.getText().toString().trim();
        showMerchantPicker(curMerchant);
    }

    /**
     * Returns silently unless the login succeeded and both a shop and a role are chosen. It closes
     * LoginActivity if open and LoginNewActivity, saves the phone, shop id, shop name and two
     * login flags, then opens WelcomeActivity with the shop name.
     */
    public final void completeLogin() {
        if (!loggedIn || TextUtils.isEmpty(shopId) || TextUtils.isEmpty(roleId)) return;
        //关闭其它页面
        if (ActivityStack.getInstance().isActivityOpened(LoginActivity.class)) {
            ActivityStack.getInstance().finishActivityByClass(LoginActivity.class);
        }
        ActivityStack.getInstance().finishActivityByClass(LoginNewActivity.class);

        String phone = binding.etPhone.getText().toString().trim();
        SpUtils.getInstance().putString("phone", phone);
        SpUtils.getInstance().putString("shop_id", shopId);
        SpUtils.getInstance().putBoolean("is_plat_b", true);
        SpUtils.getInstance().putBoolean("isLogin", true);
        SpUtils.getInstance().putString("shop_name", shopName);
        WelcomeActivity.start(this, shopName, true, false);
        finish();
    }

    //账号、密码登录
    public final void loginWithPassword() {
        String phone = binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtil2.showLongToast("请输入正确的手机号");
            return;
        }
        String pwd = binding.etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtil2.showLongToast("请输入密码");
            return;
        }
        if (!TextUtils.isEmpty(pwd)) {
            if (pwd.length() < 6) {
                ToastUtil2.showLongToast("请输入6位以上的密码");
                return;
            }
            if (pwd.length() > 16) {
                ToastUtil2.showLongToast("请输入6-16位密码");
                return;
            }
        }
        viewModel.loginByPassword(phone, pwd);
    }

    /**
     * The arrow icon turns 180 degrees before the null check. Names are copied in list order, so
     * the picked position indexes roles directly.
     */
    public final void showRolePicker(String text) {
        binding.ivRoleName.setRotation(180f);
        if (roles == null) return;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < roles.size(); i++) {
            list.add(roles.get(i).getName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setData(list);
        picker.setTitle("请选择");
        picker.getWheelView().setSelectedTextColor(getResources().getColor(R.color.blue_service));
        picker.getWheelView().setSelectedTextBold(true);
        picker.getWheelView().setIndicatorColor(getResources().getColor(R.color.blue_service));
        // The loop does not break, so if several names match, the last one is preselected.
        // Non-empty text that matches nothing, such as the placeholder, leaves the picker's own
        // default. Empty text selects the first entry.
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (text.equals(list.get(i))) picker.setDefaultPosition(i);
            }
        } else picker.setDefaultPosition(0);
        picker.show();
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // Stores the role id, shows the role name, re-evaluates the login button and
                // reports the choice to the view model.
                RoleBean roleBean = roles.get(position);
                if (roleBean == null) return;
                roleId = roleBean.getId();

                String name = roleBean.getName();
                binding.tvRoleName.setText(name == null ? "" : name);
                binding.tvRoleName.setTextColor(getResources().getColor(R.color.black_222));
                refreshLoginButtonState();
                viewModel.selectRole(roleId);
            }
        });
    }

    //弹出商家选择框
    public final void showMerchantPicker(String text) {
        // Works like showRolePicker, with shop names from merchants and the same preselection
        // rules.
        binding.ivMerchantName.setRotation(180f);
        if (merchants == null) return;
        List<String> list = new ArrayList<>();
        for (int i = 0; i < merchants.size(); i++) {
            list.add(merchants.get(i).getShopName());
        }
        OptionPicker picker = new OptionPicker(this);
        picker.setData(list);
        picker.setTitle("请选择");
        picker.getWheelView().setSelectedTextColor(getResources().getColor(R.color.blue_service));
        picker.getWheelView().setSelectedTextBold(true);
        picker.getWheelView().setIndicatorColor(getResources().getColor(R.color.blue_service));
        if (text != null && !text.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (text.equals(list.get(i))) picker.setDefaultPosition(i);
            }
        } else picker.setDefaultPosition(0);
        picker.show();
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int position, Object item) {
                // A new shop voids any role: roleId and roles are cleared and the label reset, so
                // the next role tap fetches roles for this shopId.
                MerchantBean merchant = merchants.get(position);
                if (merchant == null) return;
                shopId = merchant.getId();
                shopName = merchant.getShopName();

                binding.tvMerchantName.setText(item.toString());
                binding.tvMerchantName.setText(shopName == null ? "" : shopName);
                binding.tvMerchantName.setTextColor(getResources().getColor(R.color.black_222));
                roleId = null;
                roles = null;
                binding.tvRoleName.setText("请选择角色");
                binding.tvRoleName.setTextColor(mContext.getResources().getColor(R.color.ccc));
                refreshLoginButtonState();
                viewModel.selectMerchant(shopId);
            }
        });
    }

    /**
     * Enables the button only for an 11-character phone, a password of at least 6 characters, and
     * a chosen shop and role. For example, a password of "12345" keeps it disabled. loggedIn is
     * not checked here; completeLogin checks it.
     */
    public final void refreshLoginButtonState() {
        String phone = binding.etPhone.getText().toString().trim();
        String pwd = binding.etPassword.getText().toString().trim();
        boolean b;
        if (TextUtils.isEmpty(phone) || phone.length() != 11 || TextUtils.isEmpty(pwd) || pwd.length() < 6 ||
                TextUtils.isEmpty(shopId) || TextUtils.isEmpty(roleId)) {
            b = false;
        } else {
            b = true;
        }
        binding.btnLogin.setEnabled(b);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling first, then the same user-info clearing as the back icon.
        super.onBackPressed();
        if (loggedIn) LoginUtils.clearUserInfo();
    }

    @Override
    public void showError(Object errorMsg) {
        // Any error delivered here resets loggedIn, so the merchant icon will log in again.
        loggedIn = false;
        ToastUtil2.showLongToast((String) errorMsg);
    }

    @Override
    public void showSuccess(Object object) {
        // Any non-null result is treated as a successful password login. The phone is checked
        // again with the leading-"1" rule, and loggedIn becomes true only after the merchant
        // request has been made, so an invalid phone leaves it false.
        if ((ResponseBody) object != null) {//login成功
            String phone = binding.etPhone.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil2.showLongToast("请输入正确的手机号");
                return;
            }
            viewModel.loadMerchants(phone);//去请求商家信息数据
            loggedIn = true;
        }
    }

    @Override
    public void onDestroy() {
        // After the base teardown, drops the binding and both cached lists.
        super.onDestroy();
        binding = null;
        merchants = null;
        roles = null;
    }
}
