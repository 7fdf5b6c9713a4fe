/*
 * Shows an image loaded from the URL passed in the "app_url" extra, with a line of text built from
 * the app name. start() packs the URL into the intent and initView reads it back. initView then
 * sizes the image view to a square half as wide as the screen and asks Glide to decode the image
 * at that same size.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.request.RequestOptions;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.databinding.ActivityMerchantCodeBinding;

public class MerchantCodeActivity extends BaseActivity {

    /**
     * Callers supply the image URL here. initView reads it under the same "app_url" key, so the
     * two keys must stay identical.
     */
    public static void start(Context context, String appUrl) {
        Intent intent = new Intent(context, MerchantCodeActivity.class);
        intent.putExtra("app_url", appUrl);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public View getLayoutView() {
        ActivityMerchantCodeBinding binding = ActivityMerchantCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        String appUrl = getIntent().getStringExtra("app_url");

        ImageView qrCodeImage = findViewById(R.id.iv_qr_code);
        TextView descText = findViewById(R.id.tv_desc);

        String appName = getString(R.string.app_name);
        // The app_download_url resource is used as a format pattern, and the app name is its
        // argument.
        descText.setText(String.format(getString(R.string.app_download_url), appName));

        int screenWidth = DeviceUtils.getScreenWidth();
        // The cast requires the image's parent to be a ConstraintLayout; any other parent throws
        // ClassCastException here.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) qrCodeImage.getLayoutParams();
        // Both sides use half the screen width, so the view stays square: a 1080 px wide screen
        // gives a 540 x 540 px image.
        params.width = screenWidth / 2;
        params.height = screenWidth / 2;
        qrCodeImage.setLayoutParams(params);

        // override makes Glide decode the image at the view's own size, 540 x 540 in that example,
        // rather than at its source size; dontAnimate skips the transition.
        RequestOptions options = new RequestOptions().override(screenWidth / 2, screenWidth / 2).dontAnimate();

        ImageLoader.loadImageWithOptions(mContext, appUrl, qrCodeImage, options);

    }

}
