/*
 * Loads a URL passed through the arguments into a ProgressWebView and shows a loading bar until
 * the page reports full progress. newInstance stores the URL under "url". onCreateView reads it
 * back, turns on JavaScript, DOM storage and mixed content, and starts loading. The public webView
 * field is created with the view and destroyed in onDestroyView.
 */
package plat.szxingfang.com.module_customer.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.views.ProgressWebView;

/**
 * Shows one web page (the 3D model viewer, a cloud-gallery page) inside a host screen.
 */
public class WebViewFragment extends Fragment {
    public ProgressWebView webView;

    public static WebViewFragment newInstance(String url) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        webView = view.findViewById(R.id.web_layout);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // MIXED_CONTENT_ALWAYS_ALLOW lets an HTTPS page load HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                webView.setProgress(newProgress);
                // Progress runs from 0 to 100; the bar stays visible below 100, for example at 60,
                // and hides at 100.
                webView.setProgressVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }
        });
        // A missing "url" argument falls back to the default given here rather than null, while
        // requireArguments throws if the fragment was created without arguments.
        webView.loadUrl(requireArguments().getString("url", ""));
        return view;
    }

    @Override
    public void onDestroyView() {
        webView.destroy();
        super.onDestroyView();
    }
}
