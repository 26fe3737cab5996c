/*
 * Edits a performer's nickname, avatar and instrument for a device and saves them through
 * EnjoyEditPerformerInfoPresenter. initContentView binds the views and fills them from Intent
 * extras. Tapping the avatar requests camera and storage permission, opens a single-photo picker,
 * previews the chosen file and uploads it with OSSUpload, storing the resulting URL in
 * performerPicture. isClick is false while an upload is running and blocks saving. A valid save
 * calls updatePerformerInfo, and the presenter answers through updataResult, which closes the
 * screen.
 */
package com.lornelio.musician.devices.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.bumptech.glide.Glide;
import com.lornelio.musician.MainActivity;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.presenter.BookBaseBean;
import com.lornelio.musician.devices.presenter.ConstantInfo;
import com.lornelio.musician.devices.presenter.EnjoyEditPerformerInfoPresenter;
import com.lornelio.musician.devices.presenter.EnjoyEditPerformerInfoView;
import com.lornelio.musician.devices.presenter.EnjoyEditPerformerInstrumentsPopupWindow;
import com.lornelio.musician.devices.presenter.GlideUtil;
import com.lornelio.musician.devices.presenter.OSSUpload;
import com.lornelio.musician.devices.presenter.PhotoPickerIntent;
import com.lornelio.musician.devices.presenter.SelectModel;
import com.lornelio.musician.utils.KeyBoard;
import com.tbruyelle.rxpermissions2.RxPermissions;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class EnjoyEditPerformerInfoActivity extends TxBaseActivity<EnjoyEditPerformerInfoPresenter, EnjoyEditPerformerInfoView> implements EnjoyEditPerformerInfoView {
    @BindView(R.id.activity_enjoy_edit_performer_info_layout_container)
    LinearLayout activity_enjoy_edit_performer_info_layout_container;

    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;

    @BindView(R.id.activity_enjoy_edit_performer_info_layout_name)
    EditText activity_enjoy_edit_performer_info_layout_name;

    @BindView(R.id.activity_enjoy_edit_performer_info_layout_instruments)
    TextView activity_enjoy_edit_performer_info_layout_instruments;

    @BindView(R.id.activity_harp_home_title_ll_left_iv)
    ImageView activity_harp_home_title_ll_left_iv;

    @BindView(R.id.activity_harp_home_title_ll_left)
    LinearLayout activity_harp_home_title_ll_left;

    /**
     * The user id converted to text; it is sent as the token argument on save.
     */
    private String tokenId;

    private String deviceName;

    private EnjoyEditPerformerInstrumentsPopupWindow popupWindow;

    private String performerName;

    private String performerPicture;

    //钢琴：1；古筝：2；扬琴：3；
    private int instrumentsType = 1;

    /**
     * Only the value 2 enables the instrument picker. The default here is replaced in initViews by
     * the Intent value, whose own default is 1.
     */
    private int deviceType = 2;

    /**
     * Indexed by instrument type minus one, so type 1 maps to index 0.
     */
    private String [] instrumentsName = {"钢琴","古筝","扬琴"};

    private int from = 2;//1表示从Main过来的

    @Override
    public EnjoyEditPerformerInfoPresenter bindPresenter() {
        return new EnjoyEditPerformerInfoPresenter(this);
    }

    @Override
    public void initContentView(View contentView) {
        ButterKnife.bind(this, contentView);
        initViews();
    }

    private void initViews() {
        // The numeric user id is concatenated with an empty string only to turn it into a String.
        tokenId = MusicianApp.getInstance().mUserInfo.getUserId() + "";
        Intent intent = getIntent();
        // When extras are missing, the defaults are instrument 1, device type 1 (picker off), from
        // 2 and tst 1.
        instrumentsType = intent.getIntExtra("instrumentsType",1);//乐器类型
        deviceType = intent.getIntExtra("deviceType",1);//哪种设备，如果等于2，就显示这个乐器选择功能
        performerName = intent.getStringExtra("performerName");
        performerPicture = intent.getStringExtra("performerPicture");
        deviceName = intent.getStringExtra("deviceName");
        from = intent.getIntExtra("from",2);
        tst = intent.getIntExtra("tst",1);
        GlideUtil.setImage(this, performerPicture, circleImageView);

        if(!TextUtils.isEmpty(performerName)){
            activity_enjoy_edit_performer_info_layout_name.setText(performerName);
        }

        // Types 2 and 3 pick their own label; every other value, including 1, shows the first
        // name. instrumentsType still keeps the value that was received, and that value is what
        // gets saved.
        if(instrumentsType == 1){
            activity_enjoy_edit_performer_info_layout_instruments.setText(instrumentsName[0]);
        }else if(instrumentsType == 2){
            activity_enjoy_edit_performer_info_layout_instruments.setText(instrumentsName[1]);
        }else if(instrumentsType == 3){
            activity_enjoy_edit_performer_info_layout_instruments.setText(instrumentsName[2]);
        }else{
            activity_enjoy_edit_performer_info_layout_instruments.setText(instrumentsName[0]);
        }

        if(from == 1){//从Main进来，必须输入一些信息，
            activity_harp_home_title_ll_left.setVisibility(View.INVISIBLE);
            activity_harp_home_title_ll_left_iv.setVisibility(View.GONE);
        }else{//其他入口可以返回，不用输入这些信息
            activity_harp_home_title_ll_left.setVisibility(View.VISIBLE);
            activity_harp_home_title_ll_left_iv.setVisibility(View.VISIBLE);
        }


    }

    @OnClick({R.id.activity_enjoy_edit_performer_info_layout_instruments_ll,R.id.activity_enjoy_new_main_switch_devices_layout_device_manage,
                R.id.activity_harp_home_title_ll_left,R.id.circleImageView})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_enjoy_new_main_switch_devices_layout_device_manage://保存
                // While an avatar upload is running, save is refused with a toast instead of
                // sending a stale picture URL.
                if (isClick) {
                    update();
                } else {
                    ConstantInfo.getInstance().showToast(EnjoyEditPerformerInfoActivity.this,"头像正在上传中，请稍后...");
                }
                break;
            case R.id.circleImageView://头像
                checkPermissions(Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.activity_enjoy_edit_performer_info_layout_instruments_ll://乐器选择
                // The popup is created once with tst and reused until a choice dismisses it and
                // sets it to null.
                if(deviceType == 2){
                    KeyBoard.hintKeyBoard(this);
                    if (popupWindow == null){
                        popupWindow = new EnjoyEditPerformerInstrumentsPopupWindow(this,tst);
                    }
                    popupWindow.setOnInstrumentsType(onInstrumentsType);
                    popupWindow.showAtLocation(activity_enjoy_edit_performer_info_layout_container,Gravity.CENTER, 0, 0);
                }
                break;
            case R.id.activity_harp_home_title_ll_left:
                finish();
                break;
        }
    }

    private void update() {
        // The name is trimmed, so a name made only of spaces counts as empty. The name is checked
        // before the instrument label, and the first failure shows a toast and stops the save.
        performerName = activity_enjoy_edit_performer_info_layout_name.getText().toString().trim();
        String instrumentsTypeName = activity_enjoy_edit_performer_info_layout_instruments.getText().toString().trim();
        if (TextUtils.isEmpty(performerName)) {
            ConstantInfo.getInstance().showToast(EnjoyEditPerformerInfoActivity.this,"演奏者昵称不能为空");
        }else if(TextUtils.isEmpty(instrumentsTypeName)){
            ConstantInfo.getInstance().showToast(EnjoyEditPerformerInfoActivity.this,"请选择乐器类型");
        }else{
            // performerPicture is either the Intent value or the URL from the latest successful
            // upload.
            getPresenter().updatePerformerInfo(this,deviceName,tokenId,performerName,performerPicture,instrumentsType);
        }
    }

    private void checkPermissions(String camera, String storage) {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits a single true only when both permissions are granted; if either is
        // denied, the picker is not opened.
        rxPermissions.request(camera, storage)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            PhotoPickerIntent intent = new PhotoPickerIntent(EnjoyEditPerformerInfoActivity.this);
                            intent.setSelectModel(SelectModel.SINGLE);
                            intent.setShowCarema(true); // 是否显示拍照
                            intent.setMaxTotal(1); // 最多选择照片数量
                            intent.setSelectedPaths(imagePaths); // 已选中的照片地址， 用于回显选中状态
                            startActivityForResult(intent, REQUEST_IMAGE);
                        } else {
                            ConstantInfo.getInstance().showSafeToast(EnjoyEditPerformerInfoActivity.this,"存储和相机权限被拒绝，请去设置界面去设置权限");
                        }
                    }
                });
    }

    /**
     * The request code that onActivityResult matches against to recognise the picker's result.
     */
    public static final int REQUEST_IMAGE = 70;

    private ArrayList<String> imagePaths = new ArrayList<>(); // 选择的图片的地址
    private ArrayList<String> imageList = new ArrayList<>();//选择结果

    /**
     * Read from the "tst" extra and passed only to the instrument popup.
     */
    private int tst = 1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the picker request is handled; a cancel leaves the avatar and
        // performerPicture unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                imageList = data.getStringArrayListExtra("select_result");
                // The picker returns its paths under "select_result"; only the first is used
                // because at most one photo can be chosen.
                String picPath = imageList.get(0);
                Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                // The local file is shown at once as a preview, before the upload has finished.
                circleImageView.setImageBitmap(bitmap);
                Glide.with(this).load(bitmap).into(circleImageView);
                // Save stays locked until one of the upload callbacks sets isClick back to true.
                isClick = false;
                uploadImage(picPath);
            }
        }
    }

    private OSSAsyncTask uploadTask;
    private void uploadImage(String filePath) {
        // Uploads the file with bucket "enjoy7pictrue" and prefix "avatar/"; the callbacks unlock
        // saving and, on success, record the URL.
        uploadTask = OSSUpload.getUpload().request("enjoy7pictrue","avatar/",filePath,new OSSUpload.OnOSSUploadCallbac() {
            @Override
            public void onProgress(long currentSize, long totalSize, int percent) {

            }

            @Override
            public void onSuccess(String picUrl) {
                // The stored URL is a fixed host prefix followed by the returned object path;
                // performerPicture changes only on success.
                performerPicture =  "http://img.media-host.example/" + picUrl;
                isClick = true;
            }

            @Override
            public void onFailure() {
                // On failure saving is unlocked but performerPicture keeps its earlier value, so a
                // later save sends the previous picture.
                isClick = true;
                ConstantInfo.getInstance().showSafeToast(EnjoyEditPerformerInfoActivity.this,"上传失败");
            }
        });
    }

    private boolean isClick = true;

    private int listType = 1;

    private int deviceBelong = 1;//设备归属

    @Override
    public int bindLayoutId() {
        return R.layout.activity_enjoy_edit_performer_info_layout;
    }

    @Override
    public EnjoyEditPerformerInfoView bindView() {
        return this;
    }

    @Override
    public void updataResult(BookBaseBean bookBaseBean) {

        if(bookBaseBean != null){
            if(from == 1){//从Main过来的
                startActivity(new Intent(this,MainActivity.class));
            }
            ConstantInfo.getInstance().showToast(this,"保存成功");
            finish();
        }

    }

    /**
     * Receives the chosen type, expected to be 1 to 3 for the label lookup. It updates the saved
     * type and the label, then dismisses the popup and sets it to null so the next tap creates a
     * new one.
     */
    private EnjoyEditPerformerInstrumentsPopupWindow.OnInstrumentsType onInstrumentsType = new EnjoyEditPerformerInstrumentsPopupWindow.OnInstrumentsType() {
        @Override
        public void onType(int type) {
            instrumentsType = type;
            activity_enjoy_edit_performer_info_layout_instruments.setText(instrumentsName[type-1]);
            if (popupWindow != null && popupWindow.isShowing()){
                popupWindow.dismiss();
                popupWindow = null;
            }
        }
    };

}
