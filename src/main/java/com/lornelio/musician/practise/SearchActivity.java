/*
 * Runs a search screen with a text box, a row of history chips and three result lists (combined,
 * books, music), of which a radio group shows one. The history is a list of at most ten past
 * terms, read and written through MusicianApp's loadArray and saveArray. onCreate builds one chip
 * per stored entry, and tapping a chip copies that entry into the box. Tapping search records the
 * term and calls requestData. requestData fetches results with a type taken from the stored "type"
 * preference, interleaves the two returned lists, and sets fresh adapters on all three lists on
 * the UI thread.
 */
package com.lornelio.musician.practise;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Dimension;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.SearchAllAdapter;
import com.lornelio.musician.adapter.SearchBookAdapter;
import com.lornelio.musician.adapter.SearchMusicAdapter;
import com.lornelio.musician.bean.SearchAllBean;
import com.lornelio.musician.bean.SearchBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.FlowGroupView;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;
import com.lornelio.musician.utils.ToastUtils;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 类描述：搜索界面
 */
public class SearchActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tvSearch)
    TextView searchGo;
    @BindView(R.id.iv_back)
    ImageView back;
    @BindView(R.id.search)
    EditText editText;
    @BindView(R.id.deletehistory)
    ImageView deleteHistory;
    @BindView(R.id.rv_all)
    RecyclerView recyclerView;
    @BindView(R.id.rv_music)
    RecyclerView rvBook;
    @BindView(R.id.rv_book)
    RecyclerView rvMusic;
    @BindView(R.id.rgp)
    RadioGroup rgp;
    @BindView(R.id.all)
    RadioButton all;


    private LinearLayout linearLayout, historylayout;
    private FlowGroupView flowview;

    /**
     * Latest response data: the music items, the book items, and their interleaved mix shown in
     * the combined list. Each successful response replaces all three.
     */
    private List<SearchAllBean> bookMusicVO = new ArrayList<>();
    private List<SearchAllBean> bookInfoVO = new ArrayList<>();
    private List<SearchAllBean> list = new ArrayList<>();
    private SearchAllAdapter searchAllAdapter;
    private SearchBookAdapter bookAdapter;
    private SearchMusicAdapter musicAdapter;
    /**
     * Trimmed term of the last accepted search; requestData also receives it and hands it to the
     * music and combined adapters.
     */
    private String word;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        super.onCreate(savedInstanceState);
        linearLayout = findViewById(R.id.linyout);
        historylayout = findViewById(R.id.historylayout);
        historylayout.setVisibility(View.VISIBLE);
        flowview = findViewById(R.id.flowlayout);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The book list is a three-column vertical grid; the other two lists are single vertical
        // columns.
        rvBook.setLayoutManager(new GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false));
        rvMusic.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        searchGo.setOnClickListener(this);
        back.setOnClickListener(this);
        deleteHistory.setOnClickListener(this);

        // Switches visibility so that exactly one of the three lists is shown for the checked
        // button; an unknown id leaves the lists as they are.
        rgp.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (((RadioGroup) group).getCheckedRadioButtonId()) {
                    case R.id.book:
                        rvBook.setVisibility(View.VISIBLE);
                        rvMusic.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                    case R.id.music:
                        rvBook.setVisibility(View.GONE);
                        rvMusic.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        break;
                    case R.id.all:
                        rvBook.setVisibility(View.GONE);
                        rvMusic.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Chips are built once here from the stored history; later searches update the store but
        // do not rebuild the chips.
        flowview.removeAllViews();
        LinkedList<String> arryList = MusicianApp.getInstance().loadArray();
        if (arryList.size() > 0) {
            Log.d("resume", "onResume: ");
            for (int i = 0; i < arryList.size(); i++) {
                // Labels longer than 8 characters are cut, e.g. "abcdefghij" shows as
                // "abcdefgh...". The chip's click handler still reads the full entry from the
                // store.
                if (arryList.get(i).length() > 8) {
                    addTextView(i, arryList.get(i).subSequence(0, 8) + "...");
                } else {
                    addTextView(i, arryList.get(i));
                }
            }
            // The cast holds only while linearLayout sits inside a LinearLayout, since a view's
            // layout params take their type from its parent.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            linearLayout.setLayoutParams(layoutParams);
            historylayout.setVisibility(View.VISIBLE);
        } else {
            historylayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSearch:
                // Surrounding spaces are dropped, so an input of only spaces counts as empty and
                // shows the toast instead of searching.
                word = editText.getText().toString().trim();
                if (TextUtils.isEmpty(word)) {
                    ToastUtils.show("请输入搜索名称");
                } else {
                    historylayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    rvBook.setVisibility(View.GONE);
                    rvMusic.setVisibility(View.GONE);
                    rgp.setVisibility(View.VISIBLE);
                    all.setChecked(true);
                    LinkedList<String> search = MusicianApp.getInstance().loadArray();
                    // Since | binds tighter than &&, this reads as: a non-empty term that is not
                    // already stored goes to the front while fewer than 10 entries exist. A term
                    // already in the list is neither added again nor moved.
                    if (!TextUtils.isEmpty(word) && (search.size() == 0) | (search.size() > 0 && (search.size() < 10) && (!search.contains(word)))) {
                        if (!TextUtils.isEmpty(word)) {
                            search.addFirst(word);
                            MusicianApp.getInstance().saveArray(search);
                        }
                    } else if (!TextUtils.isEmpty(word) && search.size() == 10 && !search.contains(word)) {
                        search.removeLast();
                        search.addFirst(word);
                        MusicianApp.getInstance().saveArray(search);
                    }
                    all.setChecked(true);
                    //请求数据
                    requestData(word);
                    showKeyboard(false);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.deletehistory:
                historylayout.setVisibility(View.GONE);
                // Saving an empty list wipes the stored history; the chips themselves stay in
                // flowview, hidden only with historylayout.
                LinkedList<String> search = new LinkedList<>();
                search.clear();
                MusicianApp.getInstance().saveArray(search);
                break;
        }
    }

    private void requestData(final String text) {

        // Maps the stored type to the server's booktype: 100 (also the default) to 1, 200 to 4,
        // 300 to 7, and any other value to 0.
        int type = SharedPUtil.getInt("type", 100);
        int booktype = 0;
        if (type == 100) {
            booktype = 1;
        } else if (type == 200) {
            booktype = 4;
        } else if (type == 300) {
            booktype = 7;
        }

        String url = "/api/practise/search?text=" + text + "&booktype=" + booktype + "&type=0";
        NetUtils.getFormData(url, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon data) {
                SearchBean bean = JSONObject.parseObject(data.getData(), SearchBean.class);

                // Clearing first also empties the lists that the previous adapters still hold,
                // before the fields are pointed at the new data.
                list.clear();
                bookInfoVO.clear();
                bookMusicVO.clear();
                bookMusicVO = bean.getBookMusicVO();
                bookInfoVO = bean.getBookInfoVO();

                list = new ArrayList<>();
                int musicSize = bookMusicVO.size();
                int infoSize = bookInfoVO.size();
                // Interleaves music and book items pairwise, then appends the rest of the longer
                // list. For example, 3 music and 1 book item give m0, b0, m1, m2.
                if (musicSize > infoSize) {
                    for (int i = 0; i < bookInfoVO.size(); i++) {
                        list.add(bookMusicVO.get(i));
                        list.add(bookInfoVO.get(i));
                    }
                    for (int j = bookInfoVO.size(); j < bookMusicVO.size(); j++) {
                        list.add(bookMusicVO.get(j));
                    }
                } else if (bookMusicVO.size() == bookInfoVO.size()) {
                    for (int i = 0; i < bookInfoVO.size(); i++) {
                        list.add(bookMusicVO.get(i));
                        list.add(bookInfoVO.get(i));
                    }
                } else {
                    for (int i = 0; i < bookMusicVO.size(); i++) {
                        list.add(bookMusicVO.get(i));
                        list.add(bookInfoVO.get(i));
                    }
                    for (int j = bookMusicVO.size(); j < bookInfoVO.size(); j++) {
                        list.add(bookInfoVO.get(j));
                    }
                }

                // Adapters are created and attached inside runOnUiThread on the activity that
                // ReflectionUtils.getActivity returns, so the views are only touched on the UI
                // thread. New adapters replace the old ones rather than being updated.
                ReflectionUtils.getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        bookAdapter = new SearchBookAdapter(SearchActivity.this, bookInfoVO);
                        musicAdapter = new SearchMusicAdapter(SearchActivity.this, bookMusicVO, text);
                        searchAllAdapter = new SearchAllAdapter(SearchActivity.this, list, text);
                        rvMusic.setAdapter(musicAdapter);
                        rvBook.setAdapter(bookAdapter);
                        recyclerView.setAdapter(searchAllAdapter);
                    }
                });


            }

            @Override
            public void onFail(int errorCode, String errorText) {
                // On failure, only a log line is written; the lists keep whatever they showed
                // before.
                Log.e(TAG, "pullMusicBookData fail");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Margins and padding are raw pixels, while the text size is 14 in scaled pixels. The position
     * is the chip's index in the stored history when the chips were built.
     */
    private void addTextView(final int posiotion, final String text) {
        TextView textView = new TextView(this);
        ViewGroup.MarginLayoutParams layoutParams1 = new ViewGroup.MarginLayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0, 0, 60, 27);//4个参数按顺序分别是左上右下
        textView.setLayoutParams(layoutParams1);
        textView.setPadding(24, 6, 24, 6);
        textView.setBackgroundResource(R.drawable.rectangle_4_gray);
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.color_cccccc));
        textView.setTextSize(Dimension.SP, 14);
        initEvents(posiotion, textView);
        flowview.addView(textView);
    }

    /**
     * Each tap first resets every child of flowview to the gray style, then marks the tapped chip
     * green, so one chip at most is highlighted. The cast expects every child of flowview to be a
     * TextView.
     */
    private void initEvents(final int posiotion, final TextView tv) {
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < flowview.getChildCount(); i++) {
                    TextView textView = (TextView) flowview.getChildAt(i);
                    textView.setPadding(24, 6, 24, 6);//4个参数按顺序分别是左上右下
                    textView.setBackgroundResource(R.drawable.rectangle_4_gray);
                    textView.setTextColor(getResources().getColor(R.color.color_cccccc));
                }
                tv.setPadding(24, 6, 24, 6);//4个参数按顺序分别是左上右下
                tv.setBackgroundResource(R.drawable.rectangle_4_green);
                tv.setTextColor(getResources().getColor(R.color.text_green));
                // The history is reloaded on each tap, and the entry at the chip's position fills
                // the box with the cursor at its end.
                LinkedList<String> arryList = MusicianApp.getInstance().loadArray();
                editText.setText(arryList.get(posiotion));
                editText.setSelection(arryList.get(posiotion).length());
            }
        });
    }
}
