package com.kwai.magic.engine.demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;
import android.os.Environment;

import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.engine.demo.module.sticker.LocalStickerFragment;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** What the try-on camera tests start from: backend running, storage and camera granted, a camera, logged in. */
final class TryOnTestSupport {

    private TryOnTestSupport() {
    }

    static Application cameraReady() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        SpUtils.getInstance().putBoolean("isLogin", true);
        return app;
    }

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

    /**
     * two models that earlier try-ons saved in shop 1, their folders and their records, with the
     * ring (501) the one being tried on; returns the folder the models lie in
     */
    static File twoRecordedModels(Application app) throws IOException {
        File root = new File(Environment.getExternalStorageDirectory(), "AMagic");
        modelFolder(root, "ring501");
        modelFolder(root, "necklace502");
        FileUtils.writeFile(app, "[{\"id\":\"501\",\"modelName\":\"星光戒指\",\"fileName\":\"ring501\",\"coverUrl\":\"c501.png\","
                + "\"jewelryType\":\"戒指\",\"editCoverUrl\":\"e501.png\",\"shopId\":\"1\"},{\"id\":\"502\",\"modelName\":\"月光项链\","
                + "\"fileName\":\"necklace502\",\"coverUrl\":\"c502.png\",\"jewelryType\":\"项链\",\"editCoverUrl\":\"e502.png\",\"shopId\":\"1\"}]",
                "wear_info.json");
        SpUtils.getInstance().putString("intent_id", "501");
        // the shop the user is in: the panel lists the models recorded there
        SpUtils.getInstance().putString("shop_id", "1");
        return root;
    }

    /** the try-on screen's local-model panel once it has applied the model being tried on */
    static LocalStickerFragment panelWithTriedModel(PreviewActivity screen) {
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment") != null);
        LocalStickerFragment panel = (LocalStickerFragment) screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment");
        // what the engine's first sensor report starts (no engine runs without a licence)
        panel.requestChannelData();
        LoginTestSupport.waitFor(() -> "501".equals(panel.getModelId()));
        return panel;
    }
}
