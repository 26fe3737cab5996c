/*
 * Shrinks a bitmap by re-encoding it as JPEG at falling quality, and writes bitmaps as JPEG files
 * into the app's cache directory. The two methods are independent: compressImage works purely in
 * memory and saveBitmap touches only the file system.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩与保存
 */
public class ImageUtils {

    private static final String TAG = ImageUtils.class.getSimpleName();

    /** 压缩后的目标大小（KB） */
    private static final int MAX_SIZE_KB = 100;

    /**
     * 质量压缩：逐步降低 JPEG 质量直到不超过 100KB（最低质量 10），返回压缩后的图片
     */
    public static Bitmap compressImage(Bitmap image) {
        if (image == null) {
            return null;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division floors to whole KB, so 102,399 bytes counts as 100 and ends the loop.
        // Quality steps 100, 90 … 10 and stops at 10 even if the output is still larger.
        while (baos.toByteArray().length / 1024 > MAX_SIZE_KB && options > 10) {
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        // The size limit applies to the encoded bytes; the decoded result is a full bitmap again,
        // only with JPEG loss applied.
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);
        // If the JPEG bytes cannot be decoded, the input bitmap is returned instead.
        return bitmap == null ? image : bitmap;
    }

    /**
     * 以 JPEG 保存到应用缓存目录
     *
     * @param quality JPEG 质量 0~100
     * @return 文件绝对路径，失败返回 ""
     */
    public static String saveBitmap(Context context, Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return "";
        }
        // The external cache is null when shared storage is unavailable, so the internal cache is
        // used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return file.getAbsolutePath();
        } catch (IOException e) {
            Log.e(TAG, "saveBitmap " + e.getMessage());
            return "";
        }
    }
}
