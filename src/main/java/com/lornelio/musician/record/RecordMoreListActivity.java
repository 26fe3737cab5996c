/*
 * Lists the practice records of the currently selected device, optionally limited to one day
 * passed as the "date" extra. onCreate sets up the title and a RecyclerView whose adapter shares
 * the mList instance. Every onResume requests the list from the server and parses the JSON
 * response in the callback. It then hands the result to showList on the UI thread. showList
 * refills mList in place and switches between the list and the empty-state text.
 */
package com.lornelio.musician.record;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.RecordMoreListAdapter;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 某一天当前设备的全部练琴记录
 */
public class RecordMoreListActivity extends BaseActivity {

    /**
     * Taken as-is from the intent, used both in the title and as the date query parameter. When it
     * is null or empty, the title is plain and no date filter is sent.
     */
    private String mDate;
    private RecyclerView rvList;
    private TextView tvListEmpty;
    /**
     * Final and handed to the adapter, so it is refilled in place; assigning a new list here would
     * leave the adapter showing the old one.
     */
    private final List<RecordItemBean> mList = new ArrayList<>();
    private RecordMoreListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_more_list);
        super.onCreate(savedInstanceState);

        mDate = getIntent().getStringExtra("date");

        ImageView ivBack = findViewById(R.id.iv_back);
        TextView tvTitle = findViewById(R.id.tv_title_bar);
        rvList = findViewById(R.id.rv_list);
        tvListEmpty = findViewById(R.id.tv_list_empty);

        tvTitle.setText(TextUtils.isEmpty(mDate) ? "练琴记录" : mDate + " 练琴记录");
        ivBack.setOnClickListener(v -> finish());

        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RecordMoreListAdapter(this, mList);
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen returns to the foreground, not only on first
        // creation.
        loadRecords();
    }

    private void loadRecords() {
        // With no device selected, no request is made and the empty view is shown straight away.
        if (MusicianApp.getInstance().currentDevice == null) {
            showList(null);
            return;
        }
        // Example: for device id 7 and no date the path is "/api/audio/7/list". With a date set,
        // "?date=" plus the extra is appended unencoded.
        NetUtils.getFormData("/api/audio/" + MusicianApp.getInstance().currentDevice.getId() + "/list"
                + (TextUtils.isEmpty(mDate) ? "" : "?date=" + mDate), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                String data = responseCommon.getData();
                List<RecordItemBean> list = null;
                // Empty data or an empty JSON object "{}" counts as no records. The list stays
                // null, which showList treats like an empty list.
                if (!TextUtils.isEmpty(data) && !"{}".equals(data)) {
                    list = JSONObject.parseArray(data, RecordItemBean.class);
                }
                // Copied into an effectively final local so the lambda below can capture it.
                List<RecordItemBean> result = list;
                // The callback is switched to the UI thread before showList touches any views.
                runOnUiThread(() -> showList(result));
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed request is only logged; whatever the screen showed before stays as it
                // was.
                Log.e(TAG, "load record list fail " + code + " " + msg);
            }
        });
    }

    private void showList(List<RecordItemBean> list) {
        // The response can arrive after the activity has started finishing, in which case the
        // views are left alone.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mAdapter.notifyDataSetChanged();
        boolean empty = mList.isEmpty();
        rvList.setVisibility(empty ? View.GONE : View.VISIBLE);
        tvListEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
