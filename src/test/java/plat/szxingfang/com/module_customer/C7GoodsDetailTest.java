/*
 * Opens a product's detail from an Intent and walks through its comments, collecting, sharing and
 * adding to the cart, checking the backend's stored data. Before the screen opens, the stock of
 * the first store's second sku of good 1 is cut to 2, so the later quantity check has a limit to
 * hit. The helpers open the cart sheet at the first store, pick a size row, and read consumer
 * 101's collections and cart as JSON text while holding the backend's lock.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** C7: a product's detail shows it with its comments; collect then uncollect reach the server and say so in the success toast; the share button shows the share sheet; the cart button's sheet (store, size) adds the chosen sku to the cart, its quantity kept within that sku's stock. */
@RunWith(RobolectricTestRunner.class)
public class C7GoodsDetailTest {

    @Test
    public void detailCommentsCollectAndAddToCart() {
        Backend b = ConsumerTestSupport.consumer();
        // The stock change runs before the screen loads the good, so the detail sees the reduced
        // stock.
        synchronized (b) { // the flagship store's size 13 has two left
            b.find("goods", "1").getAsJsonArray("shops").get(0).getAsJsonObject().getAsJsonArray("skus").get(1).getAsJsonObject().addProperty("stock", 2);
        }
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("intent_id", "1");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        waitFor(() -> detail.comments != null);
        assertEquals("Classic Ring 经典钻戒", detail.goods.getName());
        assertEquals(2, detail.comments.size());
        assertEquals("钻石很闪，做工精致", detail.comments.get(0).getText());
        ScreenCheck.shows(detail);

        detail.binding.tvCollect.performClick();
        // collected changes only after the server replies. By then the list stored for consumer
        // 101 holds the good's id "1".
        waitFor(() -> detail.collected);
        assertEquals("[\"1\"]", collection(b));
        assertEquals("收藏成功", LoginTestSupport.lastToast());
        detail.binding.tvCollect.performClick();
        waitFor(() -> !detail.collected);
        assertEquals("[]", collection(b));
        assertEquals("取消收藏成功", LoginTestSupport.lastToast());

        detail.findViewById(R.id.imgShare).performClick();
        // shareSheet waits for the dialog and checks its two targets. The cancel tap then closes
        // it before the cart sheet opens.
        ConsumerTestSupport.shareSheet(detail).findViewById(plat.szxingfang.com.common_lib.R.id.tv_cancel).performClick();

        View sheet = cartSheetAtFirstStore(detail);
        // Size row 1 is the one stored as sku 101 by the first add.
        size(sheet, 1);
        sheet.findViewById(R.id.tvSend).performClick();
        waitFor(() -> cart(b).contains("\"skuId\":101") && "加购成功".equals(LoginTestSupport.lastToast()));

        // five of size 11, then size 13 with two left: the quantity falls to two
        View again = cartSheetAtFirstStore(detail);
        size(again, 1);
        // Four plus taps raise the quantity from 1 to 5 on the first size.
        for (int i = 0; i < 4; i++) {
            again.findViewById(R.id.tvPlus).performClick();
        }
        // Switching to the size with two in stock caps the quantity at 2, so the add stores sku
        // 102 with quantity 2.
        size(again, 2);
        assertEquals("2", ((TextView) again.findViewById(R.id.tvNum)).getText().toString());
        again.findViewById(R.id.tvSend).performClick();
        waitFor(() -> cart(b).contains("\"skuId\":102,\"quantity\":2}"));
    }

    /**
     * Opens the add-to-cart sheet and taps the first store row. Each idle lets the dialog, and
     * then that store's size list, lay out before the caller picks a size.
     */
    private static View cartSheetAtFirstStore(GoodsDetailActivity detail) {
        detail.binding.btnCar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("buyNowDialog").requireView();
        RecyclerView stores = sheet.findViewById(R.id.rv_store);
        stores.getChildAt(0).findViewById(R.id.tvName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    /**
     * getViewByPosition finds the row only once it is laid out, which is why cartSheetAtFirstStore
     * idles first.
     */
    private static void size(View sheet, int position) {
        RecyclerView sizes = sheet.findViewById(R.id.rv_specs);
        ((BaseQuickAdapter<?, ?>) sizes.getAdapter()).getViewByPosition(position, R.id.tvName).performClick();
    }

    /**
     * String.valueOf turns a missing entry into "null" instead of failing, so the comparison stays
     * a plain string check.
     */
    private static String collection(Backend b) {
        synchronized (b) {
            return String.valueOf(b.object("collections").get("101"));
        }
    }

    /**
     * The cart is returned as JSON text, so the waits can match substrings such as "skuId":101.
     */
    private static String cart(Backend b) {
        synchronized (b) {
            return String.valueOf(b.object("carts").get("101"));
        }
    }
}
