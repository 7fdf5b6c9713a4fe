/*
 * Wraps Glide so a caller can load an image URL, resource id or local path into an ImageView with
 * one call. Each public method builds a RequestOptions object (placeholder, error drawable, fixed
 * size, crop or rounded corners, cache policy) and passes it to
 * Glide.with(context).load(...).into(view). Many of the methods first call isDestroyed, so no
 * request starts for a null, finishing or destroyed Activity; the others pass the context straight
 * to Glide. The display method attaches SGlideRequestListener, which switches the view's scale
 * type between the placeholder and the loaded image. displayListener instead rounds its
 * placeholder and error drawables by hand.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.views.CornerTransform;

public class GlideImageLoader {
    private final static String ANDROID_RESOURCE = "android.resource://";
    /**
     * The loading and error constants resolve to the same drawable, so it makes no visible
     * difference which one is passed to error() or placeholder(). Methods that treat a resource of
     * 0 as "none given" fall back to these constants.
     */
    private final static int IMAGE_LOADING = R.drawable.error_default;
    private final static int IMAGE_ERROR = R.drawable.error_default;
    private static final int MAX_SCALE = 8;
    private static final int MAX_SIZE = 4096;

    private static Uri resourceIdToUri(Context context, int resourceId) {
        return Uri.parse(ANDROID_RESOURCE + context.getPackageName() + "/" + resourceId);
    }

    /**
     * 一般加载
     *
     * @param context
     * @param imageUrl
     * @param ivImageView
     */
    public static void displayByUrl(Context context, String imageUrl, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        RequestOptions rOptions = new RequestOptions()
                .error(IMAGE_LOADING)
                .placeholder(IMAGE_ERROR).dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * Uses the same options as the String overload, but the int goes through Glide's resource-id
     * load, so it must name a drawable or mipmap resource rather than a URL.
     */
    public static void displayByUrl(Context context, int imageMipmapRes, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        RequestOptions rOptions = new RequestOptions()
                .error(IMAGE_LOADING)
                .placeholder(IMAGE_ERROR).dontAnimate();
        Glide.with(context).load(imageMipmapRes).apply(rOptions).into(ivImageView);
    }

    /**
     * The caller's drawable serves as both placeholder and error image. Because the memory cache
     * is skipped, every call decodes again from the disk cache or the network instead of reusing
     * an in-memory bitmap.
     */
    public static void displayByUrl(Context context, String imageUrl, int defaultImg, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        RequestOptions rOptions = new RequestOptions()
                .error(defaultImg)
                .placeholder(defaultImg)
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * 包裹图片
     *
     * @param context
     * @param imageUrl
     * @param imageMipmapRes
     * @param ivImageView
     */
    public static void displayWrapContentByUrl(Context context, String imageUrl, int imageMipmapRes, int width, int height, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        // override fixes the decoded size at width x height instead of the view's measured size,
        // so the bitmap has those pixel dimensions whatever the layout. skipMemoryCache forces a
        // fresh decode on each call.
        RequestOptions rOptions = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes)
                .override(width, height)
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * 居中裁剪
     *
     * @param context
     * @param imageUrl
     * @param imageView
     * @param imageMipmapRes
     * @param width
     * @param height
     */
    public static void displayByOverrideCrop(Context context, String imageUrl, ImageView imageView, int imageMipmapRes, int width, int height) {
        if (isDestroyed(context)) {
            return;
        }
        // A resource of 0 means none was given and selects the shared default drawable.
        // DiskCacheStrategy.RESOURCE stores only the decoded, cropped result on disk. A later call
        // with the same URL, crop and size reads that result back without downloading or cropping
        // again, while a different size misses the cache and fetches the source again.
        RequestOptions rOptions = new RequestOptions()
                .error(imageMipmapRes == 0 ? IMAGE_LOADING : imageMipmapRes)
                .placeholder(imageMipmapRes == 0 ? IMAGE_ERROR : imageMipmapRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .override(width, height)
                .dontAnimate();
        Glide.with(context)
                .load(imageUrl)
                .apply(rOptions)
                .into(imageView);
    }

    /**
     * 图片圆角处理
     *
     * @param context
     * @param imageUrl
     * @param imageMipmapRes
     * @param ivImageView
     */
    public static void displayByUrlFourCircle(Context context, String imageUrl, int imageMipmapRes, ImageView ivImageView, int cornerRadius,
                                              boolean leftTop, boolean rightTop, boolean leftBot, boolean rightBot, int width, int height) {
        if (isDestroyed(context)) {
            return;
        }
        // The four corner flags are negated before they reach setExceptCorner, so a true argument
        // here is handed over as false. The radius and those flags together decide the corners the
        // transform works on.
        CornerTransform transform = new CornerTransform(context, cornerRadius);
        transform.setExceptCorner(!leftTop, !rightTop, !leftBot, !rightBot);
        RequestOptions options = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes)
                .skipMemoryCache(true)
                .transform(transform)
                .override(width, height)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(options).into(ivImageView);
    }


    /**
     * 一般加载
     *
     * @param context
     * @param imageUrl
     * @param errorImgRes
     * @param ivImageView
     */
    public static void displayByOverride(Context context, String imageUrl
            , int errorImgRes, ImageView ivImageView, int width, int height) {
        // This overload does not check isDestroyed, so the caller must make sure the Activity is
        // still alive before calling.
        RequestOptions rOptions = new RequestOptions()
                .error(errorImgRes)
                .placeholder(errorImgRes)
                .override(width , height)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * 一般加载
     *
     * @param context
     * @param imageUrl
     * @param errorImgRes
     * @param ivImageView
     */
    public static void displayByOverride(Context context, String imageUrl, int errorImgRes, ImageView ivImageView) {
        // centerInside shrinks an image larger than the view to fit inside it, keeps the aspect
        // ratio and never enlarges a smaller one. dontAnimate is not set here, so Glide's default
        // transition still runs.
        RequestOptions rOptions = new RequestOptions()
                .error(errorImgRes)
                .placeholder(errorImgRes)
                .centerInside()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * 原样加载图片
     */
    public static void displayByUrlNotDefault(Context context, String imageUrl, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        // Neither a placeholder nor an error drawable is set, so the view shows nothing while the
        // image loads or after a load fails.
        RequestOptions rOptions = new RequestOptions()
                .centerInside()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * 头部背景图片
     *
     * @param context
     * @param imageUrl
     * @param ivHeaderBg
     * @param imageMipmapRes
     */
    public static void displayGrayHeaderView(Context context, String imageUrl, ImageView ivHeaderBg, int imageMipmapRes, int width, int height) {
        if (isDestroyed(context)) {
            return;
        }
        // Uses the same 0 fallback and RESOURCE disk caching as displayByOverrideCrop, sized to
        // width x height, but without centerCrop.
        RequestOptions ro = new RequestOptions()
                .error(imageMipmapRes == 0 ? IMAGE_LOADING : imageMipmapRes)
                .placeholder(imageMipmapRes == 0 ? IMAGE_ERROR : imageMipmapRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(ro).into(ivHeaderBg);
    }

    /**
     * Takes a ready RequestOptions object from the caller and adds no defaults and no context
     * check of its own.
     */
    public static void displayByUrlOptions(Context context, String imgUrl, ImageView ivImageView, RequestOptions options) {
        Glide.with(context).load(imgUrl).apply(options).into(ivImageView);
    }

    public static void displayByUrlNotDefault(Context context, String imageUrl, ImageView ivImageView, int width, int height) {
        if (isDestroyed(context)) {
            return;
        }
        // centerCrop at width x height fills the whole box and cuts off whichever side overflows.
        // For example, a 1000x500 image with override(200, 200) is scaled to 400x200, and then its
        // middle 200x200 is kept.
        RequestOptions rOptions = new RequestOptions()
                .centerCrop()
                .override(width, height)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    public static void displayGifImageView(Context context, int gifImgRes, int placeholderRes, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        RequestOptions rOptions = new RequestOptions()
                .skipMemoryCache(true).error(placeholderRes)
                .placeholder(placeholderRes).diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // asGif makes Glide decode the resource as an animated GIF. A resource that is not a GIF
        // fails to load, and placeholderRes is shown as the error drawable.
        Glide.with(context).asGif().apply(rOptions).load(gifImgRes).into(ivImageView);
    }

    /**
     * A null context counts as gone, and so does an Activity that is finishing or destroyed. Any
     * other context, such as the application context, counts as alive. Glide.with throws for a
     * destroyed Activity, which is why callers return early when this method returns true.
     */
    private static boolean isDestroyed(Context context) {
        if (context == null) {
            return true;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            // isFinishing is checked first because an Activity that has already called finish() is
            // not yet destroyed but will be soon, so no new load should start for it.
            if (activity.isFinishing()) {
                return true;
            }
            return activity.isDestroyed();
        }
        return false;
    }

    /**
     * RoundedCorners takes its radius in pixels. This method makes no isDestroyed check.
     */
    public static void displayRadiusByUrl(Context context, String imageUrl, int imageMipmapRes, int radius, ImageView ivImageView) {
        RequestOptions rOptions = new RequestOptions()
                .error(imageMipmapRes)
                .transform(new RoundedCorners(radius))
                .placeholder(imageMipmapRes);
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    /**
     * The int goes through Glide's resource-id load, so imageColor must name a resource, such as a
     * color or drawable resource, and not a raw ARGB value.
     */
    public static void displayRadiusByColor(Context context, int imageColor, int radius, ImageView ivImageView) {
        RequestOptions rOptions = new RequestOptions()
                .transform(new RoundedCorners(radius));
        Glide.with(context).load(imageColor).apply(rOptions).into(ivImageView);
    }

    /**
     * 适配图片宽度
     *
     * @param context
     * @param imageUrl
     * @param ivImageView
     * @param imageMipmapRes
     * @param width
     * @param height
     */
    public static void displayByOverrideWidth(Context context, String imageUrl, int imageMipmapRes, ImageView ivImageView, int width, int height, int radius) {
        // The decoded image is sized to width x height, rounded, and stored on disk in that final
        // form. A later call with the same URL, size and radius reuses it without decoding again.
        RequestOptions options = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height)
                .transform(new RoundedCorners(radius))
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(options).into(ivImageView);
    }

    public static void displayCircleByOverrideWidth(Context context, String imageUrl, int imageMipmapRes, ImageView ivImageView, int width, int height) {
        // When the URL is empty or null and a fallback resource exists, the fallback itself is
        // loaded through the circle crop, so the default image also appears round. For example, a
        // null imageUrl with R.drawable.x loads x cropped to a circle. A null imageUrl with 0
        // takes the else branch, and the load ends with no drawable.
        if (TextUtils.isEmpty(imageUrl) && imageMipmapRes > 0) {
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .centerCrop()
                    .circleCrop();
            Glide.with(context).load(imageMipmapRes).apply(options).into(ivImageView);
        } else {
            RequestOptions options = new RequestOptions()
                    .error(imageMipmapRes)
                    .placeholder(imageMipmapRes)
                    .override(width, height)
                    .centerCrop()
                    .circleCrop();
            Glide.with(context).load(imageUrl).apply(options).into(ivImageView);
        }
    }

    public static void displayRadiusImageView(Context context, String imageUrl, int imageMipmapRes, int radius, ImageView ivImageView, int width, int height) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the edges of the
        // cropped final size. No placeholder is set, so the view stays blank until the load ends,
        // and 0 selects the default error drawable.
        RequestOptions ro = new RequestOptions()
                .error(imageMipmapRes == 0 ? R.drawable.error_default : imageMipmapRes)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius));
        Glide.with(context).load(imageUrl).apply(ro).into(ivImageView);
    }

    /**
     * The path goes through Glide's String load, which accepts a URL, a file path or a Uri string.
     * The corners are rounded by radius pixels.
     */
    public static void displayLocalPath(Context context, String path, int radius, ImageView ivImageView) {
        RequestOptions rOptions = new RequestOptions()
                .transform(new RoundedCorners(radius));
        Glide.with(context).load(path).apply(rOptions).into(ivImageView);
    }

    /**
     * 全圆角fitxy
     *
     * @param context
     * @param imageUrl
     * @param imageMipmapRes
     * @param radius
     * @param ivImageView
     */
    public static void displayRadiusFitXYByUrl(Context context, String imageUrl, int imageMipmapRes, int radius, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        // The image is cropped to fill the view and then all four corners are rounded. With no
        // override, the size comes from the ImageView's measured dimensions once layout is done.
        RequestOptions rOptions = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .skipMemoryCache(true).dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    public static void displaySetSizeInList(Context context, String imageUrl, int imageMipmapRes, int w, int h, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        // The memory cache is not skipped here, so repeated rows in a list can reuse the in-memory
        // crop made at w x h.
        RequestOptions rOptions = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes)
                .centerCrop()
                .override(w, h)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    public static void displaySetSizeInListNotDefault(Context context, String imageUrl, int w, int h, ImageView ivImageView) {
        if (isDestroyed(context)) {
            return;
        }
        // centerInside within w x h keeps the whole image visible. No placeholder or error
        // drawable is set.
        RequestOptions rOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerInside()
                .override(w, h)
                .dontAnimate();
        Glide.with(context).load(imageUrl).apply(rOptions).into(ivImageView);
    }

    public static void displayForBitmap(Context context, String imageUrl, int imageMipmapRes, ImageView ivImageView) {
        RequestOptions options = new RequestOptions()
                .error(imageMipmapRes)
                .placeholder(imageMipmapRes);
        // asBitmap decodes to a static Bitmap, so an animated GIF shows only its first frame.
        Glide.with(context).asBitmap().load(imageUrl).apply(options).into(ivImageView);
    }


    public static void displayPreload(Context context, String imageUrl, RequestOptions options) {
        // Fetches and decodes the image into Glide's caches without any view. A later load with
        // the same URL and matching options can then be served from those caches.
        Glide.with(context).load(imageUrl).apply(options).preload();
    }


    /**
     * 处理图片
     * 加载期间FIT_XY，加载成功后CENTER
     *
     * @param context   上下文
     * @param imageView 目标View
     * @param imgUrl    图片url
     * @param loadingId 占位id
     */
    public static void display(Context context, ImageView imageView, String imgUrl, int loadingId) {
        // loadingId serves as both placeholder and error image. The listener shows it stretched
        // with FIT_XY and shows a successfully loaded image with CENTER.
        RequestOptions options = new RequestOptions()
                .error(loadingId)
                .placeholder(loadingId);
        Glide.with(context).load(imgUrl)
                .listener(new SGlideRequestListener(
                        imageView, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER))
                .apply(options).into(imageView);
    }

    /**
     * 一般监听
     */
    static class SGlideRequestListener implements RequestListener<Drawable> {
        /**
         * The view whose scale type is switched. Both scale types are fixed at construction and
         * never change.
         */
        private final ImageView mImageView;
        private final ImageView.ScaleType mPlaceScaleType;
        private final ImageView.ScaleType mActualScaleType;

        SGlideRequestListener(ImageView imageView, ImageView.ScaleType placeScaleType,
                              ImageView.ScaleType actualScaleType) {
            this.mPlaceScaleType = placeScaleType;
            this.mActualScaleType = actualScaleType;
            mImageView = imageView;
            // The placeholder scale type is set here, before the request starts, so the
            // placeholder appears with it from the first frame.
            mImageView.setScaleType(placeScaleType);
        }

        @Override
        public boolean onLoadFailed(GlideException e, Object model,
                                    Target<Drawable> target, boolean isFirstResource) {
            // A failed load shows the error drawable, which display sets to the same resource as
            // the placeholder, so the placeholder scale type is put back. Returning false lets
            // Glide continue and set the error drawable on the target.
            mImageView.setScaleType(mPlaceScaleType);
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                       DataSource dataSource, boolean isFirstResource) {
            // Glide calls this listener before it hands the drawable to the target, so the scale
            // type is already switched when the image appears. Returning false lets Glide still
            // set the drawable.
            mImageView.setScaleType(mActualScaleType);
            return false;
        }
    }


    /**
     * 圆角图片
     *
     * @param context
     * @param imageUrl
     * @param imageMipmapRes
     * @param ivImageVieww
     */
    public static void displayListener(final Context context, String imageUrl, int imageMipmapRes, int pxSize, int radius, final ImageView ivImageVieww) {


        // The fallback resource is decoded synchronously on the calling thread.
        // BitmapFactory.decodeResource returns null for a resource it cannot decode as a bitmap,
        // such as a vector drawable.
        Resources res = context.getResources();
        Bitmap mBitmap = BitmapFactory.decodeResource(res, imageMipmapRes);
        RoundedBitmapDrawable mDrawable = RoundedBitmapDrawableFactory.create(res, mBitmap);
        mDrawable.setCornerRadius(radius); // 这里设置圆角

        // A second decode gives the placeholder its own bitmap and drawable instance, separate
        // from the one used for the error drawable. The loaded image is later overridden to a
        // square of pxSize x pxSize.
        Bitmap bitmapOk = BitmapFactory.decodeResource(res, imageMipmapRes);
        RoundedBitmapDrawable drawableOK = RoundedBitmapDrawableFactory.create(res, bitmapOk);
        drawableOK.setCornerRadius(radius); // 这里设置圆角

        // Glide transforms apply only to the loaded image, not to placeholder or error drawables,
        // so those are rounded separately as RoundedBitmapDrawables with the same radius as the
        // loaded image.
        Glide.with(context).load(imageUrl)
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(radius)))
                .override(pxSize, pxSize)
                .placeholder(drawableOK)//默认的占位图
                .error(mDrawable)
                .into(ivImageVieww);
    }
}
