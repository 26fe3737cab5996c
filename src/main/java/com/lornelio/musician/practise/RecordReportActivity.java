/*
 * Shows the piano tone-test report. The parcelable list passed under the "error" extra feeds a
 * list adapter, and a count of entries whose msg equals 1 picks one of three summary texts and
 * colours. The finish button closes the screen; the retest button opens the piano test screen and
 * then closes this one.
 */
package com.lornelio.musician.practise;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.R;
import com.lornelio.musician.adapter.PianoKeysErrorAdapter;
import com.lornelio.musician.devices.Bean.PianoBean;
import com.lornelio.musician.devices.activity.BaseActivity;

import java.util.ArrayList;

/**
 * 钢琴测音报告：3个被测琴键的测量值、标准范围和是否正常
 */
public class RecordReportActivity extends BaseActivity {

    /**
     * Key results received from the caller, passed to the adapter and counted below.
     */
    private ArrayList<PianoBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_record_report);
        super.onCreate(savedInstanceState);

        mList = getIntent().getParcelableArrayListExtra("error");

        TextView text = findViewById(R.id.activity_record_report_text);
        RecyclerView recyclerView = findViewById(R.id.activity_record_report_recycler);
        TextView btn = findViewById(R.id.activity_record_report_btn);
        TextView btnAgain = findViewById(R.id.activity_record_report_btn_again);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new PianoKeysErrorAdapter(this, mList));

        // Entries with msg 1 count as normal keys, and every other value counts as abnormal.
        int normal = 0;
        for (PianoBean bean : mList) {
            if (bean.getMsg() == 1) {
                normal++;
            }
        }
        // This is checked first, so an empty list (0 normal of 0) also gets the good summary; 2
        // normal out of 3 falls through to the middle text.
        if (normal == mList.size()) {
            text.setText(R.string.record_report_good);
            text.setTextColor(getColor(R.color.report_good_color));
        } else if (normal == 0) {
            text.setText(R.string.record_report_bad);
            text.setTextColor(getColor(R.color.report_bad_color));
        } else {
            text.setText(R.string.record_report_middle);
            text.setTextColor(getColor(R.color.report_bad_color));
        }

        btn.setOnClickListener(v -> finish());
        btnAgain.setOnClickListener(v -> {
            startActivity(new Intent(RecordReportActivity.this, ClientPianoTestActivity.class));
            finish();
        });
    }
}
