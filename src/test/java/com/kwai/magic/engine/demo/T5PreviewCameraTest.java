package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.wysaid.camera.CameraInstance;
import org.wysaid.view.MagicEnginePreview;

import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** T5: the try-on camera faces the way the wear is worn (a ring: the back camera) and turns on a tap. */
@RunWith(RobolectricTestRunner.class)
public class T5PreviewCameraTest {

    @Test
    public void cameraFacesByWearTypeAndTurnsOnTap() {
        Application app = RuntimeEnvironment.getApplication();
        AppContextHolder.init(app);
        Backend.start();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        SpUtils.getInstance().putBoolean("isLogin", true);

        Intent intent = new Intent(app, PreviewActivity.class).putExtra("wear_type", "戒指");
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        LoginTestSupport.waitFor(() -> screen.findViewById(R.id.camera_preview) != null);
        MagicEnginePreview camera = screen.findViewById(R.id.camera_preview);
        assertTrue(camera.getMIsCameraBackForward());

        screen.findViewById(R.id.switch_face).performClick();
        assertFalse(camera.getMIsCameraBackForward());
        assertTrue(CameraInstance.getInstance().isCameraOpened());
    }
}
