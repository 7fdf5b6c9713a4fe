/*
 * Checks the try-on detail screen against the Backend. Setup grants storage permissions, registers
 * a camera and marks the shared models as already fetched for the current app version. The first
 * test loads model 501 and opens the share sheet. It then taps try on and polls until
 * wear_info.json mentions 501, finds the model folder from the record's fileName and counts its
 * parts. A second detail screen must then leave both params.txt's timestamp and the record
 * unchanged. The second test poses as a kiosk manufacturer with a model count above ten and looks
 * for the clean-up service among the started services.
 */
package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;

import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.common_lib.service.DeleteOutModelIntentService;
import plat.szxingfang.com.common_lib.util.AppSession;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.FileUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import plat.szxingfang.com.module_customer.activities.WearDetailActivity;
import stub.backend.Backend;

/**
 * T2: a model's detail shows it and shares it from the share sheet; "try on" downloads its zip, unzips it into a models folder and
 * records it in wear_info.json; a second try-on uses the folder without downloading again. On a kiosk
 * with more than ten stored models, the detail starts the clean-up of old ones.
 */
@RunWith(RobolectricTestRunner.class)
public class T2WearDetailTest {

    @Before
    public void appStarted() {
        AppContextHolder.init(RuntimeEnvironment.getApplication());
        Backend.start();
        // Storage permissions are granted up front for the model files the screen reads and
        // writes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the device's camera
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        // the shared models were fetched before (B1)
        SpUtils.getInstance().putString("models_version", FileMediaUtils.getAppVersionName(RuntimeEnvironment.getApplication()));
        // The models folder must exist alongside the two preference values for the shared models
        // to count as fetched.
        new File(FileMediaUtils.getModelsDir(RuntimeEnvironment.getApplication())).mkdirs();
        SpUtils.getInstance().putBoolean("models_loading_success", true);
    }

    /**
     * Uses the same polling as T1's await but allows up to 120 rounds of 50 ms, about 6 s. It does
     * not fail on timeout, so callers assert afterwards.
     */
    private void idle(WearDetailActivity activity, java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 120 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private File modelFolder(String record) {
        // Pulls the fileName value out of the JSON text. For example, a record
        // {"wearId":"501","fileName":"m501"} gives "m501". When the pattern does not match,
        // replaceAll returns the record unchanged.
        String name = record.replaceAll(".*\"fileName\":\"([^\"]+)\".*", "$1");
        return new File(FileMediaUtils.getAMagicDir(RuntimeEnvironment.getApplication()), name);
    }

    @Test
    public void tryOnDownloadsUnzipsAndRecordsTheModelOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WearDetailActivity.class).putExtra("wear_id", "501");
        WearDetailActivity activity = Robolectric.buildActivity(WearDetailActivity.class, intent).setup().get();
        // The screen loads its model asynchronously, and wear stays null until it arrives.
        idle(activity, () -> activity.wear != null);
        assertEquals("星光戒指", activity.binding.tvName.getText().toString());
        assertEquals("货号R501", activity.binding.tvPlatCode.getText().toString());
        ScreenCheck.shows(activity);
        activity.binding.titleBar.getRightTextView().performClick();
        ConsumerTestSupport.shareSheet(activity);

        activity.binding.llGotoWear.performClick();
        // The null check comes first because the file does not exist until the try-on writes it.
        idle(activity, () -> FileUtils.readFile(activity, "wear_info.json") != null
                && FileUtils.readFile(activity, "wear_info.json").contains("501"));
        String record = FileUtils.readFile(activity, "wear_info.json");
        File folder = modelFolder(record);
        assertEquals(4, FileMediaUtils.countModelParts(folder.getAbsolutePath()));

        // a second try-on finds the folder complete and does not download or unzip again
        File params = new File(folder, "params.txt");
        // Sets a marker timestamp of 1000 ms. A second unzip would rewrite the file and change it.
        params.setLastModified(1000L);
        WearDetailActivity again = Robolectric.buildActivity(WearDetailActivity.class, intent).setup().get();
        // Also waits for isLoadingLocalModel to clear, so the tap comes after the screen has
        // checked its local models.
        idle(again, () -> again.wear != null && !again.isLoadingLocalModel);
        again.binding.llGotoWear.performClick();
        // There is no event to wait for, so about 1 s of idling gives any download or unzip the
        // chance to run before the checks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1000L, params.lastModified());
        // Compared with the record read after the first try-on, so a rewrite with different
        // content would fail.
        assertEquals(record, FileUtils.readFile(activity, "wear_info.json"));
    }

    @Test
    public void onAKioskWithMoreThanTenModelsTheCleanUpStarts() {
        // The manufacturer "FPD" selects the kiosk case described in the class comment.
        ShadowBuild.setManufacturer("FPD");
        // 11 is one above the limit of ten.
        AppSession.getInstance().setUserId(11); // the count of stored models, as the local model list keeps it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WearDetailActivity.class).putExtra("wear_id", "501");
        WearDetailActivity activity = Robolectric.buildActivity(WearDetailActivity.class, intent).setup().get();
        // Reset right after creation, because AppSession is a singleton and later tests in this
        // process would otherwise see 11.
        AppSession.getInstance().setUserId(0);
        // Checked right after setup with no idling, so the service start must happen during the
        // activity's creation.
        assertTrue(shadowOf(activity).getAllStartedServices().stream()
                .anyMatch(s -> s.getComponent().getClassName().equals(DeleteOutModelIntentService.class.getName())));
    }
}
