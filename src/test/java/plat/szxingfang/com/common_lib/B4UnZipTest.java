/*
 * Writes a three-entry zip into a TemporaryFolder, with each entry holding "content of " plus its
 * name. It then runs UnZipFileIntentService on the test thread, passing the target folder as "url"
 * and the zip as "zip_path". The json entry must come out with its content, the .fbx entry must
 * not be written, and "../outside.txt" must not land beside the target folder.
 */
package plat.szxingfang.com.common_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;


import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import plat.szxingfang.com.common_lib.service.UnZipFileIntentService;

/** B4: the unzip service, started as the wear detail screen starts it, unpacks a model zip. */
@RunWith(RobolectricTestRunner.class)
public class B4UnZipTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unpacksModelButSkipsFbxAndEntriesOutsideTheFolder() throws Exception {
        File zip = tmp.newFile("wear.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (String name : new String[]{"scene/scene.json", "scene/mesh.fbx", "../outside.txt"}) {
                out.putNextEntry(new ZipEntry(name));
                out.write(("content of " + name).getBytes(StandardCharsets.UTF_8));
                out.closeEntry();
            }
        }
        // Creates tmp/models/wear_1. Resolved against this folder, "../outside.txt" would be
        // tmp/models/outside.txt, which is the path checked at the end.
        File modelDir = tmp.newFolder("models", "wear_1");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UnZipFileIntentService.class);
        intent.putExtra("url", modelDir.getAbsolutePath());
        intent.putExtra("zip_path", zip.getAbsolutePath());
        Robolectric.buildIntentService(UnZipFileIntentService.class, intent).get().onHandleIntent(intent);

        assertEquals("content of scene/scene.json",
                new String(Files.readAllBytes(new File(modelDir, "scene/scene.json").toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(modelDir, "scene/mesh.fbx").exists());
        assertFalse(new File(modelDir.getParentFile(), "outside.txt").exists());
    }
}
