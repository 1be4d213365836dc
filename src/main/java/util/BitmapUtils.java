/*
 * Draws text as a square black-on-white QR code bitmap of the given pixel size, or returns null if
 * encoding throws.
 */
package util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public final class BitmapUtils {

    public static Bitmap createQrCode(String text, int size, int margin) {
        try {
            // The MARGIN hint sets the width of the blank border around the code, in modules.
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.MARGIN, margin));
            int[] pixels = new int[size * size];
            // Pixels are stored row by row: index i is column i % size, row i / size. With size
            // 200, index 201 is column 1, row 1.
            for (int i = 0; i < pixels.length; i++) pixels[i] = matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE;
            return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888);
        } catch (Exception e) {
            return null;
        }
    }
}
