/*
 * Shows the people a device is shared with and lets the user add one. The device comes from the
 * "device" intent extra. A screen resume, a new intent, the adapter's change callback and a
 * successful add all call refreshShareData. That method requests the share list with this activity
 * as the callback. onSuccess parses the reply into the list the adapter holds and switches between
 * the empty view and the RecyclerView. Each network callback checks that the activity is still
 * alive before posting UI work through runOnUiThread.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.DeviceDetail;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.SharePersonAdapter;
import com.lornelio.musician.bean.SharePersonBean;
import com.lornelio.musician.dialog.EditSharePersonDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.CheckDoubleClick;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SharePersonListActivity extends BaseActivity implements NetUtils.NetCallback {

    @BindView(R.id.tv_title_bar)
    TextView tvTitleBar;
    @BindView(R.id.view_list_empty)
    View viewEmpty;
    @BindView(R.id.tv_list_empty)
    TextView tvListEmpty;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Device whose shares are shown. It is null when the extra is missing, and then
     * refreshShareData sends no request.
     */
    DeviceDetail bean;
    /**
     * The same instance is handed to the adapter, so replies change it in place and never reassign
     * it.
     */
    List<SharePersonBean> list = new ArrayList<>();
    private SharePersonAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_share_person_list);
        super.onCreate(savedInstanceState);
        // On a missing extra the method returns before the adapter is created, so the screen shows
        // only its layout.
        bean = getIntent().getParcelableExtra("device");
        if (bean == null) {
            ToastUtils.show("设备信息为空");
            return;
        }
        tvTitleBar.setText("共享" + bean.getName() + "设备");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new SharePersonAdapter(this, list, callback);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("@@@", "onResume");
        // onResume also follows onCreate, so the first load happens here and the list reloads on
        // every return to this screen.
        refreshShareData();
    }

    public void refreshShareData() {
        // 没有设备信息时无法请求
        if (bean == null) {
            return;
        }
        NetUtils.getFormData("/api/device/shares/" + bean.getDeviceId(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's device replaces the old one. If it has none, bean becomes null and the
        // refresh below does nothing.
        bean = intent.getParcelableExtra("device");
        refreshShareData();
    }

    /**
     * When the adapter reports a change, the list is reloaded from the server rather than edited
     * locally.
     */
    private SharePersonAdapter.Callback callback = new SharePersonAdapter.Callback() {
        @Override
        public void onDataChanged() {
            refreshShareData();
        }
    };

    @OnClick({R.id.iv_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_add:
                // Returns early when CheckDoubleClick reports a fast repeat tap.
                if (CheckDoubleClick.isFastDoubleClick()) {
                    return;
                }
                EditSharePersonDialog.CallBack listener = new EditSharePersonDialog.CallBack() {
                    @Override
                    public void onCall(String phone, String username) {
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("name", username);
                            jsonObject.put("phone", phone);
                            jsonObject.put("deviceId", bean.getDeviceId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        NetUtils.postFormData("/api/device/shares/", jsonObject, new NetUtils.NetCallback() {
                            @Override
                            public void onSuccess(ResponseCommon responseData) {
                                // The reply can arrive after the screen is closing, so UI work is
                                // skipped then.
                                if (isFinishing() || isDestroyed()) {
                                    Log.e(TAG, "activity state wrong, abort " + responseData.getData());
                                    return;
                                }
                                // runOnUiThread puts the toast on the main thread whatever thread
                                // delivers this callback.
                                SharePersonListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show("添加成功");
                                    }
                                });
                                // Reloads the list so the added person appears. The reply is
                                // handled by the activity's own onSuccess.
                                refreshShareData();

                            }

                            @Override
                            public void onFail(int code, String errorMsg) {
                                if (isFinishing() || isDestroyed()) {
                                    Log.e(TAG, "activity state wrong, abort " + code);
                                    return;
                                }
                                SharePersonListActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ToastUtils.show("添加失败请重试");
                                    }
                                });

                            }
                        });

                    }
                };
                // Opens the dialog in ADD mode. Its listener receives the phone and username the
                // user enters.
                EditSharePersonDialog dialog = new EditSharePersonDialog(listener, EditSharePersonDialog.DialogType.ADD, null);
                dialog.show(getSupportFragmentManager(), "添加共享人");
                break;
        }
    }

    @Override
    public void onSuccess(ResponseCommon responseData) {
        // Parsing happens before the lifecycle check, so a late reply is still parsed and then
        // discarded.
        List<SharePersonBean> shareList = JSON.parseArray(responseData.getData(), SharePersonBean.class);
        Log.i(TAG, "onSuccess" + responseData.getData());
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort ");
            return;
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing and refilling keeps the adapter's list reference valid. For example, a
                // reply with 0 entries shows the empty views and hides the RecyclerView, and 3
                // entries do the reverse and notify the adapter.
                list.clear();
                list.addAll(shareList);
                Log.i(TAG, "onSuccess" + list.size());
                if (list == null || list.size() == 0) {
                    viewEmpty.setVisibility(View.VISIBLE);
                    tvListEmpty.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    Log.i(TAG, "onSuccess refesh");
                    viewEmpty.setVisibility(View.GONE);
                    tvListEmpty.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * On failure only the empty views are shown. The list and the RecyclerView's visibility are
     * left as they were.
     */
    @Override
    public void onFail(int code, String errorMsg) {
        Log.i(TAG, "onFail" + code);
        if (isFinishing() || isDestroyed()) {
            Log.e(TAG, "activity state wrong, abort " + code);
            return;
        }
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                viewEmpty.setVisibility(View.VISIBLE);
                tvListEmpty.setVisibility(View.VISIBLE);
            }
        });
    }
}
