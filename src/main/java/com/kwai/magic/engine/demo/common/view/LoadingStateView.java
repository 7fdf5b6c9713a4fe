/*
 * Switches a LinearLayout between hidden and a loading indicator. Constructors read layout ids,
 * loading style and empty-state text from attributes, then inflate a container layout that holds
 * loading, empty and error ViewStubs. showLoading makes the view visible and inflates the loading
 * stub on first use. It then starts the ball animation, hides contentView and emptyView, and sets
 * viewState to 1. viewState is shared by showLoading, hideState and setVisibility, and every
 * setVisibility call resets it to 0. The empty and error stubs, their layout ids and emptyText are
 * only stored in this class.
 */
package com.kwai.magic.engine.demo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.kwai.magic.engine.demo.R;

import com.kwai.magic.platform.android.utils.AppContextHolder;
import utils.DimensionUtils;
import utils.DpUtils;

import com.kwai.magic.engine.demo.common.view.ViewUtils;

public class LoadingStateView extends LinearLayout {
    public static final String TAG = LoadingStateView.class.getSimpleName();

    /**
     * Stays null until the first showLoading inflates the loading stub.
     */
    @Nullable
    public View loadingView;
    @Nullable
    public View emptyView;
    public ViewStub loadingStub, emptyStub, errorStub;

    @LayoutRes
    public int loadingLayoutId;
    @LayoutRes
    public int emptyLayoutId;
    @LayoutRes
    public int errorLayoutId;
    public String emptyText;
    public View errorIcon;
    public View emptyIcon;
    public RotateBallLoadingView loadingBall;
    public TextView loadingText;

    /**
     * This view is hidden when loading starts; while it is null there is nothing to hide.
     */
    @Nullable
    public View contentView = null;
    public LoadingListener loadingListener = null;
    public boolean emptyClickable;
    // 1 while the loading view is shown, reset to 0 by setVisibility
    public int viewState = 0;
    public int loadingStyle;
    public int loadingColor;

    public LoadingStateView(Context context) {
        super(context);
        // This constructor sets the ids directly instead of reading attributes, and emptyClickable
        // stays false here although the attribute default is true.
        inflateChildViews(context);
        loadingLayoutId = R.layout.widget_loading_view_state_loading;
        emptyLayoutId = R.layout.widget_loading_view_state_empty;
        errorLayoutId = R.layout.include_empty_layout;
        loadingStyle = 0;
        emptyText = DimensionUtils.getString(R.string.loading_state_empty);
    }

