/*
 * Opens the URL passed as the "url" extra in a WebView with JavaScript on; setting a WebViewClient
 * keeps page navigation inside this WebView instead of handing it to another app.
 */
package plat.szxingfang.com.common_base.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebViewClient;

import plat.szxingfang.com.common_base.databinding.ActivityWebBinding;

/**
 * Shows a web page: start(context, url).
 */
public class BaseWebViewActivity extends BaseActivity {

    public ActivityWebBinding binding;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, BaseWebViewActivity.class);
        // The key must match the one initData reads.
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // initView and initData both use binding, so it has to be set here first.
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
