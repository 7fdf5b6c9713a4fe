package plat.szxingfang.com.module_customer;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/** Picking photos the way a user does: the grid's add tile, the album choice, then the selector returns the photos (compressed). */
final class PhotoPickSupport {

    private PhotoPickSupport() {
    }

    /** a small image file in the app's cache */
    static File photo(FragmentActivity screen, String name) throws IOException {
        File file = new File(screen.getCacheDir(), name);
        Files.write(file.toPath(), ("image " + name).getBytes());
        return file;
    }

    /** taps the grid's add tile and the album choice, then delivers the photos as the picture selector does */
    static void pickFromAlbum(FragmentActivity screen, RecyclerView grid, File... photos) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1200, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1200);
        RecyclerView.ViewHolder add = grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1);
        add.itemView.findViewById(R.id.iv_image).performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment choice = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("showPictureSelectionDialog");
        assertNotNull(choice);
        // the selector ignores taps within 600 ms of its last tap (kept in a static field across tests)
        // or of the device's start
        clearLastTap();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        choice.getView().findViewById(plat.szxingfang.com.common_lib.R.id.tvView2).performClick();
        ShadowLooper.idleMainLooper();
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (File photo : photos) {
            LocalMedia media = LocalMedia.create();
            media.setPath(photo.getPath());
            media.setRealPath(photo.getPath());
            media.setMimeType("image/png");
            media.setCompressed(true);
            media.setCompressPath(photo.getPath());
            result.add(media);
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(result);
        ShadowLooper.idleMainLooper();
    }

    private static void clearLastTap() {
        try {
            Field lastClickTime = DoubleUtils.class.getDeclaredField("lastClickTime");
            lastClickTime.setAccessible(true);
            lastClickTime.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
