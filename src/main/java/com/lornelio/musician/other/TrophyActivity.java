/*
 * Shows trophy totals and the records that earned them. Each onResume requests the trophy list,
 * and on success, if the activity is still alive, showTrophies runs on the UI thread. There each
 * record is classified through getTropyhByScore into gold, silver or copper counts, and a new
 * TrophyRecordAdapter is set. An empty-state view is shown when the list has no entries. A failed
 * request is only logged.
 */
package com.lornelio.musician.other;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.TrophyRecordAdapter;
import com.lornelio.musician.bean.TrophyRecord;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

/**
 * 奖杯记录（推送通知 typeName=go_activity, name=trophy 打开）：金/银/铜杯数量和获奖的演奏记录
 */
public class TrophyActivity extends BaseActivity {

    private TextView tvGoldCount;
    private TextView tvSilverCount;
    private TextView tvCopperCount;
    private RecyclerView recyclerView;
    private View viewListEmpty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_trophy);
        super.onCreate(savedInstanceState);

        // Views are looked up directly rather than through a binding class, so these ids must
        // exist in activity_trophy. Otherwise later calls on the null fields throw.
        tvGoldCount = findViewById(R.id.tv_gold_count);
        tvSilverCount = findViewById(R.id.tv_silver_count);
        tvCopperCount = findViewById(R.id.tv_copper_count);
        recyclerView = findViewById(R.id.recycler_view);
        viewListEmpty = findViewById(R.id.view_list_empty);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting in onResume refreshes both the counts and the list each time the activity
        // comes back to the foreground.
        NetUtils.getFormData("/api/audio/trophy", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                List<TrophyRecord> list = JSONObject.parseArray(responseCommon.getData(), TrophyRecord.class);
                // The response can arrive after the user has left. This check keeps showTrophies
                // from running on a finishing or destroyed activity.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort");
                    return;
                }
                runOnUiThread(() -> showTrophies(list));
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "load trophy fail " + code);
            }
        });
    }

    /**
     * 按 TrophyRecord.getTropyhByScore 的奖杯统计金/银/铜杯数量
     */
    private void showTrophies(List<TrophyRecord> list) {
        int gold = 0;
        int silver = 0;
        int copper = 0;
        for (TrophyRecord record : list) {
            // The result is compared against three mipmap resource ids to pick the cup. A record
            // matching none of them is still listed but not counted. For example, records yielding
            // gold, gold and copper display 2, 0 and 1.
            int trophy = record.getTropyhByScore();
            if (trophy == R.mipmap.score_gold) {
                gold++;
            } else if (trophy == R.mipmap.score_silver) {
                silver++;
            } else if (trophy == R.mipmap.score_copper) {
                copper++;
            }
        }
        tvGoldCount.setText(String.valueOf(gold));
        tvSilverCount.setText(String.valueOf(silver));
        tvCopperCount.setText(String.valueOf(copper));

        // 新建适配器：它按顺序缓存上一条的日期来决定是否显示日期标题
        recyclerView.setAdapter(new TrophyRecordAdapter(this, list));
        // With an empty list the counts all show 0 and the empty view becomes visible. Otherwise
        // the empty view is removed from layout with GONE.
        viewListEmpty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
