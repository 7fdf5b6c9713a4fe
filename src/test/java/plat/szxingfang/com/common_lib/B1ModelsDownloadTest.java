/*
 * startModelDownload returns the models folder and only queues DownloadZipIntentService, so the
 * success flag is still false right after the call. The test then takes the queued intent and runs
 * the service's work itself. Afterwards the flag must be true, the unpacked model.bin must exist
 * under the folder, and the archive "x_fang" must be gone.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import plat.szxingfang.com.common_lib.service.DownloadZipIntentService;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** B1: the home screens' models download fetches the h5 host's models.zip and unzips it into the models folder. */
@RunWith(RobolectricTestRunner.class)
public class B1ModelsDownloadTest {

    @Test
    public void modelsZipIsUnzippedIntoTheModelsFolder() throws Exception {
        Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        String dir = FileMediaUtils.startModelDownload(context, false);
        assertFalse(SpUtils.getInstance().getBoolean("models_loading_success"));

        // Robolectric records startService intents instead of running the service, and this call
        // pops the queued one.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadZipIntentService.class.getName(), started.getComponent().getClassName());
        // onHandleIntent runs on this thread, so the download and unzip have both finished when it
        // returns.
        Robolectric.buildIntentService(DownloadZipIntentService.class, started).get().onHandleIntent(started);

        assertTrue(SpUtils.getInstance().getBoolean("models_loading_success"));
        assertEquals("stand-in model magic_ycnn_model_ring", new String(Files.readAllBytes(
                new File(dir, "magic_ycnn_model_ring/model.bin").toPath()), StandardCharsets.UTF_8));
        // the archive is deleted once unpacked
        assertFalse(new File(dir, "x_fang").exists());
    }
}
