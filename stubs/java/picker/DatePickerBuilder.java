// Stand-in for the wheel date-picker library (not served by Maven Central): the builder the app
// calls, showing the platform's date picker and handing the chosen day to the listener.
package picker;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

public class DatePickerBuilder {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Activity mActivity;
    private final OnTimeSelectListener mListener;

    public DatePickerBuilder(Activity activity, OnTimeSelectListener listener) {
        mActivity = activity;
        mListener = listener;
    }

    /** year, month, day, hours, minutes, seconds shown; the platform picker shows the date */
    public DatePickerBuilder setType(boolean[] type) {
        return this;
    }

    public DatePickerBuilder setCyclic(boolean cyclic) {
        return this;
    }

    public DatePickerBuilder setShowHidden(boolean showHidden) {
        return this;
    }

    public DatePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        return this;
    }

    public DatePickerDialog build() {
        Calendar now = Calendar.getInstance();
        return new DatePickerDialog(mActivity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, day, 0, 0, 0);
            mListener.onTimeSelect(picked.getTime(), view);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }
}
