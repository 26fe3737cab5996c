/*
 * Static helper that rotates a captured bitmap and optionally mirrors it in a single createBitmap
 * call. It returns the input unchanged when there is nothing to do.
 */
package com.lornelio.musician.simulated;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 拍照后的图片处理
 */
public class ImageUtils {

    /**
     * 按相机给出的角度旋转图片，前置摄像头再做水平镜像，使照片与预览看到的一致
     *
     * @param source         原图
     * @param degree         顺时针旋转角度
     * @param flipHorizontal 是否水平镜像（前置摄像头）
     * @param recycle        是否回收原图
     */
    public static Bitmap rotateBitmap(Bitmap source, int degree, boolean flipHorizontal, boolean recycle) {
        // Returns the same object without copying, and recycle is ignored here, so callers must
        // not assume they received a new bitmap.
        if (degree == 0 && !flipHorizontal) {
            return source;
        }
        Matrix matrix = new Matrix();
        // Rotation is applied first and the mirror after it. For example, degree 90 with flip
        // turns the image clockwise, then mirrors it left to right.
        matrix.postRotate(degree);
        if (flipHorizontal) {
            matrix.postScale(-1, 1);
        }
        Bitmap rotated = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, false);
        // Recycling is skipped if createBitmap handed back the source itself, since that would
        // recycle the bitmap being returned.
        if (recycle && rotated != source) {
            source.recycle();
        }
        return rotated;
    }
}
