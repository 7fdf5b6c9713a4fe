/*
 * Static image helpers: an image source of any type Glide accepts is loaded with a placeholder
 * shown while loading and an error image on failure. A drawable resource is set directly, without
 * Glide.
 */
package plat.szxingfang.com.common_base.bindAdapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ImageBindingAdapter {
    /**
     * 加载图片
     *
     * @param imageView    ImageView
     * @param imgUrl       图片路径
     * @param loadingResId 加载中图片
     * @param errorResId   失败图片
     */
    public static void loadImage(ImageView imageView, Object imgUrl, int loadingResId, int errorResId) {
        Glide.with(imageView).load(imgUrl).placeholder(loadingResId).error(errorResId).into(imageView);
    }

    public static void loadImage(ImageView imageView, int drawableRes){
        imageView.setImageResource(drawableRes);
    }

    public static void loadBurlImage(ImageView imageView, Object imgUrl, int loadingResId, int errorResId) {
    }
}
