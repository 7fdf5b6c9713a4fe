package com.kwai.magic.engine.demo;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.hardware.Camera;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import plat.szxingfang.com.common_lib.util.SpUtils;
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
}
