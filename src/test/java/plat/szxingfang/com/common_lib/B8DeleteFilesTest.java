/*
 * Builds real files under the app's model folder and its object-download folder, then runs each
 * delete service's onHandleIntent directly on the test thread and checks that the folders are
 * gone. The named-folder service gets its target in a "delete_path" extra. The old-downloads
 * service gets no extras and finds its folders itself.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import plat.szxingfang.com.common_lib.service.DeleteFileIntentService;
import plat.szxingfang.com.common_lib.service.DeleteOldFileIntentService;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;

/** B8: the delete services remove the named model folder, and the old AI model downloads. */
@RunWith(RobolectricTestRunner.class)
public class B8DeleteFilesTest {

    @Test
    public void deletesNamedFolderAndOldDownloads() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File models = FileMediaUtils.getAMagicDir(context);
        // A nested folder holding a file checks that deletion recurses instead of removing only
        // empty folders.
        File model = new File(models, "wear_1/scene");
        assertTrue(model.mkdirs() && new File(model, "scene.json").createNewFile());
        File download = new File(FileMediaUtils.getObjDir(context), "1700000000000");
        assertTrue(download.mkdirs() && new File(download, "model.obj").createNewFile());
        // An empty download folder sits beside the filled one, so both kinds of folder are
        // covered.
        File emptyDownload = new File(FileMediaUtils.getObjDir(context), "1700000000001");
        assertTrue(emptyDownload.mkdirs());

        Intent intent = new Intent(context, DeleteFileIntentService.class).putExtra("delete_path", models.getAbsolutePath());
        // Calling onHandleIntent directly does the work synchronously, so the asserts below need
        // no waiting.
        Robolectric.buildIntentService(DeleteFileIntentService.class, intent).get().onHandleIntent(intent);
        Intent old = new Intent(context, DeleteOldFileIntentService.class);
        Robolectric.buildIntentService(DeleteOldFileIntentService.class, old).get().onHandleIntent(old);

        // The whole models folder was given in delete_path, not just wear_1, so the folder itself
        // must be gone.
        assertFalse(models.exists());
        assertFalse(download.exists());
        assertFalse(emptyDownload.exists());
    }
}
