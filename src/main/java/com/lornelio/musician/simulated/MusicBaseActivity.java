/*
 * Shows a screen titled "音基考试" with a back button that closes it and a vertical list. The list is
 * filled by MusicBaseListAdapter from mList, and the adapter receives that same list instance.
 */
package com.lornelio.musician.simulated;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lornelio.musician.R;
import com.lornelio.musician.adapter.MusicBaseListAdapter;
import com.lornelio.musician.bean.MusicBaseListBean;
import com.lornelio.musician.devices.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MusicBaseActivity extends BaseActivity {
    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private List<MusicBaseListBean> mList = new ArrayList<>();
    private MusicBaseListAdapter musicBaseListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound fields title, back and mRv are
        // only read after super.onCreate returns.
        setContentView(R.layout.activity_musicbase);
        super.onCreate(savedInstanceState);
        title.setText("音基考试");
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The adapter holds the same mList instance, so later changes to mList followed by an
        // adapter notify would show in the list.
        musicBaseListAdapter = new MusicBaseListAdapter(this, mList);
        mRv.setAdapter(musicBaseListAdapter);
    }
}
