/*
 * Shows a mock exam item before recording. onCreate reads the student's name, address and avatar,
 * two header texts and a list of TestKjBean songs from the intent, fills the header, and calls
 * getData for up to five song rows. Each onResume calls examTotal, which fetches the item by id
 * and stores its remaining record count in examtotal. Tapping next asks for storage, audio and
 * camera permissions. Only when all are granted does starts run, and it opens
 * SurfaceCameraActivity only while examtotal is above zero.
 */
package com.lornelio.musician.simulated;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.bean.TestStartBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.utils.NetUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TestVedioStartActivity extends BaseActivity {
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.dz)
    TextView dz;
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
    @BindView(R.id.tvtop1)
    TextView tvtop1;
    @BindView(R.id.tvtop2)
    TextView tvtop2;
    @BindView(R.id.tvtop3)
    TextView tvtop3;
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.nextmv)
    ImageView next;

    private String studentName,studentAddress;
    /**
     * Songs of this exam item; onCreate replaces this list with the list extra, and it is passed
     * on unchanged to the camera screen.
     */
    List<TestKjBean> musicList=new ArrayList<>();
    /**
     * Exam item id from the id extra; it forms the request paths and is passed on to the camera
     * screen.
     */
    private int id;
    private String avatar;
    private int instrumentType;
    /**
     * Remaining record count written by examTotal's callback; it starts at 0, so next is refused
     * until the first successful response arrives.
     */
    private int examtotal;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_testsend);
        super.onCreate(savedInstanceState);
        Intent mIntent = getIntent();
        Bundle b = mIntent.getExtras();
        musicList= (List<TestKjBean>) b.getSerializable("list");
         // Read through getIntExtra, which returns 0 when the extra is missing.
         id=mIntent.getIntExtra("id",0);
         avatar=b.getString("avatar");
         studentName=b.getString("studentName");
        studentAddress=b.getString("studentAddress");
        instrumentType=b.getInt("instrumentType");
        name.setText(studentName);
        dz.setText(studentAddress);
        tvtop1.setText(b.getString("dw"));
        // The type extra is shown here, and starts later reads it back from this view for the
        // camera screen.
        tvtop2.setText(b.getString("type"));
        // Shows the song count with 首, so three songs show 3首.
        tvtop3.setText(musicList.size()+"首");
        ivAvatar.loadFromUrl(avatar);
        title.setText("考试信息");
        getData();
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        next.setOnClickListener(new View.OnClickListener() {
            // Permissions are requested again on every tap of next.
            @Override
            public void onClick(View v) {checkPermissionsHb(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.RECORD_AUDIO,Manifest.permission.CAMERA);
            }
        });
    }

    /**
     * Fetching again on every resume keeps examtotal current, for example after returning from the
     * camera screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        examTotal();
    }

    //校验权限
    private void checkPermissionsHb(String store, String rec, String p) {
        // RxPermissions emits one Boolean, which is true only when every requested permission is
        // granted.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(store, rec,p)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            starts();
                        } else {
                            // If any permission is refused, a toast asks the user to enable it in
                            // settings and nothing opens.
                            ConstantInfo.getInstance().showSafeToast(TestVedioStartActivity.this, "存储,录音，相机相关权限被拒绝，请去设置界面去打开权限");
                        }
                    }
                });
    }

    private void start() {
        JSONObject jsonObject = new JSONObject();
        NetUtils.putData("/api/mock/exam/item/"+id+"/start", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                TestKjBean ftb= JSONObject.parseObject(responseCommon.getData(),TestKjBean.class);
                 int total=ftb.getRecordNumber();
                Intent intent = new Intent();
                Bundle b = new Bundle();
                b.putString("type", tvtop2.getText().toString().trim());
                b.putString("avatar", avatar);
                b.putString("studentName", studentName);
                b.putSerializable("list", (Serializable) musicList);
                b.putInt("instrumentType",instrumentType);
                b.putInt("id", id);
                b.putInt("examtotal",total);
                intent.putExtras(b);
                intent.setClass(TestVedioStartActivity.this, SurfaceCameraActivity.class);
                startActivity(intent);
            }

            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }

    /**
     * Builds the extras for SurfaceCameraActivity from the stored fields and the trimmed tvtop2
     * text, then checks examtotal. A count of 2 opens the camera screen; a count of 0 shows a
     * toast saying no tries remain.
     */
    private void starts(){
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putString("type", tvtop2.getText().toString().trim());
        b.putString("avatar", avatar);
        b.putString("studentName", studentName);
        b.putSerializable("list", (Serializable) musicList);
        b.putInt("instrumentType",instrumentType);
        b.putInt("id", id);
        intent.putExtras(b);
        intent.setClass(TestVedioStartActivity.this, SurfaceCameraActivity.class);
        if(examtotal>0){
        startActivity(intent);
        }else {
            ConstantInfo.getInstance().showSafeToast(TestVedioStartActivity.this, "剩余次数已用完");
        }
    }

    private void examTotal() {
        // Fetches the item by id; the response data is parsed as a TestStartBean, and the count
        // comes from the record number of its exam info.
        NetUtils.getFormData("/api/mock/exam/item/"+id, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                TestKjBean ftb= JSONObject.parseObject(responseCommon.getData(),TestStartBean.class).getExamInfo();
                // Written from the network callback; starts reads it on the next tap.
                examtotal=ftb.getRecordNumber();
            }

            // On failure examtotal keeps its previous value, which is 0 before any success.
            @Override
            public void onFail(int errno, String errmsg) {

            }
        });
    }
        /**
         * Fills up to five fixed rows with song names and hides the rest; two songs fill rows 1
         * and 2 and set rows 3 to 5 to GONE. Songs past the fifth are not listed, though tvtop3
         * counts them.
         */
        private void getData(){
            if(musicList.size()>=1){
                music1.setText(musicList.get(0).getMusicName());
            }else {
                view1.setVisibility(View.GONE);
            }
            if(musicList.size()>=2){
                music2.setText(musicList.get(1).getMusicName());
            }else {
                view2.setVisibility(View.GONE);
            }
            if(musicList.size()>=3){
                music3.setText(musicList.get(2).getMusicName());
            }else {
                view3.setVisibility(View.GONE);
            }
            if(musicList.size()>=4){
                music4.setText(musicList.get(3).getMusicName());
            }else {
                view4.setVisibility(View.GONE);
            }
            if(musicList.size()>=5){
                music5.setText(musicList.get(4).getMusicName());
            }else {
                view5.setVisibility(View.GONE);
            }
        }
    }
