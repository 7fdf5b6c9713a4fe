/*
 * Gives the guide page screen typed access to a skip control and two lists: one for the guide
 * pages and one for the page indicator. inflate builds the tree and hands it to bind. bind finds
 * btn_skip, rv_guide_page and rv_indicator in order and wraps them with the FrameLayout root. If
 * any of the three is absent, bind throws and names the missing id.
 */
package plat.szxingfang.com.module_customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import plat.szxingfang.com.module_customer.R;

public final class ActivityGuidePageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootFrame;

  /**
   * Typed as a TextView even though it is named like a button, so only TextView methods are
   * available without a cast.
   */
  @NonNull
  public final TextView btnSkip;

  @NonNull
  public final RecyclerView rvGuidePage;

  /**
   * A second, separate RecyclerView; it is looked up by its own id, rv_indicator, and is not
   * derived from rvGuidePage.
   */
  @NonNull
  public final RecyclerView rvIndicator;

  public ActivityGuidePageBinding(@NonNull FrameLayout rootFrame, @NonNull TextView btnSkip,
      @NonNull RecyclerView rvGuidePage, @NonNull RecyclerView rvIndicator) {
    this.rootFrame = rootFrame;
    this.btnSkip = btnSkip;
    this.rvGuidePage = rvGuidePage;
    this.rvIndicator = rvIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootFrame;
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; the root is attached separately, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuidePageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_skip;
      TextView btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.rv_guide_page;
      RecyclerView rvGuidePage = ViewBindings.findChildViewById(rootView, id);
      if (rvGuidePage == null) {
        break missingId;
      }

      // Checked last, so this id appears in the message only when the skip control and the page
      // list were both found.
      id = R.id.rv_indicator;
      RecyclerView rvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (rvIndicator == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityGuidePageBinding((FrameLayout) rootView, btnSkip, rvGuidePage,
          rvIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
