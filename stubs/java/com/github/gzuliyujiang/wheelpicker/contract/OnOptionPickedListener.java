// Stand-in for AndroidPicker's OnOptionPickedListener (the library is not served by Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
