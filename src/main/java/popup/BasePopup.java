/*
 * A PopupWindow configured through a fluent Builder. Each setter stores a value and returns the
 * builder, and build copies every stored value onto a new BasePopup in one pass.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A popup window set up through its Builder: content view, size, touch and focus behaviour and a
 * dismiss listener.
 */
public class BasePopup extends PopupWindow {

    public BasePopup(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        /**
         * Defaults when a setter is not called: both sizes WRAP_CONTENT, touchable true, outside
         * touch and focus false, and no content view or dismiss listener.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable;
        private boolean focusable;
        private boolean touchable = true;
        private OnDismissListener onDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        /**
         * Values go straight to PopupWindow.setWidth and setHeight, so pixel sizes and
         * LayoutParams constants such as MATCH_PARENT both work.
         */
        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        public Builder setTouchable(boolean touchable) {
            this.touchable = touchable;
            return this;
        }

        public Builder setOnDismissListener(OnDismissListener onDismissListener) {
            this.onDismissListener = onDismissListener;
            return this;
        }

        public BasePopup build() {
            // Each build makes a new popup from the current values, so setter calls made
            // afterwards do not change popups already built.
            BasePopup popup = new BasePopup(context);
            popup.setContentView(contentView);
            popup.setWidth(width);
            popup.setHeight(height);
            popup.setOutsideTouchable(outsideTouchable);
            popup.setFocusable(focusable);
            popup.setTouchable(touchable);
            popup.setOnDismissListener(onDismissListener);
            return popup;
        }
    }
}
