/*
 * Shows one practice book passed in through the Intent and lists its pieces fetched from the
 * server. onCreate reads the SearchAllBean extra under BOOK_INFO, fills the cover, name and
 * subtitle, and wires the back button. Every onResume then calls pullMusicData with the book id.
 * The response is parsed into MusicBook items, each tagged with the book's name and type, and a
 * count line plus a fresh adapter are set on the main thread.
 */
package com.lornelio.musician.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.PracticeDetailContentsAdapter;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.SearchAllBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.ArrayList;
import java.util.List;

public class PracticeDetailSearchActivity extends BaseActivity {

    /**
     * Intent extra key under which callers must put a Parcelable SearchAllBean; onCreate and
     * onResume read bookInfo directly, so it has to be present.
     */
    public static final String BOOK_INFO = "bookinfo";

    SearchAllBean bookInfo;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_sub)
    TextView tvSub;
    @BindView(R.id.tv_list_count)
    TextView tvListCount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    private PracticeDetailContentsAdapter mLevelAdapter;
    /**
     * Replaced wholesale by each successful fetch rather than appended to, so it holds only the
     * latest response.
     */
    private List<MusicBook> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, and the bound view fields are used right after
        // it returns, so they must be populated by then.
        setContentView(R.layout.activity_practice_detail);
        super.onCreate(savedInstanceState);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        bookInfo = getIntent().getParcelableExtra(BOOK_INFO);

        // Glide is skipped for a null or empty picture URL, leaving ivIcon with its layout
        // default; the request uses the application context.
        if (!TextUtils.isEmpty(bookInfo.getPictrue())) {
            Glide.with(MusicianApp.mAppContext)
                    .asBitmap()
                    .load(bookInfo.getPictrue())
                    .into(ivIcon);
        }

        tvName.setText(bookInfo.getName());
        tvSub.setText(bookInfo.getSubtitle());

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so coming back to this screen refetches the
        // list and rebuilds the adapter.
        pullMusicData(bookInfo.getId());
    }

    private void pullMusicData(int id) {
        // The request path ends in the book id, e.g. id 7 gives /api/practise/book/7.
        NetUtils.getFormData("/api/practise/book/" + id, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                Log.e(TAG, "----" + responseCommon.getData());
                // fastjson maps the data string, read as a JSON array, to MusicBook objects.
                mList = JSONObject.parseArray(responseCommon.getData(), MusicBook.class);
                // Each item is given the parent book's name and type from bookInfo, so every
                // MusicBook carries them into the adapter.
                for (MusicBook musicBook : mList) {
                    musicBook.setBookName(bookInfo.getName());
                    musicBook.setBookType(bookInfo.getType());
                }
                // Parsing happens first, but no view is touched once the activity is finishing or
                // destroyed.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // With 12 items the text is 共12首 (length 4): span 0..1 greys the first
                        // character, span 1..4 colours the count and 首; appending 曲目 makes length
                        // 6, and span 4..6 greys those two.
                        SpannableStringBuilder style = new SpannableStringBuilder("共" + mList.size() + "首");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EE6C8")), 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        style.append("曲目");
                        style.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), style.length() - 2, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvListCount.setText(style);
                        // A new adapter per fetch replaces any earlier one instead of updating it
                        // in place.
                        mLevelAdapter = new PracticeDetailContentsAdapter(PracticeDetailSearchActivity.this, mList);
                        recyclerView.setAdapter(mLevelAdapter);
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}
