/*
 * Starts DownloadAIIntentService with objUrl, imgUrl and mtlUrl pointing at three Backend
 * resources, and runs its work on the test thread. Afterwards the obj folder must hold exactly one
 * subfolder, containing exactly those three files, and the obj file must not be empty. The last
 * toast must then become the success text.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;

import plat.szxingfang.com.common_lib.service.DownloadAIIntentService;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;

/** B2: an AI model's three files (as "my AI models" starts the service) land in one new folder, with one toast at the end. */
@RunWith(RobolectricTestRunner.class)
public class B2AiModelDownloadTest {

    @Test
    public void downloadsTheModelsThreeFilesIntoOneFolder() {
        Backend b = Backend.start();
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, DownloadAIIntentService.class)
                .putExtra("objUrl", b.root() + "resource/ai-802.obj")
                .putExtra("imgUrl", b.root() + "resource/ai-802.png")
                .putExtra("mtlUrl", b.root() + "resource/ai-802.mtl");
        Robolectric.buildIntentService(DownloadAIIntentService.class, intent).get().onHandleIntent(intent);

        // listFiles returns null if the obj folder was never created, so the test would stop here
        // rather than at an assertion.
        File[] folders = new File(FileMediaUtils.getObjDir(context)).listFiles();
        assertEquals(1, folders.length);
        String[] names = folders[0].list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(names);
        assertArrayEquals(new String[]{"ai-802.mtl", "ai-802.obj", "ai-802.png"}, names);
        assertTrue(new File(folders[0], "ai-802.obj").length() > 0);
        // The toast may be posted after onHandleIntent returns, so this polls for it.
        LoginTestSupport.waitFor(() -> "下载成功".equals(LoginTestSupport.lastToast()));
    }
}
