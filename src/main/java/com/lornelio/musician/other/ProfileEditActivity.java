/*
 * Lets the user see and change their profile: phone, username, nickname, sex and avatar are shown
 * from the app-wide cached user info. Nickname is edited in another activity launched through
 * mActivityResult, sex through SexDialog, and the avatar through a permission request,
 * SelectPhotoDialog and onActivityResult. Every edit ends in a PATCH to /api/user carrying the
 * userId and only the changed field. The cached user info is updated only in onSuccess, and
 * failures show a toast on the main thread unless the activity is finishing or destroyed.
 */
package com.lornelio.musician.other;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.dialog.SelectPhotoDialog;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.dialog.SexDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.utils.ImageUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class ProfileEditActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_avatar)
    AvatarView ivAvatar;
    @BindView(R.id.tv_id_num)
    TextView tvIdNum;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    /**
     * Set true just after an avatar upload is started and back to false in the upload callbacks.
     */
    boolean uploading = false;
    /**
     * Registered in onCreate, as AndroidX requires result launchers to be registered before the
     * activity is started; used only for the nickname editor.
     */
    private ActivityResultLauncher<Intent> mActivityResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_profile_edit);
        super.onCreate(savedInstanceState);

        tvPhone.setText(MusicianApp.getInstance().mUserInfo.getPhone());
        tvIdNum.setText(String.valueOf(MusicianApp.getInstance().mUserInfo.getUsername()));
        tvNickName.setText(MusicianApp.getInstance().mUserInfo.getRealname());
        tvSex.setText(MusicianApp.getInstance().mUserInfo.getDisplaySex());
        ivAvatar.loadFromUrl(MusicianApp.getInstance().mUserInfo.getAvatar());

        mActivityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // A result with no Intent, whatever its code, stops here and leaves the name
            // unchanged.
            if (result.getData() == null) {
                Log.e(TAG, "result.getData() = null ");
                return;
            }

            // Same key that onClick uses to send the current name to the editor.
            String nickName = result.getData().getStringExtra("key_intent_nick_name");
            // Needs both RESULT_OK and a non-empty name; a cancelled or blank edit changes
            // nothing.
            if (result.getResultCode() == RESULT_OK && !TextUtils.isEmpty(nickName)) {
                // The view shows the new name before the server answers; the cached user info
                // follows only in onSuccess.
                tvNickName.setText(nickName);
                JSONObject params = new JSONObject();
                try {
                    params.put("userId", MusicianApp.getInstance().mUserInfo.getUserId());
                    params.put("realname", nickName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Partial update: only userId and realname are sent.
                NetUtils.patchData("/api/user", params, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {
                        // No view is touched here, so no activity-state check is made.
                        MusicianApp.getInstance().mUserInfo.setRealname(nickName);
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        // The toast is dropped once the activity is closing and otherwise posted
                        // to the main thread.
                        if (isFinishing() || isDestroyed()) {
                            Log.e(TAG, "activity state wrong, abort " + code);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("昵称修改失败");
                            }
                        });
                    }
                });
            }
        });
    }

    @OnClick({R.id.iv_avatar, R.id.tv_sex, R.id.tv_nick_name, R.id.iv_back})
    public void onClick(View view) {
        // Dispatches by view id; only the four ids listed in @OnClick are routed here.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_avatar:
                // The photo picker opens only after camera and storage permissions are all
                // granted.
                checkPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_nick_name:
                Intent intent = new Intent(this, EditNickNameActivity.class);
                // The trimmed current name goes to the editor under the key the result handler
                // reads back.
                intent.putExtra("key_intent_nick_name", tvNickName.getText().toString().trim());
                mActivityResult.launch(intent);
                break;
            case R.id.tv_sex:
                // The callback gives a type, which is sent to the server and cached, and a sex
                // text, which is only displayed.
                SexDialog sexDialog = new SexDialog((type, sex) -> {
                    tvSex.setText(sex);

                    JSONObject params = new JSONObject();
                    try {
                        params.put("userId", MusicianApp.getInstance().mUserInfo.getUserId());
                        params.put("sex", type);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    NetUtils.patchData("/api/user", params, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {
                            MusicianApp.getInstance().mUserInfo.setSex(type);
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + code);
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("性别修改失败");
                                }
                            });
                        }
                    });
                });
                sexDialog.show(getSupportFragmentManager(), "性别");
                break;
        }

    }

    /**
     * RxPermissions.request emits one Boolean, true only if every requested permission was
     * granted.
     */
    private void checkPermissions(String camera, String read_external_storage, String write_external_storage) {
        new RxPermissions(this)
                .request(camera, read_external_storage, write_external_storage)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(new SelectPhotoDialog.CallBack() {
                                @Override
                                public void onCall(String paht) {
                                    super.onCall(paht);
                                }
                            });
                            selectPhotoDialog.show(getSupportFragmentManager(), "照片");

                        } else {
                            // Denial of any one of the three permissions lands here.
                            ConstantInfo.getInstance().showSafeToast(ProfileEditActivity.this, "存储和相机权限被拒绝，请去设置界面去设置权限");

                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // setListener is given the raw result and calls the lambda with an image path; the lambda
        // decodes, compresses and re-saves that image, shows it at once, then uploads the saved
        // copy.
        SelectPhotoDialog.setListener(this, requestCode, resultCode, data, (type, imagePath) -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            bitmap = ImageUtils.compressImage(bitmap);
            // The upload sends this newly saved file, not the originally picked one.
            String imgPath = ImageUtils.saveBitmap(this, bitmap, 50);
            // The local bitmap is shown before the upload finishes, so the avatar view changes
            // even if a later step fails.
            ivAvatar.setImageBitmap(bitmap);
            // Uploaded under the form name avatar; the response data is what later gets stored as
            // the user's avatar and loaded as a URL.
            NetUtils.uploadfile(imgPath, "avatar", new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon responseCommon) {
                    String data = responseCommon.getData();
                    Log.e(TAG, "url:" + data);
                    // Cleared as soon as the file upload succeeds, before the follow-up PATCH
                    // completes.
                    uploading = false;

                    JSONObject params = new JSONObject();
                    try {
                        params.put("userId", MusicianApp.getInstance().mUserInfo.getUserId());
                        params.put("avatar", data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Second step: the uploaded address is PATCHed onto the user record.
                    NetUtils.patchData("/api/user", params, new NetUtils.NetCallback() {
                        @Override
                        public void onSuccess(ResponseCommon responseCommon) {
                            // Cached before the state check, so the stored avatar changes even if
                            // the activity is already closing.
                            MusicianApp.getInstance().mUserInfo.setAvatar(data);
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort ");
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Reloads from the server address, replacing the locally
                                    // decoded bitmap.
                                    ivAvatar.loadFromUrl(data);
                                }
                            });
                        }

                        @Override
                        public void onFail(int code, String msg) {
                            if (isFinishing() || isDestroyed()) {
                                Log.e(TAG, "activity state wrong, abort " + code);
                                return;
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.show("头像修改失败");
                                }
                            });
                        }
                    });

                }

                @Override
                public void onFail(int code, String msg) {
                    if (isFinishing() || isDestroyed()) {
                        Log.e(TAG, "activity state wrong, abort " + code);
                        return;
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show("头像修改失败");
                        }
                    });
                    uploading = false;
                }
            });
            uploading = true;
        });
    }
}
