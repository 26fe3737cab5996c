/*
 * Shows a practice ranking list for the current device over a day, week or month range, with a
 * dropdown to pick among the week or month ranges. onCreate first requests the available ranges,
 * stores the day value and the week and month lists, then loads the day ranking. Each tab click
 * restyles the three tabs, rebuilds the dropdown labels from the stored list and calls getData
 * with the chosen begin and end. getData replaces the list and rank and installs a fresh adapter
 * on the UI thread. The dropdown popup is built in showRecordFiltter, and its listener feeds the
 * picked range back into getData.
 */
package com.lornelio.musician.other;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.PaintDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.FiltterDropdownRankAdatper;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.PracticeRankNewAdapter;
import com.lornelio.musician.bean.RankData;
import com.lornelio.musician.bean.RankOtherInfo;
import com.lornelio.musician.bean.RankTimeData;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.devices.presenter.TimeUtil;
import com.lornelio.musician.utils.Window;

import java.util.ArrayList;
import java.util.List;

public class RankingNewActivity extends BaseActivity {
    @BindView(R.id.lineLeft)
    TextView lineLeft;
    @BindView(R.id.lineRight)
    TextView lineRight;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.month)
    TextView month;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_time)
    TextView mTvFilter;
    @BindView(R.id.pop)
    ImageView pop;
    @BindView(R.id.sm)
    RelativeLayout sm;
    @BindView(R.id.bgPw)
    RelativeLayout bgPw;
    @BindView(R.id.iv_back)
    ImageView back;
    private PopupWindow mPopupWindow;
    private ListView mTypeSwitcher;
    private List<RankOtherInfo> mOthers = new ArrayList<>();
    private PracticeRankNewAdapter practiceRankNewAdapter;
    /**
     * Rank number from the latest ranking response, passed to each new adapter.
     */
    private int rank;
    /**
     * Selected tab: 0 day, 1 week, 2 month; only 1 and 2 open the dropdown.
     */
    private int select;
    private boolean isClick;
    private RankOtherInfo currentInfo;
    /**
     * Replaced by the week list from the times request; each entry's begin and end become one
     * "begin-end" label.
     */
    List<RankTimeData> weekList = new ArrayList<>();
    List<RankTimeData> monthList = new ArrayList<>();
    /**
     * Dropdown labels for the current tab, rebuilt on each week or month click and empty until one
     * happens.
     */
    String[] typs = new String[0];
    /**
     * Day value from the times request, sent as both begin and end for the day ranking.
     */
    private String dayTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, and the bound view fields are read only
        // after it returns.
        setContentView(R.layout.activity_rankingnew);
        super.onCreate(savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // This first adapter wraps the empty list; getData later installs a new one.
        practiceRankNewAdapter = new PracticeRankNewAdapter(this, mOthers, rank);
        recyclerView.setAdapter(practiceRankNewAdapter);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 0;
                // The selected tab gets the gradient, white 17sp text and height 46; the other two
                // get 15sp text and height 38, each converted by Window.toPx.
                day.setBackground(getResources().getDrawable(R.drawable.rectangle_42_gradient));
                week.setBackground(getResources().getDrawable(R.drawable.rectangle_0_2f2d3d));
                month.setBackground(getResources().getDrawable(R.drawable.rectangle_tr8_2f2d3d));
                day.setTextColor(getResources().getColor(R.color.white));
                week.setTextColor(getResources().getColor(R.color.color_dedfdf));
                month.setTextColor(getResources().getColor(R.color.color_dedfdf));
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                ViewGroup.LayoutParams params = day.getLayoutParams();
                params.height = Window.toPx(46);
                day.setLayoutParams(params);

                ViewGroup.LayoutParams params1 = week.getLayoutParams();
                params1.height = Window.toPx(38);
                week.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = month.getLayoutParams();
                params2.height = Window.toPx(38);
                month.setLayoutParams(params2);

                // Day shows only the right divider, week hides both, month shows only the left.
                lineLeft.setVisibility(View.GONE);
                lineRight.setVisibility(View.VISIBLE);
                // The day tab has no range choice, so the dropdown arrow is hidden.
                pop.setVisibility(View.GONE);
                mTvFilter.setText(TimeUtil.formatDate(dayTime));
                getData(dayTime, dayTime);

            }
        });
        week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 1;
                week.setBackground(getResources().getDrawable(R.drawable.rectangle_42_gradient));
                day.setBackground(getResources().getDrawable(R.drawable.rectangle_tl8_2f2d3d));
                month.setBackground(getResources().getDrawable(R.drawable.rectangle_tr8_2f2d3d));
                week.setTextColor(getResources().getColor(R.color.white));
                day.setTextColor(getResources().getColor(R.color.color_dedfdf));
                month.setTextColor(getResources().getColor(R.color.color_dedfdf));
                week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                ViewGroup.LayoutParams params = day.getLayoutParams();
                params.height = Window.toPx(38);
                day.setLayoutParams(params);

                ViewGroup.LayoutParams params1 = week.getLayoutParams();
                params1.height = Window.toPx(46);
                week.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = month.getLayoutParams();
                params2.height = Window.toPx(38);
                month.setLayoutParams(params2);

                lineLeft.setVisibility(View.GONE);
                lineRight.setVisibility(View.GONE);

                // Each range becomes a label such as formatDate(begin) + "-" + formatDate(end),
                // stored in typs for the dropdown.
                List<String> filterList = new ArrayList<>();
                for (RankTimeData data : weekList) {
                    filterList.add(TimeUtil.formatDate(data.getBegin()) + "-" + TimeUtil.formatDate(data.getEnd()));
                }

                typs = filterList.toArray(new String[0]);
                if (!filterList.isEmpty()) {
                    // Preselects the third label, or the last if fewer exist: 5 ranges pick index
                    // 2, 1 range picks index 0; with none, the label keeps its previous text.
                    mTvFilter.setText(filterList.get(Math.min(2, filterList.size() - 1)));
                }

                // The range is read back from the label and split on "-"; the guard stops the
                // request unless at least two parts come back.
                String mFiltter = mTvFilter.getText().toString().trim();
                String[] times = mFiltter.split("-");
                if (times.length < 2) {
                    return;
                }
                // Each part is passed through TimeUtil.formatDateYmd before the request.
                getData(TimeUtil.formatDateYmd(times[0]), TimeUtil.formatDateYmd(times[1]));
            }
        });
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select = 2;
                month.setBackground(getResources().getDrawable(R.drawable.rectangle_42_gradient));
                week.setBackground(getResources().getDrawable(R.drawable.rectangle_0_2f2d3d));
                day.setBackground(getResources().getDrawable(R.drawable.rectangle_tl8_2f2d3d));
                month.setTextColor(getResources().getColor(R.color.white));
                week.setTextColor(getResources().getColor(R.color.color_dedfdf));
                day.setTextColor(getResources().getColor(R.color.color_dedfdf));
                month.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                week.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                day.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

                ViewGroup.LayoutParams params = day.getLayoutParams();
                params.height = Window.toPx(38);
                day.setLayoutParams(params);

                ViewGroup.LayoutParams params1 = week.getLayoutParams();
                params1.height = Window.toPx(38);
                week.setLayoutParams(params1);

                ViewGroup.LayoutParams params2 = month.getLayoutParams();
                params2.height = Window.toPx(46);
                month.setLayoutParams(params2);

                lineLeft.setVisibility(View.VISIBLE);
                lineRight.setVisibility(View.GONE);

                // Same steps as the week tab, but the labels come from monthList.
                List<String> filterList = new ArrayList<>();
                for (RankTimeData data : monthList) {
                    filterList.add(TimeUtil.formatDate(data.getBegin()) + "-" + TimeUtil.formatDate(data.getEnd()));
                }

                typs = filterList.toArray(new String[0]);
                if (!filterList.isEmpty()) {
                    mTvFilter.setText(filterList.get(Math.min(2, filterList.size() - 1)));
                }

                String mFiltter = mTvFilter.getText().toString().trim();
                String[] times = mFiltter.split("-");
                if (times.length < 2) {
                    return;
                }
                getData(TimeUtil.formatDateYmd(times[0]), TimeUtil.formatDateYmd(times[1]));
            }
        });

        sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the day tab has no range dropdown
                if (select == 1){
                    // The overlay and up arrow stay until the popup's dismiss listener or a
                    // dropdown pick resets them.
                    bgPw.setVisibility(View.VISIBLE);
                    pop.setImageResource(R.mipmap.icon_rank_top);
                    // A new popup is built only when none exists or the last one is closed, so
                    // repeated taps don't stack popups.
                    if (mPopupWindow == null) {
                        showRecordFiltter();
                    } else if (!mPopupWindow.isShowing()) {
                        showRecordFiltter();
                    }
                } else if (select == 2){
                    bgPw.setVisibility(View.VISIBLE);
                    pop.setImageResource(R.mipmap.icon_rank_top);
                    if (mPopupWindow == null) {
                        showRecordFiltter();
                    } else if (!mPopupWindow.isShowing()) {
                        showRecordFiltter();
                    }
                }
            }
        });


        // Fetches the day value and the week and month range lists that the tabs rely on.
        NetUtils.getFormData("/api/eden/ranking/times", new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                RankData rankData = JSONObject.parseObject(response.getData(), RankData.class);
                dayTime = rankData.getDay();
                monthList = rankData.getMonth();
                weekList = rankData.getWeek();

                // The fields above are stored even when the activity is closing; only the view
                // work is skipped.
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }

                // Views are touched only on the UI thread, so the first load is posted there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mTvFilter.setText(TimeUtil.formatDate(dayTime));
                        getData(dayTime, dayTime);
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

    }

    public void getData(String begin, String end) {
        // Query built by concatenation from the current device's id and the begin and end strings.
        NetUtils.getFormData("/api/eden/rankingv2?deviceId=" + MusicianApp.getInstance().currentDevice.getDeviceId() + "&begin=" + begin + "&end=" + end, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                JSONObject object = JSONObject.parseObject(response.getData());
                // The response carries "current" for the viewer's own entry, "list" for the others
                // and an integer "rank".
                currentInfo = JSONObject.parseObject(object.getString("current"), RankOtherInfo.class);
                mOthers = JSONObject.parseArray(object.getString("list"), RankOtherInfo.class);
                rank = object.getInteger("rank");
                // the current user's entry goes first
                mOthers.add(0, currentInfo);
                if (isFinishing() || isDestroyed()) {
                    Log.e(TAG, "activity state wrong, abort ");
                    return;
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // mOthers now refers to a new list, so a new adapter is built; the old one
                        // still holds the previous list.
                        practiceRankNewAdapter = new PracticeRankNewAdapter(RankingNewActivity.this, mOthers, rank);
                        recyclerView.setAdapter(practiceRankNewAdapter);
                        practiceRankNewAdapter.notifyDataSetChanged();
                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    /**
     * Reloads the ranking for the range picked in the dropdown.
     */
    private FiltterDropdownRankAdatper.QueryChangeListener mFiltterListener = new FiltterDropdownRankAdatper.QueryChangeListener() {

        @Override
        public void onTagChanged(String tag) {
            Log.e(TAG, "onTagChanged " + tag);
            // The label shows the picked range, which the next showRecordFiltter passes to the
            // adapter as the current choice.
            mTvFilter.setText(tag);

            if (mPopupWindow != null) {
                bgPw.setVisibility(View.GONE);
                pop.setImageResource(R.mipmap.icon_rank_bottom);
                // Dismissing also runs the popup's dismiss listener, which repeats the overlay and
                // arrow reset.
                mPopupWindow.dismiss();
            }

            // The tag is expected in the "begin-end" form built from typs, giving two parts to
            // convert.
            String[] times = tag.split("-");
            getData(TimeUtil.formatDateYmd(times[0]), TimeUtil.formatDateYmd(times[1]));
        }
    };

    /**
     * Shows the range dropdown below the filter bar.
     */
    private void showRecordFiltter() {
        // Each call inflates a fresh view and replaces mPopupWindow with a new popup.
        View contentView = LayoutInflater.from(MusicianApp.mAppContext).inflate(R.layout.instrumentfiltterrank, null);
        mTypeSwitcher = (ListView) contentView.findViewById(R.id.dropdown_list);
        // The adapter gets the labels of the current tab and the label now shown.
        FiltterDropdownRankAdatper filterAdapter = new FiltterDropdownRankAdatper(this.typs, mTvFilter.getText().toString(), mFiltterListener);
        mTypeSwitcher.setAdapter(filterAdapter);

        mPopupWindow = new PopupWindow(this);
        mPopupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);

        mPopupWindow.setContentView(contentView);
        mPopupWindow.setBackgroundDrawable(new PaintDrawable());
        // Focusable plus outside-touchable lets a tap outside or the back key close the popup.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);

        // This replaces the PaintDrawable set above with a fully transparent color (alpha 0).
        ColorDrawable dw = new ColorDrawable(0x0000);
        mPopupWindow.setBackgroundDrawable(dw);
        // Anchored directly below the filter bar sm.
        mPopupWindow.showAsDropDown(sm);

        // Undoes what the sm click set: hides the overlay and restores the down arrow.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                bgPw.setVisibility(View.GONE);
                pop.setImageResource(R.mipmap.icon_rank_bottom);
            }
        });

        Log.e(TAG, "show called");
    }

    @Override
    protected void setStatusBar() {
        // Runs only on API 23 and above; older devices keep the base status bar.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            android.view.Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout-fullscreen draws content under the status bar, and light-status-bar switches
            // its icons to dark.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getColor(R.color.color_cc000000));
            window.setBackgroundDrawable(getResources().getDrawable(R.drawable.bkcolor));
            View decorView = window.getDecorView();
            if (decorView instanceof FrameLayout) {
                // insert a status-bar-sized spacer at the top of the root layout
                LinearLayout rootView = (LinearLayout) ((FrameLayout) decorView).getChildAt(0);
                int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
                // Uses the system status bar height, or 0 when the resource is not found.
                final int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
                View view = new View(this);
                rootView.addView(view, 0);
                // addView gave the spacer default LinearLayout params, so there are params to cast
                // and edit.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
                params.height = statusBarHeight;
                view.setLayoutParams(params);
                // Spacer colored with getActionBarColor.
                view.setBackgroundColor(getActionBarColor());
            }
        }
    }

    @Override
    public int getActionBarColor() {
        // Fixed gray used for the status bar spacer.
        return Color.parseColor("#45494A");
    }
}
