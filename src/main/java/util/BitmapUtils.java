package util;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Collections;

public final class BitmapUtils {

    public static Bitmap createQrCode(String text, int size, int margin) {
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, Collections.singletonMap(EncodeHintType.MARGIN, margin));
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.RGB_565);
            for (int i = 0; i < size * size; i++) bitmap.setPixel(i % size, i / size, matrix.get(i % size, i / size) ? Color.BLACK : Color.WHITE);
            return bitmap;
        } catch (WriterException e) {
            return null;
        }
    }
}
