/*
 * Loads one list of records from the server and shows it as a vertical list. onCreate sets the
 * layout, wires the back button to close the screen and then starts the request. The request
 * callback parses the JSON array in the response data into JfOrderDetail objects and hands them to
 * a new OrderHistoryAdapter on the UI thread.
 */
package com.lornelio.musician.fun;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.OrderHistoryAdapter;
import com.lornelio.musician.bean.JfOrderDetail;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

public class OrderHistoryActivity extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound views are used right after it
        // returns, so they must be bound by then.
        setContentView(R.layout.activtity_orderhistory);
        super.onCreate(savedInstanceState);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        requestData();
    }

    private void requestData() {
        NetUtils.getFormData("/api/jfv2/jf/product/buy", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                List<JfOrderDetail> list = JSONObject.parseArray(response.getData(), JfOrderDetail.class);
                // Parsing happens in the callback as it is delivered; only the adapter swap is
                // posted to the UI thread, because views may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        OrderHistoryAdapter adapter = new OrderHistoryAdapter(OrderHistoryActivity.this, list);
                        recyclerView.setAdapter(adapter);
                    }
                });
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
