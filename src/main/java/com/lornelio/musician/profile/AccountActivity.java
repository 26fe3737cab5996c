/*
 * Shows the account's masked phone number and its WeChat and QQ binding state, and starts binding
 * for an unbound platform. A tap on an unbound platform asks the Umeng share SDK for platform
 * info. authListener posts the returned token, expiry, uid and nickname to /api/user/oauth and
 * then reloads the bindings. loadBindings fetches the bound list and sets the two flags the click
 * handlers check, and it runs on every onResume so changes made on other screens show up.
 */
package com.lornelio.musician.profile;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.databinding.ActivityAccountBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 账号绑定：手机号（更换手机号）、微信、QQ
 */
public class AccountActivity extends BaseActivity {

    private static final String WECHAT = "WECHAT";
    private static final String QQ = "QQ";

    private ActivityAccountBinding binding;
    private boolean mWxBound;
    private boolean mQqBound;

    /**
     * Shared by both platforms; the oauthName sent is WECHAT for WEIXIN and QQ for any other
     * platform.
     */
    private final UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            JSONObject object = new JSONObject();
            object.put("oauthAccessToken", data.get("accessToken"));
            object.put("oauthExpires", data.get("expiration"));
            object.put("oauthId", data.get("uid"));
            object.put("oauthName", platform == SHARE_MEDIA.WEIXIN ? WECHAT : QQ);
            object.put("oauthNickName", data.get("name"));
            NetUtils.postFormData("/api/user/oauth", object, new NetUtils.NetCallback() {
                @Override
                public void onSuccess(ResponseCommon responseCommon) {
                    // The callback can arrive after the screen has closed, so work stops here
                    // instead of touching a finished activity.
                    if (isFinishing() || isDestroyed()) {
                        Log.e(TAG, "activity state wrong, abort");
                        return;
                    }
                    runOnUiThread(() -> ToastUtils.show("绑定成功"));
                    // Reloading refreshes the nickname shown and sets the bound flag, so a second
                    // tap shows the already-bound toast.
                    loadBindings();
                }

                @Override
                public void onFail(int code, String msg) {
                    Log.e(TAG, "bind " + platform + " fail " + code + " " + msg);
                }
            });
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show("授权失败：" + t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show("授权取消");
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> finish());

        // The row label, the number and the arrow all open phone verification.
        View.OnClickListener phone = v -> skip(PhoneVerifyActivity.class, false);
        binding.tvPhone.setOnClickListener(phone);
        binding.phoneNum.setOnClickListener(phone);
        binding.ivNext.setOnClickListener(phone);

        // A bound platform only gets a toast. The auth request uses the application context to get
        // the SDK instance but passes this activity as the host.
        View.OnClickListener wx = v -> {
            if (mWxBound) {
                ToastUtils.show("已绑定微信");
                return;
            }
            UMShareAPI.get(MusicianApp.mAppContext).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
        };
        binding.tvWx.setOnClickListener(wx);
        binding.wxNum.setOnClickListener(wx);

        View.OnClickListener qq = v -> {
            if (mQqBound) {
                ToastUtils.show("已绑定QQ");
                return;
            }
            UMShareAPI.get(MusicianApp.mAppContext).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
        };
        binding.tvQq.setOnClickListener(qq);
        binding.qqNum.setOnClickListener(qq);
        binding.ivQqnext.setOnClickListener(qq);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.phoneNum.setText(maskPhone(MusicianApp.getInstance().mUserInfo.getPhone()));
        loadBindings();
    }

    /**
     * Only an exact 11-character number is masked, so 13812345678 becomes 138****5678; null or
     * other lengths come back unchanged.
     */
    private static String maskPhone(String phone) {
        if (phone == null || phone.length() != 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }

    /**
     * 已绑定的第三方账号 [{oauthName:"WECHAT"|"QQ", oauthNickName}]
     */
    private void loadBindings() {
        NetUtils.getFormData("/api/user/oauth", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Each item has oauthName and oauthNickName. If a name appears twice the later
                // item wins, and a blank nickname shows a generic bound label.
                JSONArray array = JSONArray.parseArray(responseCommon.getData());
                String wxName = null;
                String qqName = null;
                for (int i = 0; i < array.size(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    String nick = item.getString("oauthNickName");
                    if (WECHAT.equals(item.getString("oauthName"))) {
                        wxName = TextUtils.isEmpty(nick) ? "已绑定" : nick;
                    } else if (QQ.equals(item.getString("oauthName"))) {
                        qqName = TextUtils.isEmpty(nick) ? "已绑定" : nick;
                    }
                }
                final String wx = wxName;
                final String qq = qqName;
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                // Flags and labels change together on the UI thread, where the click handlers read
                // them; a null name means not bound.
                runOnUiThread(() -> {
                    mWxBound = wx != null;
                    mQqBound = qq != null;
                    binding.wxNum.setText(mWxBound ? wx : "未绑定");
                    binding.qqNum.setText(mQqBound ? qq : "未绑定");
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load oauth bindings fail " + code);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share SDK can finish the authorization flow started by
        // getPlatformInfo.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();
    }
}
