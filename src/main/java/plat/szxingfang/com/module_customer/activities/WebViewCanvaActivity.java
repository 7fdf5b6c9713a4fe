/*
 * Shows a web page in a WebView placed under a 50dp title bar, loading the URL and remembering the
 * integer position passed in the intent. JavaScript, DOM storage, database and app cache are
 * turned on. Windows the page opens are sent back into the same WebView through a temporary
 * WebView created in onCreateWindow. Leaving through the back icon, or through page script calling
 * jsCallAndroid on the "android" bridge, posts a PositionEvent with that position through
 * EventBusHelper and finishes. onDestroy blanks, detaches and destroys the WebView.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import event.EventBusHelper;
import event.PositionEvent;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.module_customer.R;

public class WebViewCanvaActivity extends BaseActivity {

    /**
     * Stays null when the intent has no URL; onDestroy and the window-opening client both check
     * for null before using it.
     */
    public WebView webView;
    /**
     * Defaults to 0 when the extra is missing; it is sent back unchanged in every PositionEvent
     * this screen posts.
     */
    public int position;

    public static void start(Context context, String url, int position) {
        Intent intent = new Intent(context, WebViewCanvaActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        // The layout is inflated from this resource id, which is why getLayoutView returns null.
        return R.layout.activity_web_canva;
    }

    @Override
    public View getLayoutView() {
        return null;
    }

    @Override
    public void initData() {

    }

    /**
     * 启用多窗口支持（用于处理 target="_blank" 或 window.open() 创建的新窗口）
     */
    public final void enableMultipleWindows(WebSettings settings) {
        // 支持多窗口
        settings.setSupportMultipleWindows(true);
        // 允许 JavaScript 自动打开窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 配置缓存目录
     */
    public final void configureAppCache(WebSettings settings) {
        // Points the app cache at the application's internal cache directory.
        settings.setAppCachePath(
                this.getApplicationContext()
                        .getCacheDir()
                        .getAbsolutePath()
        );
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("智巧创作");

        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // -1 is MATCH_PARENT, so the window takes the full height and exactly the screen width.
        attributes.height = -1;
        attributes.width = DeviceUtils.getScreenWidth();
        this.getWindow().setAttributes(attributes);
        String mUrl = this.getIntent().getStringExtra("url");
        this.position = this.getIntent().getIntExtra("position", 0);
        if (TextUtils.isEmpty(mUrl)) {
            // With no URL the method returns here, so webView stays null and nothing below is set
            // up, including the back listener and the JS bridge.
            return;
        }
        if (!mUrl.startsWith("http")) {
            mUrl = "http://" + mUrl;
        }
        Log.e("xzj", "mUrl = " + mUrl);
        webView = findViewById(R.id.web_layout);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) webView.getLayoutParams();
        layoutParams.width = DeviceUtils.getScreenWidth();
        // 0 - 1 is -1, meaning MATCH_PARENT; the 50dp top margin leaves room for the title bar.
        layoutParams.height = 0 - 1;
        layoutParams.topMargin = DeviceUtils.dpToPx(50.0F);
        layoutParams.bottomMargin = 0;
        webView.setLayoutParams(layoutParams);
        // Together with the zero alpha, this lets the layout behind the WebView show through until
        // the page paints.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // With a wide viewport and overview mode, the page is laid out at its own viewport width
        // and scaled down to fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        configureAppCache(webSettings);
        enableMultipleWindows(webSettings);
        // Both clients are fields created when the activity is constructed, so they already exist
        // here.
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(mUrl);

        findViewById(R.id.iv_back).setOnClickListener(view -> {
            // The position is posted before finish so the listener gets it as this screen closes.
            EventBusHelper.post(new PositionEvent(position));
            finish();
        });

        // Page scripts reach JsBridge through the global name "android".
        webView.addJavascriptInterface(new JsBridge(), "android");
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Log.e("xiaox", "web url = " + url);
            view.loadUrl(url);
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时拒绝加载
            handler.cancel();
        }
    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        public int index = 0;

        @Override
        public void onReceivedTitle(WebView view, String mTitle) {
            super.onReceivedTitle(view, mTitle);

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);

        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // 新窗口的链接直接在当前 WebView 中打开
            WebView newWebView = new WebView(view.getContext());
            // The temporary WebView is never added to the layout. Its client forwards the new
            // window's first navigation to the activity's webView and returns true, so the
            // temporary view loads nothing itself.
            newWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, String url) {
                    if (webView != null) {
                        webView.loadUrl(url);
                    }
                    return true;
                }
            });
            // The page's window request is completed only when a WebView is set on the transport
            // carried in resultMsg and the message is sent.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(newWebView);
            resultMsg.sendToTarget();
            return true;
        }
    };

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The page is replaced with blank content and the history cleared first; the view is
            // then removed from its parent so that destroy is called on a detached WebView.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    public class JsBridge {
        @JavascriptInterface
        public void jsCallAndroid(String args) {
            // The args passed from the page are not read: any call shows a toast, posts the
            // position and closes the screen.
            ToastUtil2.showShortToast("上传成功！");
            EventBusHelper.post(new PositionEvent(position));
            finish();
        }
    }
}
