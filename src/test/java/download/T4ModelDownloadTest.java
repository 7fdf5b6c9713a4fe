/*
 * Tests the download engine directly. run builds a simple task for a served zip with an expected
 * MD5 and an unzip folder, adds a listener that records the outcome and releases a latch, and
 * waits up to ten seconds. The first test runs twice into the same unzip folder, first with a
 * wrong digest and then with the served file's own. The second test builds a two-task group and
 * checks the order in which its per-task and group callbacks arrive.
 */
package download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.resource.download.DownloadListenerWrapper;
import app.resource.download.DownloadTaskFactory;
import app.resource.download.MultiDownloadTask;

import com.kwai.magic.platform.android.download.DownloadError;
import com.kwai.magic.platform.android.download.DownloadTask;
import com.kwai.magic.platform.android.resource.FMResourceType;
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import plat.szxingfang.com.module_login.LoginTestSupport;
import stub.backend.Backend;
import stub.backend.TryOnRoutes;

/** The model download engine the try-on rests on: a zip is saved, its MD5 checked, then unzipped. */
@RunWith(RobolectricTestRunner.class)
public class T4ModelDownloadTest {

    /**
     * Returns "success" or "error " followed by the error code. Only onSuccess and onError release
     * the latch, so onFailed or onCancel alone leave the wait to time out.
     */
    private String run(String md5, File zip, File unzipDir) throws InterruptedException {
        // one url per run: the executor reuses a pending task of the same url
        String url = System.getProperty("app.h5.base") + "resource/wear_501.zip?for=" + zip.getName();
        DownloadTask task = DownloadTaskFactory.INSTANCE.createSimpleTask(url, zip.getPath(), unzipDir.getPath(), md5,
                DownloadTask.Priority.NORMAL);
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<String> outcome = new AtomicReference<>();
        task.addListener(new DownloadListener.Adapter() {
            public void onStart(DownloadTask t) { }
            public void onProgress(DownloadTask t, int loaded, int total) { }
            public void onFailed(DownloadTask t, DownloadError e) { }
            public void onCancel(DownloadTask t) { }
            public void onSuccess(DownloadTask t) { outcome.set("success"); done.countDown(); }
            public void onError(DownloadTask t, DownloadError e) { outcome.set("error " + e.getErrorCode()); done.countDown(); }
        });
        DownloadManager.download(task);
        // If neither outcome arrives within ten seconds, the test fails here instead of returning
        // null.
        assertTrue(done.await(10, TimeUnit.SECONDS));
        return outcome.get();
    }

    @Test
    public void zipWithWrongMd5IsRefusedAndRightOneUnzipped() throws Exception {
        Backend backend = Backend.start();
        File root = RuntimeEnvironment.getApplication().getFilesDir();
        File unzipDir = new File(root, "models/501");

        // With a digest the served zip does not match, the engine must report its MD5 error code
        // and never create the unzip folder, so the check comes before unzipping.
        assertEquals("error " + DownloadError.ERROR_CODE_MD5, run("0123456789abcdef0123456789abcdef", new File(root, "bad.zip"), unzipDir));
        assertFalse(unzipDir.exists());

        // md5Of takes the digest from the backend's copy of the zip; success leaves params.txt and
        // a .nomedia file in the unzip folder.
        assertEquals("success", run(TryOnRoutes.md5Of(backend, "wear_501.zip"), new File(root, "good.zip"), unzipDir));
        assertTrue(new File(unzipDir, "params.txt").exists());
        assertTrue(new File(unzipDir, ".nomedia").exists());
    }

    @Test
    public void groupSucceedsOnceWhenItsLastTaskHas() throws InterruptedException {
        Backend.start();
        String root = RuntimeEnvironment.getApplication().getFilesDir().getPath();
        String url = System.getProperty("app.h5.base") + "resource/wear_501.zip?for=";
        // Both tasks are built with no MD5 or unzip folder, so each one only saves its zip.
        DownloadTask first = DownloadTask.newBuilder().setUrl(url + "first").setFilePath(root + "/first.zip").build();
        DownloadTask second = DownloadTask.newBuilder().setUrl(url + "second").setFilePath(root + "/second.zip").build();
        // the group hears of the first task's success only once the second is saved in full too
        first.addListener(new DownloadListener.Adapter() {
            public void onStart(DownloadTask t) { }
            public void onProgress(DownloadTask t, int loaded, int total) { }
            public void onFailed(DownloadTask t, DownloadError e) { }
            public void onCancel(DownloadTask t) { }
            public void onError(DownloadTask t, DownloadError e) { }
            // Blocks this callback for up to 250 × 20 ms, about five seconds, until the second
            // task reports 100 progress, which holds the first task's success back until both zips
            // are saved.
            public void onSuccess(DownloadTask t) {
                for (int i = 0; i < 250 && second.getProgress() < 100f; i++) {
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        // An interrupt ends the wait early and lets the callback return.
                        return;
                    }
                }
            }
        });
        MultiDownloadTask group = MultiDownloadTask.Companion.newBuilder("pair", ResourceDownloadType.DOWNLOAD_TYPE_STICKER)
                .addTask(first).addTask(second).build();
        List<String> results = new CopyOnWriteArrayList<>();
        group.addListener(new DownloadListenerWrapper() {
            // onDownloadResult is recorded once per task callback, onDownloadSuccess once per
            // group callback.
            public void onDownloadResult(String id, ResourceDownloadType type) { results.add("task"); }
            public void onDownloadSuccess(String id, FMResourceType type) { results.add("group"); }
        });
        group.start();
        LoginTestSupport.waitFor(() -> results.size() >= 3);
        // The extra 200 ms lets any late or duplicate callback reach the list before the exact
        // comparison.
        Thread.sleep(200);
        // Exactly two task results, then one group success; a second group call, or the group
        // reported before a task, fails.
        assertEquals(List.of("task", "task", "group"), results);
    }
}
