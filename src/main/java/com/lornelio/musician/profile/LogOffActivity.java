/*
 * Deletes the user's account after two gates: the agreement checkbox must be ticked and the
 * confirm dialog accepted. A successful DELETE to /api/user clears local login state and opens the
 * splash screen; a failure is only logged.
 */
package com.lornelio.musician.profile;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.CheckBox;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.ConfirmDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 注销账号：勾选同意注销须知 → 确认 → 注销后清除登录信息回到启动页
 */
public class LogOffActivity extends BaseActivity {

    /**
     * Agreement checkbox, read when the log-off button is tapped.
     */
    private CheckBox cb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_lolgoff);
        super.onCreate(savedInstanceState);

        cb = findViewById(R.id.cb);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_logoff).setOnClickListener(v -> {
            // An unchecked box means no dialog and no request.
            if (!cb.isChecked()) {
                ToastUtils.show("请先阅读并同意注销须知");
                return;
            }
            new ConfirmDialog("注销后账号数据将无法恢复，确定注销吗？", new ConfirmDialog.CallBack() {
                @Override
                protected boolean ok() {
                    logOff();
                    return true;
                }
            }).show(getSupportFragmentManager(), "注销账号");
        });
    }

    private void logOff() {
        NetUtils.deleteData("/api/user", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // A response that arrives after the screen has closed clears nothing locally.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    ToastUtils.show("账号已注销");
                    // State is cleared first (the active flag, stored auth data and in-memory
                    // login info), then logout runs and the splash screen is started.
                    MusicianApp.isActive = false;
                    StorageUtils.cleanAuthInfo();
                    MusicianApp.getInstance().resetLoginInfo();
                    MusicianApp.logout(LogOffActivity.this);
                    startActivity(new Intent(LogOffActivity.this, SplashActivity.class));
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "log off fail " + code + " " + msg);
            }
        });
    }
}
