/*
 * Shows and edits the profile of the player tied to a device ID taken from the launching intent.
 * onCreate disables editing and schedules loadPlayerInfo 500 ms later. Its GET result is parsed
 * into the shared player field and pushed to the views by refreshPlayer, which re-enables editing
 * or, on failure, leaves the refresh controls showing. Label clicks open dialogs whose callbacks
 * update both the shown text and player. A picked avatar returns through onActivityResult, which
 * uploads it and raises the uploading flag that the save branch checks before it PUTs player's
 * fields as JSON.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.NetHelper;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.adapter.Player;
import com.lornelio.musician.devices.dialog.BirthdayDialog;
import com.lornelio.musician.devices.dialog.LevelDialog;
import com.lornelio.musician.devices.dialog.MusicTypeDialog;
import com.lornelio.musician.devices.dialog.SelectPhotoDialog;
import com.lornelio.musician.devices.dialog.TargetDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.utils.ImageUtils;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StringUtils;
import com.lornelio.musician.utils.ToastUtils;

public class MusicAuthorActivity extends BaseActivity {
    /**
     * Intent extra key for the device ID; onCreate reads it once into deviceid.
     */
    public static final String DEVICE_ID = "deviceid";
    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    /**
     * Has no BindView; onCreate assigns it with findViewById, while the binding class only
     * attaches a click listener to iv_avatar.
     */
    AvatarView ivAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;
    @BindView(R.id.tv_birthday_label)
    TextView tvBirthdayLabel;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_type_label)
    TextView tvTypeLabel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_level_label)
    TextView tvLevelLabel;
    @BindView(R.id.tv_target)
    TextView tvTarget;
    @BindView(R.id.tv_target_label)
    TextView tvTargetLabel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_refresh)
    TextView btnRefresh;
    @BindView(R.id.icon_refresh)
    ImageView iconRefresh;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Appended directly to the GET path, so an absent extra (null) produces a path ending in
     * "null".
     */
    String deviceid;
    @BindView(R.id.btn_jump)
    TextView jump;
    @BindView(R.id.line_jump)
    TextView lineJump;
    /**
     * Starts as an empty Player so dialog callbacks and save can write to it before any load
     * succeeds; each successful load replaces it with the parsed object.
     */
    private Player player = new Player();
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_music_author_info);
        super.onCreate(savedInstanceState);
        ivAvatar = (AvatarView) findViewById(R.id.iv_avatar);
        deviceid = (getIntent().getStringExtra(DEVICE_ID));
        // The type label starts locked; refreshPlayer unlocks it only when the loaded display type
        // is exactly "其他".
        tvTypeLabel.setClickable(false);
        tvTypeLabel.setEnabled(false);
        setViewsEnable(false);
        handler = new Handler();
        // refreshPlayer posts its view work with runOnUiThread, so the result handling does not
        // depend on which thread NetUtils calls back on.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadPlayerInfo();
            }
        },500);
    }
    /**
     * Disabled state greys the save text and shows both refresh controls; enabled state colours it
     * and hides them.
     */
    private void setViewsEnable(boolean enable){
        ivAvatar.setClickable(enable);
        etName.setClickable(enable);
        tvBirthday.setClickable(enable);
        tvLevel.setClickable(enable);
        tvTarget.setClickable(enable);
        btnSave.setEnabled(enable);
        if(enable){
            btnSave.setTextColor(Color.parseColor("#FF6EE6C8"));
            btnRefresh.setVisibility(View.INVISIBLE);
            iconRefresh.setVisibility(View.INVISIBLE);
        }else {
            btnSave.setTextColor(Color.parseColor("#FF7B7B7B"));
            btnRefresh.setVisibility(View.VISIBLE);
            iconRefresh.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Both outcomes go through refreshPlayer: success passes the freshly parsed Player (also
     * stored in the field), failure passes null.
     */
    private void loadPlayerInfo(){
        NetUtils.getFormData("/api/device/user/" + deviceid, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                player = JSONObject.parseObject(responseCommon.getData(), Player.class);
                refreshPlayer(player);
            }

            @Override
            public void onFail(int tag, String msg) {
                refreshPlayer(null);
            }
        });
    }
    /**
     * The parameter shadows the field and the runnable reads the parameter; the
     * finishing/destroyed check runs on the calling thread before anything is posted.
     */
    public void refreshPlayer(Player player){
        if(isFinishing() || isDestroyed()){
            Log.e(TAG,"activity state wrong, abort");
            return;
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null means the load failed: the refresh controls are shown for a retry and the
                // editing state is left as it was.
                if(player == null){
                    btnRefresh.setVisibility(View.VISIBLE);
                    iconRefresh.setVisibility(View.VISIBLE);
                    Log.e(TAG,"player is null");
                    return;
                }
                setViewsEnable(true);
                Log.e(TAG, "player:" + player.toString());
                btnRefresh.setVisibility(View.INVISIBLE);
                iconRefresh.setVisibility(View.INVISIBLE);
                if (!TextUtils.isEmpty(player.getAvatar())) {
                    ivAvatar.loadFromUrl(player.getAvatar());
                }
                // The literal comes first, so a null display type lands in the first branch; any
                // type other than "其他" locks type selection and shows the jump button with its
                // line, while "其他" unlocks it and hides them.
                if (!"其他".equals(player.getDisplayType())){
                    tvTypeLabel.setClickable(false);
                    tvTypeLabel.setEnabled(false);
                    jump.setVisibility(View.VISIBLE);
                    lineJump.setVisibility(View.VISIBLE);
                }else {
                    tvTypeLabel.setClickable(true);
                    tvTypeLabel.setEnabled(true);
                    jump.setVisibility(View.GONE);
                    lineJump.setVisibility(View.GONE);
                }
                etName.setText(player.getName());
                tvBirthday.setText(player.getBirthday());
                tvType.setText(player.getDisplayType());
                tvLevel.setText(player.getLevel());
                // The tv_target_label branch strips exactly two trailing characters to recover the
                // number, so this suffix must keep that length.
                tvTarget.setText(player.getTarget() + "分钟");
            }
        });
    }
    /**
     * One handler serves every bound click and dispatches on the view ID.
     */
    @OnClick({R.id.iv_avatar, R.id.tv_birthday_label, R.id.tv_type_label, R.id.tv_level_label, R.id.tv_target_label, R.id.btn_save, R.id.iv_back, R.id.btn_jump, R.id.btn_refresh, R.id.icon_refresh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_avatar:
                // The callback only forwards to its superclass; the chosen image is handled in
                // onActivityResult.
                SelectPhotoDialog photoDialog = new SelectPhotoDialog(new SelectPhotoDialog.CallBack() {
                    @Override
                    public void onCall(String path) {
                        super.onCall(path);
                    }
                });
                photoDialog.show(getSupportFragmentManager(), "照片");
                break;
            case R.id.tv_birthday_label:
                // A birthday that MyDateUtils rejects only triggers a toast and changes nothing;
                // an accepted one updates both the view and player. The current text is passed as
                // the starting value.
                BirthdayDialog birthdayDialog = new BirthdayDialog(birthday -> {
                    if (!MyDateUtils.isAvaiableBirthday(birthday)) {
                        ToastUtils.show("非法生日时间");
                        return;
                    }
                        tvBirthday.setText(birthday);
                        player.setBirthday(birthday);
                }, tvBirthday.getText().toString().trim());
                birthdayDialog.show(getSupportFragmentManager(), "生日");
                break;
            case R.id.tv_type_label:
                // The type code goes to player and the name to the view; the save branch checks
                // the shown name, not the code.
                MusicTypeDialog typeDialog = new MusicTypeDialog((type, name) -> {
                    player.setType(type);
                    tvType.setText(name);
                });
                typeDialog.show(getSupportFragmentManager(), "类型");
                break;
            case R.id.tv_level_label:
                LevelDialog levelDialog = new LevelDialog(level -> {
                    tvLevel.setText(level);
                    player.setLevel(level);
                },  tvLevel.getText().toString().trim());
                levelDialog.show(getSupportFragmentManager(), "级别");
                break;
            case R.id.tv_target_label:
                // Example: "45分钟" is longer than 2, so "45" is parsed to 45. Text of two
                // characters or fewer leaves the dialog's start value at 0.
                String t = tvTarget.getText().toString();
                int target = 0;
                // the shown text ends with a two-character minutes suffix
                if (!TextUtils.isEmpty(t) && t.length() > 2) {
                    target = StringUtils.str2int(t.substring(0, t.length() - 2));
                }
                TargetDialog targetDialog = new TargetDialog((s) -> {
                    // Relies on the dialog returning a decimal string; anything else makes
                    // parseInt throw NumberFormatException.
                    int num = Integer.parseInt(s);
                    tvTarget.setText(s + "分钟");
                    player.setTarget(num);
                }, target);
                targetDialog.show(getSupportFragmentManager(), "练琴目标");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
            case R.id.icon_refresh:
                loadPlayerInfo();
                break;
            case R.id.btn_save:
                // Holds the save back while an avatar upload runs, so the PUT does not send the
                // avatar URL from before the upload callback stores the new one.
                if (uploading) {
                    ToastUtils.show("头像正在上传中，请稍后...");
                    return;
                }
                // Compares the displayed type name, so a type left at "其他" blocks saving.
                if ("其他".equals(tvType.getText().toString().trim())) {
                    ToastUtils.show("请选择正确的乐器类型");
                    return;
                }
                // Only the name is copied from its view here; every other field was already
                // written into player by a load or a dialog callback.
                JSONObject data = new JSONObject();
                player.setName(etName.getText().toString());
                try {
                    data.put("avatar", player.getAvatar());
                    data.put("birthday", player.getBirthday());
                    data.put("id", player.getId());
                    data.put("level", player.getLevel());
                    data.put("name", player.getName());
                    data.put("target", player.getTarget());
                    data.put("type", player.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Log.e(TAG,player.toString());
                // Success posts to the UI thread, checks activity state, reloads device data
                // silently and confirms; failure checks state first, then posts the error toast.
                NetUtils.putData("/api/device/user/", data, new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon responseCommon) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if(isFinishing() || isDestroyed()){
                                    Log.e(TAG,"activity state wrong, abort");
                                    return;
                                }
                                NetHelper.loadDeviceSilently(MusicAuthorActivity.this, true);
                                ToastUtils.show("保存成功");
                            }
                        });
                    }

                    @Override
                    public void onFail(int tag, String msg) {
                        if(isFinishing() || isDestroyed()){
                            Log.e(TAG,"activity state wrong, abort " + tag);
                            return;
                        }
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("保存失败，请重试");
                            }
                        });
                    }
                });
                break;
            case R.id.btn_jump:
                // Reloads device data without sending the unsaved edits.
                NetHelper.loadDeviceSilently(this, true);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Set true when an avatar upload starts and false in both upload callbacks; only the save
     * branch reads it.
     */
    boolean uploading = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Decodes the picked file, compresses it, saves a copy, shows it at once as the preview
        // and then uploads that copy.
        SelectPhotoDialog.setListener(this, requestCode, resultCode, data, (success, mCurrentphotopath) -> {
            BitmapFactory.Options op = new BitmapFactory.Options();
            op.inScaled = true;
            Bitmap bitmap = BitmapFactory.decodeFile(mCurrentphotopath, op);
            bitmap = ImageUtils.compressImage(bitmap);
            String path = ImageUtils.saveBitmap(MusicAuthorActivity.this, bitmap, 100);
            ivAvatar.setImageBitmap(bitmap);
            uploading = true;
            NetUtils.uploadfile(path, "avatar", new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon responseCommon) {
                    // The response data is taken as the avatar URL; it stays in player and reaches
                    // the server only on the next save.
                    String url = responseCommon.getData();
                    Log.e(TAG, "url:" + url);
                    player.setAvatar(url);
                    uploading = false;
                }

                @Override
                public void onFail(int tag, String msg) {
                    ToastUtils.show("头像设置失败，请重试");
                    uploading = false;
                }
            });
        });
    }
}
