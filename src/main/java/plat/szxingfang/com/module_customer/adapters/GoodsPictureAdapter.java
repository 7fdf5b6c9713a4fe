/*
 * Binds each image URL string to the ivCover view of an item_goods_picture row by loading it
 * through Glide as a bitmap. The load goes into a BitmapImageViewTarget whose onResourceReady sets
 * the bitmap directly. LoadMoreModule lets the base adapter append further pages to the list.
 */
package plat.szxingfang.com.module_customer.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import plat.szxingfang.com.module_customer.R;

public class GoodsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // ivCover is cleared when the load starts and set in onResourceReady, once the bitmap has arrived.
        Glide.with(getContext()).asBitmap().load(item).into(new BitmapImageViewTarget(ivCover) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Overriding onResourceReady replaces the ImageViewTarget handling, so any
                // transition Glide passes in is ignored and the bitmap appears at once.
                ivCover.setImageBitmap(resource);
            }
        });
    }

    protected GoodsPictureAdapter() {
        super(R.layout.item_goods_picture);
    }
}
