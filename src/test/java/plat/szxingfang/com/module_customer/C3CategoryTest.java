/*
 * Opens the category tab, waits for the category list, and checks the first top category's three
 * children, the first being 戒指. Tapping that child starts the search screen. The screen is built
 * from the captured Intent and must list only goods of that jewelry type.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.beans.GoodsBean;
import plat.szxingfang.com.module_customer.activities.GoodsSearchActivity;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.adapters.CategoryContentAdapter;
import plat.szxingfang.com.module_customer.fragments.CategoryFragment;

/** C3: the category page lists the top categories and the first one's children; a child opens the search screen on that category. */
@RunWith(RobolectricTestRunner.class)
public class C3CategoryTest {

    @Test
    public void childCategoryOpensItsGoods() {
        ConsumerTestSupport.consumer();
        MainUserActivity home = ConsumerTestSupport.home();
        CategoryFragment page = ConsumerTestSupport.tab(home, R.id.navigation2, CategoryFragment.class);
        waitFor(() -> page.viewModel.categoryList.getValue() != null);
        // The content adapter holds the children of the first top category, which is shown when
        // the page opens.
        CategoryContentAdapter children = (CategoryContentAdapter) page.mViewBinding.rvCategoryContent.getAdapter();
        assertEquals(3, children.getData().size());
        assertEquals("戒指", children.getData().get(0).getName());
        ScreenCheck.shows(page.requireView());

        // The child at position 0 is 戒指, so the search Intent carries that category.
        children.getOnItemClickListener().onItemClick(children, page.mViewBinding.rvCategoryContent, 0);
        Intent search = ConsumerTestSupport.next(home);
        assertEquals(GoodsSearchActivity.class.getName(), search.getComponent().getClassName());
        // The recorded Intent is not launched by Robolectric, so the search screen is built from
        // it here to check what it loads.
        GoodsSearchActivity rings = Robolectric.buildActivity(GoodsSearchActivity.class, search).setup().get();
        waitFor(() -> rings.goodsAdapter.getData().size() == 2);
        ScreenCheck.shows(rings);
        // Every returned good must carry the chosen type, which shows that the list is filtered
        // rather than the whole catalogue.
        for (GoodsBean ring : rings.goodsAdapter.getData()) {
            assertEquals("戒指", ring.getJewelryType());
        }
    }
}
