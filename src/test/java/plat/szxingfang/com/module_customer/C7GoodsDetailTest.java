package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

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

/** C7: a product's detail shows it with its comments; collect then uncollect reach the server and say so in the success toast; the share button shows the share sheet; the cart button's sheet (store, size) adds the chosen sku to the cart. */
@RunWith(RobolectricTestRunner.class)
public class C7GoodsDetailTest {

    @Test
    public void detailCommentsCollectAndAddToCart() {
        Backend b = ConsumerTestSupport.consumer();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("intent_id", "1");
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, open).setup().get();
        waitFor(() -> detail.comments != null);
        assertEquals("Classic Ring 经典钻戒", detail.goods.getName());
        assertEquals(2, detail.comments.size());
        assertEquals("钻石很闪，做工精致", detail.comments.get(0).getText());
        ScreenCheck.shows(detail);

        detail.binding.tvCollect.performClick();
        waitFor(() -> detail.collected);
        assertEquals("[\"1\"]", collection(b));
        assertEquals("收藏成功", LoginTestSupport.lastToast());
        detail.binding.tvCollect.performClick();
        waitFor(() -> !detail.collected);
        assertEquals("[]", collection(b));
        assertEquals("取消收藏成功", LoginTestSupport.lastToast());

        detail.findViewById(R.id.imgShare).performClick();
        ConsumerTestSupport.shareSheet(detail).findViewById(plat.szxingfang.com.common_lib.R.id.tv_cancel).performClick();

        detail.binding.btnCar.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = detail.getSupportFragmentManager().findFragmentByTag("buyNowDialog").requireView();
        RecyclerView stores = sheet.findViewById(R.id.rv_store);
        stores.getChildAt(0).findViewById(R.id.tvName).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView sizes = sheet.findViewById(R.id.rv_specs);
        ((BaseQuickAdapter<?, ?>) sizes.getAdapter()).getViewByPosition(1, R.id.tvName).performClick();
        sheet.findViewById(R.id.tvSend).performClick();
        waitFor(() -> cart(b).contains("\"skuId\":101") && "加购成功".equals(LoginTestSupport.lastToast()));
    }

    private static String collection(Backend b) {
        synchronized (b) {
            return String.valueOf(b.object("collections").get("101"));
        }
    }

    private static String cart(Backend b) {
        synchronized (b) {
            return String.valueOf(b.object("carts").get("101"));
        }
    }
}
