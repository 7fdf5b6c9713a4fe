package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.startup.AppInitializer;
import androidx.work.WorkManagerInitializer;

import com.kwai.magic.engine.demo.module.OpenPreviewActivity;
import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.engine.demo.module.sticker.LocalStickerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.module_customer.activities.GoodsSearchActivity;
import plat.szxingfang.com.module_login.LoginTestSupport;

/**
 * T3: a try-on opened by wear id fetches the shared models and the wear's model, records it, then
 * opens the camera screen with the wear's type; that screen asks the licence server, is refused,
 * says so, makes no engine, and still lists the goods and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class T3OpenPreviewTest {

    @Test
    public void openedWearIsFetchedAndTheCameraScreenIsRefusedItsLicence() {
        Application app = TryOnTestSupport.cameraReady();
        // what the manifest's startup provider does when the app starts
        AppInitializer.getInstance(app).initializeComponent(WorkManagerInitializer.class);

        Intent open = new Intent(app, OpenPreviewActivity.class).putExtra("wear_id", "501");
        OpenPreviewActivity opener = Robolectric.buildActivity(OpenPreviewActivity.class, open).setup().get();
        LoginTestSupport.waitFor(opener::isFinishing);
        Intent preview = shadowOf(opener).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals("戒指", preview.getStringExtra("wear_type"));
        assertTrue(new File(FileMediaUtils.getModelsDir(app), "magic_ycnn_model_ring/model.bin").exists());
        LoginTestSupport.waitFor(() -> String.valueOf(FileUtils.readFile(app, "wear_info.json")).contains("\"id\":\"501\""));

        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        // the AI models come from the resource server; then the camera and the model panel show
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("PreviewFragment") != null);
        assertTrue(screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment") instanceof LocalStickerFragment);
        LoginTestSupport.waitFor(() -> String.valueOf(LoginTestSupport.lastToast()).startsWith("init failed"));
        assertTrue(LoginTestSupport.lastToast().contains("not valid"));
        assertFalse(EffectManager.Companion.getEffectManager().isReady());
        // without an engine the goods button still lists the goods (no model picked: all of them)
        screen.findViewById(R.id.iv_goods).performClick();
        LoginTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        Intent goods = shadowOf(screen).getNextStartedActivity();
        assertEquals(GoodsSearchActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(3, goods.getIntExtra("intent_id", 0));
        screen.findViewById(R.id.iv_close).performClick();
        assertTrue(screen.isFinishing());
    }
}
