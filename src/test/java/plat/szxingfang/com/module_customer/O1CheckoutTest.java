/*
 * Checks that the customer checkout makes one order from two cart items, using the stub Backend.
 * expressCheckout adds two SKUs through the API, selects all of them on the home screen's cart
 * tab, opens OrderCreateActivity and chooses express delivery. checkOutTwoCartItems then submits
 * the order and waits for the backend's single payment row for user 101. The tests read the order
 * from that row, replay WeChat's pay result through WXPayEntryActivity with weChatAnswers, and
 * follow the screen the checkout starts next. A third test sets a shop name first and checks that
 * cancelling the confirmation dialog leaves no payment row.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static plat.szxingfang.com.module_customer.MerchantTestSupport.row;
import static plat.szxingfang.com.module_login.LoginTestSupport.waitFor;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.net.ApiServices;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.common_lib.views.CustomDialogFragment;
import plat.szxingfang.com.module_customer.activities.MainUserActivity;
import plat.szxingfang.com.module_customer.activities.OrderCreateActivity;
import plat.szxingfang.com.module_customer.activities.OrderDetailActivity;
import plat.szxingfang.com.module_customer.activities.PaySuccessActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import plat.szxingfang.com.wxapi.WXPayEntryActivity;
import stub.backend.Backend;
import stub.backend.OrderRoutes;

/**
 * O1: two cart items, all selected on the home's cart page and checked out by express to the
 * default address, make one order with their total and its WeChat pay parameters; WeChat's answer
 * "not paid" leaves it unpaid and opens its detail, "paid" opens the pay-success page.
 */
@RunWith(RobolectricTestRunner.class)
public class O1CheckoutTest {

