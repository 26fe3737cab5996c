/*
 * Activates the benefits bundled with a device for the logged-in account. The device id comes from
 * the "deviceid" extra, and benefits are shown only when the app's current device has that id. The
 * code-entry views start hidden and appear once sendCode requests a verification code for the
 * account phone. activate then posts the device id and code, replaces the app's user info, member
 * list and type with the response, and marks the current device activated.
 */
package com.lornelio.musician.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.ActivateInfo;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.MemberInfoType;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.UserInfo;
import com.lornelio.musician.utils.CountDownTimerUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.NetWorkStateUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 激活设备附带的会员权益（乐伴、测评、模拟考级）：
 * 向账号手机号发送验证码，填入后激活，权益归属当前账号
 */
public class ActivateActivity extends BaseActivity {

    /**
     * Device being activated, compared with the current device in showBenefits and after
     * activation.
     */
    private String mDeviceId;
    private String mPhone;
    private EditText etActivateCode;
    private TextView btnConfirmPhone;
    private TextView btnActivate;
    private TextView tvReSendCode;
    private TextView tvSendCodeSuccess;
    /**
     * 60-second resend countdown on the resend text; it is replaced on each send and cancelled in
     * onDestroy.
     */
    private CountDownTimerUtils mTimer;
    /**
     * Blocks a second activate request until the first one succeeds or fails.
     */
    private boolean isActivating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_activate);
        super.onCreate(savedInstanceState);

        mDeviceId = getIntent().getStringExtra("deviceid");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitleBar = findViewById(R.id.tv_title_bar);
        TextView tvPhone = findViewById(R.id.tv_phone);
        etActivateCode = findViewById(R.id.et_activate_code);
        btnConfirmPhone = findViewById(R.id.btn_confirm_phone);
        btnActivate = findViewById(R.id.btn_activate);
        tvReSendCode = findViewById(R.id.tv_re_send_code);
        tvSendCodeSuccess = findViewById(R.id.tv_send_code_success);

        tvTitleBar.setText("激活权益");
        ivBack.setOnClickListener(v -> finish());

        mPhone = MusicianApp.getInstance().mUserInfo.getPhone();
        tvPhone.setText(maskPhone(mPhone));

        showBenefits();

        etActivateCode.setVisibility(View.GONE);
        tvReSendCode.setVisibility(View.GONE);
        tvSendCodeSuccess.setVisibility(View.GONE);
        btnActivate.setVisibility(View.GONE);

        btnConfirmPhone.setOnClickListener(v -> sendCode());
        tvReSendCode.setOnClickListener(v -> sendCode());
        btnActivate.setOnClickListener(v -> activate());
    }

    /**
     * 设备附带的权益：乐伴（回放/分享）、测评、模拟考级次数
     */
    private void showBenefits() {
        Device device = MusicianApp.getInstance().currentDevice;
        // For any other device every value is 0, so all three benefit rows are hidden.
        boolean sameDevice = device != null && TextUtils.equals(device.getDeviceId(), mDeviceId);
        int musicPartner = sameDevice ? device.getDeivicMemberTime() : 0;
        int testScore = sameDevice ? device.getEvaluationMemberTime() : 0;
        int mockNumber = sameDevice ? device.getMockMemberNumber() : 0;
        // The rows show months of music partner, months of evaluation and then a count of mock
        // exams; a value of 12 becomes a twelve-month label.
        showBenefit(R.id.iv_music_partner_icon, R.id.tv_vip_music_partner_label, R.id.tv_music_partner_time,
                musicPartner, musicPartner + "个月");
        showBenefit(R.id.iv_test_score_icon, R.id.tv_vip_test_score_label, R.id.tv_test_score_time,
                testScore, testScore + "个月");
        showBenefit(R.id.iv_test_score_icon_test, R.id.tv_vip_test_score_label_test, R.id.tv_test_score_time_test,
                mockNumber, mockNumber + "次");
    }

    private void showBenefit(int iconId, int labelId, int timeId, int value, String text) {
        // Zero or a negative value hides the icon, label and value together, though the text is
        // still set.
        int visibility = value > 0 ? View.VISIBLE : View.GONE;
        findViewById(iconId).setVisibility(visibility);
        findViewById(labelId).setVisibility(visibility);
        TextView time = findViewById(timeId);
        time.setVisibility(visibility);
        time.setText(text);
    }

    /**
     * 向当前账号手机号发送验证码
     */
    private void sendCode() {
        // Without a network nothing changes on screen and no timer starts.
        if (!NetWorkStateUtils.isNetworkAvailable(this)) {
            ToastUtils.show("无网络，请确认网络后重试");
            return;
        }
        // The UI switches to code entry and the countdown starts before the request returns.
        btnConfirmPhone.setVisibility(View.GONE);
        etActivateCode.setVisibility(View.VISIBLE);
        tvReSendCode.setVisibility(View.VISIBLE);
        btnActivate.setVisibility(View.VISIBLE);
        mTimer = new CountDownTimerUtils(tvReSendCode, 60000, 1000);
        mTimer.start();

        NetUtils.getFormData("/api/user/phone/send", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // The sent notice repeats the masked phone number.
                runOnUiThread(() -> {
                    tvSendCodeSuccess.setVisibility(View.VISIBLE);
                    tvSendCodeSuccess.setText("验证码已发送至" + maskPhone(mPhone));
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "send code fail " + code + " " + msg);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runOnUiThread(() -> {
                    // Stops the countdown early and calls its finish callback directly rather than
                    // waiting out the 60 seconds.
                    mTimer.cancel();
                    mTimer.onFinish();
                    tvSendCodeSuccess.setVisibility(View.GONE);
                    ToastUtils.show("验证码发送失败，请重试");
                });
            }
        });
    }

    private void activate() {
        String code = etActivateCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show("请输入验证码");
            return;
        }
        if (isActivating) {
            return;
        }
        isActivating = true;
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("deviceId", mDeviceId);
        jsonObject.put("code", code);
        NetUtils.postFormData("/api/device/activate", jsonObject, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "activate:" + responseCommon.getData());
                // The data holds an ActivateInfo whose userInfo and membersInfo fields are JSON
                // strings, which are parsed a second time into UserInfo and MemberInfoType.
                ActivateInfo activateInfo = JSONObject.parseObject(responseCommon.getData(), ActivateInfo.class);
                UserInfo userInfo = JSONObject.parseObject(activateInfo.getUserInfo(), UserInfo.class);
                MemberInfoType memberInfoType = JSONObject.parseObject(activateInfo.getMembersInfo(), MemberInfoType.class);
                // These app-wide values are replaced on the callback's thread, before the UI runs
                // the toast and finish.
                MusicianApp.getInstance().mUserInfo = userInfo;
                MusicianApp.getInstance().mMemberInfos = memberInfoType.getList();
                MusicianApp.getInstance().type = memberInfoType.getType();
                Device device = MusicianApp.getInstance().currentDevice;
                // Only the in-memory current device is flagged, and only if it is the one that was
                // activated.
                if (device != null && TextUtils.equals(device.getDeviceId(), mDeviceId)) {
                    device.setIsActivation(1);
                }
                MusicianApp.isActive = true;
                runOnUiThread(() -> {
                    isActivating = false;
                    ToastUtils.show("激活成功");
                    finish();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "activate fail " + code + " " + msg);
                // Reset on the UI thread so the user can retry with another code.
                runOnUiThread(() -> isActivating = false);
            }
        });
    }

    private static String maskPhone(String phone) {
        // Unlike the account screen, longer numbers are masked too: the first three digits, four
        // stars, then the last four, so 8613812345678 becomes 861****5678. Shorter or null values
        // pass through unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    @Override
    protected void onDestroy() {
        // The timer exists only after sendCode, hence the null check; cancelling it stops its
        // ticks from updating the resend view after destroy.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
