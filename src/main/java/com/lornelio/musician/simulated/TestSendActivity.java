/*
 * Shows and confirms the student details for one mock exam before recording starts. On creation it
 * reads the exam id from the intent, loads that exam item from the server, and fills the header,
 * name, address, avatar and up to five piece rows. The user can edit name and address, or replace
 * the avatar through a permission check, the photo picker and an upload in onActivityResult; the
 * upload's URL and the uploading flag are shared with the submit handler. Next saves the three
 * values with a PUT and then opens TestVedioStartActivity with the exam data in a bundle.
 */
package com.lornelio.musician.simulated;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.bean.TestStartBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.dialog.SelectPhotoDialog;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.utils.ImageUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * 模拟考试确认页
 */
public class TestSendActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText name;
    @BindView(R.id.edt_dz)
    EditText dz;
    @BindView(R.id.iv_avatar)
    AvatarView ivAvatar;
    @BindView(R.id.view1)
    RelativeLayout view1;
    @BindView(R.id.view2)
    RelativeLayout view2;
    @BindView(R.id.view3)
    RelativeLayout view3;
    @BindView(R.id.view4)
    RelativeLayout view4;
    @BindView(R.id.view5)
    RelativeLayout view5;
    @BindView(R.id.music1)
    TextView music1;
    @BindView(R.id.music2)
    TextView music2;
    @BindView(R.id.music3)
    TextView music3;
    @BindView(R.id.music4)
    TextView music4;
    @BindView(R.id.music5)
    TextView music5;
    @BindView(R.id.tv1)
    TextView dw;
    @BindView(R.id.tvtop1)
    TextView tvtop1;
    @BindView(R.id.tvtop2)
    TextView tvtop2;
    @BindView(R.id.tvtop3)
    TextView tvtop3;
    /**
     * Pieces from the loaded exam; it stays empty until the fetch succeeds, and it is passed on as
     * the serializable list extra.
     */
    List<TestKjBean> musicList = new ArrayList<>();
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;

    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.photo)
    ImageView photo;
    /**
     * Exam item id from the launching intent, 0 when the extra is absent; both the GET and the PUT
     * use it in their path.
     */
    private int id;
    /**
     * Name and address as loaded; submit reads the edit texts instead, so the user's edits are
     * what get saved.
     */
    private String studentName, studentAddress, avatar;
    /**
     * Instrument type from the exam info, only forwarded to the next screen.
     */
    private int instrumentType;
    /**
     * Starts equal to the server's avatar and is overwritten by each successful upload; this, not
     * avatar, is what submit checks and sends.
     */
    private String avatarUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_testvediostart);
        super.onCreate(savedInstanceState);
        Intent intent=getIntent();
        intent.getExtras();
        id=intent.getIntExtra("id",0);
        title.setText("考试信息");
        // The fetch completes later, so filling the edit texts in its callback also fires the text
        // watchers attached below.
        getDataInitView();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               Intent intent=new Intent(TestSendActivity.this,TestActivity.class);
               startActivity(intent);
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, address, avatar, upload state, and the first
                // failing one shows its toast and stops; whitespace-only input counts as empty.
                if (name.getText().toString().trim().equals("")){
                    ToastUtils.show("请输入姓名");
                    return;
                }
                if (dz.getText().toString().trim().equals("")){
                    ToastUtils.show("请输入地址");
                    return;
                }
                if (TextUtils.isEmpty(avatarUrl)){
                    ToastUtils.show("请上传照片");
                    return;
                }
                // uploading is false only between starting an avatar upload and getting its
                // result, so submit is blocked while an upload is pending.
                if(!uploading){
                    ToastUtils.show("头像上传中请稍等");
                    return;
                }
                requestData();
            }
        });

        ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Camera and both storage permissions are requested together before the photo
                // picker can open.
                checkPermissions(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });


        //监听输入框内容，姓名、地址和头像都有时高亮下一步按钮，否则置灰
        dz.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Next is highlighted only when address and name are non-blank and an avatar URL
                // exists; for example address "a" with an empty name keeps it grey. The name
                // watcher applies the same rule.
                if (s.toString().trim().length()>0 && name.getText().toString().trim().length()>0 && !TextUtils.isEmpty(avatarUrl)){

                    next.setTextColor(getResources().getColor(R.color.white));
                    next.setBackground(getDrawable(R.drawable.rectangle_8_greennew));
                }else {
                    next.setTextColor(getResources().getColor(R.color.color_5b807a));
                    next.setBackground(getDrawable(R.drawable.rectangle_8_green24554e));
                }

            }
        });
        name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length()>0 && dz.getText().toString().trim().length()>0&& !TextUtils.isEmpty(avatarUrl)){

                    next.setTextColor(getResources().getColor(R.color.white));
                    next.setBackground(getDrawable(R.drawable.rectangle_8_greennew));
                }else {
                    next.setTextColor(getResources().getColor(R.color.color_5b807a));
                    next.setBackground(getDrawable(R.drawable.rectangle_8_green24554e));
                }
            }
        });

    }

    private void getDataInitView() {
        // The bean fields are set on the callback thread and the views are then updated inside
        // runOnUiThread. On failure nothing changes, so the header and rows keep their layout
        // defaults.
        NetUtils.getFormData("/api/mock/exam/item/" + id, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                String data=responseCommon.getData();
                TestStartBean testStartBean=JSONObject.parseObject(data, TestStartBean.class);
                TestKjBean examInfo=testStartBean.getExamInfo();
                avatar=examInfo.getAvatar();
                avatarUrl=avatar;
                studentAddress=examInfo.getStudentAddress();
                studentName=examInfo.getStudentName();
                instrumentType=examInfo.getInstrumentType();
                musicList=testStartBean.getMusicList();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvtop2.setText(examInfo.getGrade());
                        tvtop1.setText(examInfo.getTestCo());
                        // Piece count followed by the unit character, so three pieces show as 3首.
                        tvtop3.setText(musicList.size()+"首");
                        name.setText(studentName);
                        dz.setText(studentAddress);
                        ivAvatar.loadFromUrl(avatar);
                        // The setText calls above have already triggered the watchers; this
                        // repeats the same highlight rule using the fetched avatar.
                        if (name.getText().toString().trim().length()>0&&dz.getText().toString().trim().length()>0&&!TextUtils.isEmpty(avatar)){

                            next.setTextColor(getResources().getColor(R.color.white));
                            next.setBackground(getDrawable(R.drawable.rectangle_8_greennew));
                        }else {
                            next.setTextColor(getResources().getColor(R.color.color_5b807a));
                            next.setBackground(getDrawable(R.drawable.rectangle_8_green24554e));
                        }
                        // Rows are filled only now, after musicList holds the fetched list.
                        getData();
                    }
                });

            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * Sends the trimmed name, address and current avatarUrl with a PUT to the same item path; only
     * on success does it open the recording start screen, and failure is silent.
     */
    private void requestData() {
        JSONObject jsonObject=new JSONObject();
        try {
        jsonObject.put("avatar",avatarUrl);
        jsonObject.put("studentAddress",dz.getText().toString().trim());
        jsonObject.put("studentName",name.getText().toString().trim());
        }catch (Exception e){
            e.printStackTrace();
        }
        NetUtils.putData("/api/mock/exam/item/" + id,jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Intent intent=new Intent();
                Bundle bundle=new Bundle();
                // The header values are read back from the views, so they carry whatever the fetch
                // set, or the layout defaults if it failed.
                bundle.putString("type",tvtop2.getText().toString().trim());
                bundle.putString("dw",tvtop1.getText().toString().trim());
                bundle.putString("avatar",avatarUrl);
                bundle.putString("studentName",name.getText().toString().trim());
                bundle.putString("studentAddress",dz.getText().toString().trim());
                bundle.putSerializable("list", (Serializable) musicList);
                bundle.putInt("instrumentType",instrumentType);
                bundle.putInt("id",id);
                intent.putExtras(bundle);
                intent.setClass(TestSendActivity.this,TestVedioStartActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFail(int code, String message) {

            }
        });
    }

    /**
     * super is not called, so the default back handling does not run; TestActivity is started
     * instead, as with the back icon.
     */
    @Override
    public void onBackPressed() {
        Intent intent=new Intent(this,TestActivity.class);
        startActivity(intent);
    }

    /**
     * Shows one row per piece for up to five pieces and hides the rest; with three pieces, rows 1
     * to 3 show names and view4 and view5 are gone. Pieces past the fifth are not shown.
     */
    private void getData() {
        if (musicList.size()>=1){
            music1.setText(musicList.get(0).getMusicName());
        }else {
            view1.setVisibility(View.GONE);
        }
        if (musicList.size()>=2){
            music2.setText(musicList.get(1).getMusicName());
        }else {
            view2.setVisibility(View.GONE);
        }
        if (musicList.size()>=3){
            music3.setText(musicList.get(2).getMusicName());
        }else {
            view3.setVisibility(View.GONE);
        }
        if (musicList.size()>=4){
            music4.setText(musicList.get(3).getMusicName());
        }else {
            view4.setVisibility(View.GONE);
        }
        if (musicList.size()>=5){
            music5.setText(musicList.get(4).getMusicName());
        }else {
            view5.setVisibility(View.GONE);
        }
    }

    /**
     * RxPermissions' request emits one Boolean that is true only if every listed permission is
     * granted; then the photo dialog opens, otherwise a toast points the user to settings.
     */
    private void checkPermissions(String cameraRight, String readRight, String writeRingt) {
        RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity or Fragment instance
        rxPermissions.request(cameraRight,
                readRight,
                writeRingt)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(new SelectPhotoDialog.CallBack() {
                                @Override
                                public void onCall(String path) {
                                    super.onCall(path);
                                }
                            });
                            selectPhotoDialog.showNow(getSupportFragmentManager(), "照片");
                            selectPhotoDialog.changeColor();
                        } else {
                            ConstantInfo.getInstance().showSafeToast(TestSendActivity.this, "存储和相机权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * True when no avatar upload is pending; it goes false when an upload starts and true again on
     * its success or failure.
     */
    boolean uploading = true;

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The lambda receives the picked photo's path; the image is decoded, compressed and saved
        // to a new file, and that file is what gets uploaded.
        SelectPhotoDialog.setListener(this, requestCode, resultCode, data, (type, path) -> {

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = true;
            Bitmap bitmap = ImageUtils.compressImage(BitmapFactory.decodeFile(path, options));
            String fpath = ImageUtils.saveBitmap(this, bitmap, 30);

            // Blocks submit until this upload ends.
            uploading = false;
            NetUtils.uploadfile(fpath, "avatar", new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon responseCommon) {
                    // Results that arrive after the activity is finishing or destroyed are dropped
                    // without touching the views.
                    if (isFinishing() || isDestroyed()) {
                        Log.e(TAG, "activity state wrong, abort ");
                        return;
                    }
                    String url = responseCommon.getData();
                    avatarUrl = url;
                    Log.e(TAG, "url:" + url);
                    uploading = true;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ivAvatar.loadFromUrl(avatarUrl);
                            ToastUtils.show("头像修改成功");
                            // An avatar URL was just set, so only name and address decide the
                            // highlight here.
                            if (name.getText().toString().trim().length()>0&&dz.getText().toString().trim().length()>0){

                                next.setTextColor(getResources().getColor(R.color.white));
                                next.setBackground(getDrawable(R.drawable.rectangle_8_greennew));
                            }else {
                                next.setTextColor(getResources().getColor(R.color.color_5b807a));
                                next.setBackground(getDrawable(R.drawable.rectangle_8_green24554e));
                            }

                        }
                    });
                }

                @Override
                public void onFail(int code, String error) {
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
                    // avatarUrl is left unchanged on failure, so any earlier avatar is still what
                    // submit sends.
                    uploading = true;
                }
            });
        });
    }

}
