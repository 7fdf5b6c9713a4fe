/*
 * Bitmap helpers that encode to PNG bytes, shrink images by sample size and JPEG quality, snapshot
 * a View through its drawing cache, and recognise video URLs by extension. compressBitmap chains
 * the pieces in order. It makes a low-quality pass for images over 1 MB, decodes bounds only, and
 * gets a sample size from calculateInSampleSize against a fixed 1080x2340 target. It then decodes
 * with that sample size and finishes with compressToSize.
 */
package plat.szxingfang.com.common_lib.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class ImageUtil {

    /**
     * bitmap转为PNG的byte数据(根据源文件是否需要回收来决定是否回收源文件)
     *
     * @param isNeedRecycle 是否需要回收源文件
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap, boolean isNeedRecycle) {
        byte[] pngBytes;
        // With isNeedRecycle the bitmap is recycled right after compress, which is safe because
        // the bytes are already in bos, but the caller must not use the bitmap afterwards. PNG is
        // lossless, so the quality 100 is ignored.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
        if (isNeedRecycle) {
            bitmap.recycle();
        }
        pngBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pngBytes;
    }

    /**
     * 计算图片的压缩比率
     *
     * @param options   参数
     * @param reqWidth  目标的宽度
     * @param reqHeight 目标的高度
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 图片原始尺寸
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Sample sizes are powers of two, and doubling stops once either side fits. Example:
        // 4320x9360 against 1080x2340 goes 2 (2160x4680, both larger) then 4 (1080x2340, not
        // larger), giving 4. For width 4000 and height 1000 only the width exceeds, so the result
        // is 2 even though 2000 is still over 1080.
        if (height > reqHeight || width > reqWidth) {
            // 缩放后的宽和高都仍大于目标宽高时继续加倍
            inSampleSize = 2;
            while (height / inSampleSize > reqHeight && width / inSampleSize > reqWidth) {
                inSampleSize = inSampleSize * 2;
            }
        }

        return inSampleSize;
    }

    /**
     * 质量压缩至指定大小
     *
     * @param maxSize 最大尺寸(单位：KB)
     */
    public static Bitmap compressToSize(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中 (100表示不压缩，0表示压缩到最小)
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        int i = 0;
        // Sizes are compared in whole KB by integer division. After the first encode at 100, the
        // loop re-encodes at 100, 90, … 0 until the output fits, and ends once quality drops to
        // -10 even if the output is still over maxSize.
        while (baos.toByteArray().length / 1024 > maxSize && quality >= 0) { //循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            i += 1;
            baos.reset();//重置baos即让下一次的写入覆盖之前的内容
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);//这里压缩quality%，把压缩后的数据存放到baos中
            quality -= 10;
            Log.i("AppLog", "压缩了" + i + "次");
        }
        // The returned bitmap is decoded from the last JPEG bytes, so it carries that quality's
        // artefacts. The input bitmap is not recycled.
        ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        return BitmapFactory.decodeStream(bais, null, null);//把ByteArrayInputStream数据生成图片
    }

    /**
     * 截取一个 View 的截图
     */
    public static Bitmap captureView(View view) {
        // 因为是用cache来创建bitmap的，所以view不能是gone的状态，否则创建出来的bitmap就是空的
        view.clearFocus();
        view.setPressed(false);
        // The caching flag and background colour are saved here and restored on both the null and
        // the success path, so the view's drawing-cache settings end up unchanged.
        boolean willNotCacheDrawing = view.willNotCacheDrawing();
        view.setWillNotCacheDrawing(false);
        // 防止View上面有页面背景图片存在所以取消掉，
        int color = view.getDrawingCacheBackgroundColor();
        view.setDrawingCacheBackgroundColor(0);
        // A cache built with a background colour is discarded so that the rebuild uses the
        // transparent 0 colour.
        if (color != 0) {
            view.destroyDrawingCache();
        }
        view.buildDrawingCache();
        Bitmap cacheBitmap = view.getDrawingCache();
        if (cacheBitmap == null) {
            view.setWillNotCacheDrawing(willNotCacheDrawing);  // 还原
            view.setDrawingCacheBackgroundColor(color);  // 还原
            return null;
        }
        // The result is created from the cache before destroyDrawingCache runs, and the caller
        // owns it.
        Bitmap bitmap = Bitmap.createBitmap(cacheBitmap);
        view.destroyDrawingCache(); // 销毁
        view.setWillNotCacheDrawing(willNotCacheDrawing);  // 还原
        view.setDrawingCacheBackgroundColor(color);  // 还原
        return bitmap;
    }

    public static boolean isVideoUrl(String url) {
        // An empty or unknown extension gives a null MIME type and so false. Only types containing
        // video, such as video/mp4 for .mp4, count.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mimeType != null && mimeType.contains("video");
    }

    public static Bitmap compressBitmap(Bitmap bitmap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        // 根据目标大小选择压缩质量
        int quality = maxSize < 100 ? 10 : 40;

        // 超过1MB时先压缩一次
        if (baos.toByteArray().length / 1024 > 1024) {
            // Only encodings over 1024 KB are redone at the low quality: 10 when maxSize is under
            // 100 KB, otherwise 40. Smaller images keep their quality-100 bytes.
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }

        // 进一步压缩
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 不加载bitmap到内存中（只读图片尺寸）
        options.inJustDecodeBounds = true;
        // In bounds mode only outWidth and outHeight are filled and no bitmap is returned. This
        // stream is now read, which is why a fresh one is made for the real decode.
        BitmapFactory.decodeStream(isBm, null, options);

        // 调用上面定义的方法计算inSampleSize值
        int imageHeight = 2340;
        int imageWidth = 1080;
        int SampleSize = calculateInSampleSize(options, imageWidth, imageHeight);
        Logger.logError("SampleSize = " + SampleSize);

        // 使用获取到的inSampleSize值再次解析图片
        options.inSampleSize = SampleSize;
        options.inJustDecodeBounds = false;
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, options);

        // 最终压缩到目标大小
        bitmap = compressToSize(bitmap, maxSize);

        return bitmap;
    }

}
