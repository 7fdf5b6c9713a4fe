package plat.szxingfang.com;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * What a user sees of a screen, for the jobs' tests: every shown list that holds rows has room and lays them out, no
 * shown text is its view's id name, nothing that holds words, an input or rows is laid out 0 wide or 0 high inside its
 * parents, and every image the code listens to shows something. {@link #picture} keeps a PNG of it under target/screens (with GraphicsMode NATIVE).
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
        StringBuilder faults = new StringBuilder();
        check(root, false, faults);
        assertTrue(faults.toString(), faults.length() == 0);
    }

    private static void check(View root, boolean parentHidden, StringBuilder faults) {
        if (root.getVisibility() != View.VISIBLE) {
            return;
        }
        String where = name(root);
        boolean hidden = parentHidden || root.getWidth() == 0 || root.getHeight() == 0;
        RecyclerView.Adapter<?> rows = root instanceof RecyclerView ? ((RecyclerView) root).getAdapter() : null;
        boolean holds = root instanceof EditText || (root instanceof TextView && ((TextView) root).getText().length() > 0)
                || (rows != null && rows.getItemCount() > 0);
        if (hidden && holds) {
            faults.append(where).append(" is laid out 0 wide or 0 high; ");
        }
        if (root instanceof ImageView && root.hasOnClickListeners() && ((ImageView) root).getDrawable() == null && root.getBackground() == null) {
            faults.append(where).append(" is listened to and shows nothing; ");
        }
        if (root instanceof TextView && root.getId() != View.NO_ID) {
            String text = ((TextView) root).getText().toString().replace(" ", "").replace("_", "").toLowerCase();
            if (!text.isEmpty() && text.equals(where.replace("_", "").toLowerCase())) {
                faults.append(where).append(" shows its id name; ");
            }
        }
        if (rows != null && rows.getItemCount() > 0) {
            RecyclerView list = (RecyclerView) root;
            if (list.getLayoutManager() == null) {
                faults.append(where).append(" has no layout manager; ");
            } else if (!hidden && list.getChildCount() == 0) {
                faults.append(where).append(" lays out no row; ");
            }
        }
        if (root instanceof ViewPager2 && ((ViewPager2) root).getAdapter() != null && ((ViewPager2) root).getAdapter().getItemCount() > 0 && hidden) {
            faults.append(where).append(" has no room; ");
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                check(group.getChildAt(i), hidden, faults);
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
