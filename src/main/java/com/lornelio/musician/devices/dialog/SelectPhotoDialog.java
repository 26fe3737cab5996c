/*
 * Dialog that starts a gallery pick or a camera capture through the hosting activity's
 * startActivityForResult, then closes. The host must forward its activity result to the static
 * setListener. setListener turns the returned Uri, or the file prepared for the camera, into a
 * file path and passes it to PhotoCallBack. mCameraImgPath is static, so the path chosen when the
 * camera started is still there when setListener runs after this dialog is gone.
 */
package com.lornelio.musician.devices.dialog;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.ToastUtils;

import java.io.File;
import java.io.IOException;

public class SelectPhotoDialog extends BaseDialogFragment {

    /**
     * Request codes that setListener matches against the host's onActivityResult.
     */
    public static final int CHOOSE_PHOTO = 10001; // 选择照片
    public static final int CHOOSE_CAMERA = 10002; // 拍照
    /**
     * Must match a FileProvider authority declared for the app, or getUriForFile throws.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.music.sound.photo.fileprovider";
    private static String TAG = "SelectPhotoDialog";
    /**
     * Static so it outlives the dialog instance; set only when the camera file was created.
     */
    private static String mCameraImgPath; // 拍照的原始照片路径
    private final CallBack mCallBack;
    private ConstraintLayout bg;
    private TextView tvPhoto, tvCamera, tvCancel;

    public SelectPhotoDialog() {
        this(null);
    }

    public SelectPhotoDialog(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);  //去标题
        View view = inflater.inflate(R.layout.dialog_select_photo, container, false);

        initView(view);
        initListener();
        return view;
    }

    private void initListener() {

        tvCancel.setOnClickListener(v -> {
            dismiss();
        });

        // 打开本地照片
        tvPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Started on the activity, not the fragment, so the result arrives in the activity's
            // onActivityResult, which must call setListener.
            getActivity().startActivityForResult(intent, CHOOSE_PHOTO);
            dismiss();
        });
        // 拍照
        tvCamera.setOnClickListener(v -> {
            // 创建Intent，用于打开相机
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File imageFile = createImageFile();
            // If file creation failed, the camera starts without EXTRA_OUTPUT and mCameraImgPath
            // keeps its previous value.
            if (imageFile != null) {
                Uri fileUri = (Build.VERSION.SDK_INT >= 24) ? FileProvider.getUriForFile(getContext(), FILE_PROVIDER_AUTHORITY, imageFile) : Uri.fromFile(imageFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
                mCameraImgPath = imageFile.getAbsolutePath();
            }
            getActivity().startActivityForResult(intent, CHOOSE_CAMERA);
            dismiss();
        });
    }

    // 创建路径为：/storage/emulated/0/Android/data/包名/files/Pictures, 名字随机生成的jpg格式图片，用于保存拍照图片
    private File createImageFile() {
        //创建随机文件名
        String imageFileName = System.currentTimeMillis() + ".jpeg";
        //获取存放图片的路径
        File storageDir = getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // createTempFile uses the timestamp name as its prefix and adds random characters plus
        // ".jpg", so names look like <millis>.jpeg<digits>.jpg. Returns null if the file cannot be
        // created.
        File image = null;
        try {
            //创建临时文件
            image = File.createTempFile(imageFileName, ".jpg", storageDir);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return image;
    }


    private void initView(View view) {
        bg = (ConstraintLayout) view.findViewById(R.id.viewBg);
        tvPhoto = view.findViewById(R.id.tv_photo);
        tvCamera = view.findViewById(R.id.tv_camera);
        tvCancel = view.findViewById(R.id.tv_cancel);
    }


    public interface PhotoCallBack {
        void onUpLoadCallBack(String code, String url);
    }

    /**
     * Call from the host's onActivityResult with its arguments. Only RESULT_OK with one of the two
     * request codes does anything.
     */
    public static void setListener(Context context, int requestCode, int resultCode, Intent data, PhotoCallBack callBack) {

        if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_PHOTO) { // 相册选择
            Uri uri = data.getData();

            String imagePath = null;
            // DocumentsContract[ˌdɒkjʊ'mentz kən'træk]: 文件合同
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // Document Uris are resolved by provider authority; any other authority leaves
                // imagePath null.
                String docId = DocumentsContract.getDocumentId(uri);
                if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                    // Media document ids have the form type:id, so "image:42" gives id 42 and the
                    // selection _id=42 against external images.
                    String id = docId.split(":")[1];
                    String selection = MediaStore.Images.Media._ID + "=" + id;
                    imagePath = getImagePath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
                    Log.e(TAG, "media.documents" + imagePath);
                } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                    if (docId.startsWith("raw:")) {
                        imagePath = docId.substring(4);
                    } else if (docId.matches("\\d+")) {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(docId));
                        imagePath = getImagePath(context, contentUri, null);
                    }
                    Log.e(TAG, "downloads.documents" + imagePath);
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Plain content Uris are queried directly for their DATA column.
                imagePath = getImagePath(context, uri, null);
                Log.e(TAG, "content" + imagePath);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                imagePath = uri.getPath();
                Log.e(TAG, "file" + imagePath);
            }

            // A null or empty path ends here with a toast and no callback.
            if (TextUtils.isEmpty(imagePath)) {
                ToastUtils.show("照片选择失败");
                return;
            }
            uploadImage(context, imagePath, callBack);
        } else if (resultCode == Activity.RESULT_OK && requestCode == CHOOSE_CAMERA) {
            // Checks the file the camera was told to write; a missing file means no photo was
            // saved.
            File mCameraFile = new File(mCameraImgPath);
            if (!mCameraFile.exists()) {
                ToastUtils.show("拍照失败");
                return;
            }
            uploadImage(context, mCameraImgPath, callBack);
        }
    }

    /**
     * Reports the local path to the callback with the code "1".
     */
    private static void uploadImage(Context context, String imagePath, PhotoCallBack callBack) {

        callBack.onUpLoadCallBack("1", imagePath);

    }

    /**
     * 通过uri和selection来获取真实的图片路径
     */
    private static String getImagePath(Context context, Uri uri, String selection) {
        String path = null;
        // Returns the DATA column of the first row, or null when the query gives no cursor or no
        // rows; the cursor is closed either way.
        Cursor cursor = context.getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    /**
     * All methods have empty bodies, so callers override only what they need.
     */
    public static abstract class CallBack {
        public void onCall(String time) {

        }

        public void ok() {

        }

        public void cancel() {

        }
    }

    /**
     * bg is set in initView, so call this only after the view has been created.
     */
    public void changeColor() {
        bg.setBackgroundColor(getResources().getColor(R.color.color_23282b));
    }
}
