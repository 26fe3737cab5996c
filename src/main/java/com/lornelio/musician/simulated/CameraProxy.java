/*
 * Wraps the legacy android.hardware.Camera API for the front-facing camera. openCamera opens the
 * camera, reads its CameraInfo, sets the preview rotation and enables an orientation listener.
 * setPreviewSize then chooses preview and picture sizes, and startPreview, stopPreview and
 * takePicture act on the open camera. releaseCamera undoes openCamera. Each method that uses
 * mCamera returns early or skips the call when it is null. While enabled, the listener keeps
 * mLatestRotation current so a caller can rotate the taken JPEG to match how the device was held.
 */
package com.lornelio.musician.simulated;

import android.app.Activity;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.util.Log;
import android.view.OrientationEventListener;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.ToastUtils;

import java.io.IOException;
import java.util.List;

/**
 * 相机（android.hardware.Camera）封装：默认前置摄像头，用于模拟考级的人脸核验拍照
 */
public class CameraProxy {

    private static final String TAG = "CameraProxy";

    private final Activity mActivity;
    private Camera mCamera;
    /**
     * Used both as the id given to Camera.open and in isFrontCamera.
     */
    private final int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    /**
     * Filled by getCameraInfo in openCamera; its orientation and facing feed every rotation and
     * size calculation, so those are meaningful only after a successful open.
     */
    private final Camera.CameraInfo mCameraInfo = new Camera.CameraInfo();
    private final OrientationEventListener mOrientationEventListener;
    /**
     * Clockwise degrees, recomputed on every known orientation event; it stays 0 until the first
     * event arrives.
     */
    private int mLatestRotation = 0;

    public CameraProxy(Activity activity) {
        mActivity = activity;
        // Created here but enabled only in openCamera and disabled in releaseCamera, so rotation
        // is tracked only while the camera is open.
        mOrientationEventListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                setPictureRotate(orientation);
            }
        };
    }

    public void openCamera() {
        Log.d(TAG, "openCamera cameraId: " + mCameraId);
        try {
            // Camera.open throws a RuntimeException when the camera is unavailable. In that case
            // mCamera stays null, a toast is shown and the orientation listener is not enabled.
            mCamera = Camera.open(mCameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera fail: " + e.getMessage());
            mCamera = null;
            ToastUtils.show(mActivity.getString(R.string.msg_no_camera));
            return;
        }
        // The info must be read before setDisplayOrientation, which depends on its orientation and
        // facing.
        Camera.getCameraInfo(mCameraId, mCameraInfo);
        setDisplayOrientation();
        mOrientationEventListener.enable();
    }

    /**
     * 按预览区域的宽高选择最接近比例的预览尺寸和最大的照片尺寸
     */
    public void setPreviewSize(int viewWidth, int viewHeight) {
        if (mCamera == null) {
            return;
        }
        Camera.Parameters parameters = mCamera.getParameters();
        // 相机尺寸以横屏为准，竖屏时交换宽高
        boolean portrait = mCameraInfo.orientation == 90 || mCameraInfo.orientation == 270;
        // Example: a 1080x1920 view on a sensor with orientation 270 gives 1920/1080 ≈ 1.78, so a
        // 16:9 size such as 1920x1080 is preferred.
        float targetRatio = portrait ? (float) viewHeight / viewWidth : (float) viewWidth / viewHeight;
        Camera.Size previewSize = closestRatio(parameters.getSupportedPreviewSizes(), targetRatio);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        // The picture size follows the chosen preview's ratio rather than the view's, so the photo
        // frames the same area the user saw.
        Camera.Size pictureSize = closestRatio(parameters.getSupportedPictureSizes(),
                (float) previewSize.width / previewSize.height);
        parameters.setPictureSize(pictureSize.width, pictureSize.height);
        parameters.setPictureFormat(ImageFormat.JPEG);
        // Only set when supported, because setParameters throws on an unsupported value.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        Log.d(TAG, "preview " + previewSize.width + "x" + previewSize.height
                + " picture " + pictureSize.width + "x" + pictureSize.height);
    }

    /**
     * Returns the size whose width/height ratio is nearest to ratio, treating ratios within 0.01
     * of the best as ties won by the larger pixel area. Example for 1.78: 1280x720 differs by
     * about 0.0022; a later 1920x1080 has the same difference and more pixels, so it replaces
     * 1280x720. An empty list returns null.
     */
    private static Camera.Size closestRatio(List<Camera.Size> sizes, float ratio) {
        Camera.Size best = null;
        float bestDiff = Float.MAX_VALUE;
        for (Camera.Size size : sizes) {
            float diff = Math.abs((float) size.width / size.height - ratio);
            if (best == null || diff < bestDiff - 0.01f
                    || (Math.abs(diff - bestDiff) <= 0.01f && size.width * size.height > best.width * best.height)) {
                best = size;
                // Keeping the smaller difference stops a tie winner with a slightly worse ratio
                // from loosening the threshold for later sizes.
                bestDiff = Math.min(diff, bestDiff);
            }
        }
        return best;
    }

    public void startPreview(SurfaceHolder holder) {
        if (mCamera == null) {
            return;
        }
        try {
            // setPreviewDisplay can throw IOException and startPreview a RuntimeException. Both
            // are only logged, leaving no preview but no crash.
            mCamera.setPreviewDisplay(holder);
            mCamera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "startPreview fail: " + e.getMessage());
        }
    }

    public void stopPreview() {
        if (mCamera != null) {
            mCamera.stopPreview();
        }
    }

    /**
     * May be called when opening failed or after an earlier release; then only the listener is
     * disabled.
     */
    public void releaseCamera() {
        mOrientationEventListener.disable();
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * 拍照；拍照后预览会停止，需在回调中重新 startPreview
     */
    public void takePicture(Camera.PictureCallback pictureCallback) {
        if (mCamera == null) {
            return;
        }
        // No shutter or raw callbacks are passed, so only the JPEG callback fires.
        mCamera.takePicture(null, null, pictureCallback);
    }

    /**
     * 最近一次拍照时照片需要顺时针旋转的角度
     */
    public int getLatestRotation() {
        return mLatestRotation;
    }

    public boolean isFrontCamera() {
        // Always true, since mCameraId is final and set to the front-facing constant.
        return mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    private void setDisplayOrientation() {
        // Converts the display rotation constant to degrees; ROTATION_0 falls through and keeps 0.
        int rotation = mActivity.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        int result;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example, front camera with orientation 270 and rotation 0: (270 + 0) % 360 = 270,
            // mirrored to (360 - 270) % 360 = 90. Back camera with orientation 90 and rotation 90:
            // (90 - 90 + 360) % 360 = 0.
            result = (mCameraInfo.orientation + degrees) % 360;
            result = (360 - result) % 360; // 前置摄像头预览是镜像的
        } else {
            result = (mCameraInfo.orientation - degrees + 360) % 360;
        }
        mCamera.setDisplayOrientation(result);
    }

    private void setPictureRotate(int orientation) {
        // Reported when the device lies flat; the last computed rotation is kept.
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        // Integer division rounds to the nearest multiple of 90. For example 44 gives 0, 46 gives
        // 90, and 350 gives 360, which the modulo below treats like 0.
        orientation = (orientation + 45) / 90 * 90;
        if (mCameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Example, front sensor at 270 with the device turned to 90: (270 - 90 + 360) % 360 =
            // 180. The back camera adds the angles instead.
            mLatestRotation = (mCameraInfo.orientation - orientation + 360) % 360;
        } else {
            mLatestRotation = (mCameraInfo.orientation + orientation) % 360;
        }
    }
}
