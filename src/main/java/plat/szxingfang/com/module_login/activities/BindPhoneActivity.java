/*
 * Collects a phone number and routes it to MessageCodeValidateActivity. initView reads the "type"
 * and "user_id" extras. With type 1, the number goes to the view model's bindPhone, and
 * showSuccess then opens the code screen with intent_id 2 and the incoming unionId. Any other type
 * opens the code screen directly with intent_id 1. A text watcher enables the next button only at
 * exactly 11 characters and shows the clear icon while any text exists.
 */
package plat.szxingfang.com.module_login.activities;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.alibaba.android.arouter.facade.annotation.Route;

import plat.szxingfang.com.common_base.activity.BaseVmActivity;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_login.R;
import plat.szxingfang.com.module_login.databinding.ActivityBindPhoneBinding;
import plat.szxingfang.com.module_login.viewmodels.BindPhoneViewModel;

@Route(path = "/login/bindPhoneActivity")
public class BindPhoneActivity  extends BaseVmActivity<BindPhoneViewModel> implements View.OnClickListener {


    public int type;
    public String userId;
    public Button btnNext;

    public ActivityBindPhoneBinding binding;

    @Override
    public View getLayoutView() {
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initView() {

        // A missing extra gives 0, so only an explicit 1 takes the bind path in onClick.
        type = getIntent().getIntExtra("type",0);
        userId = getIntent().getStringExtra("user_id");

        btnNext = binding.btnNext;

        // This first state only checks for any text; the exact-11 rule applies once the watcher
        // added by setupPhoneInput sees a change.
        boolean isEnable = !TextUtils.isEmpty(binding.editInputPhone.getText().toString());
        btnNext.setEnabled(isEnable);

        btnNext.setOnClickListener(this);
        binding.imgBack.setOnClickListener(this);

        binding.ivClose.setOnClickListener(this);

        setupPhoneInput();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData() {

    }



    /**
     * 点击事件入口
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            String phone = binding.editInputPhone.getText().toString().trim();

            if (TextUtils.isEmpty(phone)) {
                ToastUtil2.showLongToast("请输入正确的手机号码");
                return;
            }
            // The check runs on trimmed text: "21234567890" has 11 characters but is rejected for
            // not starting with "1", and "1234567890" is rejected for having only 10.
            if (phone.length() < 11 || !phone.startsWith("1")) {
                ToastUtil2.showLongToast("请输入正确的手机号码");
                return;
            }

            // The bind path waits for the view model, and navigation happens later in showSuccess.
            if (type == 1){ //绑定

                viewModel.bindPhone(phone);


            }else {
                //跳转到验证短信
                Intent otpIntent = new Intent(this, MessageCodeValidateActivity.class);
                otpIntent.putExtra("phone", phone);
                otpIntent.putExtra("intent_id", 1);
                otpIntent.putExtra("user_id", userId);
                startActivity(otpIntent);
            }

        } else if (v.getId() == R.id.img_back) {
            finish();
        }else if (v.getId() == R.id.ivClose) {
            // Clearing the text fires the watcher, which hides this icon and disables the next
            // button.
            binding.editInputPhone.setText("");
        }
    }


    @Override
    public  void showError(Object message){
        // The cast expects the view model to deliver a String, and an empty or null message shows
        // no toast.
        String msg = (String) message;
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil2.showLongToast(msg);
        }
    }

    @Override
    public void showSuccess(Object result){

        // The result object is not used: the phone is read again from the input, and unionId is
        // forwarded as received, or null if the starting intent lacked it.
        Intent intent = getIntent();

        String wxLoginResult = intent.getStringExtra("unionId");
        // 获取绑定手机号的内容
        String phoneNumber = binding.editInputPhone.getText().toString().trim();
        //跳转到验证短信
        Intent otpIntent = new Intent(this, MessageCodeValidateActivity.class);
        otpIntent.putExtra("phone", phoneNumber);
        otpIntent.putExtra("intent_id", 2);
        otpIntent.putExtra("user_id", userId);
        otpIntent.putExtra("unionId", wxLoginResult);
        startActivity(otpIntent);

    }


    public final void setupPhoneInput() {
        binding.editInputPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                // Length counts the raw text, spaces included, so an 11-character entry with
                // spaces enables the button but can still fail the trimmed check in onClick.
                btnNext.setEnabled(!TextUtils.isEmpty(charSequence) && charSequence.length() == 11);
                binding.ivClose.setVisibility(TextUtils.isEmpty(charSequence) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
}
