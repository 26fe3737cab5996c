/*
 * Shows the reward balance and its record list. onCreate sets up a RewardAdapter over mList, and
 * each onResume starts two independent requests: one for the current count and one for the
 * records. Their callbacks have no set order relative to each other. Each aborts if the activity
 * is finishing or destroyed, and otherwise updates its own views on the UI thread. Failures are
 * only logged, so the previous values stay on screen.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.adapter.RewardAdapter;
import com.lornelio.musician.bean.RewardPointDetail;
import com.lornelio.musician.databinding.ActivityRewardInfoBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 奖励（音贝）明细：当前音贝、获取规则、收支记录
 */
public class RewardInfoActivity extends BaseActivity {

    private ActivityRewardInfoBinding binding;
    /**
     * The adapter holds this same list, so the list is changed in place and never replaced. In
     * this class it is modified only inside runOnUiThread.
     */
    private final List<RewardPointDetail> mList = new ArrayList<>();
    private RewardAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityRewardInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.ivBack.setOnClickListener(v -> finish());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mAdapter = new RewardAdapter(this, mList);
        binding.recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NetUtils.getFormData("/api/jfv2/jf/count", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                // The count is shown as the raw data string of the response, without parsing.
                runOnUiThread(() -> binding.tvReward.setText(responseCommon.getData()));
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load integral fail " + code);
            }
        });
        NetUtils.getFormData("/api/jfv2/jf/record", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                List<RewardPointDetail> list = JSONObject.parseArray(responseCommon.getData(), RewardPointDetail.class);
                // The response may come after the user has left. Skipping here keeps a finishing
                // or destroyed activity from touching its list.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> {
                    // Clearing before refilling makes each resume replace the records rather than
                    // append to them. notifyDataSetChanged then redraws the whole list.
                    mList.clear();
                    mList.addAll(list);
                    mAdapter.notifyDataSetChanged();
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load integral records fail " + code);
            }
        });
    }
}
