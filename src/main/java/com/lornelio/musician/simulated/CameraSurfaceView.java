/*
 * Owns one CameraProxy and drives it from the SurfaceHolder callbacks registered in the
 * constructor. The camera is opened when the surface is created, reconfigured and restarted on
 * every size change, and released when the surface is destroyed. The host gets the same proxy
 * through getCameraProxy to take pictures.
 */
package com.lornelio.musician.simulated;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 相机预览：Surface 创建时打开相机，尺寸确定后开始预览，销毁时释放相机
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private CameraProxy mCameraProxy;

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getHolder().addCallback(this);
        // The cast throws ClassCastException if the view is inflated with a context that is not
        // itself an Activity.
        mCameraProxy = new CameraProxy((Activity) context);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mCameraProxy.openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The preview is stopped first because changing the preview size while the preview is
        // running makes setParameters fail.
        mCameraProxy.stopPreview();
        mCameraProxy.setPreviewSize(width, height);
        mCameraProxy.startPreview(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mCameraProxy.releaseCamera();
    }

    public CameraProxy getCameraProxy() {
        return mCameraProxy;
    }
}
