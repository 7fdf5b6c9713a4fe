/*
 * Runs synchronously on the caller's thread. onStartCompress passes each source URI in turn
 * through compress and reports one callback per URI, keyed by the URI's string, with either a
 * cache-file path or null. compress reads the content up to three times: once to count its bytes
 * in sizeOf, once for bounds and once for the real decode. Any IOException or SecurityException
 * becomes null.
 */
package plat.szxingfang.com.common_lib.util.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * The picture selector's compression: each picked image larger than 100 KB is decoded at most
 * 1920 px on its long side and written as a JPEG (quality 80) to the app's cache; smaller images
 * and failures keep their original path (reported as null). One shared instance, from
 * createCompressEngine().
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private static final long IGNORE_BELOW_BYTES = 100 * 1024;
    private static final int MAX_SIDE = 1920;

    private ImageFileCompressEngine() {
    }

    public static ImageFileCompressEngine createCompressEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
        for (Uri uri : source) {
            String result = compress(context, uri);
            // A null listener does not stop compression. The cache files are still written, but
            // nothing receives their paths.
            if (call != null) {
                call.onCallback(uri.toString(), result);
            }
        }
    }

    private String compress(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            long size;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    return null;
                }
                size = sizeOf(context, uri);
                BitmapFactory.decodeStream(in, null, bounds);
            }
            // Images under 102400 bytes, or whose bounds could not be read (outWidth 0 or below),
            // keep their original.
            if (size < IGNORE_BELOW_BYTES || bounds.outWidth <= 0) {
                return null;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            int longSide = Math.max(bounds.outWidth, bounds.outHeight);
            options.inSampleSize = 1;
            // Doubling keeps inSampleSize a power of two, matching how BitmapFactory subsamples.
            // For a 4000 px long side it goes 1, 2, 4 and stops, because 4000 / 4 = 1000 is within
            // 1920.
            while (longSide / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            if (bitmap == null) {
                return null;
            }
            File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /**
     * Counts bytes by reading the stream to its end, 8 KB at a time. A null stream counts as 0,
     * which compress treats as below the threshold.
     */
    private static long sizeOf(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return 0;
            }
            long total = 0;
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                total += n;
            }
            return total;
        }
    }

    private static final class InstanceHolder {
        static final ImageFileCompressEngine instance = new ImageFileCompressEngine();
    }
}
