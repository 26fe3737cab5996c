/*
 * Converts a Bitmap to Base64 text by JPEG-encoding it at quality 100, and decodes Base64 text
 * back into a Bitmap.
 */
package com.lornelio.musician.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class Base64BitmapUtil {
    /**
     * 将bitmap 转成 base64（JPEG，质量100）
     *
     * @param bitmap
     * @return
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Stays null when the bitmap is null or when an IOException is caught.
        String result = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        try {
            if (bitmap != null) {
                byteArrayOutputStream = new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);

                byteArrayOutputStream.flush();
                byteArrayOutputStream.close();

                // Closing a ByteArrayOutputStream does not discard its buffer, so toByteArray
                // still returns the compressed bytes.
                byte[] bitmapBytes = byteArrayOutputStream.toByteArray();
                // Base64.DEFAULT inserts line breaks into long output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream may be closed here a second time; closing a ByteArrayOutputStream has no
            // effect.
            try {
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.flush();
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 将base 64 转换为bitmap
     *
     * @param imgUrl
     * @return
     */
    public static Bitmap base64ToBitmap(String imgUrl) {
        // Base64.decode throws IllegalArgumentException on malformed input. decodeByteArray
        // returns null when the bytes are not a decodable image.
        byte[] decode = Base64.decode(imgUrl,Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }
}
