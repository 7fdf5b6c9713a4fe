/*
 * Starts three screens directly, after LoginTestSupport.backend() has prepared the backend they
 * load from. The refund-type choice is checked to pass the order id and type 1 on to the refund
 * application. The VIP and model detail screens only have to open and show.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_customer.activities.ModelDetailActivity;
import plat.szxingfang.com.module_customer.activities.RefundApplyActivity;
import plat.szxingfang.com.module_customer.activities.SelectRefundTypeActivity;
import plat.szxingfang.com.module_customer.activities.VipDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;

/** C14: screens nothing opens, started by Intent: the refund-type choice, the VIP detail and the model detail. */
@RunWith(RobolectricTestRunner.class)
public class C14SmallScreensTest {

    @Test
    public void refundTypeChoiceOpensTheApplicationWithItsType() {
        LoginTestSupport.backend();
        // The order id travels under "intent_id", and the next screen must receive it unchanged.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectRefundTypeActivity.class).putExtra("intent_id", "5005");
        SelectRefundTypeActivity screen = Robolectric.buildActivity(SelectRefundTypeActivity.class, start).setup().get();
        screen.findViewById(R.id.llTwo).performClick();
        // Robolectric records started activities instead of launching them, so
        // getNextStartedActivity returns the Intent that the click produced.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(RefundApplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("5005", next.getStringExtra("intent_id"));
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void vipAndModelDetailsOpen() {
        LoginTestSupport.backend();
        // This screen is built without an Intent; it needs no extras to show its active-membership
        // text.
        Activity vip = Robolectric.buildActivity(VipDetailActivity.class).setup().get();
        assertEquals("VIP会员生效中", ((TextView) vip.findViewById(R.id.vipStatus)).getText().toString());
        ScreenCheck.shows(vip);
        // The model detail is only checked for a shown decor view after setup.
        assertTrue(Robolectric.buildActivity(ModelDetailActivity.class).setup().get().getWindow().getDecorView().isShown());
    }
}
