/*
 * Shows the app version from the package manager and lets a tap on either account text copy that
 * text to the clipboard.
 */
package com.lornelio.musician.profile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.lornelio.musician.databinding.ActivityOurBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 关于我们：版本号、公众号/微信号（点击复制）
 */
public class OurActivity extends BaseActivity {

    private ActivityOurBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityOurBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> finish());
        try {
            // versionName comes from this app's own package info, so 1.2.0 is shown as V1.2.0. If
            // the lookup throws, the label keeps its layout text.
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            binding.vtext.setText("V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "version name not found", e);
        }
        binding.wxh.setOnClickListener(v -> copy(binding.wxh.getText().toString()));
        binding.gzh.setOnClickListener(v -> copy(binding.gzh.getText().toString()));
    }

    private void copy(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is plain text labelled "text" and replaces the current primary clip.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.show("复制成功");
    }
}
