/*
 * Wraps Glide loads into ImageViews with fixed combinations of RequestOptions. These cover
 * placeholder and error drawables, target size, memory and disk cache rules, cropping, rounded
 * corners, GIF decoding and preloading. Most methods first call isContextDestroyed and return
 * silently for a null, finishing or destroyed Activity, because Glide throws when a load starts
 * for a destroyed Activity. The other methods hand the context straight to Glide.with, so callers
 * must pass a live one. Every call returns before loading finishes and reports no result.
 */
package plat.szxingfang.com.common_lib.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import plat.szxingfang.com.common_lib.R;
import plat.szxingfang.com.common_lib.views.CornerTransform;

public class ImageLoader {

    /**
     * The same drawable serves as both error and placeholder image, so the two constants are
     * always equal.
     */
    public static final int errorResId = R.drawable.error_default;               // 加载错误图
    public static final int placeholderResId = errorResId;           // 占位图

    /**
     * position is a drawable id used as both placeholder and error. override fixes the decode size
     * in pixels, and dontAnimate makes animated sources such as GIFs decode as a still image.
     */
    public static void loadImageResized(Context context, String url, int position, ImageView view, int width, int height) {
        RequestOptions options = new RequestOptions()
                .error(position)
                .placeholder(position)
                .override(width, height)
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImageWithFallback(Context context, String url, ImageView view,
                                             int defaultImageResId, int width, int height) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        // An id of 0 counts as not given and is replaced by the shared default drawable.
        // skipMemoryCache sends every load past the in-memory cache. DiskCacheStrategy.RESOURCE
        // keeps only the decoded, cropped and resized result on disk.
        RequestOptions options = new RequestOptions()
                .error(defaultImageResId == 0 ? errorResId : defaultImageResId)
                .placeholder(defaultImageResId == 0 ? placeholderResId : defaultImageResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .override(width, height)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundedImage(Context context, String url, int position, ImageView view, int width, int height, int radius) {
        // CenterCrop runs before RoundedCorners, so the corners are cut on the cropped bitmap at
        // the override size rather than on an image the crop would trim again.
        RequestOptions options = new RequestOptions()
                .error(position)
                .placeholder(position)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height)
                .transform(new CenterCrop(), new RoundedCorners(radius))
                .dontAnimate();
        Glide.with(context).load(url).apply(options).into(view);
    }

    /**
     * 加载资源图片
     *
     * @param context   上下文
     * @param drawable  资源文件
     * @param imageView 控件证
     */
    public static void loadResourceImage(Context context, int drawable, ImageView imageView) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        // Loads a drawable resource id, with the shared default drawable as both error and
        // placeholder.
        RequestOptions options = new RequestOptions()
                .error(errorResId)
                .placeholder(placeholderResId)
                .dontAnimate();
        Glide.with(context)
                .load(drawable)
                .apply(options)
                .into(imageView);
    }

