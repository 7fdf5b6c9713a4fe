package plat.szxingfang.com.module_customer;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.RuntimeEnvironment;

import java.util.List;

import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** What the order tests share: the backend stand-in with consumer 101 signed in, and list rows. */
final class OrderTestSupport {

    private OrderTestSupport() {
    }

    /** the stand-in, reseeded, with the seeded consumer 13800000001 (id 101) signed in */
    static Backend consumer() {
        Backend b = Backend.start();
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        SpUtils.getInstance().putString("x-session", b.login("101"));
        return b;
    }

    /** the stand-in's rows of a table whose field has the value, read under its lock */
    static List<JsonObject> rows(Backend b, String table, String field, Object value) {
        synchronized (b) {
            return b.filter(table, field, value);
        }
    }

    /** the laid-out view of a list's row */
    static View rowView(RecyclerView list, int position) {
        list.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
