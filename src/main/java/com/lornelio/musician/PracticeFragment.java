/*
 * Builds a practice screen that combines an instrument filter, an exam-category tab row, a
 * swipeable pager of collected books with a dot indicator, and a three-column grid of book lists
 * that loads more pages as it is scrolled. The filter text and the selected tab are turned into
 * numeric types by getTypeByName and getExamType, and pullData sends both requests from those
 * types. Collection results replace the pager adapter, while book results either replace mExamList
 * (first page) or are appended to it (later pages) before the adapter is refreshed. UI updates
 * from network callbacks are posted through runOnUiThread and only when the fragment still has an
 * activity. A second popup launches tuner or metronome screens instead of filtering.
 */
package com.lornelio.musician;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.adapter.PracticeLevelAdapter;
import com.lornelio.musician.adapter.PractiseCollectPagerAdapter;
import com.lornelio.musician.bean.MusicBook;
import com.lornelio.musician.bean.MusicBookList;
import com.lornelio.musician.practise.ClientPianoTestActivity;
import com.lornelio.musician.practise.ClientZitherTestActivity;
import com.lornelio.musician.practise.EnjoyMainMetronomeActivity;
import com.lornelio.musician.practise.SearchActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.IndicatorView;
import com.lornelio.musician.ui.NewGridLayoutManager;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.SharedPUtil;

import java.util.ArrayList;
import java.util.List;

public class PracticeFragment extends Fragment implements View.OnClickListener, FocusChangeListener {
    private static final String TAG = PracticeFragment.class.getSimpleName();

    private View mView;
    private TextView mTvFilter;
    private ViewPager mVpCollect;
    private IndicatorView mVpPoint;
    private View mViewListEmpty;
    private TextView mTvListEmpty;
    private TextView mTvAll, mTvLevel, mTvNotLevel;
    private RecyclerView mRecyclerView;
    private PracticeLevelAdapter mLevelAdapter;
    //选择列表
    private ListView mTypeSwitcher;
    /**
     * Composite type from the last pullData call, reused by the paging request so later pages
     * match the list already shown.
     */
    private int type;
    TextView search;
    private TextView mTvGj;
    private  View mRvEmpty;

    private PopupWindow mPopupWindow;
    /**
     * One-based page counter: reset to 1 by pullMusicBookData, raised before each load-more
     * request and lowered again when that page is empty or fails.
     */
    private int page = 1;


    public static PracticeFragment newInstance() {
        PracticeFragment fragment = new PracticeFragment();
        return fragment;
    }

    public PracticeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        mView = inflater.inflate(R.layout.fragment_practice, container, false);

