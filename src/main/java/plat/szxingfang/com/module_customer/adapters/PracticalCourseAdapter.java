/*
 * Shows video URLs as thumbnails and opens a player when one is tapped. Each thumbnail is half the
 * screen wide and 120dp high, center-cropped, and uses the default error image both as placeholder
 * and on failure.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;
import plat.szxingfang.com.module_customer.activities.JzvdMediaActivity;

public class PracticalCourseAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public final int imageWidth;

    public PracticalCourseAdapter(@Nullable List<String> data) {
        super(R.layout.item_practical_course_layout, data);
        // The width is fixed when the adapter is built, using the screen width at that moment.
        imageWidth = DeviceUtils.getScreenWidth() / 2;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView imgView = helper.getView(R.id.img);

        // thumbnail taken from the frame at one second
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .frame(1000000L)
                .error(plat.szxingfang.com.common_lib.R.drawable.error_default)
                .placeholder(plat.szxingfang.com.common_lib.R.drawable.error_default)
                .override(imageWidth, DeviceUtils.dpToPx(120.0F))
                .centerCrop();
        // These options skip the memory cache but store both the source and the decoded thumbnail
        // on disk.
        ImageLoader.loadImageWithOptions(getContext(), item, imgView, options);
        imgView.setOnClickListener(v -> openVideo(item, v));
    }

    private void openVideo(String path, View v) {
        // Only paths ending in ".mp4" open JzvdMediaActivity; a tap on any other path does
        // nothing.
        if (path.endsWith(".mp4")) {
            JzvdMediaActivity.start(getContext(), path);
        }
    }
}
