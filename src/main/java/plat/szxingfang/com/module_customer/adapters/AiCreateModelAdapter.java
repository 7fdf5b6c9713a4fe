package plat.szxingfang.com.module_customer.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.h_2;
import com.bumptech.glide.load.resource.bitmap.i_2;
import com.bumptech.glide.load.resource.bitmap.w_2;
import com.bumptech.glide.request.g_2;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import n0.c_2;

import o0.b_2;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

/**
 * Model thumbnails given as URL strings. It also records whether the last one could be loaded.
 */
public class AiCreateModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int itemSize;
    public boolean loaded;

    public AiCreateModelAdapter(@Nullable List<String> data) {
        super(R.layout.item_ai_model, data);
        // A quarter of the screen width, e.g. 1080 gives 270 px square cells.
        itemSize = DeviceUtils.getScreenWidth() / 4;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        g_2 options = new g_2()
                .d()
                .h0(true)
                .i(h_2.b)
                .X(itemSize, itemSize)
                .m0(new i_2(), new w_2(DeviceUtils.dpToPx(4.0F)))
                .j();
        ImageLoader.loadImageWithOptions(getContext(), item, ivCover, options);

        // the last item is loaded once more to report whether loading succeeded
        if (getItemPosition(item) == getItemCount() - 1) {
            // This request is separate from the thumbnail above and targets only 10 dp. It runs
            // every time the last row binds, so loaded reflects the most recent attempt.
            com.bumptech.glide.b_2.u(getContext())
                    .c()
                    .I0(item)
                    .d()
                    .X(DeviceUtils.dpToPx(10.0F), DeviceUtils.dpToPx(10.0F))
                    .y0(new c_2<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable b_2<? super Drawable> transition) {
                            // loaded changes only in these callbacks, which arrive later than
                            // convert returns. Until the first result arrives isLoaded stays
                            // false.
                            loaded = true;
                            Log.e("dbg", "onResourceReady +++++++++++++");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loaded = false;
                            Log.e("dbg", "onLoadFailed +++++++++++++");
                        }

                        // Left empty so that clearing the request keeps the last reported result.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Reports only the last item's result. Earlier items are never checked.
     */
    public boolean isLoaded() {
        return loaded;
    }
}
