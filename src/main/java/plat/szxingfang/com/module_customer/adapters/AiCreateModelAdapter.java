/*
 * Shows a list of image URL strings as rounded square thumbnails, each a quarter of the screen
 * width. For the last data row it also starts a second, tiny Glide request for the same URL. That
 * request's callbacks set the loaded flag, which callers read through isLoaded. Memory and disk
 * caching are both turned off, so every bind fetches the image again.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.bumptech.glide.request.target.CustomTarget;

import com.bumptech.glide.request.transition.Transition;

import plat.szxingfang.com.common_lib.util.DeviceUtils;
import plat.szxingfang.com.common_lib.util.ImageLoader;
import plat.szxingfang.com.module_customer.R;

public class AiCreateModelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public final int itemSize;
    /**
     * Set by the last item's check request: true when the image arrives, false when it fails, and
     * false before any callback runs.
     */
    public boolean loaded;

    public AiCreateModelAdapter(@Nullable List<String> data) {
        super(R.layout.item_ai_model, data);
        itemSize = DeviceUtils.getScreenWidth() / 4;
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, String item) {
        ImageView ivCover = holder.getView(R.id.ivCover);
        // Skipping both caches means every bind fetches from the source. dontAnimate stops the
        // fade-in when rows are rebound.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .override(itemSize, itemSize)
                .transform(new CenterCrop(), new RoundedCorners(DeviceUtils.dpToPx(4.0F)))
                .dontAnimate();
        ImageLoader.loadImageWithOptions(getContext(), item, ivCover, options);

        // the last item is loaded once more to report whether loading succeeded
        if (holder.getLayoutPosition() - getHeaderLayoutCount() == getItemCount() - 1) {
            com.bumptech.glide.Glide.with(getContext())
                    .asDrawable()
                    .load(item)
                    .centerCrop()
                    .override(DeviceUtils.dpToPx(10.0F), DeviceUtils.dpToPx(10.0F))
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadStarted(@Nullable Drawable placeholder) {
                            super.onLoadStarted(placeholder);
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            loaded = true;
                            Log.e("dbg", "onResourceReady +++++++++++++");
                        }

                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            super.onLoadFailed(errorDrawable);
                            loaded = false;
                            Log.e("dbg", "onLoadFailed +++++++++++++");
                        }

                        // Left empty because the target never stores the drawable, so there is
                        // nothing to release.
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
        }
    }

    /**
     * Reflects only the latest callback of the last item's check request.
     */
    public boolean isLoaded() {
        return loaded;
    }
}
