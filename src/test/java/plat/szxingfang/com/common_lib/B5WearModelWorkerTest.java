/*
 * Starts WorkManager for the test, then enqueues CheckFileListenableWorker with three inputs: a
 * wear id, the URL of that wear's zip on Backend, and a store folder named wear_501 under the
 * AMagic folder. The test polls the work's state until it is finished. It then requires SUCCEEDED,
 * an unpacked scene/scene.json in the store folder, and no leftover "x_fang" file.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import plat.szxingfang.com.common_lib.service.CheckFileListenableWorker;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** B5: the wear-model worker, enqueued with the inputs the try-on preview gives it, downloads the wear's zip and unpacks it. */
@RunWith(RobolectricTestRunner.class)
public class B5WearModelWorkerTest {

    @Test
    public void workerDownloadsAndUnpacksTheWearModel() throws Exception {
        Backend b = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        WorkTestSupport.startWorkManager(context);
        File store = new File(FileMediaUtils.getAMagicDir(context), "wear_501");
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(CheckFileListenableWorker.class)
                .setInputData(new Data.Builder().putString("wear_id", "501")
                        .putString("download_url", b.root() + "resource/wear_501.zip")
                        .putString("store_path", store.getAbsolutePath()).build()).build();
        WorkManager.getInstance(context).enqueue(request);

        LoginTestSupport.waitFor(() -> state(context, request).isFinished());
        // isFinished is also true for FAILED and CANCELLED, so the wait alone proves nothing about
        // success.
        assertEquals(WorkInfo.State.SUCCEEDED, state(context, request));
        assertTrue(new File(store, "scene/scene.json").exists());
        assertFalse(new File(store, "x_fang").exists());
    }

    /**
     * Blocks on the future from getWorkInfoById and wraps its checked exceptions in
     * AssertionError, so the waitFor lambda can call this method.
     */
    private static WorkInfo.State state(Context context, OneTimeWorkRequest request) {
        try {
            return WorkManager.getInstance(context).getWorkInfoById(request.getId()).get().getState();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
