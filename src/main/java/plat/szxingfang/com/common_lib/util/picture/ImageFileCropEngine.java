/*
 * Supplies one shared crop engine that the picture selector calls to open a UCrop screen for a
 * picked image. onStartCrop builds the crop options, attaches an anonymous image loader that
 * fetches previews and bitmaps with Glide, and then launches the crop activity for the given
 * fragment and request code. The options write cropped output to a Sandbox folder under the app's
 * external files directory, creating it on first use. GIF and WebP images are left uncropped.
 */
package plat.szxingfang.com.common_lib.util.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.CropFileEngine;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropImageEngine;

import java.io.File;
import java.util.ArrayList;

/**
 * Singleton: the constructor is private, so createCropEngine, backed by InstanceHolder, is the
 * only way to get an instance.
 */
public class ImageFileCropEngine implements CropFileEngine {

    private ImageFileCropEngine () {
    }

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        UCrop.Options options = buildOptions(fragment.getContext());
        UCrop uCrop = UCrop.of(srcUri, destinationUri, dataSource);
        uCrop.withOptions(options);
        uCrop.setImageEngine(new UCropImageEngine() {
            @Override
            public void loadImage(Context context, String url, ImageView imageView) {
                // Skips the load when the context's activity is finishing or destroyed, because
                // Glide.with throws for a destroyed activity.
                if (!ImageLoaderUtils.assertValidRequest(context)) {
                    return;
                }
                // Preview loads are fixed at 180 by 180 pixels, whatever the size of the target
                // view.
                Glide.with(context).load(url).override(180, 180).into(imageView);
            }

            @Override
            public void loadImage(Context context, Uri url, int maxWidth, int maxHeight, OnCallbackListener<Bitmap> call) {
                // Scales the bitmap to fit within maxWidth by maxHeight. The callback gets the
                // bitmap on success and null when the load fails or the target is cleared, so the
                // receiver must handle null.
                Glide.with(context).asBitmap().load(url).override(maxWidth, maxHeight).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (call != null) {
                            call.onCall(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        if (call != null) {
                            call.onCall(null);
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        if (call != null) {
                            call.onCall(null);
                        }
                    }
                });
            }
        });
        // requireActivity throws if the fragment is not attached, so this must run while the
        // fragment is added.
        uCrop.start(fragment.requireActivity(), fragment, requestCode);
    }

    /**
     * 配制UCrop，可根据需求自我扩展
     */
    private UCrop.Options buildOptions(Context context) {
        UCrop.Options options = new UCrop.Options();
        options.setHideBottomControls(true);
        options.setShowCropFrame(true);
        options.setFreeStyleCropEnabled(true);
        options.setShowCropGrid(true);
        options.withAspectRatio(-1F, -1F);
        options.setCircleDimmedLayer(false);
        // Cropped files go to the Sandbox directory that getSandboxPath returns.
        options.setCropOutputPathDir(getSandboxPath(context));
        options.isCropDragSmoothToCenter(false);
        // GIF and WebP are listed as skip types and crop is forbidden for them, so those images
        // bypass the crop screen.
        options.setSkipCropMimeType(PictureMimeType.ofGIF(), PictureMimeType.ofWEBP());
        options.isForbidCropGifWebp(true);
        options.isForbidSkipMultipleCrop(true);
        options.setMaxScaleMultiplier(100);
        return options;
    }

    public static ImageFileCropEngine createCropEngine() {
        return InstanceHolder.instance;
    }

    /**
     * Holder idiom: the JVM builds instance once, lazily, on the first call to createCropEngine,
     * and class loading makes that thread-safe.
     */
    private static final class InstanceHolder {
        static final ImageFileCropEngine instance = new ImageFileCropEngine();
    }

    private String getSandboxPath(Context context) {
        File externalFilesDir = context.getExternalFilesDir("");
        File customFile = new File(externalFilesDir.getAbsolutePath(), "Sandbox");
        if (!customFile.exists()) {
            customFile.mkdirs();
        }
        // The path ends with a separator, for example <external files>/Sandbox/.
        return customFile.getAbsolutePath() + File.separator;
    }
}
