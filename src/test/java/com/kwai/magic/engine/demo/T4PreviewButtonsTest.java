package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.tencent.qcloud.tuicore.TUICore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.GoodsDetailActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/**
 * T4: without an engine (the licence is refused) the try-on screen's goods button opens the one
 * goods made from the model being tried on, and its service button opens the service group's chat.
 */
@RunWith(RobolectricTestRunner.class)
public class T4PreviewButtonsTest {

    @Test
    public void goodsOfTheTriedModelAndServiceGroup() throws Exception {
        Application app = TryOnTestSupport.cameraReady();
        Backend b = Backend.start();
        // a signed-in customer's start logs in to IM
        SpUtils.getInstance().putBoolean("is_plat_b", false);
        SpUtils.getInstance().putString("x-session", b.login("101"));
        shadowOf(LoginTestSupport.signedInStart()).getNextStartedActivity();
        // the shop made goods 1 from the ring's model
        synchronized (b) {
            ((JsonObject) b.table("goods").get(0)).addProperty("modelId", "501");
        }
        TryOnTestSupport.twoRecordedModels(app);

        Intent intent = new Intent(app, PreviewActivity.class).putExtra("wear_type", "戒指");
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        TryOnTestSupport.panelWithTriedModel(screen);
        screen.findViewById(R.id.iv_goods).performClick();
        LoginTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent goods = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("1", goods.getStringExtra("intent_id"));

        Bundle before = TUICore.getLastStartedParam();
        screen.findViewById(R.id.iv_server).performClick();
        LoginTestSupport.waitFor(() -> TUICore.getLastStartedParam() != before);
        assertEquals("TUIGroupChatActivity", TUICore.getLastStartedActivity());
        assertTrue(TUICore.getLastStartedParam().getString("chatId").startsWith("group-101-"));
    }
}
