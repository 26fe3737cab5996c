/*
 * Lists the messages of one category, chosen by the "intent_key" extra. In onCreate the key picks
 * a numeric messageType and a title, and each onResume fetches that type from the server and
 * replaces the list contents. mList is shared with the adapter, so updates happen in place and are
 * followed by notifyDataSetChanged. showEmpty switches between the list and an empty placeholder.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.adapter.MessageListAdapter;
import com.lornelio.musician.bean.MessageBean;
import com.lornelio.musician.databinding.ActivityMessageListBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一类消息的列表，extra "intent_key": msg_type_system(1001) / msg_type_service(2001) / msg_type_integral(2002)
 */
public class MessageListActivity extends BaseActivity {

    public static final String INTENT_KEY = "intent_key";

    private ActivityMessageListBinding binding;
    private final List<MessageBean> mList = new ArrayList<>();
    private MessageListAdapter mAdapter;
    private int mMessageType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityMessageListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The content view is already set when the base class's onCreate runs.
        super.onCreate(savedInstanceState);

        String key = getIntent().getStringExtra(INTENT_KEY);
        // Any other key, including a missing extra, falls back to system messages (1001).
        if ("msg_type_service".equals(key)) {
            mMessageType = 2001;
            binding.tvTitleBar.setText("服务通知");
        } else if ("msg_type_integral".equals(key)) {
            mMessageType = 2002;
            binding.tvTitleBar.setText("积分消息");
        } else {
            mMessageType = 1001;
            binding.tvTitleBar.setText("系统通知");
        }

        binding.ivBack.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds mList itself, which is why the list is only cleared and refilled and
        // never replaced.
        mAdapter = new MessageListAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list each time the user comes back from another
        // screen.
        loadMessages();
    }

    private void loadMessages() {
        NetUtils.getFormData("/api/user/messages?messageType=" + mMessageType, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Parsing happens on the callback's thread before the lifecycle check, and only
                // the view changes are posted with runOnUiThread.
                List<MessageBean> list = JSONObject.parseArray(responseCommon.getData(), MessageBean.class);
                // A response that arrives after the activity has started closing is dropped
                // instead of touching its views.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                    showEmpty(mList.isEmpty());
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load messages fail " + code);
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                // On failure the current rows stay, and the placeholder appears only if nothing
                // has loaded yet.
                runOnUiThread(() -> showEmpty(mList.isEmpty()));
            }
        });
    }

    private void showEmpty(boolean empty) {
        // Both placeholder views are shown or hidden together, always opposite to the
        // RecyclerView.
        binding.viewListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.tvListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
