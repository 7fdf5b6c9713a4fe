package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;

import decode.DecodeOptions;
import decode.Decoder;

/**
 * Pass-through decoder: accepts every Drawable and only wraps it.
 */
public class DrawableDecoder implements Decoder<Drawable, Drawable> {
    @Override
    public boolean handles(@NonNull Drawable source, @NonNull DecodeOptions options) {
        return true;
    }

    @Nullable
    @Override
    public Resource<Drawable> decode(@NonNull Drawable source, int width, int height, @NonNull DecodeOptions options) {
        // Width and height are ignored; the source keeps its own size.
        return SimpleDrawableResource.wrap(source);
    }
}
