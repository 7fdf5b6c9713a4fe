/*
 * A TextSwitcher that fades through a list of single-line, centred texts. setData copies the list,
 * shows the first item and, if there is more than one item, posts a Runnable that advances every
 * 2000 ms and reposts itself. clear removes that Runnable and empties the list.
 */
package plat.szxingfang.com.common_lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list of short tips one line at a time, moving on to the next every 2 seconds, until
 * clear() is called.
 */
public class VerticalScrolledListview extends TextSwitcher {
    private final List<String> data = new ArrayList<>();
    private int index;
    /**
     * A single instance, so removeCallbacks in clear can find and cancel the pending post.
     */
    private final Runnable next = this::scrollNext;

    public VerticalScrolledListview(Context context) {
        this(context, null);
    }

    public VerticalScrolledListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(() -> {
            TextView textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setSingleLine(true);
            return textView;
        });
        setInAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_out));
    }

    public void setData(List<String> list) {
        // Cancels any running loop first, so calling setData twice never leaves two loops running.
        clear();
        if (list == null || list.isEmpty()) {
            // For a null or empty list the loop stays stopped, and the text already shown is left
            // as it is.
            return;
        }
        data.addAll(list);
        setCurrentText(data.get(0));
        // With a single item there is nothing to rotate to, so no post is made.
        if (data.size() > 1) {
            postDelayed(next, 2000);
        }
    }

    private void scrollNext() {
        if (data.isEmpty()) {
            return;
        }
        // Example with two items: the index goes 0, 1, 0, 1.
        index = (index + 1) % data.size();
        setText(data.get(index));
        postDelayed(next, 2000);
    }

    public void clear() {
        removeCallbacks(next);
        data.clear();
        index = 0;
    }
}
