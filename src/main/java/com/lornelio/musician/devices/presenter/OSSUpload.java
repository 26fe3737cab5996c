/*
 * Uploads a local file to an Alibaba Cloud OSS bucket through one shared OSS client and passes
 * progress, success and failure to the caller's listener on the main thread. getUpload creates the
 * shared instance on first use, and the constructor reads the endpoint and credentials from system
 * properties. request builds a unique object key, attaches a progress hook and starts an
 * asynchronous put. Every SDK callback is re-posted through a main-looper Handler, so the listener
 * always runs on the UI thread.
 */
package com.lornelio.musician.devices.presenter;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.lornelio.musician.MusicianApp;

import java.io.File;

/**
 * 阿里云 OSS 文件上传：上传到 bucket 的 dir 目录下，成功时回调对象名（dir + 文件名）
 */
public class OSSUpload {

    private static final String TAG = "OSSUpload";

    /**
     * Each setting is read from a JVM system property once, when the class loads, with the second
     * argument as the fallback. Changing the property after that has no effect.
     */
    private static final String ENDPOINT = System.getProperty("musician.oss.endpoint", "https://oss-cn-hangzhou.aliyuncs.com");
    private static final String ACCESS_KEY_ID = System.getProperty("musician.oss.ak", "");
    private static final String ACCESS_KEY_SECRET = System.getProperty("musician.oss.sk", "");

    /**
     * volatile, so the double-checked locking in getUpload hands other threads a fully constructed
     * instance.
     */
    private static volatile OSSUpload upload;

    private final OSS oss;
    /**
     * Bound to the main looper, so listener calls run on the UI thread whatever thread the SDK
     * calls back on.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OSSUpload() {
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider(ACCESS_KEY_ID, ACCESS_KEY_SECRET);
        // The client is built once here and reused by every request on this instance.
        oss = new OSSClient(MusicianApp.mAppContext, ENDPOINT, credentialProvider);
    }

    /**
     * The null test outside the lock avoids locking once the instance exists. The second test
     * inside the lock stops two threads that both passed the first test from each building one.
     */
    public static OSSUpload getUpload() {
        if (upload == null) {
            synchronized (OSSUpload.class) {
                if (upload == null) {
                    upload = new OSSUpload();
                }
            }
        }
        return upload;
    }

    /**
     * 上传文件
     *
     * @param bucket   存储空间
     * @param dir      目录，如 "audio/"
     * @param path     本地文件路径
     * @param callback 回调（主线程）
     */
    public OSSAsyncTask<PutObjectResult> request(String bucket, String dir, String path, final OnOSSUploadCallbac callback) {
        // Key is dir + current millis + "_" + file name. For example, dir "audio/", time 123 and
        // path /sdcard/a.mp3 give "audio/123_a.mp3". The timestamp keeps repeat uploads of the
        // same file name apart. dir is joined as-is, so it needs a trailing "/" to act as a
        // folder.
        final String objectKey = dir + System.currentTimeMillis() + "_" + new File(path).getName();
        PutObjectRequest put = new PutObjectRequest(bucket, objectKey, path);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, final long currentSize, final long totalSize) {
                // Whole-number percentage, truncated: 512 of 2048 bytes gives 25. A total of 0 or
                // less gives 0 instead of dividing by zero, and the multiplication is done in
                // long.
                final int progress = totalSize > 0 ? (int) (currentSize * 100 / totalSize) : 0;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onProgress(currentSize, totalSize, progress);
                    }
                });
            }
        });
        // The returned task lets the caller cancel the upload or wait on it.
        return oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e(TAG, "upload success: " + objectKey);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Reports the generated key rather than the local path, because the key is
                        // what locates the file in the bucket.
                        callback.onSuccess(objectKey);
                    }
                });
            }

            // Either exception may be null. Each one that is present is logged, and then the
            // listener gets a failure with no detail.
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    Log.e(TAG, "upload fail: " + clientException.getMessage());
                }
                if (serviceException != null) {
                    Log.e(TAG, "upload fail: " + serviceException.getErrorCode() + " " + serviceException.getRawMessage());
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onFailure();
                    }
                });
            }
        });
    }

    /**
     * Listener for request. All three methods run on the main thread, and progress is the 0–100
     * value computed in onProgress.
     */
    public interface OnOSSUploadCallbac {

        void onSuccess(String objectKey);

        void onFailure();

        void onProgress(long currentSize, long totalSize, int progress);
    }
}
