package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.engine.demo.module.sticker.LocalStickerFragment;
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;

/**
 * T6: the local-model panel of the try-on screen lists the model folders on disk that earlier
 * try-ons recorded, applies the model being tried on, and a tap on another hands that one's
 * folder to the effects and the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class T6LocalStickerTest {

    private static File modelFolder(File root, String name) throws IOException {
        File folder = new File(root, name);
        folder.mkdirs();
        for (String part : new String[]{"params.txt", "icon.png", "toolInfos"}) {
            try (FileOutputStream out = new FileOutputStream(new File(folder, part))) {
                out.write(part.getBytes());
            }
        }
        return folder;
    }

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
        // two models that earlier try-ons saved: their folders and their records
        File root = new File(Environment.getExternalStorageDirectory(), "AMagic");
        modelFolder(root, "ring501");
        File necklace = modelFolder(root, "necklace502");
        FileUtils.writeFile(app, "[{\"id\":\"501\",\"modelName\":\"星光戒指\",\"fileName\":\"ring501\",\"coverUrl\":\"c501.png\","
                + "\"jewelryType\":\"戒指\",\"editCoverUrl\":\"e501.png\",\"shopId\":\"1\"},{\"id\":\"502\",\"modelName\":\"月光项链\","
                + "\"fileName\":\"necklace502\",\"coverUrl\":\"c502.png\",\"jewelryType\":\"项链\",\"editCoverUrl\":\"e502.png\",\"shopId\":\"1\"}]",
                "wear_info.json");
        SpUtils.getInstance().putString("intent_id", "501");
        // the shop the user is in: the panel lists the models recorded there
        SpUtils.getInstance().putString("shop_id", "1");

        Intent intent = new Intent(app, PreviewActivity.class).putExtra("wear_type", "戒指");
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment") != null);
        LocalStickerFragment panel = (LocalStickerFragment) screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment");
        // what the engine's first sensor report starts (no engine runs without a licence)
        panel.requestChannelData();
        LoginTestSupport.waitFor(() -> {
            RecyclerView list = panel.requireView().findViewById(R.id.rv_sticker);
            return list != null && row(list, "星光戒指") != null && row(list, "月光项链") != null;
        });
        // the model being tried on is applied first
        LoginTestSupport.waitFor(() -> "501".equals(panel.getModelId()));

        RecyclerView list = panel.requireView().findViewById(R.id.rv_sticker);
        row(list, "月光项链").performClick();
        LoginTestSupport.waitFor(() -> "502".equals(panel.getModelId()));
        assertEquals(necklace.getAbsolutePath(), StickerDataHolder.Companion.getInstance().getCurrentAppliedStickerInfo().getResourceUrl());
        assertEquals("c502.png", panel.getCoverUrl());
    }
}
