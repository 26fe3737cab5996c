/*
 * Shows one message, passed as a Serializable MessageBean under MessageListActivity.INTENT_KEY,
 * and lets the user delete it. The title bar text comes from the message type, and the title, body
 * and time come from the bean. Delete asks for confirmation through ConfirmDialog, then calls
 * NetUtils.deleteData on the message's path. On success it closes the screen.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.lornelio.musician.bean.MessageBean;
import com.lornelio.musician.databinding.ActivityMessageDetailBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.ConfirmDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

/**
 * 消息详情，extra "intent_key" = MessageBean；可删除该消息
 */
public class MsgDetailActivity extends BaseActivity {

    private ActivityMessageDetailBinding binding;
    private MessageBean mMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        mMessage = (MessageBean) getIntent().getSerializableExtra(MessageListActivity.INTENT_KEY);

        binding.ivBack.setOnClickListener(v -> finish());
        // Types 2001 and 2002 get their own titles, and every other type, including 1001, shows
        // the system notice title.
        switch (mMessage.getMessageType()) {
            case 2001:
                binding.tvTitleBar.setText("服务通知");
                break;
            case 2002:
                binding.tvTitleBar.setText("积分消息");
                break;
            default:
                binding.tvTitleBar.setText("系统通知");
                break;
        }
        binding.tvTitle.setText(mMessage.getMessageTitle());
        binding.tvInfo.setText(mMessage.getMessageContent());
        // An empty or missing time leaves the time view as laid out. Otherwise the 'T' between
        // date and time is shown as a space.
        if (!TextUtils.isEmpty(mMessage.getCreateTime())) {
            binding.tvTime.setText(mMessage.getCreateTime().replace("T", " "));
        }

        binding.tvDelete.setOnClickListener(v -> new ConfirmDialog("确定删除这条消息吗？", new ConfirmDialog.CallBack() {
            @Override
            protected boolean ok() {
                delete();
                return true;
            }
        }).show(getSupportFragmentManager(), "删除消息"));
    }

    private void delete() {
        NetUtils.deleteData("/api/user/messages/" + mMessage.getId(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    // Success shows a toast and closes the detail screen.
                    ToastUtils.show("删除成功");
                    finish();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                // Failure is only logged, and the screen stays open.
                Log.e(TAG, "delete message fail " + code);
            }
        });
    }
}
