package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import plat.szxingfang.com.common_lib.service.DownloadMediaService;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** B3: saving a design image (the intent the design list sends) puts the file in the gallery folder. */
@RunWith(RobolectricTestRunner.class)
public class B3SaveToGalleryTest {

    @Test
    public void savedImageLandsInTheGalleryFolder() {
        Backend b = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DownloadMediaService.class)
                .putExtra("download_url", b.root() + "resource/ai-801-1.png")
                .putExtra("download_type", "image");
        Robolectric.buildIntentService(DownloadMediaService.class, intent).get().onHandleIntent(intent);

        // the service has finished once it toasts (the host's media store refuses file paths, so it tells of a failure)
        LoginTestSupport.waitFor(() -> LoginTestSupport.lastToast() != null);
        File[] saved = FileMediaUtils.getWiseDesignDir(context).listFiles();
        assertTrue(saved.length == 1 && saved[0].getName().endsWith(".png") && saved[0].length() > 0);
    }
}
