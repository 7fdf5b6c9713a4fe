/*
 * Tests the gift screen against the backend stub, after setting up the resource SDK the same way
 * the try-on screen does. The test waits until the list shows both named gifts, checks the screen,
 * taps one, and waits for its unzipped files under the sticker resource path for id g2. The row
 * helper finds a list row by the text of its name label.
 */
package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.engine.demo.module.gift.GiftActivity;
import com.kwai.magic.platform.android.resource.FMResourceManager;
import com.kwai.magic.platform.android.resource.ResourceSDKInitConfig;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import plat.szxingfang.com.ScreenCheck;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.resource.download.ResourcePaths;
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/**
 * T8 (GiftActivity, opened by Intent): the gift panel lists the resource server's gift group; a
 * tap downloads the gift (its MD5 checked) and unzips it among the sticker resources.
 */
@RunWith(RobolectricTestRunner.class)
public class T8GiftTest {

    private static View row(RecyclerView list, String name) {
        // The null check in the loop condition lets waitFor pass the result of findViewById before
        // the list exists; it then returns null. Only attached children are searched, so rows
        // scrolled off screen are not found.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.tv_item_adjust_beautify_name);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void tappedGiftIsDownloadedAndUnzipped() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Backend.start();
        // the resource SDK as the try-on screen sets it up
        FMResourceManager.Companion.init(new ResourceSDKInitConfig("YOUR_RESOURCE_APP_KEY", "YOUR_RESOURCE_ACCESS_TOKEN",
                "1.4.0", "3.90.0", "0.14.0"), new com.kwai.magic.platform.android.resource.InitStatusListener() {
            public void onInitState(boolean isSuccess, String msg) { }
            public void onModelStateChanged(java.util.Map<String, String> modelMap) { }
        });

        GiftActivity screen = Robolectric.buildActivity(GiftActivity.class, new Intent(app, GiftActivity.class)).setup().get();
        // Waiting for both rows means the list has been filled from the server before anything is
        // tapped.
        LoginTestSupport.waitFor(() -> row(screen.findViewById(R.id.rv_sticker), "烟花") != null
                && row(screen.findViewById(R.id.rv_sticker), "气球") != null);
        ScreenCheck.shows(screen);

        row(screen.findViewById(R.id.rv_sticker), "气球").performClick();
        // The expected folder is the sticker-type resource path for g2, the tapped gift's id.
        File gift = new File(ResourcePaths.INSTANCE.getResourcePath("g2", ResourceDownloadType.DOWNLOAD_TYPE_STICKER, null));
        // params.txt appearing marks the end of the unzip, after which scene/scene.json is checked
        // too.
        LoginTestSupport.waitFor(() -> new File(gift, "params.txt").exists());
        assertTrue(new File(gift, "scene/scene.json").exists());
    }
}
