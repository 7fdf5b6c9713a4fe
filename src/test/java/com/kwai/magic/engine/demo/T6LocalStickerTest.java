package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.engine.demo.module.sticker.LocalStickerFragment;
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_login.LoginTestSupport;

/**
 * T6: the local-model panel of the try-on screen lists the model folders on disk that earlier
 * try-ons recorded, applies the model being tried on first, and a tap on another hands that one's
 * folder to the effects and the screen; ten seconds on a model bring up the WeChat service dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class T6LocalStickerTest {

    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView label = row.findViewById(R.id.name_text_view);
            if (label != null && name.contentEquals(label.getText())) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void panelListsRecordedFoldersAndAppliesThePickedOne() throws IOException {
        Application app = TryOnTestSupport.cameraReady();
        File necklace = new File(TryOnTestSupport.twoRecordedModels(app), "necklace502");

        Intent intent = new Intent(app, PreviewActivity.class).putExtra("wear_type", "戒指");
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        LocalStickerFragment panel = TryOnTestSupport.panelWithTriedModel(screen);
        LoginTestSupport.waitFor(() -> {
            RecyclerView list = panel.requireView().findViewById(R.id.rv_sticker);
            return list != null && row(list, "星光戒指") != null && row(list, "月光项链") != null;
        });

        RecyclerView list = panel.requireView().findViewById(R.id.rv_sticker);
        row(list, "月光项链").performClick();
        LoginTestSupport.waitFor(() -> "502".equals(panel.getModelId()));
        assertEquals(necklace.getAbsolutePath(), StickerDataHolder.Companion.getInstance().getCurrentAppliedStickerInfo().getResourceUrl());
        assertEquals("c502.png", panel.getCoverUrl());

        // ten seconds on a model: the WeChat service dialog offers the service chat
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("showWxServiceDialog") != null);
        View dialog = ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("showWxServiceDialog")).requireView();
        ScreenCheck.shows(dialog);
        assertEquals("联系客服", ((TextView) dialog.findViewById(plat.szxingfang.com.common_lib.R.id.btn_open_wx)).getText().toString());
    }
}
