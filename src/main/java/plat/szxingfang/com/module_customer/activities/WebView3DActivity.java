/*
 * Opens a URL passed as an intent extra in a WebView with JavaScript and DOM storage turned on.
 * Callers go through start, which stores the URL under "url". initData reads the webView field, so
 * it depends on initView having found and configured it first. Back presses step through the page
 * history before the screen closes.
 */
package plat.szxingfang.com.module_customer.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.module_customer.R;

/**
 * Shows a product's 3D model page in a WebView.
 */
public class WebView3DActivity extends BaseActivity {
    private WebView webView;

    /**
     * The extra key "url" must match the one read back in initData.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebView3DActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // No view is built here; the content comes from the resource in getLayoutId.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_3d;
    }

    @Override
    public void initView() {
        webView = findViewById(R.id.web_layout);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initData() {
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while history exists; only on the first page does it
        // close the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed to release its resources when the screen goes away.
        webView.destroy();
        super.onDestroy();
    }
}
