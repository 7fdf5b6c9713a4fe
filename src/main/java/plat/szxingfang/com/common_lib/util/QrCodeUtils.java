/*
 * Encodes text as a square black-and-white QR code Bitmap using ZXing, and returns null when
 * encoding throws WriterException.
 */
package plat.szxingfang.com.common_lib.util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QrCodeUtils {

    // 添加生成二维码的方法
    public static Bitmap createQrCode(String content, int size) {
        try {
            Hashtable<EncodeHintType, Object> hints = new Hashtable<>();
            // UTF-8 lets non-ASCII text be encoded; level M sets the error correction and margin 1
            // gives a one-module quiet zone.
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.M);
            hints.put(EncodeHintType.MARGIN, 1);

            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);

            // Pixels are stored row-major: for size 200, module (x=3, y=2) goes to index 2*200+3 =
            // 403. This matches the stride of size passed to setPixels.
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * size + x] = Color.BLACK;
                    } else {
                        pixels[y * size + x] = Color.WHITE;
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
    }
}
