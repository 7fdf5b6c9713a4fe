/*
 * Tests the picture-edit screen's sharing path against a freshly started backend stub. Both tests
 * open the screen through open, which sets up the app context, storage permissions, the stored
 * model id and the intent extras naming a shot and a sticker picture served from the backend's
 * root. The first test creates the DCIM folder so that saving can succeed, turns the sticker by a
 * drag, taps both share buttons, and polls until the screen reports layoutReady; it then checks
 * the QR layer, the hidden sticker and the one upload. The second test leaves the folder absent
 * and checks that the failed save ends with no upload and busy cleared.
 */
package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.kwai.magic.engine.demo.module.EditPreviewActivity;
import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/**
 * T8 (EditPreviewActivity, opened by Intent): sharing the edited picture uploads a copy under the
 * model's id and puts the QR of that copy on the picture that is shared.
 */
@RunWith(RobolectricTestRunner.class)
public class T8EditPreviewTest {

    @Test
    public void savedPictureCarriesTheQrOfItsUploadedCopy() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        // the device's picture folder
        new File(FileMediaUtils.getExternalRootPath(app), Environment.DIRECTORY_DCIM).mkdirs();
        EditPreviewActivity screen = open(app, backend);
        // dragging the sticker by its corner turns it
        int[] at = new int[2];
        // The drag view's window coordinates anchor the synthetic touches, so the gesture starts
        // inside its corner wherever the layout placed it.
        screen.binding.ivDrag.getLocationInWindow(at);
        View decor = screen.getWindow().getDecorView();
        // Touches go to the decor view so the window's own dispatch routes them to the view under
        // them: down at (+10, +10), then a move to (+60, −20), which is 50 px right and 30 px up.
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, at[0] + 60, at[1] - 20, 0));
        decor.dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, at[0] + 60, at[1] - 20, 0));
        // Only a change from zero is checked, not the angle the drag produced.
        assertNotEquals(0f, screen.binding.ivDrag.getRotation(), 0f);
        screen.binding.tvWxFriend.performClick();
        // a second tap while the QR loads waits for it
        screen.binding.tvWxCircle.performClick();
        // The toast is read straight after the second tap, so the click handler must raise it
        // before returning.
        assertEquals("正在加载二维码，请稍等...", LoginTestSupport.lastToast());
        // At most 250 rounds of 20 ms, about five seconds in total: idleFor runs the main looper's
        // posted work, and sleep gives background work such as the upload real time.
        for (int i = 0; i < 250 && !screen.layoutReady; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        // Asserting the flag after the loop makes a timeout fail here rather than at the
        // visibility checks.
        assertTrue(screen.layoutReady);
        assertEquals(View.VISIBLE, screen.binding.conQr.getVisibility());
        assertEquals(View.GONE, screen.binding.ivDrag.getVisibility());
        assertFalse(screen.busy);
        // Exactly one upload, even though both share buttons were tapped.
        assertEquals(1, backend.table("sharePictures").size());
        JsonObject upload = backend.table("sharePictures").get(0).getAsJsonObject();
        // The upload's model id is the "intent_id" that open stores.
        assertEquals("501", upload.get("modelId").getAsString());
        assertTrue(upload.get("size").getAsInt() > 0);
    }

    @Test
    public void pictureThatCannotBeSavedIsNotShared() {
        Application app = RuntimeEnvironment.getApplication();
        Backend backend = Backend.start();
        // no picture folder to save in
        EditPreviewActivity screen = open(app, backend);
        screen.binding.tvWxFriend.performClick();
        // Read straight after the click: the save failure is reported before the handler returns.
        assertEquals("保存失败", LoginTestSupport.lastToast());
        assertFalse(screen.busy);
        assertTrue(backend.table("sharePictures").isEmpty());
    }

    private static EditPreviewActivity open(Application app, Backend backend) {
        AppContextHolder.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // This stored value, not an intent extra, is what the first test expects as the upload's
        // modelId.
        SpUtils.getInstance().putString("intent_id", "501");
        Intent intent = new Intent(app, EditPreviewActivity.class)
                .putExtra("title", "星光戒指")
                .putExtra("file_path", backend.root() + "resource/shot1.png")
                .putExtra("drag_path", backend.root() + "resource/wear501.png")
                .putExtra("stone_type", "钻石");
        // setup() drives the activity through create, start and resume before the test touches it.
        return Robolectric.buildActivity(EditPreviewActivity.class, intent).setup().get();
    }
}
