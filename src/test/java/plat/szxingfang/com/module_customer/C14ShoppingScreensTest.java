/*
 * Opens the cart, category and goods-list screens from bare Intents through the start helper, with
 * the seeded consumer signed in by ConsumerTestSupport. Each test checks that its screen loads
 * data from the backend. The data arrives asynchronously, so every test calls waitFor until the
 * adapter holds the expected row count before it asserts anything.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.CarListActivity;
import plat.szxingfang.com.module_customer.activities.CategoryActivity;
import plat.szxingfang.com.module_customer.activities.GoodsListActivity;
import plat.szxingfang.com.module_customer.adapters.CategoryTitleAdapter;
import stub.backend.Backend;

/** C14: the shopping screens nothing opens, started by an Intent as Android would: cart, categories, and the goods list that returns a product to a chat. */
@RunWith(RobolectricTestRunner.class)
public class C14ShoppingScreensTest {

    /**
     * Builds the activity with an explicit Intent for its own class and runs it through setup
     * (create, start, resume), then returns the live instance.
     */
    private static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    @Test
    public void cartScreenListsTheCart() {
        Backend b = ConsumerTestSupport.consumer();
        // One cart row, sku 107 with quantity 1, is stored before the screen starts so that the
        // screen's first load sees it.
        ConsumerTestSupport.cart(b, "[{\"id\":\"9001\",\"skuId\":107,\"quantity\":1}]");
        CarListActivity cart = start(CarListActivity.class);
        // One cart item gives two adapter rows: a store heading and then the product. That is why
        // the product name is read at index 1.
        waitFor(() -> cart.carAdapter.getData().size() == 2);
        assertEquals("Pearl Necklace 珍珠项链", cart.carAdapter.getData().get(1).getProductName());
        ScreenCheck.shows(cart);
    }

    @Test
    public void categoryScreenListsTheTree() {
        ConsumerTestSupport.consumer();
        CategoryActivity categories = start(CategoryActivity.class);
        // The title adapter is taken off the binding's RecyclerView and cast. The seeded category
        // tree has a single top category.
        CategoryTitleAdapter titles = (CategoryTitleAdapter) categories.binding.rvCategoryTitle.getAdapter();
        waitFor(() -> titles.getData().size() == 1);
        assertEquals("首饰", titles.getData().get(0).getName());
    }

    @Test
    public void goodsListSendsAProductBack() {
        ConsumerTestSupport.consumer();
        GoodsListActivity list = start(GoodsListActivity.class);
        // The seeded catalogue gives four products.
        waitFor(() -> list.listAdapter.getData().size() == 4);
        // Calls the item-child listener directly with row 0's send view, as a tap on that row's
        // send button would.
        list.listAdapter.getOnItemChildClickListener().onItemChildClick(list.listAdapter,
                list.listAdapter.getViewByPosition(0, R.id.tvSend), 0);
        // Sending finishes the screen with result code 2000 and an Intent whose "id" extra is the
        // first product's id.
        assertEquals(2000, shadowOf(list).getResultCode());
        assertEquals(list.listAdapter.getData().get(0).getId(), shadowOf(list).getResultIntent().getStringExtra("id"));
    }
}