        // Stores the code for the default piano filter so the shared preference agrees with the
        // filter label before the user picks anything.
        SharedPUtil.setInt("type", 100);
        initView();
        return mView;
    }

    private String examType = "全部";
    private void initView() {
        mRvEmpty = mView.findViewById(R.id.rv_list_empty);
        search=mView.findViewById(R.id.search);
        mTvGj = mView.findViewById(R.id.tv_gj);
        mTvFilter = (TextView) mView.findViewById(R.id.tv_filter);
        mVpCollect = (ViewPager) mView.findViewById(R.id.vp_collect);
        mVpPoint = (IndicatorView) mView.findViewById(R.id.vp_point);
        mViewListEmpty = mView.findViewById(R.id.view_list_empty);
        mTvListEmpty = (TextView) mView.findViewById(R.id.tv_list_empty);
        mTvAll = (TextView) mView.findViewById(R.id.tv_all);
        // The "全部" tab starts selected, matching the default examType value.
        mTvAll.setSelected(true);
        mTvLevel = (TextView) mView.findViewById(R.id.tv_level);
        mTvNotLevel = (TextView) mView.findViewById(R.id.tv_not_level);
        mRecyclerView = (RecyclerView) mView.findViewById(R.id.recycler_view);
        // Three columns; the load-more check below relies on the layout manager reporting its last
        // visible position.
        mRecyclerView.setLayoutManager(new NewGridLayoutManager(getContext(), 3,LinearLayoutManager.VERTICAL,false));
        mTvAll.setOnClickListener(this);
        mTvNotLevel.setOnClickListener(this);
        mTvLevel.setOnClickListener(this);

        // Both popups below share mPopupWindow, so a listener's dismiss always targets the popup
        // opened most recently.
        mTvFilter.setOnClickListener(v ->showRecordFiltter());
        search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });
        mTvGj.setOnClickListener(v ->showPracticeFiltter());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Only checked when scrolling stops, so one fling causes at most one page request.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // 此时停止滑动
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    int lastVisibleItem = -1;
                    // Each known layout manager exposes the last visible position differently; for
                    // anything else lastVisibleItem stays -1 and never matches the last index.
                    if (layoutManager instanceof GridLayoutManager) {
                        lastVisibleItem = ((GridLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof LinearLayoutManager) {
                        lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                        int[] into = new int[staggeredGridLayoutManager.getSpanCount()];
                        staggeredGridLayoutManager.findLastVisibleItemPositions(into);
                        lastVisibleItem = findMax(into);
                    }
                    // 判断是否滚动到底部
                    if (lastVisibleItem == (recyclerView.getLayoutManager().getItemCount() - 1)&&lastVisibleItem>=9) {
                        // Incremented before the request so the URL asks for the next page; the
                        // callbacks undo this when nothing comes back.
                        page++;
                        NetUtils.getFormData("/api/practise/books?type="+type+"&page="+page, new NetUtils.NetCallback() {
                            @Override
                            public void onSuccess(ResponseCommon responseCommon) {
                                // An empty body or an empty JSON array means there are no more
                                // pages, so page is lowered to let a later scroll ask for the same
                                // page again.
                                if (TextUtils.isEmpty(responseCommon.getData())||"[]".equals(responseCommon.getData())){
                                    page--;
                                    return;
                                }
                                List<MusicBookList> list = JSONObject.parseArray(responseCommon.getData(), MusicBookList.class);
                                // New items are appended, not replacing the list, so the existing
                                // adapter shows them after notifyDataSetChanged.
                                mExamList.addAll(list);
                                // A detached fragment has no activity, so the UI refresh is
                                // skipped, although the data has already been added to mExamList.
                                if (getActivity()!=null){
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (mExamList.size() >0) {
                                                mRvEmpty.setVisibility(View.GONE);
                                            } else {
                                                mRvEmpty.setVisibility(View.VISIBLE);
                                            }
                                            mLevelAdapter.notifyDataSetChanged();
                                        }
                                    });
                                }
                            }
                            @Override
                            public void onFail(int code, String erro) {
                                // Rolls back the page increment so the same page is requested
                                // again on the next scroll to the bottom.
                                page--;
                                Log.e(TAG, "pullMusicBookData fail");
                            }
                        });
                    }
                }
            }
        });
    }
    /**
     * Returns the largest value and expects a non-empty array; the staggered case passes one slot
     * per span, so there is at least one.
     */
    private int findMax(int[] into) {
        int max = into[0];
        for (int value : into) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }
    /**
     * Maps the filter label to a base instrument code: "古筝" gives 4, "钢琴" gives 1, and any other
     * label, including "其他", gives 7.
     */
    public int getTypeByName(String name) {
        switch (name) {
            case "古筝":
                return 4;
            case "钢琴":
                return 1;
            default:
                return 7;
        }
    }
    /**
     * Adds an offset for the exam tab to the instrument base: "考级" adds 1, "非考级" adds 2, and
     * anything else (the "全部" tab) adds 0. For example "古筝" with "非考级" gives 4 + 2 = 6, and "其他"
     * with "考级" gives 8.
     */
    public int getExamType(String instrument, String examType) {
        switch (examType) {
            case "考级":
                return getTypeByName(instrument) + 1;
            case "非考级":
                return getTypeByName(instrument) + 2;
            default:
                return getTypeByName(instrument);
        }
    }
    /**
     * Labels for the instrument popup; they must match the strings checked in getTypeByName and
     * mFiltterListener.
     */
    String[] typs={"钢琴","古筝","其他"};
    /**
     * Labels for the tool popup; each is matched by text in mGjFiltterListener to choose the
     * activity to start.
     */
    String[] typGjs={"钢琴测音","节拍器"};
    /**
     * Backing list handed to PracticeLevelAdapter; it is cleared on a fresh load and appended to
     * when paging.
     */
    List<MusicBookList> mExamList = new ArrayList<>();
    //乐器选择
    private void showRecordFiltter() {
        View view = LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.instrumentfiltter, null);
        mTypeSwitcher = (ListView) view.findViewById(R.id.dropdown_list);
        // The current filter label is passed along with the options, so the adapter receives the
        // active choice.
        FiltterDropdownAdatper adatper = new FiltterDropdownAdatper(typs, mTvFilter.getText().toString(),
                mFiltterListener);
        mTypeSwitcher.setAdapter(adatper);
        mPopupWindow = new PopupWindow(getActivity());
        // Uses fixed window dimensions from resources, unlike the tool popup, which wraps its
        // content.
        int height = getResources().getDimensionPixelSize(R.dimen.instrument_window_height);
        mPopupWindow.setHeight(height);
        int width = getResources().getDimensionPixelSize(R.dimen.instrument_window_width);
        mPopupWindow.setWidth(width);
        mPopupWindow.setContentView(view);
        PaintDrawable bg = new PaintDrawable();
        mPopupWindow.setBackgroundDrawable(bg);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // The transparent ColorDrawable replaces the PaintDrawable set above, so it is the
        // background that takes effect.
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.showAsDropDown(mTvFilter);
        Log.e(TAG, "show called");
    }
    private void showPracticeFiltter() {
        View view = LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.instrumentgjfiltter, null);
        mTypeSwitcher = (ListView) view.findViewById(R.id.dropdown_list);
        // Reuses the instrument label as the current value even though the options here are tool
        // names.
        FiltterDropdownAdatper adatper = new FiltterDropdownAdatper(typGjs, mTvFilter.getText().toString(),
                mGjFiltterListener);
        mTypeSwitcher.setAdapter(adatper);
        mPopupWindow = new PopupWindow(getActivity());
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setContentView(view);
        PaintDrawable bg = new PaintDrawable();
        mPopupWindow.setBackgroundDrawable(bg);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        mPopupWindow.setBackgroundDrawable(dw);
        // Anchored to the tool button with a horizontal offset of -35 and an explicit gravity
        // argument.
        mPopupWindow.showAsDropDown(mTvGj,-35,0,80);
        Log.e(TAG, "show called");
    }
    //选择监听器
    private FiltterDropdownAdatper.QueryChangeListener mFiltterListener = new FiltterDropdownAdatper
            .QueryChangeListener() {

        @Override
        public void onTagChanged(String tag) {
            Log.e(TAG, "onTagChanged " + tag);
            // The label must be updated before pullData, because pullData reads the instrument
            // from this text.
            mTvFilter.setText(tag);
            // Stores 100, 200 or 300 in the shared "type" preference; any label other than the two
            // instruments maps to 300.
            if (tag.equals("钢琴")){
                SharedPUtil.setInt("type", 100);
            }else if (tag.equals("古筝")){
                SharedPUtil.setInt("type", 200);
            }else {
                SharedPUtil.setInt("type", 300);
            }
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            pullData();
        }
    };
    private FiltterDropdownAdatper.QueryChangeListener mGjFiltterListener = new FiltterDropdownAdatper
            .QueryChangeListener() {
        @Override
        public void onTagChanged(String tag) {
            Log.e(TAG, "onTagChanged " + tag);
            Intent intent;
            // Chooses the activity by exact label text; any tag not matched by the first two
            // checks, such as "节拍器", opens the metronome screen.
            if (tag.equals("钢琴测音")){
                intent = new Intent(getActivity(), ClientPianoTestActivity.class);
            }else if (tag.equals("古筝测音")){
                intent = new Intent(getActivity(), ClientZitherTestActivity.class);
            }else {
                intent = new Intent(getActivity(), EnjoyMainMetronomeActivity.class);
            }
            // Assumes the fragment is attached; getActivity() is used without a null check here.
            getActivity().startActivity(intent);
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "show onResume");
        // Reloads both lists each time the fragment resumes, so the data reflects changes made on
        // other screens.
        pullData();
    }

    private void pullData() {
        // Skips all requests when there is no logged-in user info or the fragment is not visible,
        // so no request is sent for a hidden tab.
        if (MusicianApp.getInstance().mUserInfo == null || !isVisible()) {
            Log.e(TAG, "refresh fail " + MusicianApp.getInstance().mUserInfo);
            return;
        }
        // The instrument code drives the collections request, while the composite exam code drives
        // the book list and later paging.
        int instrumentType = getTypeByName(mTvFilter.getText().toString());
        int examType = getExamType(mTvFilter.getText().toString(), this.examType);
        pullCollectionData(instrumentType);
        pullMusicBookData(examType);
        // Saved after the requests are sent; the scroll listener uses it to fetch further pages of
        // the same category.
        type=examType;
    }

    //获取收藏数据
    private void pullCollectionData(final int instrumentType) {
        Log.e(TAG, "pullCollectionData start" + instrumentType);
        NetUtils.getFormData("/api/practise/collections/" + instrumentType, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                // Parses on the callback thread and marks every returned book as collected.
                final List<MusicBook> data = JSONObject.parseArray(responseCommon.getData(), MusicBook.class);
                for (MusicBook musicBook : data) {
                    musicBook.setIsCollection(1);
                    // Only instrument code 1 is tagged as book type 1; both 4 and 7 (other
                    // instruments) are tagged as type 4.
                    if (instrumentType == 1) {
                        musicBook.setBookType(1);
                    } else {
                        musicBook.setBookType(4);
                    }
                }
                // Posts to the UI thread only while attached; otherwise the parsed data is
                // dropped.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            updateCollectList(data);
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String erro) {
                Log.e(TAG, "pullCollectionData fail");
            }
        });
    }
    //获取考级列表
    private void pullMusicBookData(final int examType) {
        Log.e(TAG, "pullMusicBookData start");
        // A fresh load always restarts paging at page 1, and the request omits the page parameter.
        page=1;
        NetUtils.getFormData("/api/practise/books?type="+examType, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                if (getActivity()!=null){
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and reparsing happen on the UI thread, so the list is not
                            // changed while the adapter draws it.
                            mExamList.clear();
                            List<MusicBookList> list = JSONObject.parseArray(responseCommon.getData(), MusicBookList.class);
                            mExamList.addAll(list);
                            // A new adapter is created on every full load; the paging code only
                            // notifies whichever adapter was set most recently.
                            mLevelAdapter = new PracticeLevelAdapter(getActivity(), mExamList);
                            mRecyclerView.setAdapter(mLevelAdapter);
                            mLevelAdapter.notifyDataSetChanged();
                            // Shows the empty placeholder only when the first page returned no
                            // items.
                            if (mExamList.size() >0) {
                                mRvEmpty.setVisibility(View.GONE);
                            } else {
                                mRvEmpty.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFail(int code, String erro) {
                Log.e(TAG, "pullMusicBookData fail");
            }
        });

    }

    private void updateCollectList(List<MusicBook> data) {
        // Replaces the pager adapter on every load and rebinds the indicator so the dot count
        // follows the new data.
        PractiseCollectPagerAdapter adapter = new PractiseCollectPagerAdapter(getActivity(), data);
        mVpCollect.setAdapter(adapter);
        mVpPoint.setUpWithViewPager(mVpCollect);
        // Only a non-null empty list hides the pager and shows the empty message; a null list
        // falls through to the visible state.
        if (data != null && data.size() == 0) {
            mVpCollect.setVisibility(View.GONE);
            mVpPoint.setVisibility(View.GONE);
            mViewListEmpty.setVisibility(View.VISIBLE);
            mTvListEmpty.setVisibility(View.VISIBLE);
        } else {
            mVpCollect.setVisibility(View.VISIBLE);
            mVpPoint.setVisibility(View.VISIBLE);
            mViewListEmpty.setVisibility(View.GONE);
            mTvListEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab sets examType, enlarges its own text to 16 while the others drop to 14, updates
        // the selected states, and then reloads.
        switch (v.getId()) {
            case R.id.tv_all:
                examType = "全部";
                mTvNotLevel.setTextSize(14);
                mTvAll.setTextSize(16);
                mTvLevel.setTextSize(14);
                mTvAll.setSelected(true);
                mTvLevel.setSelected(false);
                mTvNotLevel.setSelected(false);
                pullData();
                break;
            case R.id.tv_level:
                examType = "考级";
                mTvNotLevel.setTextSize(14);
                mTvAll.setTextSize(14);
                mTvLevel.setTextSize(16);
                mTvAll.setSelected(false);
                mTvLevel.setSelected(true);
                mTvNotLevel.setSelected(false);
                pullData();
                break;
            case R.id.tv_not_level:
                examType = "非考级";
                mTvNotLevel.setTextSize(16);
                mTvAll.setTextSize(14);
                mTvLevel.setTextSize(14);
                mTvAll.setSelected(false);
                mTvLevel.setSelected(false);
                mTvNotLevel.setSelected(true);
                pullData();
                break;
        }
    }
    @Override
    public void onFocused() {
        if (mVpPoint != null) {
            mVpPoint.setSelectPosition(0);
        }
        pullData();
    }

}
