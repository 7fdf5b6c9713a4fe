/*
 * Contract for a tab view that supplies top, left, bottom and right views.
 */
package com.kwai.magic.engine.demo.common.view.tablayout;

import android.view.View;

public interface ITabCustomView {
    View getTopView();

    View getLeftView();

    View getBottomView();

    View getRightView();
}
