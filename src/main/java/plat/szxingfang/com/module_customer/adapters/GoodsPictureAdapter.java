package plat.szxingfang.com.module_customer.adapters;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import n0.i_2;

import o0.b_2;

import plat.szxingfang.com.module_customer.R;

/**
 * Shows each string item as an image URL loaded as a bitmap into ivCover.
 */
public class GoodsPictureAdapter extends BaseQuickAdapter<String, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView ivCover = helper.getView(R.id.ivCover);
        // ivCover is only changed in onResourceReady, once the bitmap has arrived.
        Glide.with(getContext()).b().load(item).into(new i_2<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable b_2<? super Bitmap> transition) {
                ivCover.setImageBitmap(resource);
            }
        });
    }

    protected GoodsPictureAdapter() {
        super(0);
    }
}
