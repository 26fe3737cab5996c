/*
 * Prompts for an app update built from an UpDateBean, where a mandatory update hides the skip
 * options. Confirm leads to a storage permission request, then a download with live progress into
 * a local apk file, then the system installer. Android 8.0 and later may first need the user to
 * allow installs from this app. In that case the dialog opens the settings screen, and onResume
 * starts the install once the user returns with the permission granted. mDownloaded and tmpFile
 * carry the finished download from the network thread to those later main-thread steps.
 */
package com.lornelio.musician.dialog;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.lornelio.musician.R;
import com.lornelio.musician.bean.UpDateBean;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.net.ProgressInterceptor;
import com.lornelio.musician.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.utils.ContextUtil;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class UpdateDialog extends BaseDialogFragment {
    private final static String TAG = "UpdateDialog";
    private TextView btnCancel;
    private TextView btnConfirm;
    private TextView tvTitle;
    private TextView tvSub;
    private TextView tvInfo;
    private TextView tvNext;
    private View lineNext;

    private ProgressBar mProgressBar;
    private TextView mTvProgress;
    /**
     * The listeners call this without a null check, so the three-argument constructor must be used
     * before any button is tapped. The same holds for mUpDateBean, which startDownloadApp
     * dereferences.
     */
    private CallBack mCallBack;
    private UpDateBean mUpDateBean;
    /**
     * Assigned in saveFile; read by onResume and openApk to start the install.
     */
    private File tmpFile;
    private InputStream srcInputStream;
    private Activity activity;
    /**
     * Written on the OkHttp callback thread and read on the main thread in onResume; volatile
     * makes the write visible across those threads.
     */
    private volatile boolean mDownloaded;


    /**
     * Leaves the callback, bean and activity null.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(CallBack callBack, UpDateBean upDateBean, Activity activity) {
        mCallBack = callBack;
        mUpDateBean = upDateBean;
        this.activity = activity;
    }

    /**
     * Sizes the window to its content, centres it and blocks closing by the back key or an outside
     * touch.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        window.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);

        window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

    }

    /**
     * Handles the return from the unknown-sources settings screen: when the install permission is
     * now granted and a complete download exists, the installer opens. Below Android 8.0 nothing
     * happens here.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (getActivity().getPackageManager().canRequestPackageInstalls()) {
                if (mDownloaded && tmpFile != null && tmpFile.exists()) {
                    openApk();
                }
            }
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        initView(view);
        return view;
    }

    private void initView(View view) {
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnConfirm = view.findViewById(R.id.btn_confirm);
        tvTitle = view.findViewById(R.id.tv_title);
        tvSub = view.findViewById(R.id.tv_sub);
        tvInfo = view.findViewById(R.id.tv_info);
        tvNext = view.findViewById(R.id.tv_next);
        lineNext = view.findViewById(R.id.line_next);

        mProgressBar = view.findViewById(R.id.progress_bar);
        mTvProgress = view.findViewById(R.id.tv_progress);

        // isMandatory equal to 1 hides the cancel button, the ignore link and its divider, leaving
        // only confirm. A null bean keeps the layout's default texts.
        if (mUpDateBean != null) {
            if (mUpDateBean.getIsMandatory() == 1) {
                btnCancel.setVisibility(View.GONE);
                tvNext.setVisibility(View.GONE);
                lineNext.setVisibility(View.GONE);

            }
            tvTitle.setText(mUpDateBean.title);
            tvInfo.setText(mUpDateBean.updateContent);
        }
        btnCancel.setOnClickListener(view12 -> {
            mCallBack.onCall(CallBack.ACTION_NEXTTIME);
            dismiss();

        });
        // ACTION_UPGRADE is reported before the permission result, so it fires even if permission
        // is then denied. The dialog stays open to show the download progress.
        btnConfirm.setOnClickListener(view1 -> {
            mCallBack.onCall(CallBack.ACTION_UPGRADE);
            //下载App

            checkPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        });
        tvNext.setOnClickListener(view13 -> {
            mCallBack.onCall(CallBack.ACTION_IGNORE);
            dismiss();

        });
    }

    /**
     * RxPermissions emits a single true only when both permissions are granted. On denial a toast
     * is shown and the buttons stay, so the user can tap confirm again.
     */
    private void checkPermissions(String permission1, String permission2) {
        //动态申请敏感权限
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .request(permission1, permission2)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isGranted) throws Exception {
                        if (isGranted) {//申请成功
                            startDownloadApp();

                        } else {
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ConstantInfo.getInstance().showSafeToast(activity, "\u5b58\u50a8\u548c\u8bfb\u53d6\u8bbe\u5907\u4fe1\u606f\u6743\u9650\u88ab\u62d2\u7edd\uff0c\u8bf7\u53bb\u8bbe\u7f6e\u754c\u9762\u53bb\u8bbe\u7f6e\u6743\u9650");
                                }
                            });


                        }
                    }
                });
    }

    /**
     * Swaps every button for the progress bar and label, reset to 0 %, for the length of the
     * download.
     */
    private void startDownloadApp() {
        mProgressBar.setVisibility(View.VISIBLE);
        mTvProgress.setVisibility(View.VISIBLE);
        btnCancel.setVisibility(View.GONE);
        btnConfirm.setVisibility(View.GONE);
        tvNext.setVisibility(View.GONE);
        lineNext.setVisibility(View.GONE);
        mProgressBar.setProgress(0);
        mTvProgress.setText("0 %");
        // Asks the server not to compress the body, so that the byte counts seen by the progress
        // interceptor are counts of the file's own bytes.
        Request request = new Request.Builder()
                .addHeader("Accept-Encoding", "identity")
                .url(mUpDateBean.getResourceUrl())
                .get()
                .build();
        // Only the connect timeout is raised, to 120 seconds; read and write keep OkHttp's
        // defaults.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(2 * 60, TimeUnit.SECONDS)
                .addInterceptor(new ProgressInterceptor((source, bytesRead, contentLength, done) -> {
                    // Progress events arrive on the network thread and are posted to the UI
                    // thread, and are skipped once the fragment has no activity.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(() -> {
                            // Float division, then truncation: 5,242,880 bytes read of 10,485,760
                            // gives 50.
                            int progress = (int) ((float) bytesRead / mUpDateBean.apkSize * 100);
                            mProgressBar.setProgress(progress);
                            mTvProgress.setText(progress + " %");
                        });
                }))
                .build();
        // Both callbacks run on an OkHttp background thread, so the UI work further down goes
        // through runOnUiThread.
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                showDownloadFailed();
            }

            // saveFile reads the whole body on this background thread before returning.
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // save apk file
                saveFile(response.body());
            }
        });
    }

    /**
     * Returns silently once the fragment is detached. Otherwise it hides the progress views and
     * restores the buttons so the user can retry or skip.
     */
    private void showDownloadFailed() {
        Activity act = getActivity();
        if (act == null) {
            return;
        }
        act.runOnUiThread(() -> {
            ToastUtils.show("\u66f4\u65b0\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");

            mProgressBar.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            btnConfirm.setVisibility(View.VISIBLE);
            tvNext.setVisibility(View.VISIBLE);
            lineNext.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Streams the body into a file named after versionId with an .apk extension, under the app's
     * data directory. On success it marks the download complete and opens the installer; any
     * exception ends in showDownloadFailed.
     */
    public void saveFile(ResponseBody body) {
        FileOutputStream outputStream = null;

        byte[] buffer = new byte[2048];
        String cacheDir = "data/data/com.lornelio.musician";
        tmpFile = new File(cacheDir + File.separator + mUpDateBean.versionId + ".apk");
        Log.d(TAG, "tmpFile: " + tmpFile.getAbsolutePath());
        try {
            Log.d(TAG, "saveFile:  body content length: " + body.contentLength());
            // Set before the stream is read, because the progress lambda divides by this value
            // while the bytes are flowing.
            mUpDateBean.apkSize = body.contentLength();
            srcInputStream = body.byteStream();

            // The parent is null only for a path without a directory part; throwing here sends the
            // flow into the failure path.
            File dirFile = tmpFile.getParentFile();
            if (dirFile == null) {
                throw new FileNotFoundException("target file has no dir.");
            }

            if (!dirFile.exists()) {
                boolean b = dirFile.mkdirs();
                Log.d(TAG, "Create dir " + b + ", " + dirFile);
            }

            if (!tmpFile.exists()) {
                boolean b = tmpFile.createNewFile();
                Log.d(TAG, "Create new file " + b);
            }
            // A FileOutputStream opened without append truncates the file, so data left by an
            // earlier attempt is overwritten.
            outputStream = new FileOutputStream(tmpFile);
            int len;
            // Copies in chunks of up to 2048 bytes until read returns -1, flushing after each
            // chunk.
            while ((len = srcInputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, len);
                outputStream.flush();
            }
            // Set only after the full copy, so onResume never opens a partial file.
            mDownloaded = true;
            Log.d(TAG, tmpFile.getAbsolutePath());
            // The installer is started only while the host activity is alive and not finishing.
            if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                getActivity().runOnUiThread(() -> openApk());
            }
        } catch (FileNotFoundException e) {
            Log.e(TAG, "saveFile: FileNotFoundException ", e);
            showDownloadFailed();
        } catch (Exception e) {
            Log.e(TAG, "saveFile: IOException ", e);
            showDownloadFailed();
        } finally {
            // Closing happens whether the download succeeded or failed. A failure while closing is
            // only logged.
            try {
                if (srcInputStream != null) {
                    srcInputStream.close();
                }
                if (outputStream != null) outputStream.close();
            } catch (IOException e) {
                Log.e(TAG, "saveFile", e);
            }
        }
    }

    /**
     * open Apk
     */
    private void openApk() {
        // On Android 7.0 and later the file is shared through a FileProvider content URI with a
        // read grant, because passing a file URI to another app throws there. setFlags replaces
        // the earlier flag value rather than adding to it.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority is the package name plus .fileProvider and must match a FileProvider
            // declared under that authority.
            Uri apkUri = FileProvider.getUriForFile(getActivity(), ContextUtil.getPackageName() + ".fileProvider", tmpFile);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                boolean b = getActivity().getPackageManager().canRequestPackageInstalls();
                // Without install permission it opens the settings screen instead and returns;
                // onResume retries the install afterwards.
                if (!b) {
                    startInstallPermissionSettingActivity();
                    return;
                }
            }
        } else {
            intent.setDataAndType(Uri.fromFile(tmpFile), "application/vnd.android.package-archive");
        }

        // Request code 1007. onActivityResult only logs the result, so nothing follows the
        // installer's return.
        startActivityForResult(intent, 1007);
    }

    /**
     * 开启安装未知来源权限
     */
    private void startInstallPermissionSettingActivity() {
        // Opens this app's own unknown-sources settings page, with request code 1006.
        Log.e(TAG, "startInstallPermissionSettingActivity");
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
        intent.setData(Uri.parse("package:" + ContextUtil.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityForResult(intent, 1006);
    }

    /**
     * Only logs the request and result codes; the retry after the settings screen relies on
     * onResume instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e(TAG, "onActivityResult" + requestCode + " " + resultCode);
    }


    /**
     * Action ids passed to onCall when the buttons are tapped: upgrade 1, ignore 2, next time 3.
     */
    public interface CallBack {
        /*** 升级*/
        int ACTION_UPGRADE = 1;
        /*** 忽略*/
        int ACTION_IGNORE = 2;
        /*** 以后再说*/
        int ACTION_NEXTTIME = 3;

        void onCall(int actionId);
    }
}
