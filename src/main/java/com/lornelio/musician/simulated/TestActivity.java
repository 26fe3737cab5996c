/*
 * Shows two tabs of records: mock exam records, and music-foundation orders. The current tab is
 * tracked only by whether line1 is visible. onResume and pull-to-refresh reload the current tab,
 * and tab clicks switch tabs. Each load fetches a list, splits it into an all, a first and a
 * second set, and then fetches the remaining piano and guzheng counts. The radio group picks which
 * of the three sets backs the RecyclerView, and an empty view replaces the list whenever that set
 * is empty. Other rows open the practice, detail and payment-record screens, and a header row
 * toggles a dropdown popup.
 */
package com.lornelio.musician.simulated;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.TestMusicOrderAdapter;
import com.lornelio.musician.adapter.TestOrderAdapter;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.Window;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The record lists below are shared between the two loaders and the radio listener. They are
 * cleared and refilled in place, so an adapter built over one of them shows new rows after
 * notifyDataSetChanged, without being rebuilt.
 */
public class TestActivity extends BaseActivity {

    @BindView(R.id.musicTimes)
    TextView musicTimes;
    @BindView(R.id.pianoTimes)
    TextView pianoTimes;
    @BindView(R.id.gzTimes)
    TextView gzTimes;
    @BindView(R.id.pop)
    ImageView popwmv;
    @BindView(R.id.sm)
    RelativeLayout sm;
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.right_title)
    TextView rightTitle;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.all)
    RadioButton all;
    @BindView(R.id.gq)
    RadioButton pianorbt;
    @BindView(R.id.gz)
    RadioButton zitterrbt;
    @BindView(R.id.rv_all)
    RecyclerView rv;
    @BindView(R.id.piano)
    RelativeLayout piano;
    @BindView(R.id.gziter)
    RelativeLayout gziter;
    @BindView(R.id.music)
    RelativeLayout music;
    @BindView(R.id.smart)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tab1)
    TextView tab1;
    @BindView(R.id.tab2)
    TextView tab2;
    @BindView(R.id.line1)
    TextView line1;
    @BindView(R.id.line2)
    TextView line2;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.emptyNestView)
    NestedScrollView emptyNestView;
    /**
     * Built on the first tap of sm and then reused for every later tap.
     */
    private PopupWindow mPopupWindow;
    private TestOrderAdapter adapter;
    private TestMusicOrderAdapter adapterMusic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is installed before super.onCreate, and the @BindView fields are dereferenced
        // right after it returns.
        setContentView(R.layout.activity_simulated_test);
        super.onCreate(savedInstanceState);
        // Pull-to-refresh reloads whichever tab line1 currently marks, using the same test as
        // onResume.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (line1.getVisibility()==View.VISIBLE){
                    getDataMusic();
                }else {
                    getData();
                }
            }
        });

        piano.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 goes with the piano count. pianoNumber stays 0 until a /api/mock/number
                // request has succeeded.
                Intent intent = new Intent(TestActivity.this, TestMusicActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("times", pianoNumber);
                startActivity(intent);
            }
        });
        gziter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 goes with the guzheng count, which is likewise 0 before the first
                // successful count request.
                Intent intent = new Intent(TestActivity.this, TestMusicActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("times", guzhengNumber);
                startActivity(intent);
            }
        });
        music.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TestActivity.this,MusicBaseDetailActivity.class));
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Reuses the popup if it exists, and flips the arrow icon up. The dismiss listener set in
        // showDropdownList flips it back down.
        sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    mPopupWindow.showAsDropDown(sm, 0, Window.toPx(10f));
                } else {
                    showDropdownList();
                }
                popwmv.setImageResource(R.mipmap.icon_test_top);
            }
        });


        tab1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-state text is set before loading, so the empty view shows the right
                // message for the tab being opened.
                empty.setText("暂无音基使用记录");
                getDataMusic();
            }
        });
        tab2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                empty.setText("暂无模拟考试记录");
                getData();
            }
        });
        // Each branch puts a fresh adapter over one set, choosing the music lists when line1 is
        // visible and the exam lists otherwise. The listener fires only when the checked button
        // changes, so re-checking 'all' while it is already checked does not run it.
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.all:
                        if (line1.getVisibility()== View.VISIBLE){
                            adapterMusic = new TestMusicOrderAdapter(TestActivity.this, listMusic);
                            rv.setAdapter(adapterMusic);
                            adapterMusic.notifyDataSetChanged();
                            if (listMusic.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }

                        }else {
                            adapter = new TestOrderAdapter(TestActivity.this, list);
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            if (list.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }

                        }

                        break;
                    // In exam mode this set holds records with instrumentType 1. In music mode it
                    // holds records with useCode 1.
                    case R.id.gq:
                        if (line1.getVisibility()==View.VISIBLE){
                            adapterMusic = new TestMusicOrderAdapter(TestActivity.this, pianoListMusic);
                            rv.setAdapter(adapterMusic);
                            adapterMusic.notifyDataSetChanged();
                            if (pianoListMusic.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }

                        }else {
                            adapter = new TestOrderAdapter(TestActivity.this, pianoList);
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            if (pianoList.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }
                            
                        }

                        break;
                    // This set holds every record that did not go to the gq set: any other
                    // instrumentType, or any other useCode.
                    case R.id.gz:
                        if (line1.getVisibility()==View.VISIBLE){
                            adapterMusic = new TestMusicOrderAdapter(TestActivity.this, gzListMusic);
                            rv.setAdapter(adapterMusic);
                            adapterMusic.notifyDataSetChanged();
                            if (gzListMusic.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }

                        }else {

                            adapter = new TestOrderAdapter(TestActivity.this, gzList);
                            rv.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            if (gzList.size() > 0) {
                                rv.setVisibility(View.VISIBLE);
                                emptyNestView.setVisibility(View.GONE);

                            } else {
                                rv.setVisibility(View.GONE);
                                emptyNestView.setVisibility(View.VISIBLE);
                            }

                        }
                        break;
                }
            }
        });
        rightTitle.setOnClickListener(view -> {
            startActivity(new Intent(this, TestOrderListActivity.class));
        });
        title.setText("模拟考级");
        rightTitle.setText("支付记录");
        // The exam adapter is installed here so the RecyclerView has an adapter and layout manager
        // before the first load completes.
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TestOrderAdapter(TestActivity.this, list);
        rv.setAdapter(adapter);

    }

    private void checkPermission() {
        if (Build.VERSION.SDK_INT >= 23) {
            String[] p = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
            for (int i = 0; i < p.length; i++) {
                if (ContextCompat.checkSelfPermission(this, p[i]) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, p, 200);
                    return;
                } else {
                    startActivity(new Intent(this, SurfaceCameraActivity.class));
                }
            }
        }
    }

    /**
     * Reloads on every resume, so returning from a screen opened here refreshes the lists and
     * counts. On first start, line1's visibility from the layout decides which tab loads.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (line1.getVisibility()==View.VISIBLE){
            getDataMusic();
        }else {

            getData();
        }
    }

    /**
     * Mock exam records: all of them, then the instrumentType 1 split and the remainder.
     */
    private List<TestKjBean> list = new ArrayList<>();
    private List<TestKjBean> pianoList = new ArrayList<>();
    private List<TestKjBean> gzList = new ArrayList<>();
    /**
     * Remaining counts from /api/mock/number. They are also passed as the "times" extra when a
     * practice row is opened.
     */
    private int pianoNumber;
    private int guzhengNumber;

    /**
     * Music-foundation order sets. allList holds the raw response, and listMusic holds only the
     * orders that pass the type and pay-status filter.
     */
    private List<TestKjBean> listMusic = new ArrayList<>();
    private List<TestKjBean> pianoListMusic = new ArrayList<>();
    private List<TestKjBean> gzListMusic = new ArrayList<>();
    private List<TestKjBean> allList = new ArrayList<>();
    /**
     * Switches the UI to the exam tab, then requests the exam list. On success it requests the
     * counts.
     */
    private void getData() {
        // Unit 2 is scaled pixels. The active tab gets 15sp and the other 13sp, and making line2
        // visible instead of line1 is what marks exam mode.
        tab1.setTextSize(2, 13);
        line1.setVisibility(View.GONE);
        tab2.setTextSize(2, 15);
        line2.setVisibility(View.VISIBLE);
        pianorbt.setText("钢琴");
        zitterrbt.setText("古筝");
        // If 'all' was already checked, the radio listener does not fire, so the exam adapter is
        // installed directly as well.
        all.setChecked(true);
        adapter = new TestOrderAdapter(TestActivity.this, list);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        NetUtils.getFormData("/api/mock/exam/list", new NetUtils.NetCallback() {

            @Override
            public void onSuccess(ResponseCommon responseData) {
                // Drops the response if the activity is finishing or destroyed, so views are not
                // updated after teardown.
                if (isFinishing() || isDestroyed()) {
                    return;
                }

                List<TestKjBean> data = JSONObject.parseArray(responseData.getData(), TestKjBean.class);

                // All three lists are cleared before refilling, so repeated loads do not duplicate
                // rows. For instance, types [1, 2, 1] give list 3, pianoList 2 and gzList 1.
                pianoList.clear();
                gzList.clear();
                list.clear();
                list.addAll(data);
                for (TestKjBean cb : list) {
                    if (cb.getInstrumentType() == 1) {
                        pianoList.add(cb);
                    } else {
                        gzList.add(cb);
                    }

                }
                // View changes are posted to the UI thread. A non-empty list is shown and
                // notified; an empty one swaps in the empty view.
                TestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (list.size() > 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            emptyNestView.setVisibility(View.GONE);

                        } else {
                            rv.setVisibility(View.GONE);
                            emptyNestView.setVisibility(View.VISIBLE);
                        }

                        all.setChecked(true);
                    }
                });

                // The count request is chained after a successful list load. If either request
                // fails, the counts keep their previous values.
                NetUtils.getFormData("/api/mock/number", new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon common) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        TestKjBean testKjBean = JSONObject.parseObject(common.getData(), TestKjBean.class);
                        pianoNumber = testKjBean.getPianoNumber();
                        guzhengNumber = testKjBean.getGuzhengNumber();
                        TestActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pianoTimes.setText("剩余" + testKjBean.getPianoNumber() + "次");
                                gzTimes.setText("剩余" + testKjBean.getGuzhengNumber() + "次");
                            }
                        });
                        // Stops the refresh spinner. This is reached only when both the list
                        // request and the count request succeed.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int responseStatus, String msg) {

                    }
                });

            }

            @Override
            public void onFail(int responseStatus, String msg) {

            }
        });

    }

    /**
     * Mirrors getData for the music tab. It flips the tab styling, renames the two radio buttons,
     * and loads orders instead of exam records.
     */
    private void getDataMusic() {

        tab1.setTextSize(2, 15);
        line1.setVisibility(View.VISIBLE);
        tab2.setTextSize(2, 13);
        line2.setVisibility(View.GONE);
        pianorbt.setText("未激活");
        zitterrbt.setText("已激活");
        all.setChecked(true);
        adapterMusic = new TestMusicOrderAdapter(TestActivity.this, listMusic);
        rv.setAdapter(adapterMusic);
        adapterMusic.notifyDataSetChanged();
        NetUtils.getFormData("/api/foundation/order/all", new NetUtils.NetCallback() {

            @Override
            public void onSuccess(ResponseCommon responseData) {

                // allList keeps the full response, and listMusic keeps only the orders that match
                // both checks below.
                List<TestKjBean> data = JSONObject.parseArray(responseData.getData(), TestKjBean.class);

                pianoListMusic.clear();
                gzListMusic.clear();
                listMusic.clear();
                allList.clear();
                allList.addAll(data);
                // Keeps only orders with orderType 201 and payStatusCode 1. For example, of
                // (201,1), (201,0) and (202,1), only the first is kept.
                for (int i=0;i<allList.size();i++){
                    if (allList.get(i).getOrderType()==201&&allList.get(i).getPayStatusCode()==1){
                        listMusic.add(allList.get(i));
                    }
                }
                // Splits the kept orders by useCode: 1 goes to pianoListMusic, and any other value
                // goes to gzListMusic.
                for (TestKjBean cb : listMusic) {
                    if (cb.getUseCode() == 1) {
                        pianoListMusic.add(cb);
                    } else {
                        gzListMusic.add(cb);
                    }

                }
                TestActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (listMusic.size() > 0) {
                            adapterMusic.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            emptyNestView.setVisibility(View.GONE);

                        } else {
                            rv.setVisibility(View.GONE);
                            emptyNestView.setVisibility(View.VISIBLE);
                        }

                        all.setChecked(true);
                    }
                });
                // Same count request as in getData, refreshing the remaining counts and stopping
                // the refresh spinner on success.
                NetUtils.getFormData("/api/mock/number", new NetUtils.NetCallback() {
                    @Override
                    public void onSuccess(ResponseCommon common) {
                        TestKjBean testKjBean = JSONObject.parseObject(common.getData(), TestKjBean.class);
                        pianoNumber = testKjBean.getPianoNumber();
                        guzhengNumber = testKjBean.getGuzhengNumber();
                        TestActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                pianoTimes.setText("剩余" + testKjBean.getPianoNumber() + "次");
                                gzTimes.setText("剩余" + testKjBean.getGuzhengNumber() + "次");
                            }
                        });
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFail(int responseStatus, String msg) {

                    }
                });
            }

            @Override
            public void onFail(int responseStatus, String msg) {

            }
        });


    }

    /**
     * Creates the popup once. It is full width and as tall as its content, anchored below sm, and
     * focusable, so it takes input while open.
     */
    private void showDropdownList() {
        View view = LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.activity_testsm, null);
        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setContentView(view);
        mPopupWindow.setAnimationStyle(R.style.DialogAnimBottom);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(false);
        // This transparent drawable replaces the PaintDrawable set above; only the last background
        // set stays on the popup.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        // Shown below sm with a vertical offset of 10 converted by Window.toPx. The same offset is
        // used when the popup is reshown from the click handler.
        mPopupWindow.showAsDropDown(sm, 0, Window.toPx(10f));
        // Resets the arrow icon to its down state whenever the popup closes, matching the up icon
        // set when it opens.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popwmv.setImageResource(R.mipmap.icon_test_bottom);
            }
        });
        Log.e(TAG, "show called");

    }

}
