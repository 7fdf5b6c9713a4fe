package plat.szxingfang.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a user sees of a screen, for the jobs' tests: every shown list that holds rows has room and lays them out, and no
 * shown text is its view's id name. {@link #picture} keeps a PNG of it under target/screens (with GraphicsMode NATIVE).
 */
public final class ScreenCheck {

    private ScreenCheck() {
    }

    /** checks the screen as it stands once the main looper has run (its layout pass included) */
    public static void shows(Activity screen) {
        shows(screen.getWindow().getDecorView());
    }

    /** checks the shown part of the tree under root (a decor view, a dialog's or a row's view) once laid out */
    public static void shows(View root) {
        ShadowLooper.idleMainLooper();
        check(root);
    }

    private static void check(View root) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        String where = name(root);
        if (root instanceof TextView && root.getId() != View.NO_ID) {
            String text = ((TextView) root).getText().toString().replace(" ", "").replace("_", "").toLowerCase();
            assertTrue(where + " shows its id name", text.isEmpty() || !text.equals(where.replace("_", "").toLowerCase()));
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null && ((RecyclerView) root).getAdapter().getItemCount() > 0) {
            RecyclerView list = (RecyclerView) root;
            assertNotNull(where + " has no layout manager", list.getLayoutManager());
            assertTrue(where + " has no room", list.getWidth() > 0 && list.getHeight() > 0);
            assertTrue(where + " lays out no row", list.getChildCount() > 0);
        }
        if (root instanceof ViewPager2 && ((ViewPager2) root).getAdapter() != null && ((ViewPager2) root).getAdapter().getItemCount() > 0) {
            assertTrue(where + " has no room", root.getWidth() > 0 && root.getHeight() > 0);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i));
            }
        }
    }

    /** the view's id name, or its class's name when it has none from the resources (no id, or one made by code) */
    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }

    /** draws the view into target/screens/name.png, to be looked at */
    public static void picture(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
