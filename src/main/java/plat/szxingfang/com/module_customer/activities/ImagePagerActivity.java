/*
 * Full-screen, swipeable viewer for the image URLs passed to start, opening at the given position.
 * It shows dot indicators when there is more than one image, and a save button downloads the
 * current image into the gallery. currentUrl is the shared state: the start position sets it, page
 * changes update it, and save reads it. Any tap or touch on a page closes the screen.
 */
package plat.szxingfang.com.module_customer.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import plat.szxingfang.com.common_base.activity.BaseActivity;
import plat.szxingfang.com.common_lib.util.ExecutorSelector;
import plat.szxingfang.com.common_lib.util.FileMediaUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.common_lib.util.ToastUtil2;
import plat.szxingfang.com.common_lib.util.UpdateDownloader;
import plat.szxingfang.com.module_customer.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerActivity extends BaseActivity {

    /**
     * One dot per URL, in order, so a dot's index matches its page position.
     */
    public final List<View> indicators = new ArrayList<>();
    public String currentUrl;

    /**
     * The URLs are copied into an ArrayList because the intent extra needs that type. The position
     * must be a valid index, because initView calls urls.get(position) with it.
     */
    public static void start(Activity context, List<String> urls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putStringArrayListExtra("imgurls", new ArrayList<>(urls));
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public View getLayoutView() {
        // Returns null so the layout comes from getLayoutId instead.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_pager;
    }

    @Override
    public void initData() {
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ViewPager pager = findViewById(R.id.view_pager);
        Intent intent = getIntent();
        int position = intent.getIntExtra("position", 0);
        // Assumes the extra is present and non-empty and that the position is in range; otherwise
        // size or get throws.
        ArrayList<String> urls = getIntent().getStringArrayListExtra("imgurls");
        int size = urls.size();
        currentUrl = urls.get(position);
        PagerImageAdapter adapter = new PagerImageAdapter(this);
        adapter.setUrls(urls);
        pager.setAdapter(adapter);
        // Called after setAdapter so the pager already has pages to move to.
        pager.setCurrentItem(position);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The dots exist only when there is more than one image. For 3 URLs, swiping to
                // page 2 sets currentUrl to urls[2] and selects only dot 2.
                if (!indicators.isEmpty() && position < indicators.size()) {
                    currentUrl = urls.get(position);
                    for (int i = 0; i < indicators.size(); i++) {
                        indicators.get(i).setSelected(i == position);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        LinearLayout llGuide = findViewById(R.id.ll_guide);
        if (size > 1) {
            addIndicators(llGuide, position, urls);
        }
        // With a single image, no dots are built and the dot row is hidden.
        llGuide.setVisibility(size > 1 ? View.VISIBLE : View.GONE);
        findViewById(R.id.tvSave).setOnClickListener(v -> saveImage(currentUrl));
    }

    public final void addIndicators(LinearLayout parent, int index, ArrayList<String> items) {
        if (items.isEmpty()) {
            return;
        }
        indicators.clear();
        for (int i = 0; i < items.size(); i++) {
            View view = new View(this);
            // The selector background switches each dot's look through setSelected, which the page
            // listener updates.
            view.setBackgroundResource(plat.szxingfang.com.common_lib.R.drawable.selector_guide_bg);
            view.setSelected(i == index);
            int indicatorSize = getResources().getDimensionPixelSize(plat.szxingfang.com.common_lib.R.dimen.dimen_size_dp_6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(indicatorSize, indicatorSize);
            // The 10 left margin is in pixels, not dp, while the dot size comes from a dp
            // dimension.
            params.setMargins(10, 0, 0, 0);
            parent.addView(view, params);
            indicators.add(view);
        }
    }

    /**
     * The file name comes from the current time in milliseconds, so each save creates a new .png
     * file. The extension is .png whatever the image format. A failed download shows a message.
     */
    public final void saveImage(String path) {
        Log.e("xzj", "path = " + path);
        if (TextUtils.isEmpty(path)) {
            return;
        }
        // The file is downloaded into the app's external root directory and then added to the
        // gallery.
        File rootFile = new File(FileMediaUtils.getExternalRootPath(this));
        String fileName = System.currentTimeMillis() + ".png";
        UpdateDownloader.getInstance().downloadFileNamed(path, rootFile.getAbsolutePath(), fileName, new UpdateDownloader.DownloadListener() {
            @Override
            public void onDownloading(int progress) {
            }

            @Override
            public void onDownloadSuccess(File imgFile) {
                FileMediaUtils.insertImageToGallery(ImagePagerActivity.this, imgFile);
                // The success and failure toasts are posted through the main-thread executor, so
                // they run on the main thread whichever thread calls back.
                Executor defExecutor = new ExecutorSelector("MAIN_THREAD").getMainExecutor();
                defExecutor.execute(() -> showSaveSuccess());
            }

            @Override
            public void onDownloadFailed(Exception e) {
                Log.e("xzj", "视频下载成功 失效 e = " + e.toString());
                new ExecutorSelector("MAIN_THREAD").getMainExecutor().execute(() -> ToastUtil2.showLongToast("保存失败"));
            }
        });
    }

    private static void showSaveSuccess() {
        ToastUtil2.showLongToast("保存成功");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns true, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Inner class so its tap handlers can finish the enclosing activity.
     */
    public class PagerImageAdapter extends PagerAdapter {
        public final Context context;
        public final LayoutInflater inflater;
        public List<String> urls = new ArrayList<>();

        public PagerImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * A null list is ignored and the previous list is kept. A non-null list is stored by
         * reference, not copied.
         */
        public void setUrls(List<String> urls) {
            if (urls != null) {
                this.urls = urls;
            }
        }

        @SuppressLint("ClickableViewAccessibility")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = inflater.inflate(R.layout.item_pager_image, container, false);
            FrameLayout fl_item = view.findViewById(R.id.fl_item);
            PhotoView image = view.findViewById(R.id.photo_view);
            String url = urls.get(position);
            // A photo tap, a view tap and any touch on the frame all close the viewer. The frame's
            // touch listener returns true, which consumes the event.
            image.setOnPhotoTapListener(this::onPhotoTap);
            image.setOnViewTapListener(this::onViewTap);
            fl_item.setOnTouchListener(this::onContainerTouch);
            // An empty URL leaves the PhotoView blank; a failed load shows the error drawable.
            if (!TextUtils.isEmpty(url)) {
                ImageLoader.loadImageSkipMemory(context, url, plat.szxingfang.com.common_lib.R.drawable.error_default, image);
            }
            // Added to the container and returned as the page key, which isViewFromObject relies
            // on.
            container.addView(view, 0);
            return view;
        }

        private void onPhotoTap(View view, float x, float y) {
            ImagePagerActivity.this.finish();
        }

        private void onViewTap(View view, float x, float y) {
            ImagePagerActivity.this.finish();
        }

        @SuppressLint("ClickableViewAccessibility")
        private boolean onContainerTouch(View v, MotionEvent event) {
            ImagePagerActivity.this.finish();
            return true;
        }

        @Override
        public int getCount() {
            return urls == null ? 0 : urls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // The key from instantiateItem is the page view itself, so the two match only when
            // they are the same view.
            return view.equals(o);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the page view that instantiateItem returned as the key for this position.
            container.removeView((View) object);
        }

        /**
         * Nothing is saved, so no adapter state is restored after recreation.
         */
        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }
    }
}