    public LoadingStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs, 0);
        inflateChildViews(context);
    }

    public LoadingStateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs, defStyle);
        inflateChildViews(context);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void hideState() {
        // For states 0 and 1, the whole view is hidden, and setVisibility also resets viewState to
        // 0. Any other value hides only loadingView.
        if (viewState == 1 || viewState == 0) {
            hide();
        } else if (loadingView != null) {
            loadingView.setVisibility(GONE);
        }
    }

    public int getEmptyLayoutId() {
        return emptyLayoutId;
    }

    public int getErrorLayoutId() {
        return errorLayoutId;
    }

    public int getLayoutRes() {
        return R.layout.widget_loading_view_layout;
    }


    public int getLoadingLayoutId() {
        return loadingLayoutId;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public final void inflateLoadingView() {
        // A ViewStub can be inflated only once because it replaces itself in the hierarchy. That
        // is why this runs only while loadingView is null, and why the layout resource must be set
        // before inflate.
        loadingStub.setLayoutResource(loadingLayoutId);
        loadingView = loadingStub.inflate();
        loadingBall = loadingView.findViewById(R.id.loading_rotate_ball);
        // A loadingColor of 0 means no colour was set. A colour set before inflation is stored and
        // applied here.
        if (loadingBall != null && loadingColor != 0) {
            loadingBall.setBallColor(loadingColor);
        }
        loadingText = loadingView.findViewById(R.id.loading_text);
        // The style is applied only after loadingBall is looked up, so a custom layout without the
        // ball skips it.
        applyLoadingStyle();
    }

    public void inflateChildViews(Context context) {
        // With attachToRoot true, inflate returns this view, so the stub lookups below search this
        // view's children.
        View v = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(getLayoutRes(), this, true);
        loadingStub = v.findViewById(R.id.stub_custom_loading);
        emptyStub = v.findViewById(R.id.stub_empty);
        errorStub = v.findViewById(R.id.stub_error);
        setOrientation(VERTICAL);
    }

    public final void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        if (context == null || attrs == null) {
            return;
        }
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.LoadingStateView, defStyle, 0);
        // With no TypedArray, the fields keep their current values and the method returns.
        if (arr == null) return;
        loadingLayoutId = arr.getResourceId(R.styleable.LoadingStateView_loading_layout, R.layout.widget_loading_view_state_loading);
        emptyLayoutId = arr.getResourceId(R.styleable.LoadingStateView_empty_layout, R.layout.widget_loading_view_state_empty);
        errorLayoutId = arr.getResourceId(R.styleable.LoadingStateView_error_layout, R.layout.include_empty_layout);
        loadingStyle = arr.getInt(R.styleable.LoadingStateView_lib_loading_style, 0);
        // The empty text is resolved to a String once, while the attributes are read.
        emptyText = DimensionUtils.getString(arr.getResourceId(R.styleable.LoadingStateView_empty_text, R.string.loading_state_empty));
        // Empty state counts as clickable unless the XML says otherwise.
        emptyClickable = arr.getBoolean(R.styleable.LoadingStateView_empty_clickable, true);
        arr.recycle();
    }

    public final void applyLoadingStyle() {
        if (loadingBall == null) {
            return;
        }
        // Style 0 gives 3 dp, 1 gives 4 dp and 2 gives 2 dp, each converted to pixels and passed
        // as all three arguments. Any other value leaves the ball as inflated.
        switch (loadingStyle) {
            case 0:
                loadingBall.setDimensions(DpUtils.dpToPx(AppContextHolder.getContext(), 3.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 3.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 3.0F));
                break;
            case 1:
                loadingBall.setDimensions(DpUtils.dpToPx(AppContextHolder.getContext(), 4.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 4.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 4.0F));
                break;
            case 2:
                loadingBall.setDimensions(DpUtils.dpToPx(AppContextHolder.getContext(), 2.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 2.0F), DpUtils.dpToPx(AppContextHolder.getContext(), 2.0F));
                break;
            default:
                break;
        }
    }

    /** The colour the loading balls are drawn in, given as a colour resource. */
    public void setLoadingColor(int colorRes) {
        // The resource is converted to a colour value and stored. It is applied now if the ball
        // exists, or later in inflateLoadingView.
        loadingColor = DimensionUtils.getColor(colorRes);
        if (loadingBall != null) {
            loadingBall.setBallColor(loadingColor);
        }
    }

    public void setStyleMode(int styleMode) {
        // This only stores the style, which applyLoadingStyle uses during inflateLoadingView.
        // Changing it after the first showLoading does not restyle the existing ball.
        this.loadingStyle = styleMode;
    }

    public void showLoading() {

        // With this class's setVisibility, this call resets viewState to 0, so the check below
        // passes on every call. As a result, the loading view is shown again and startLoading runs
        // again each time.
        setVisibility(VISIBLE);

        if (loadingView == null) {
            inflateLoadingView();
        }

        if (viewState != 1) {
            loadingView.setVisibility(VISIBLE);
            if (loadingBall != null) {
                loadingBall.startLoading();
            }
            if (contentView != null) {
                contentView.setVisibility(GONE);
            }
            if (emptyView != null) {
                emptyView.setVisibility(GONE);
            }

            viewState = 1;
        }
    }

    public void setLoadingTextColor(int textColor){
        // Before the loading view is inflated, loadingText is null and the colour is dropped
        // rather than stored.
        if(loadingText != null){
            loadingText.setTextColor(textColor);
        }
    }

    public void setEmptyText(String emptyText) {
        // This only stores the text; no view is updated here.
        this.emptyText = emptyText;
    }

    public void setEmptyIcon(@DrawableRes int drawableRes) {
        // Nothing in this class assigns emptyIcon or errorIcon, so these calls do nothing while
        // they are null. A drawableRes of 0 is skipped.
        if (emptyIcon != null) {
            if (drawableRes > 0) {
                emptyIcon.setBackgroundResource(drawableRes);
                ViewUtils.show(emptyIcon);
            }
        }
    }

    public void setErrorIcon(@DrawableRes int drawableRes) {
        if (errorIcon != null) {
            if (drawableRes > 0) {
                errorIcon.setBackgroundResource(drawableRes);
                ViewUtils.show(errorIcon);
            }
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // viewState is cleared before the visibility changes, so showing or hiding through any
        // path ends the loading state.
        viewState = 0;
        super.setVisibility(visibility);
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    /**
     * The interface declares no methods, and the listener set above is only stored.
     */
    public interface LoadingListener {

    }
}
