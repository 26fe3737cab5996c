/*
 * Shows one practice book. onCreate reads a MusicBookList from the intent extra and fills the
 * header: cover via Glide, name and subtitle. Every onResume then fetches the book's pieces from
 * the server by the book's id. On success each MusicBook is stamped with the book's name and type,
 * and on the UI thread the count label is built and a fresh PracticeDetailContentsAdapter replaces
 * the list. A failed request is only logged, leaving whatever the list showed before.
 */
package com.lornelio.musician.other;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.adapter.PracticeDetailContentsAdapter;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.MusicBookList;
import com.lornelio.musician.databinding.ActivityPracticeDetailBinding;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.util.List;

/**
 * 练习曲库中一本书的目录，extra "bookinfo" = MusicBookList
 */
public class PracticeDetailActivity extends BaseActivity {

    public static final String BOOK_INFO = "bookinfo";

    private ActivityPracticeDetailBinding binding;
    private MusicBookList bookInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = ActivityPracticeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.onCreate(savedInstanceState);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // bookInfo is read once here and reused by every onResume, so the extra must be present.
        // Later fetches do not refresh the header.
        bookInfo = getIntent().getParcelableExtra(BOOK_INFO);

        // The image load is skipped when the picture address is null or empty, so ivIcon keeps
        // whatever the layout gives it.
        if (!TextUtils.isEmpty(bookInfo.getPictrue())) {
            Glide.with(MusicianApp.mAppContext)
                    .asBitmap()
                    .load(bookInfo.getPictrue())
                    .into(binding.ivIcon);
        }
        binding.tvName.setText(bookInfo.getName());
        binding.tvSub.setText(bookInfo.getSubtitle());
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume reloads the list each time the activity returns to the foreground.
        pullMusicData(bookInfo.getId());
    }

    private void pullMusicData(int id) {
        NetUtils.getFormData("/api/practise/book/" + id, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                List<MusicBook> list = JSONObject.parseArray(responseCommon.getData(), MusicBook.class);
                for (MusicBook musicBook : list) {
                    // Each item takes the book's name and type from bookInfo here, before the list
                    // reaches the adapter.
                    musicBook.setBookName(bookInfo.getName());
                    musicBook.setBookType(bookInfo.getType());
                }
                // The response can arrive after the user has left. This check skips all view work
                // once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }
                runOnUiThread(() -> {
                    // Example with 12 items: the text starts as 共12首 (length 4). Indices 0–1 get
                    // #cccccc and 1–4 get the second colour, covering the number and 首. Appending
                    // 曲目 makes the length 6, and the third span colours indices 4–6. An exclusive
                    // span does not grow over appended text, so without that third span 曲目 would
                    // keep the default colour.
                    SpannableStringBuilder style = new SpannableStringBuilder("共" + list.size() + "首");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6EE6C8")), 1, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    style.append("曲目");
                    style.setSpan(new ForegroundColorSpan(Color.parseColor("#cccccc")), style.length() - 2, style.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    binding.tvListCount.setText(style);
                    // A new adapter is set on each successful fetch instead of updating the old
                    // one.
                    binding.recyclerView.setAdapter(new PracticeDetailContentsAdapter(PracticeDetailActivity.this, list));
                });
            }

            @Override
            public void onFail(int code, String msg) {
                Log.e(TAG, "pull book fail " + code);
            }
        });
    }
}
