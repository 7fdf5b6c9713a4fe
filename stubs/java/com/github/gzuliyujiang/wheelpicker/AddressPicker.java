/*
 * Stands in for the library's wheel-based address picker with three free-text fields in a plain
 * alert dialog. Whatever is typed is reported as names only.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.CountyEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

/**
 * Stand-in for AndroidPicker's AddressPicker (the library is not served by Maven Central): a dialog
 * with one field each for province, city and county, preset to the default value; confirming with
 * all three filled reports them to the listener.
 */
public class AddressPicker {
    private final Activity activity;
    private int addressMode;
    private String[] defaults = {"", "", ""};
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * The mode is stored but never read, so all three fields always show and all must be filled,
     * unlike the library, which drops the county or city for other modes.
     */
    public void setAddressMode(int addressMode) {
        this.addressMode = addressMode;
    }

    public void setDefaultValue(Object province, Object city, Object county) {
        defaults = new String[]{String.valueOf(province), String.valueOf(city), String.valueOf(county)};
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText[] fields = new EditText[3];
        for (int i = 0; i < 3; i++) {
            fields[i] = new EditText(activity);
            fields[i].setText(defaults[i]);
            layout.addView(fields[i]);
        }
        new AlertDialog.Builder(activity)
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    if (listener == null) {
                        return;
                    }
                    String[] names = new String[3];
                    for (int i = 0; i < 3; i++) {
                        names[i] = fields[i].getText().toString().trim();
                        if (TextUtils.isEmpty(names[i])) {
                            return;
                        }
                    }
                    ProvinceEntity province = new ProvinceEntity();
                    province.setName(names[0]);
                    CityEntity city = new CityEntity();
                    city.setName(names[1]);
                    CountyEntity county = new CountyEntity();
                    county.setName(names[2]);
                    listener.onAddressPicked(province, city, county);
                })
                .show();
    }
}
