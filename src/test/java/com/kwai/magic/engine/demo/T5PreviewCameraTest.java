package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;

import com.kwai.magic.engine.demo.module.PreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.wysaid.camera.CameraInstance;
import org.wysaid.view.MagicEnginePreview;

import plat.szxingfang.com.module_login.LoginTestSupport;

/** T5: the try-on camera faces the way the wear is worn (a ring: the back camera) and turns on a tap. */
@RunWith(RobolectricTestRunner.class)
public class T5PreviewCameraTest {

    @Test
    public void cameraFacesByWearTypeAndTurnsOnTap() {
        // the camera of TryOnTestSupport faces back; a front one beside it
        Application app = TryOnTestSupport.cameraReady();
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);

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
