/*
 * View binding for the web activity layout. Both inflate overloads inflate the layout without
 * attaching it, add it to the parent only if asked, and pass the root to bind. bind looks up the
 * one required child, the WebView, and wraps it together with the root cast to LinearLayout.
 */
package plat.szxingfang.com.common_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.R;

public final class ActivityWebBinding implements ViewBinding {
  @NonNull
  public LinearLayout root;

  @NonNull
  public final WebView webView;

  private ActivityWebBinding(@NonNull LinearLayout root, @NonNull WebView webView) {
    this.root = root;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so it only supplies layout params. Attaching
    // is done explicitly below, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_web, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebBinding bind(@NonNull View rootView) {
    int id = R.id.web_view;
    WebView webView = ViewBindings.findChildViewById(rootView, id);
    // A layout without the web_view id fails at once, with its resource name, instead of yielding
    // a binding whose field is null.
    if (webView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast expects the layout root to be a LinearLayout; any other root type throws
    // ClassCastException here.
    return new ActivityWebBinding((LinearLayout) rootView, webView);
  }
}