    @Test
    public void cartItemsByExpressMakeOneUnpaidOrder() {
        // Every later row lookup reads from b, the backend the app's requests reach.
        Backend b = OrderTestSupport.consumer();
        OrderCreateActivity checkout = checkOutTwoCartItems(b);
        // checkOutTwoCartItems waited until exactly one payment row existed, so get(0) is that
        // payment. Its orderIds array links the payment to the order, and index 0 is the one order
        // made for both items.
        JsonObject payment = OrderTestSupport.rows(b, "payments", "userId", "101").get(0);
        String orderId = payment.getAsJsonArray("orderIds").get(0).getAsString();
        // The order's actualTotalPrice must be 4898.00, the total for both items together.
        assertEquals("4898.00", row(b, "orders", orderId).get("actualTotalPrice").getAsString());
        // No address is typed anywhere, so this detailAddress must come from the default address
        // the checkout row loaded.
        assertEquals("广东省深圳市南山区科技园路1号", row(b, "orders", orderId).getAsJsonObject("deliveryInfo")
                .getAsJsonObject("express").get("detailAddress").getAsString());

        // ERR_USER_CANCEL is the "not paid" answer, so the checkout is expected to open the order
        // detail rather than the pay-success page.
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL);
        // Waiting for the checkout to finish lets its reaction to the answer run before the intent
        // it started is read.
        waitFor(checkout::isFinishing);
        Intent next = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        // intent_id carries the order id, the same extra that O3 uses to open a detail screen
        // directly.
        assertEquals(orderId, next.getStringExtra("intent_id"));
        // No payment notice reached the backend in this test, so the order stays UNPAID.
        assertEquals("UNPAID", row(b, "orders", orderId).get("status").getAsString());
        // The cart is queried through the app's own API service and must be empty after checkout.
        assertTrue(ApiServices.getApiService().getCartItems().blockingFirst().getData().isEmpty());
    }

    @Test
    public void paidAnswerOpensPaySuccessWhoseOrderIsToBeSent() {
        Backend b = OrderTestSupport.consumer();
        OrderCreateActivity checkout = checkOutTwoCartItems(b);
        // WeChat tells the shop's server first (tests only), then the app
        OrderRoutes.notifyPaid(b, OrderTestSupport.rows(b, "payments", "userId", "101").get(0).get("prepayid").getAsString());
        // ERR_OK arrives only after notifyPaid, so the detail screen opened later loads the paid
        // status.
        weChatAnswers(BaseResp.ErrCode.ERR_OK);
        waitFor(checkout::isFinishing);

        // The success screen is built from the intent the checkout started. Its amount must match
        // the order total.
        PaySuccessActivity paid = Robolectric.buildActivity(PaySuccessActivity.class, shadowOf(checkout).getNextStartedActivity()).setup().get();
        assertEquals("￥4898.00", ((TextView) paid.findViewById(R.id.tvMoney)).getText().toString());
        ScreenCheck.shows(paid);
        paid.findViewById(R.id.btnSuccessDetail).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(paid).getNextStartedActivity()).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        // The detail screen loads the order asynchronously, so the test polls until the status
        // text turns to 待发货.
        waitFor(() -> "待发货".equals(status.getText().toString()));
    }

    @Test
    public void sampleShopAsksFirstAndItsCancelSendsNothing() {
        Backend b = OrderTestSupport.consumer();
        OrderCreateActivity checkout = expressCheckout(b);
        // The shop name is stored after the checkout screen is built but before the submit tap,
        // and this name should make the app ask before it sends anything.
        SpUtils.getInstance().putString("shop_name", "示例商铺");
        checkout.findViewById(R.id.btnSend).performClick();
        // Idling the main looper commits the dialog fragment, so the lookup by the tag "dialog"
        // finds it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog tips = ((CustomDialogFragment) checkout.getSupportFragmentManager().findFragmentByTag("dialog")).getDialog();
        View cancel = tips.findViewById(R.id.tv_cancel);
        assertEquals(View.VISIBLE, cancel.getVisibility());
        cancel.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tips.isShowing());
        // No payment row for user 101 shows that cancelling the dialog sent no order request.
        assertTrue(OrderTestSupport.rows(b, "payments", "userId", "101").isEmpty());
    }

    /** a ring and a necklace put in the cart, all selected on the home's cart page and checked out by express */
    private static OrderCreateActivity checkOutTwoCartItems(Backend b) {
        // Submits, then waits for exactly one payment row. Both tests rely on that count when they
        // call get(0).
        OrderCreateActivity checkout = expressCheckout(b);
        checkout.findViewById(R.id.btnSend).performClick();
        waitFor(() -> OrderTestSupport.rows(b, "payments", "userId", "101").size() == 1);
        return checkout;
    }

    /** the two cart items' checkout screen, express chosen */
    private static OrderCreateActivity expressCheckout(Backend b) {
        // Adds SKUs 101 and 107, one of each. blockingFirst finishes each add before the home
        // screen loads the cart.
        for (String sku : new String[] {"101", "107"}) {
            ApiServices.getApiService().cartItems(RequestBody.create(MediaType.parse("application/json"),
                    "{\"skuId\":" + sku + ",\"quantity\":1}")).blockingFirst();
        }
        MainUserActivity home = Robolectric.buildActivity(MainUserActivity.class).setup().get();
        // navigation4 opens the cart tab. clBottom may not exist until the tab is inflated, hence
        // the null check in the wait that follows.
        home.findViewById(R.id.navigation4).performClick();
        waitFor(() -> home.findViewById(R.id.clBottom) != null && home.findViewById(R.id.clBottom).getVisibility() == View.VISIBLE);
        // Selecting all makes btnGotoPay carry both items to checkout.
        home.findViewById(R.id.ivAllCheck).performClick();
        home.findViewById(R.id.btnGotoPay).performClick();
        OrderCreateActivity checkout = Robolectric.buildActivity(OrderCreateActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView rows = checkout.findViewById(R.id.recyclerView);
        // Row 0's tvAddress gets text only once the default address has loaded. ScreenCheck runs
        // after that, on the filled screen.
        waitFor(() -> ((TextView) OrderTestSupport.rowView(rows, 0).findViewById(R.id.tvAddress)).length() > 0);
        ScreenCheck.shows(checkout);

        // The rbMail button in row 0 chooses express delivery, which the first test checks through
        // deliveryInfo.express.
        OrderTestSupport.rowView(rows, 0).findViewById(R.id.rbMail).performClick();
        return checkout;
    }

    /** WeChat's pay result, sent back to the app's pay entry screen */
    private static void weChatAnswers(int errCode) {
        // Only errCode is set. LoginTestSupport.fromWeChat wraps the response in an intent for
        // WXPayEntryActivity, and setup runs the activity's lifecycle so it handles that intent.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(WXPayEntryActivity.class, LoginTestSupport.fromWeChat(resp, WXPayEntryActivity.class)).setup();
    }
}
