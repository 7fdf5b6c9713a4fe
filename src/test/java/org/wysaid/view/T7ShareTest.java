/*
 * Opens SharePictureDialog over a freshly written JPEG in two runs under Robolectric, then polls
 * the main looper until the dialog's upload finishes. The dialog reads the model id from SpUtils
 * under "intent_id", and each test stores that id before calling show. With "501", the QR image
 * must get a drawable and Backend's sharePictures table must record that id. With an empty id, the
 * loading views must still hide while the QR image stays empty.
 */
package org.wysaid.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.kwai.magic.engine.demo.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.kwai.magic.platform.android.utils.AppContextHolder;

import java.io.File;
import java.io.FileOutputStream;

import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.SpUtils;
import stub.backend.Backend;

/** T7: a try-on photo is uploaded for sharing and its link comes back as a QR code. */
@RunWith(RobolectricTestRunner.class)
public class T7ShareTest {

    @Before
    public void appStarted() {
        // what the Application does on start
        AppContextHolder.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Writes a blank 72x128 JPEG at quality 90 as <external root>/DCIM/starshine/name. It then
     * opens the dialog for that file name with a 720x1280 size, which has the same 9:16 shape
     * (72/128 = 720/1280 = 0.5625). It returns the dialog's root view once the looper has run.
     */
    private View show(FragmentActivity activity, String name) throws Exception {
        File dir = new File(FileMediaUtils.getExternalRootPath(activity) + File.separator + Environment.DIRECTORY_DCIM, "starshine");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        SharePictureDialog dialog = new SharePictureDialog();
        dialog.setTitle("试戴效果");
        dialog.setWith(720);
        dialog.setHeight(1280);
        dialog.setMagicPictureFileName(name);
        dialog.show(activity.getSupportFragmentManager(), "share");
        // DialogFragment.show only commits a transaction, so idling the main looper runs that
        // transaction and getView below is not null.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getView();
    }

    /**
     * Polls up to 100 times with 50 ms sleeps, about 5 seconds, and idles the looper each round so
     * that posted callbacks run. On timeout it returns quietly, so the caller's assertions must
     * catch the failure.
     */
    private void await(View view, int id, int visibility) throws InterruptedException {
        for (int i = 0; i < 100 && view.findViewById(id).getVisibility() != visibility; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pictureIsUploadedAndItsLinkShownAsQr() throws Exception {
        Backend backend = Backend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpUtils.getInstance().putString("intent_id", "501");
        View view = show(activity, "1.jpg");
        ImageView qr = view.findViewById(R.id.iv_qr);
        for (int i = 0; i < 100 && qr.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(qr.getDrawable());
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar).getVisibility());
        assertEquals("501", backend.table("sharePictures").get(0).getAsJsonObject().get("modelId").getAsString());
    }

    @Test
    public void withoutModelIdTheLoadingEnds() throws Exception {
        Backend.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SpUtils.getInstance().putString("intent_id", "");
        View view = show(activity, "2.jpg");
        await(view, R.id.tv_loading, View.GONE);
        assertEquals(View.GONE, view.findViewById(R.id.progress_bar).getVisibility());
        assertNull(((ImageView) view.findViewById(R.id.iv_qr)).getDrawable());
    }
}
