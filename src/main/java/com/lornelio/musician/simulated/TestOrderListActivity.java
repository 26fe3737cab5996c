/*
 * Shows the user's payment orders in a vertical list with three tabs: every order, orders of type
 * 201, and all other orders. Each onResume fetches the orders from the server, refills the three
 * shared lists and refreshes the list or the empty text. Changing the checked radio button swaps
 * in a new adapter over the chosen list and shows either the list or the empty text depending on
 * that list's size. The three lists and the adapter field are shared between the network callback
 * and the radio listener.
 */
package com.lornelio.musician.simulated;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.TestOrderListAdapter;
import com.lornelio.musician.bean.TestKjBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class TestOrderListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.rv_all)
    RecyclerView rv;
    @BindView(R.id.empty)
    TextView empty;
    /**
     * allList holds every fetched order; musicBaseList and testList split it by order type, so
     * their sizes add up to allList's size after each fetch.
     */
    private List<TestKjBean> allList = new ArrayList<>();
    private List<TestKjBean> musicBaseList = new ArrayList<>();
    private List<TestKjBean> testList = new ArrayList<>();
    private TestOrderListAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView comes before super.onCreate so the layout is present when the base
        // class's onCreate runs; the bound fields are used right after it.
        setContentView(R.layout.activity_testorderlist);
        super.onCreate(savedInstanceState);

        title.setText("支付记录");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // At first the adapter shows allList, which stays empty until the first fetch in onResume
        // completes.
        rv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
         adapter = new TestOrderListAdapter(this, allList);
        rv.setAdapter(adapter);

        // Example: with three fetched orders, one of type 201, the first tab shows 3 rows, the
        // second 1 and the third 2.
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.all:
                        // A fresh adapter is built over the chosen list on each switch, so the
                        // adapter field always points at the one now attached to the RecyclerView.
                        adapter = new TestOrderListAdapter(TestOrderListActivity.this, allList);
                        rv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        // An empty list hides the RecyclerView and shows the empty text instead of
                        // an empty list.
                        if (allList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.musicBase:
                        adapter = new TestOrderListAdapter(TestOrderListActivity.this, musicBaseList);
                        rv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if (musicBaseList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.test:
                        adapter = new TestOrderListAdapter(TestOrderListActivity.this, testList);
                        rv.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        if (testList.size() > 0) {
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Fetches every order and repartitions it; onResume calls this, so returning to the screen
     * reloads the data.
     */
    private void getData() {
        NetUtils.getFormData("/api/foundation/order/all", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon rc) {
                // The response data is parsed as a JSON array of TestKjBean.
                List<TestKjBean> dataList = JSONObject.parseArray(rc.getData(), TestKjBean.class);
                // The lists are cleared and refilled in place instead of being replaced, so the
                // list objects handed to adapters remain the same ones; without the clears a
                // second fetch would append duplicates.
                testList.clear();
                musicBaseList.clear();
                allList.clear();
                allList.addAll(dataList);
                // order type 201 is a music base order, everything else is a test order
                for (TestKjBean kjBean : allList) {
                    if (kjBean.getOrderType() == 201) {
                        musicBaseList.add(kjBean);
                    } else {
                        testList.add(kjBean);
                    }
                }
                // The callback's view work is posted with runOnUiThread, so the result may arrive
                // on another thread, and views must only be touched on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (allList.size() > 0) {
                            // This notifies whichever adapter is current, which is the one over
                            // the list of the checked tab.
                            adapter.notifyDataSetChanged();
                            rv.setVisibility(View.VISIBLE);
                            empty.setVisibility(View.GONE);
                        } else {
                            rv.setVisibility(View.GONE);
                            empty.setVisibility(View.VISIBLE);
                        }
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than onCreate refreshes the orders each time the screen
        // returns to the foreground, for example after a payment screen closes.
        getData();
    }
}
