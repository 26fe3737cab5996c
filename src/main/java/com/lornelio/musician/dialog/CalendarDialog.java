/*
 * Shows a side panel with one month of practice for the current device: a day grid, a year/month
 * picker that can be toggled open, and monthly statistics fetched from the server. The grid and
 * the stats both read the shared mYear/mMonth pair. setDayData rebuilds the grid and its
 * CalendarAdapter from them, while getMonthlyData requests the month's statistics and
 * refreshMonthlyData writes them to the text views and passes the daily records to that same
 * adapter. Picking a day reports year, month and day through CallBack and closes the dialog. The
 * initial date string must be set before the view is created.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.adapter.CalendarAdapter;
import com.lornelio.musician.bean.AudioDailyDataCalendar;
import com.lornelio.musician.bean.CalendarBean;
import com.lornelio.musician.bean.MonthlyData;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.splash.Device;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.PickerView;
import com.lornelio.musician.utils.DisplayUtil;
import com.lornelio.musician.utils.LogUtil;
import com.lornelio.musician.utils.MyDateUtils;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CalendarDialog extends BaseDialogFragment {

    private static final String TAG = "CalendarDialog";
    private CalendarAdapter mCalendarAdapter;
    private TextView sun;
    private TextView mon;
    private TextView tues;
    private TextView wed;
    private TextView thur;
    private TextView fri;
    private TextView sat;
    private ImageView mIvShowMonthIcon;
    private View mViewMonth;
    private TextView mTvShowDateView;
    /**
     * Counts taps that toggle the picker; an even value means the next toggle opens the year/month
     * picker, an odd value means it closes it.
     */
    private int mShowIndex = 0;
    private ImageView mPreMonth;
    /**
     * Year and 1-based month (1 to 12) now shown; every grid rebuild and statistics request reads
     * them.
     */
    private int mYear;
    private int mMonth;
    private ImageView mNextMonth;
    private RecyclerView mRecyclerView;
    private Calendar mCalendar;
    /**
     * Grid cells reused across rebuilds; setDayData clears the list and refills it with 7 cells
     * per week row.
     */
    List<CalendarBean> calendarlist = new ArrayList<>();
    private TextView mTvPractiseCount;
    private TextView mTvTargetCount;
    private TextView mTvPractiseTime;
    private TextView mTvDayBest;
    private TextView mTvTestCount;
    private TextView mTvBestScore;
    private TextView mTvFile;
    private PickerView mWheelYear;
    private PickerView mWheelMonth;
    private TextView viewClick;
    /**
     * Initial date, split on dots into year, month and day; each part must parse as an int, and a
     * missing part throws when the view is built or the grid is rebuilt.
     */
    private String mInitDate;
    private CallBack mCallBack;
    MonthlyData monthlyData;
    /**
     * Daily records from the last response that had a parsable body; if a response body parses to
     * null, the previous month's records stay here.
     */
    List<AudioDailyDataCalendar> dailyBeans ;
    public CalendarDialog() {
    }

    /**
     * The callback receives the chosen day, and initDate sets both the first month shown and the
     * highlighted day.
     */
    public CalendarDialog(CallBack callBack,String initDate) {
        this.mCallBack = callBack;
        this.mInitDate = initDate;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The panel is the screen width minus 70dp, full height and pinned to the right edge;
        // these are set after super.onStart so they apply to the window the dialog has just shown.
        lp.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(70);//设置宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.RIGHT;
        dialogWindow.setAttributes(lp);
        dialogWindow.setBackgroundDrawableResource(R.drawable.dialog_shape_translate);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * Requests statistics for the month that contains date; with no current device nothing is sent
     * and the shown values stay as they were.
     */
    private void getMonthlyData(String date) {
        Device device = MusicianApp.getInstance().currentDevice;
        if (device == null) {
            Log.e(TAG, "no device");
            return;
        }
        // Converts the display-form date to the form the request uses.
        date = MyDateUtils.displayDate2Standdate(date);


        // The query carries the device id, the converted date, and hot as 1 or 0 taken from the
        // device's isHot flag.
        NetUtils.getFormData("/api/audio/" + device.getId() + "/statistics?date=" + date+ "&hot=" + (MusicianApp.getInstance().currentDevice.isHot() ? 1 : 0), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon model) {
                if (model == null) {
                    Log.e(TAG, "MonthlyData is null");
                    return;
                }
                Log.e(TAG, "MonthlyData" + model.getData());
                // The response data is a JSON object whose list field is itself a JSON array
                // string, so a second step parses it into the daily records.
                monthlyData = JSONObject.parseObject(model.getData(), MonthlyData.class);
                if (monthlyData != null){
                    dailyBeans = JSONObject.parseArray(monthlyData.getList(), AudioDailyDataCalendar.class);
                    Log.d(TAG, "dailyBeans size:"+(dailyBeans ==null?"null":""+dailyBeans.size()));
                }
                // Called for every non-null response, after dailyBeans has been updated, so the
                // adapter gets the new month's records.
                refreshMonthlyData(monthlyData);
            }

            @Override
            public void onFail(int code, String message) {
                Log.e(TAG, "MonthlyData fail" + code);
            }
        });
    }

    /**
     * Posts the view updates to the UI thread so it can be called from the network callback on any
     * thread; does nothing once the fragment has no activity.
     */
    public void refreshMonthlyData(final MonthlyData data) {
        if (getActivity() == null) return;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mTvPractiseCount.setText(data.getPracticeDays() + "天");
                mTvTargetCount.setText(data.getUpStandarDays() + "天");
                mTvPractiseTime.setText(data.getDisplayDuration());
                mTvDayBest.setText(data.getMaxDuration());
                mTvTestCount.setText(data.getEvaluationNum() + "次");
                // A best score of 0 is shown as "-" instead of "0分".
                mTvBestScore.setText(data.getMaxScore() == 0 ? "-" : data.getMaxScore() + "分");
                mTvFile.setText(data.getFilesNum() + "条");
                // Updates the adapter built by the latest setDayData and attaches it again so the
                // grid redraws with the daily records.
                mCalendarAdapter.updateDailyBeans(dailyBeans);
                mRecyclerView.setAdapter(mCalendarAdapter);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run before the layout is inflated and attached, because window features cannot be
        // requested after that.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.dialog_calendar, container, false);
        // The binder is kept in the inherited mUnBinder field.
        mUnBinder = ButterKnife.bind(v);
        initView(v);
        initListener();
        return v;
    }

    private void initView(View v) {
        sun = v.findViewById(R.id.tv_sun);
        mon = v.findViewById(R.id.tv_mon);
        tues = v.findViewById(R.id.tv_tues);
        wed = v.findViewById(R.id.tv_wed);
        thur = v.findViewById(R.id.tv_thur);
        fri = v.findViewById(R.id.tv_fri);
        sat = v.findViewById(R.id.tv_sat);
        mIvShowMonthIcon = v.findViewById(R.id.iv_month);
        mViewMonth = v.findViewById(R.id.view_month);
        mTvShowDateView = v.findViewById(R.id.tv_month);
        mPreMonth = v.findViewById(R.id.iv_month_preview);
        mNextMonth = v.findViewById(R.id.iv_month_next);
        mTvPractiseCount = v.findViewById(R.id.tv_practise_count);
        mTvTargetCount = v.findViewById(R.id.tv_target_count);
        mTvPractiseTime = v.findViewById(R.id.tv_practise_time);
        mTvDayBest = v.findViewById(R.id.tv_day_best);
        mTvTestCount = v.findViewById(R.id.tv_test_count);
        mTvBestScore = v.findViewById(R.id.tv_best_score);
        mTvFile = v.findViewById(R.id.tv_file);
        mRecyclerView = v.findViewById(R.id.recycler_view);

        // 使用RecyclerView,设置GridLayoutManager(grideCount=7,"日,一,二,..,六");
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 7, RecyclerView.VERTICAL, false));

        // mCalendar stays as a working calendar that setDayData moves to the first and the last
        // day of the shown month.
        mCalendar = Calendar.getInstance();
        mYear = mCalendar.get(Calendar.YEAR);
        mMonth = mCalendar.get(Calendar.MONTH) + 1;

        // The initial date replaces the current year and month read just above, and then the grid
        // is built for it.
        String[] arrays = mInitDate.split("\\.");
        mYear = Integer.parseInt(arrays[0]);
        mMonth = Integer.parseInt(arrays[1]);
        setDayData();

        viewClick = v.findViewById(R.id.view_click);
        mWheelYear = v.findViewById(R.id.wv_year);
        List<ItemText> items = new ArrayList<>();
        int year = Calendar.getInstance().get(Calendar.YEAR);

        // The year picker lists 100 years counting down from the current one, so position 0 is
        // this year and position k is k years earlier; selectMonth relies on this order.
        for (int i = 0; i < 100; i++) {
            ItemText itemText = new ItemText();
            itemText.value = String.valueOf(year - i);
            items.add(itemText);
        }

        // Choosing a year or month in the picker only rebuilds the grid; the statistics are
        // fetched when the picker is closed.
        mWheelYear.setItems(items, item -> {
            LogUtil.d("year:" + item.value);
            mYear = StringUtils.str2int(item.value);
            setDayData();
        });

        mWheelMonth = v.findViewById(R.id.wv_month);
        items = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            ItemText itemText = new ItemText();
            itemText.value = String.valueOf(i + 1);
            items.add(itemText);
        }
        mWheelMonth.setItems(items, item -> {
            LogUtil.d("month:" + item.value);
            mMonth = StringUtils.str2int(item.value);
            setDayData();
        });
        // Fetches stats for the initial date only after the grid and adapter exist, because
        // refreshMonthlyData updates that adapter.
        getMonthlyData(mInitDate);
    }

    private void initListener() {

        // Both the overlay and the month header toggle the picker and then fetch statistics for
        // the 1st of the shown month, so closing the picker loads the month that was picked.
        viewClick.setOnClickListener(view -> {
            selectMonth();
            getMonthlyData(mYear + "." + mMonth + ".1");
        });
        mTvShowDateView.setOnClickListener(view -> {
            selectMonth();
            getMonthlyData(mYear + "." + mMonth + ".1");
        });

        mPreMonth.setOnClickListener(view -> {
            // Going back from January moves to December of the previous year.
            if (mMonth - 1 <= 0){
                mYear-=1;
                mMonth = 12;
            }else {
                mMonth -=1;
            }

            // Moves the month wheel to match, then loads statistics for the 1st of the new month.
            mWheelMonth.setSelectedItemPosition(mMonth-1);
            getMonthlyData(mYear + "." + mMonth + ".1");
        });

        mNextMonth.setOnClickListener(view -> {
            // Going forward from December moves to January of the next year, unless that year is
            // after the current calendar year; in that case year and month stay the same and only
            // the statistics are loaded again. Later months within the current year can still be
            // reached.
            if (mMonth +1 > 12){
                mYear += 1;
                if (mYear>Calendar.getInstance().get(Calendar.YEAR)){
                    mYear -=1;
                    mWheelMonth.setSelectedItemPosition(mMonth-1);
                }else {
                    mMonth = 1;
                    mWheelMonth.setSelectedItemPosition(0);
                }
            }else {
                mMonth += 1;
                mWheelMonth.setSelectedItemPosition(mMonth-1);
            }


            getMonthlyData(mYear + "." + mMonth + ".1");
        });
    }

    /**
     * Switches between the day grid with its weekday labels and the year/month picker with its
     * overlay, choosing by the parity of mShowIndex and changing the header icon to match.
     */
    private void selectMonth(){
        if(mShowIndex%2 == 0){
            mIvShowMonthIcon.setImageResource(R.mipmap.calendar_down);
            mRecyclerView.setVisibility(View.GONE);
            sun.setVisibility(View.GONE);
            sat.setVisibility(View.GONE);
            mon.setVisibility(View.GONE);
            tues.setVisibility(View.GONE);
            wed.setVisibility(View.GONE);
            thur.setVisibility(View.GONE);
            fri.setVisibility(View.GONE);
            viewClick.setVisibility(View.VISIBLE);
            mWheelYear.setVisibility(View.VISIBLE);
            mWheelMonth.setVisibility(View.VISIBLE);
            mViewMonth.setVisibility(View.VISIBLE);

            //设置年月
            int curYear = Calendar.getInstance().get(Calendar.YEAR);

            // The year position is how far back the year is from the current one, e.g. current
            // year Y and mYear Y-3 give position 3; the month position is mMonth-1.
            mWheelYear.setSelectedItemPosition(curYear - mYear);
            mWheelMonth.setSelectedItemPosition(mMonth - 1);
        }else{
            mIvShowMonthIcon.setImageResource(R.mipmap.calendar_right);
            mRecyclerView.setVisibility(View.VISIBLE);
            sun.setVisibility(View.VISIBLE);
            sat.setVisibility(View.VISIBLE);
            mon.setVisibility(View.VISIBLE);
            tues.setVisibility(View.VISIBLE);
            wed.setVisibility(View.VISIBLE);
            thur.setVisibility(View.VISIBLE);
            fri.setVisibility(View.VISIBLE);
            viewClick.setVisibility(View.GONE);
            mWheelYear.setVisibility(View.GONE);
            mWheelMonth.setVisibility(View.GONE);
            mViewMonth.setVisibility(View.GONE);
        }
        mShowIndex++;
    }

    /**
     * Rebuilds the header text, the cell list and a new CalendarAdapter for mYear/mMonth, and
     * works out which day to mark as the initial choice and which as today.
     */
    private void setDayData(){
        mTvShowDateView.setText(mYear+"年"+mMonth+"月");
        LogUtil.d(mCalendar.getTime().toString());
        mCalendar.set(Calendar.YEAR, mYear);

        // The day is set to 1 before the month so the resolved date cannot spill into the next
        // month, as day 31 would in a 30-day month.
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mCalendar.set(Calendar.MONTH, mMonth - 1);
        LogUtil.d(mCalendar.getTime().toString());
        int days = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int monthStart = mCalendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        mCalendar.set(Calendar.DAY_OF_MONTH,monthStart);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so it is the 1-based grid column
        // of the 1st in the Sunday-first grid.
        int currentMonthStart = mCalendar.get(Calendar.DAY_OF_WEEK);

        mCalendar.set(Calendar.DAY_OF_MONTH,days);
        int currentWeekDay = mCalendar.get(Calendar.DAY_OF_WEEK);
        int currentWeekNumber = mCalendar.get(Calendar.WEEK_OF_MONTH);
        // The row count comes from the last day's WEEK_OF_MONTH, and the last day's cell is
        // (week-1)*7 + its weekday. Example: a 31-day month that starts on Tuesday (3) ends on
        // Thursday (5) in week 5, which gives 35 cells with the last day at cell 33; cells 3 to 33
        // hold days 1 to 31. This lines up with the grid only when the calendar's week starts on
        // Sunday.
        int n = currentWeekNumber * 7;

        // 月末日在网格中的位置
        int maxCurrentColumNumber = (currentWeekNumber - 1) * 7 + currentWeekDay;

        //日期从1号开始
        calendarlist.clear();
        for (int i = 1; i <= n; i++) {
            CalendarBean calendarBean = new CalendarBean();
            // Cells before the 1st and after the last day get an empty day string.
            if (i >= currentMonthStart && i <=maxCurrentColumNumber){
                 calendarBean.day = String.valueOf(i-currentMonthStart+1);
            }else {
                 calendarBean.day = "";
            }
            calendarlist.add(calendarBean);
        }

        //判断是否是初始日
        String thisChoiceDay = "";
        // The initial day is marked only when the header shows the initial year and month; parsing
        // removes a leading zero, so "07" becomes "7" and matches the cell text.
        String[] arrays = mInitDate.split("\\.");
        int mCurYear = Integer.parseInt(arrays[0]);
        int mCurMonth = Integer.parseInt(arrays[1]);
        String mCurDay = arrays[2];
        if (mTvShowDateView.getText().toString().equals(mCurYear+"年"+mCurMonth+"月")){
            thisChoiceDay = String.valueOf(Integer.parseInt(mCurDay));
        }

        //判断是否是今日
        String thisDay ="";
        // Today's date comes from MyDateUtils as dot-separated year, month and day, and today is
        // marked in the same way.
        arrays = MyDateUtils.getTodayDisplayStr().split("\\.");
        int currentYear = Integer.parseInt(arrays[0]);
        int currentMo = Integer.parseInt(arrays[1]);
        String currentDay = arrays[2];
        boolean isCurrentOrLaterMonth = false;
        // The chain below sets isCurrentOrLaterMonth for the current month or any later month, and
        // sets thisDateSeconds to today's day number for the current month and to 0 for every
        // other month.
        int thisDateSeconds =0;
        if (mTvShowDateView.getText().toString().equals(currentYear+"年"+currentMo+"月")){
            thisDay = String.valueOf(Integer.parseInt(currentDay));
        }

        //判断所选月份是否为本月或之后
        if (mYear == Integer.parseInt(arrays[0])&& mMonth == Integer.parseInt(arrays[1])){
            isCurrentOrLaterMonth = true;
            thisDateSeconds = Integer.parseInt(currentDay);
        }else if (mYear == Integer.parseInt(arrays[0])&& mMonth > Integer.parseInt(arrays[1])){
            //大于本月了
            isCurrentOrLaterMonth = true;
            thisDateSeconds = 0;
        }else if (mYear > Integer.parseInt(arrays[0])){
            //大于本年了
            isCurrentOrLaterMonth = true;
            thisDateSeconds = 0;
        }else if (mYear == Integer.parseInt(arrays[0])&& mMonth <  Integer.parseInt(arrays[1])){
            //小于本月了
            isCurrentOrLaterMonth = false;
            thisDateSeconds = 0;
        }else if (mYear < Integer.parseInt(arrays[0])){
            //小于本年了
            isCurrentOrLaterMonth = false;
            thisDateSeconds = 0;
        }


        // A new adapter replaces the old one on every rebuild, and refreshMonthlyData passes daily
        // records to whichever adapter is current.
        mCalendarAdapter = new CalendarAdapter(getContext(),
                thisChoiceDay,thisDay,thisDateSeconds, isCurrentOrLaterMonth,
                calendarlist, index -> {
            // Tapping a cell reports the shown year, the month and the cell's day string parsed as
            // an int, then closes the dialog.
            mCallBack.onCall(mYear, mMonth, Integer.parseInt(calendarlist.get(index).day));
            dismiss();
        });
        mRecyclerView.setAdapter(mCalendarAdapter);
        Log.e(TAG, "calendarlist" + calendarlist.toString());
    }


    /**
     * Picker entry whose text is a year or month number.
     */
    class ItemText implements PickerView.PickerItem {
        public String value;

        @Override
        public String getText() {
            return value;
        }

    }

    /**
     * Receives the day picked in the grid; month is 1-based.
     */
    public interface CallBack {
        void onCall(int year, int month, int day);
    }
}