    /**
     * defaultImageResId is used unchanged for placeholder and error, without the 0 fallback that
     * loadImageWithFallback applies.
     */
    public static void loadImageSkipMemory(Context context, String imageUrl, int defaultImageResId, ImageView imageView) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(defaultImageResId)
                .placeholder(defaultImageResId)
                .skipMemoryCache(true)
                .dontAnimate();
        Glide.with(context).load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageDefault(Context context, String imageUrl, ImageView imageView) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(errorResId)
                .placeholder(placeholderResId)
                .dontAnimate();
        Glide.with(context).load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角图片
     *
     * @param context          上下文
     * @param imageUrl         图片url
     * @param defaultImage     默认加载图
     * @param imageView        控件
     * @param corner           圆角大小
     * @param topLeft          左上圆角
     * @param topRight         右上圆角
     * @param bottomLeft       左下圆角
     * @param bottomRight      右下圆角
     * @param telephotoWidth   目标宽度
     * @param telephotoHeight  目标高度
     */
    public static void loadCornerImage(Context context, String imageUrl, int defaultImage, ImageView imageView, int corner, boolean topLeft, boolean topRight, boolean bottomLeft, boolean bottomRight, int telephotoWidth, int telephotoHeight) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        // The parameter docs describe each flag as that corner being rounded, while
        // setExceptCorner takes the inverted flags, so pass true for every corner to round. corner
        // is the radius given to the transform.
        CornerTransform transform = new CornerTransform(context, corner);
        transform.setExceptCorner(!topLeft, !topRight, !bottomLeft, !bottomRight);
        RequestOptions options = new RequestOptions()
                .error(defaultImage)
                .placeholder(defaultImage)
                .skipMemoryCache(true)
                .transform(transform)
                .override(telephotoWidth, telephotoHeight)
                .dontAnimate();
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(imageView);
    }

    /**
     * @param context          上下文
     * @param imageUrl         图片url
     * @param imageConfig      图片加载配置
     * @param imageView        控件
     */
    public static void loadImageWithOptions(Context context, String imageUrl, ImageView imageView, RequestOptions imageConfig) {
        // imageConfig is applied as given, so it alone decides placeholder, size and caching. No
        // context check is made.
        Glide.with(context)
                .load(imageUrl)
                .apply(imageConfig)
                .into(imageView);
    }

    public static void loadImageOrResource(Context context, String imageUrl, int resourceId, ImageView imageView, int width, int height) {
        // The resource branch runs only when imageUrl is empty and resourceId is positive, and it
        // has no placeholder because the resource itself is shown. Otherwise the URL branch runs,
        // with resourceId as placeholder and error. For example, url "" with resourceId 0 takes
        // the URL branch.
        if (TextUtils.isEmpty(imageUrl) && resourceId > 0) {
            // 加载资源图片
            RequestOptions options = new RequestOptions()
                    .override(width, height)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context)
                    .load(resourceId)
                    .apply(options)
                    .into(imageView);
        } else {
            // 加载URL图片
            RequestOptions options = new RequestOptions()
                    .error(resourceId)
                    .placeholder(resourceId)
                    .override(width, height)
                    .centerCrop()
                    .dontAnimate();
            Glide.with(context)
                    .load(imageUrl)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * 加载GIF资源到ImageView
     * @param context 上下文
     * @param resourceId GIF资源ID
     * @param placeholderRes 占位图ID
     * @param imageView 目标ImageView
     */
    public static void loadGifResource(Context context, int resourceId,
                                       int placeholderRes,
                                       ImageView imageView) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .error(placeholderRes)
                .placeholder(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);

        // asGif comes before load so that the request decodes a GifDrawable. A resource that is
        // not a GIF fails that decode and shows the error drawable.
        Glide.with(context)
                .asGif()
                .apply(options)
                .load(resourceId)
                .into(imageView);
    }

    /**
     * 加载带圆角的图片
     */
    public static void loadImageWithCorners(Context context, String url, int cornerRadius, ImageView imageView) {
        // Applies only RoundedCorners: no crop, placeholder, error drawable or size override.
        RequestOptions options = new RequestOptions()
                .transform(new RoundedCorners(cornerRadius));
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * @param context     上下文
     * @param drawable    资源文件
     * @param imageView   控件证
     * @param width       目标宽度
     * @param height      目标高度
     */
    public static void loadResourceImageSized(Context context, int drawable, ImageView imageView, int width, int height) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .override(width, height)
                .dontAnimate();
        Glide.with(context)
                .load(drawable)
                .apply(options)
                .into(imageView);
    }

    /**
     * 预加载图片
     */
    public static void preloadImage(Context context, String url, RequestOptions options) {
        // Fetches and caches the image without any target. It helps a later load only when that
        // load's options lead to the same cache key, such as the same size and transformations.
        Glide.with(context)
                .load(url)
                .apply(options)
                .preload();
    }

    public static void loadCroppedRoundedImage(Context context, String url, int position,
                                               int cornerRadius, ImageView view,
                                               int width, int height) {
        // A position of 0 falls back to the shared default drawable. Crop then rounding work as in
        // loadRoundedImage, and the memory cache is skipped.
        RequestOptions options = new RequestOptions()
                .error(position != 0 ? position : R.drawable.error_default)
                .placeholder(position != 0 ? position : R.drawable.error_default)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .override(width, height) // 目标尺寸
                .transform(new CenterCrop(), new RoundedCorners(cornerRadius));

        Glide.with(context).load(url).apply(options).into(view);
    }

    public static void loadImageNoAnimation(Context context, String url, int placeholder, int overrideWidth, int overrideHeight, ImageView imageView) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(placeholder)
                .placeholder(placeholder)
                .centerCrop()
                .override(overrideWidth, overrideHeight)
                .dontAnimate();
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    public static void loadImageWithSignature(Context context, String url, int position, int width, int height, ImageView view) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        // frame(0L) asks Glide's video decoder for the frame at time 0, so a video URL shows its
        // first frame; ordinary images are unaffected.
        RequestOptions options = new RequestOptions()
                .frame(0L)
                .error(position)
                .placeholder(position)
                .override(width, height)
                .skipMemoryCache(true)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * 加载不缓存到内存的图片
     *
     * @param context   上下文
     * @param url       图片url
     * @param position  图片资源id
     * @param width     图片宽度
     * @param height    图片高度
     * @param view      加载控件
     */
    public static void loadImageSizedNoMemory(Context context, String url, int position, int width, int height, ImageView view) {
        // 检查上下文是否有效
        if (isContextDestroyed(context)) {
            return;
        }
        RequestOptions options = new RequestOptions()
                .error(position)
                .placeholder(position)
                .override(width, height)
                .skipMemoryCache(true)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(options)
                .into(view);
    }

    /**
     * True for a null context or for an Activity that is finishing or destroyed. Any other
     * context, including an application context, is treated as usable.
     */
    public static boolean isContextDestroyed(Context context) {
        if (context == null) return true;
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }
}
