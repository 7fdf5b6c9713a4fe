/*
 * Follows the cart tab through one session. It seeds two cart rows and waits for three adapter
 * rows, a store heading plus two products. It then selects all and checks the total, toggles edit
 * mode, and deletes one product through its confirm dialog. It checks the server's cart, checks
 * out, and posts an add-to-cart event to force a reload. The backend object is also used by the
 * app's network thread, so the test holds its lock whenever it reads it.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import event.AddCartEvent;
import event.EventBusHelper;
import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.StoreBean;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.OrderCreateActivity;
import plat.szxingfang.com.module_customer.fragments.CarListFragment;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** C4: the cart lists two products of one store, with its bar, as soon as they arrive; selecting all totals them; deleting one removes it on the server; checkout opens the order screen with what is left; a reload leaves nothing selected. */
@RunWith(RobolectricTestRunner.class)
public class C4CartTest {

    @Test
    public void selectTotalDeleteAndCheckOut() {
        Backend b = ConsumerTestSupport.consumer();
        // Seeds sku 101 once and sku 105 twice, both in the same store, so the adapter gets one
        // heading row and two product rows.
        ConsumerTestSupport.cart(b, "[{\"id\":\"9001\",\"skuId\":101,\"quantity\":1},{\"id\":\"9002\",\"skuId\":105,\"quantity\":2}]");
        MainUserActivity home = ConsumerTestSupport.home();
        CarListFragment cart = ConsumerTestSupport.tab(home, R.id.navigation4, CarListFragment.class);
        waitFor(() -> cart.carAdapter.getData().size() == 3);
        // Row 0 is the store heading, and its product-name field holds the store's name.
        assertEquals("星光珠宝旗舰店", cart.carAdapter.getData().get(0).getProductName());
        ScreenCheck.shows(cart.requireView());

        // Select-all marks both product rows, so the label counts 2 selected and gives their
        // combined price.
        cart.mViewBinding.ivAllCheck.performClick();
        assertEquals("已选2件合计：￥6597", cart.mViewBinding.tvTotalMoney.getText().toString());
        ScreenCheck.shows(cart.requireView());
        assertEquals(View.VISIBLE, cart.mViewBinding.titleBar.getRightTextView().getVisibility());
        // The title bar's right text toggles edit mode, which shows the collect action. The second
        // click below switches back before the delete.
        cart.mViewBinding.titleBar.getRightTextView().performClick();
        assertEquals(View.VISIBLE, cart.mViewBinding.tvCollect.getVisibility());
        ScreenCheck.shows(cart.requireView());
        cart.mViewBinding.titleBar.getRightTextView().performClick();

        // Row 2 is the second product (sku 105). Its delete child opens a confirmation dialog
        // instead of deleting at once.
        cart.carAdapter.getOnItemChildClickListener().onItemChildClick(cart.carAdapter,
                cart.carAdapter.getViewByPosition(2, R.id.delete), 2);
        // Idling the main looper lets the dialog's fragment transaction commit, so the dialog can
        // be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("showDeleteDialog");
        confirm.requireView().findViewById(plat.szxingfang.com.common_lib.R.id.tv_commit).performClick();
        waitFor(() -> cart.carAdapter.getData().size() == 2);
        ScreenCheck.shows(cart.requireView());
        // The backend's carts object is keyed by consumer id. After the delete, consumer 101 has
        // only the sku 101 row left.
        synchronized (b) {
            assertEquals(1, b.object("carts").getAsJsonArray("101").size());
        }

        cart.mViewBinding.btnGotoPay.performClick();
        Intent checkout = ConsumerTestSupport.next(home);
        assertEquals(OrderCreateActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getBooleanExtra("is_boolean", false));
        // Checkout passes the remaining rows grouped by store: one store whose first sku is 101,
        // the row that was kept.
        ArrayList<StoreBean> stores = checkout.getParcelableArrayListExtra("list");
        assertEquals(1, stores.size());
        assertEquals(101, (int) stores.get(0).getSkus().get(0).getSkuId());

        // a product added to the cart elsewhere reloads it with every row unchecked
        EventBusHelper.post(new AddCartEvent());
        // The reload clears the check array, so no position maps to true. Waiting on that keeps
        // the total from being read before the reload lands.
        waitFor(() -> cart.carAdapter.getMArrayCheck().indexOfValue(true) < 0);
        assertEquals("合计￥0", cart.mViewBinding.tvTotalMoney.getText().toString());
        // With nothing checked, the delete action in edit mode only shows a toast.
        cart.mViewBinding.titleBar.getRightTextView().performClick();
        cart.mViewBinding.tvDelete.performClick();
        assertEquals("您还没有选中商品哦！", LoginTestSupport.lastToast());
    }
}
