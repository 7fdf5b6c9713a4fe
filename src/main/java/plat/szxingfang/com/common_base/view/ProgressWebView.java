/*
 * Shows a WebView with its own thin horizontal progress bar as a child view. The constructor
 * builds and styles the bar and adds it at the content origin. onScrollChanged then moves the bar
 * to each new scroll offset, so it stays at the top-left of what is visible. Progress and
 * visibility calls pass straight through to the bar.
 */
package plat.szxingfang.com.common_base.view;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    private final ProgressBar progressbar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context,null,
                android.R.attr.progressBarStyleHorizontal);
        // Full width and 5 pixels high, placed at x 0, y 0; onScrollChanged casts the bar's params
        // back to this AbsoluteLayout type.
        AbsoluteLayout.LayoutParams lp = new AbsoluteLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, 5, 0, 0);
        progressbar.setLayoutParams(lp);
        // setting progressbar style
        ClipDrawable d = new ClipDrawable(new ColorDrawable(0xff6caf30), Gravity.START,
                ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(d);
        addView(progressbar);
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        // For example, scrolling down to t = 300 puts the bar at y = 300, which keeps it in view.
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public int getProgressVisibility() {
        return progressbar.getVisibility();
    }

    public void setProgress(int progress) {
        progressbar.setProgress(progress);
    }

    public void setProgressVisibility(int visibility) {
        progressbar.setVisibility(visibility);
    }

}
