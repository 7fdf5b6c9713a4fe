/*
 * Shows a web page with a thin horizontal progress bar drawn as a child of the WebView.
 * onScrollChanged moves the bar to the current scroll offset so it stays at the top-left of the
 * visible area while the page scrolls. Callers drive the bar's progress and visibility through the
 * public setters.
 */
package plat.szxingfang.com.module_customer.views;

import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class ProgressWebView extends WebView {
    private final ProgressBar progressbar;

    /**
     * Delegates so that the bar is always created and added.
     */
    public ProgressWebView(Context context) {
        this(context, null);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // This cast works because the bar was given AbsoluteLayout params in the constructor.
        // Setting x and y to the scroll offset keeps the bar pinned to the viewport.
        LayoutParams lp = (LayoutParams) progressbar.getLayoutParams();
        lp.x = l;
        lp.y = t;
        progressbar.setLayoutParams(lp);
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressbar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Full width, 5 px tall, placed at 0,0.
        progressbar.setLayoutParams(new AbsoluteLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5, 0, 0));
        // The clip drawable reveals the green colour from the start edge in proportion to its
        // level, which the bar sets from its progress.
        Drawable drawable = new ClipDrawable(new ColorDrawable(0xff6caf30), Gravity.START,
                ClipDrawable.HORIZONTAL);
        progressbar.setProgressDrawable(drawable);
        addView(progressbar);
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
