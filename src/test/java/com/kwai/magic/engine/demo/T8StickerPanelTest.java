package com.kwai.magic.engine.demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.kwai.magic.engine.demo.common.view.RSeekBar;
import com.kwai.magic.engine.demo.module.PreviewActivity;
import com.kwai.magic.engine.demo.module.beauty.IntegratedBeautyFragment;
import com.kwai.magic.engine.demo.module.sticker.StickerDataHolder;
import com.kwai.magic.engine.demo.module.sticker.StickerFragment;
import com.kwai.magic.platform.android.resource.internal.download.ResourceDownloadType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.resource.download.ResourcePaths;
import plat.szxingfang.com.ScreenCheck;
import plat.szxingfang.com.module_login.LoginTestSupport;

/**
 * T8 (the online sticker panel, shown in the try-on screen for the wear effects): it lists the
 * resource server's wear group, and a tapped sticker is downloaded, unzipped and applied. The
 * beauty panel shows its five pages, each listing its items, and applies a tapped lipstick.
 */
@RunWith(RobolectricTestRunner.class)
public class T8StickerPanelTest {

    private static View row(RecyclerView list, String name) {
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView label = list.getChildAt(i).findViewById(R.id.name_text_view);
            if (label != null && name.contentEquals(label.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void wearStickerIsDownloadedAndApplied() {
        Application app = TryOnTestSupport.cameraReady();
        PreviewActivity screen = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("wear_type", "耳饰")).setup().get();
        LoginTestSupport.waitFor(() -> screen.getSupportFragmentManager().findFragmentByTag("sticker_fragment") != null);

        // the panel the screen shows for the wear effects
        Bundle args = new Bundle();
        args.putString("action_key", "wear_effect");
        screen.getSupportFragmentManager().beginTransaction()
                .add(R.id.bottom_fragment_container, StickerFragment.class, args, "wear_panel").commitNow();
        StickerFragment panel = (StickerFragment) screen.getSupportFragmentManager().findFragmentByTag("wear_panel");
        // what the engine's first sensor report starts (no engine runs without a licence)
        panel.requestChannelData();
        LoginTestSupport.waitFor(() -> row(panel.requireView().findViewById(R.id.rv_sticker), "金色耳环") != null);

        row(panel.requireView().findViewById(R.id.rv_sticker), "金色耳环").performClick();
        File sticker = new File(ResourcePaths.INSTANCE.getResourcePath("w1", ResourceDownloadType.DOWNLOAD_TYPE_STICKER, null));
        LoginTestSupport.waitFor(() -> StickerDataHolder.Companion.getInstance().getCurrentAppliedStickerInfo() != null
                && "w1".equals(StickerDataHolder.Companion.getInstance().getCurrentAppliedStickerInfo().getMaterialId()));
        assertTrue(new File(sticker, "params.txt").exists());
        assertEquals("金色耳环", StickerDataHolder.Companion.getInstance().getCurrentAppliedStickerInfo().getName());
    }

    @Test
    public void beautyPanelShowsItsPages() {
        Application app = TryOnTestSupport.cameraReady();
        ActivityController<PreviewActivity> controller = Robolectric.buildActivity(PreviewActivity.class,
                new Intent(app, PreviewActivity.class).putExtra("wear_type", "耳饰")).setup();
        PreviewActivity screen = controller.get();
        Bundle args = new Bundle();
        args.putString("action_key", "beautify");
        screen.getSupportFragmentManager().beginTransaction()
                .add(R.id.bottom_fragment_container, IntegratedBeautyFragment.class, args, "beauty_panel").commitNow();
        View panel = screen.getSupportFragmentManager().findFragmentByTag("beauty_panel").requireView();
        ShadowLooper.idleMainLooper();
        ScreenCheck.shows(panel);
        // beauty, makeup, deform, slimming and filter
        assertEquals(5, ((ViewPager) panel.findViewById(R.id.view_pager)).getAdapter().getCount());
        // each page lists its items (makeup and filter their groups, from the resource server)
        String[][] pages = {{"美颜", "磨皮", "美白"}, {"美妆", "口红", "腮红"}, {"美型", "瘦脸", "大眼"},
                {"美体", "瘦腰", "长腿"}, {"滤镜", "人像", "生活"}};
        for (String[] page : pages) {
            tab(panel, page[0]);
            LoginTestSupport.waitFor(() -> shown(panel, page[1]) != null && shown(panel, page[2]) != null);
            ScreenCheck.shows(panel);
        }
        // a lipstick: downloaded, then applied, its seek bar shown at the strength it suits
        tab(panel, "美妆");
        LoginTestSupport.waitFor(() -> shown(panel, "口红") != null);
        ((View) shown(panel, "口红").getParent()).performClick();
        LoginTestSupport.waitFor(() -> shown(panel, "豆沙") != null);
        ((View) shown(panel, "正红").getParent()).performClick();
        RSeekBar bar = panel.findViewById(R.id.adjust_seekbar);
        LoginTestSupport.waitFor(() -> bar.getVisibility() == View.VISIBLE);
        assertEquals(0.8f, bar.mostSuitablePosition, 0.001f);
        assertTrue(new File(ResourcePaths.INSTANCE.getResourcePath("m1", ResourceDownloadType.DOWNLOAD_TYPE_MAKEUP, null), "params.txt").exists());
        // never adjusted, the lipstick and then a tapped filter are applied at their own strength
        assertEquals(80f, bar.getProgressValue(), 0.001f);
        tab(panel, "滤镜");
        ((View) shown(panel, "人像").getParent()).performClick();
        LoginTestSupport.waitFor(() -> shown(panel, "自然") != null);
        ((View) shown(panel, "自然").getParent()).performClick();
        LoginTestSupport.waitFor(() -> Math.abs(bar.mostSuitablePosition - 0.7f) < 0.001f);
        assertEquals(70f, bar.getProgressValue(), 0.001f);

        // turning the device re-creates the pages, each still listing its own kind of items
        View restored = controller.recreate().get().getSupportFragmentManager().findFragmentByTag("beauty_panel").requireView();
        ShadowLooper.idleMainLooper();
        tab(restored, "美型");
        LoginTestSupport.waitFor(() -> shown(restored, "瘦脸") != null);
    }

    /** taps a tab of the panel; the pager's scroll to its page ends (as the next frame draws it) */
    private static void tab(View panel, String name) {
        shown(panel, name).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        panel.findViewById(R.id.view_pager).computeScroll();
    }

    /** the text view that shows this text on screen, or null */
    private static View shown(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        return null;
    }
}
