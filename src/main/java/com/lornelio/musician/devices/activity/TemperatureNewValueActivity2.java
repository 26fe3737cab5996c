/*
 * Shows one device's hourly temperature readings for a chosen day as a line chart, plus duration
 * figures drawn with enlarged digits. initContentView reads the device id from the launching
 * Intent, fills the static labels, fetches today's data and configures the chart. The getData
 * callback clears the shared upday and temperatureList lists and the chart, refills them in order
 * and hands them to lineChartManager; onTemNewValueBeanResult does the same for presenter results.
 * The year, month and day fields hold the date last printed by printCalendar, and onClick steps
 * from them to the previous or next day before fetching again.
 */
package com.lornelio.musician.devices.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.DeviceTem;
import com.lornelio.musician.bean.DeviceTemperature;
import com.lornelio.musician.devices.Bean.TemNewValueBean;
import com.lornelio.musician.devices.presenter.TemperatureNewValuePresenter;
import com.lornelio.musician.devices.presenter.TemperatureNewValueView;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.ui.LineChartManager2;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.TimeTablesDateUtils;
import com.lornelio.musician.utils.ToastUtils;
import com.github.mikephil.charting.charts.LineChart;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Implements TemperatureNewValueView itself and returns this from bindView, so the presenter
 * result handler lives in this class.
 */
public class TemperatureNewValueActivity2 extends TxBaseActivity<TemperatureNewValuePresenter, TemperatureNewValueView> implements TemperatureNewValueView {

    @BindView(R.id.tv_title_bar)
    TextView title;

    @BindView(R.id.activity_harp_teacher_timetable_time)
    TextView activity_harp_teacher_timetable_time;

    @BindView(R.id.chart1)
    LineChart chart1;

    @BindView(R.id.activity_temperature_new_value_layout_unit)
    TextView activity_temperature_new_value_layout_unit;

    @BindView(R.id.activity_temperature_new_value_layout2_desc)
    TextView activity_temperature_new_value_layout2_desc;

    @BindView(R.id.activity_temperature_new_value_layout2_normal)
    TextView activity_temperature_new_value_layout2_normal;

    @BindView(R.id.activity_temperature_new_value_layout_week)
    TextView activity_temperature_new_value_layout_week;

    @BindView(R.id.activity_temperature_new_value_layout_month)
    TextView activity_temperature_new_value_layout_month;

    @BindView(R.id.activity_temperature_new_value_layout_year)
    TextView activity_temperature_new_value_layout_year;
    @BindView(R.id.activity_temperature_new_value_layout2_time_title)
    TextView activity_temperature_new_value_layout2_time_title;
    @BindView(R.id.activity_temperature_new_value_layout2_suggest)
    TextView activity_temperature_new_value_layout2_suggest;
    @BindView(R.id.activity_temperature_new_value_layout2_current)
    TextView activity_temperature_new_value_layout2_current;
    @BindView(R.id.activity_temperature_new_value_layout2_low)
    TextView activity_temperature_new_value_layout2_low;
    @BindView(R.id.activity_temperature_new_value_layout2_hight)
    TextView activity_temperature_new_value_layout2_hight;

    /**
     * Created only in initLineChart and used by both data paths, so it stays null until that
     * method has run.
     */
    private LineChartManager2 lineChartManager;
    /**
     * Date of the day currently shown, written only by printCalendar; month is 1-based, as it is
     * printed, not Calendar's 0-based value.
     */
    private int year;
    private int month;
    private int day;
    /**
     * The 10 and 28 bounds in this text are the same numbers passed to setLowerLimit and
     * setUpperLimit in initLineChart, so change them together.
     */
    private String normal = "正常范围：10℃～28℃";
    private String show = "您的乐器80%以上由木材加工而成，所以娇气的很!良好的温湿度 环境是保证其演奏性能及声学品质的必要条件，我们建议乐器相 对温度保持在10°C~28°C之间，这样孩子演奏起来音色会更好 哦!快来看看您的乐器温度是否健康吧！";
    private String deviceid;
    /**
     * Parallel to upday: entry i is the value plotted at x label upday.get(i), rounded to one
     * decimal place.
     */
    private List<Float> temperatureList = new ArrayList<>();
    private List<String> upday = new ArrayList<>();
    /**
     * Runtime simple class name, so a subclass would log under its own name.
     */
    protected String TAG = getClass().getSimpleName();





    @Override
    public TemperatureNewValuePresenter bindPresenter() {
        return new TemperatureNewValuePresenter(this);
    }

    @Override
    public void initContentView(View view) {
        // Binds against the inflated content view rather than the window, because TxBaseActivity
        // calls this method before adding that view to the window.
        ButterKnife.bind(this,view);
        Intent intent = getIntent();
        // If the extra is absent deviceid stays null, and string concatenation in getData puts the
        // text null into the request path.
        deviceid = intent.getStringExtra("deviceid");
        initViews();
        initCalendarTime();
        // The response handlers dereference lineChartManager, which only this call creates, so it
        // must have run before any response is rendered.
        initLineChart();


    }

    private void initViews() {

        title.setText("温度统计");
        activity_temperature_new_value_layout_unit.setText("单位：℃");
        activity_temperature_new_value_layout2_normal.setText(normal);
        activity_temperature_new_value_layout2_desc.setText(show);
        activity_temperature_new_value_layout2_time_title.setText("温度值不达标时长统计");
        activity_temperature_new_value_layout2_suggest.setText("和声温度建议");
        activity_temperature_new_value_layout2_current.setText("当前温度值");
        activity_temperature_new_value_layout2_low.setText("最低温度值");
        activity_temperature_new_value_layout2_hight.setText("最高温度值");

    }

    private void initCalendarTime() {
        //默认当前时间
        Calendar ca=Calendar.getInstance();
        // Besides formatting, printCalendar records today in the date fields that onClick later
        // steps from.
        String printTimeTables = printCalendar(ca);
        activity_harp_teacher_timetable_time.setText(printTimeTables);
        getData(deviceid,printTimeTables);



    }

    private void getData(String deviceid,String date) {



        // The date is passed in the year-month-day form printCalendar produces, e.g. 2-digit month
        // and day.
        String url = "/api/device/tah/"+deviceid+"?date="+date;
        NetUtils.getFormData(url, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon data) {

                Log.e(TAG, "refreshData data " + data.getData());
                DeviceTemperature deviceTemperature = JSON.parseObject(data.getData(), DeviceTemperature.class);

                // The response is parsed first, but nothing is shown once the activity is
                // finishing or destroyed.
                if(isFinishing() || isDestroyed()) return;
                // View changes are posted to the main thread, whichever thread the network
                // callback runs on.
                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        // Both lists and the chart are emptied first so a new day's points never
                        // append to the previous day's.
                        upday.clear();
                        temperatureList.clear();
                        chart1.clear();
                        int week = deviceTemperature.getTemperature().getWeek();
                        // This local month shadows the month field, so the displayed date fields
                        // are not changed here.
                        int month = deviceTemperature.getTemperature().getMonth();

                        // For example week 5 gives the text 5小时, and setText enlarges the leading
                        // 5.
                        setText(week+"小时",activity_temperature_new_value_layout_week);
                        setText(month+"小时",activity_temperature_new_value_layout_month);


                        // Each entry's hour becomes an x label and its var value the plotted
                        // reading, in list order.
                        List<DeviceTem.DeviceTemDay> days = deviceTemperature.getTemperature().getDay();
                        if (days != null && days.size() > 0) {
                            for (int i = 0; i < days.size(); i++) {
                                int upday1 = days.get(i).getHour();
                                upday.add(upday1 + "");

                                double tem = days.get(i).getVar();
                                // Formatting with US symbols keeps a dot as the decimal separator
                                // so Float.parseFloat can read it back in any locale; 23.46
                                // becomes 23.5 and then 23.5f.
                                String td = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(tem);
                                temperatureList.add(Float.parseFloat(td));
                            }
                            lineChartManager.setxAxis(upday);
                            lineChartManager.setData(TemperatureNewValueActivity2.this,temperatureList);

                        }else{

                            // With no entries the chart still gets the emptied label and value
                            // lists after setNoData.
                            lineChartManager.setNoData();
                            lineChartManager.setxAxis(upday);
                            lineChartManager.setData(TemperatureNewValueActivity2.this,temperatureList);

                        }
                    }
                });
            }

            @Override
            public void onFail(int code, String message) {
                // On failure only a toast is shown; the lists and chart keep whatever they last
                // held.
                if(isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable(){
                    @Override
                    public void run() {
                        ToastUtils.show("详情获取失败，请重试");

                    }
                });
            }
        });


    }

    /**
     * Returns the date as year-month-day and, as a side effect, stores the three parts in the
     * year, month and day fields.
     */
    private String printCalendar(Calendar calendar){
        year =  calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so the stored and printed month is that value plus 1;
        // index 2 gives 3.
        month =  calendar.get(Calendar.MONTH) + 1 ;
        day =  calendar.get(Calendar.DAY_OF_MONTH) ;

        // Zero-pads to two digits: month 3 prints as 03 and day 5 as 05.
        String monthStr = String.format("%02d", month);
        String dayStr = String.format("%02d", day);

        return  year + "-" +  monthStr + "-" + dayStr;

    }



    private void initLineChart() {
        if(lineChartManager == null){
            // Created once; later calls reuse the same manager and only reapply the settings
            // below.
            lineChartManager = new LineChartManager2(TemperatureNewValueActivity2.this, chart1, 8);
        }
        lineChartManager.setMark("℃");
        lineChartManager.setMin(0);
        lineChartManager.setMax(40);
        lineChartManager.setxAxisCount(12);
        /**
         * 设置折线的颜色
         */
        lineChartManager.setLineColor(Color.parseColor("#31CEB4"));

        lineChartManager.setGranularity(10);

        lineChartManager.setLowColor(Color.parseColor("#FF6363"));
        lineChartManager.setHightColor(Color.parseColor("#FFBB00"));

        // These limits match the 10 to 28 range in the normal text; change both if either moves.
        lineChartManager.setLowerLimit(10);
        lineChartManager.setUpperLimit(28);

    }

    /**
     * Dispatches the previous-day, next-day and back buttons, which the generated binding wires to
     * this method.
     */
    @OnClick({  R.id.activity_harp_teacher_teacher_timetable_before_time,
            R.id.activity_harp_teacher_teacher_timetable_after_time
            ,R.id.iv_back
    })
    public void onClick(View view) {
        //设置要展示的月份日期---------------------------------
        Calendar calendar=TimeTablesDateUtils.setCalendar(year,month,day);
        // The calendar is built from the stored fields, and printCalendar then overwrites them
        // with the new day, so repeated clicks keep stepping from the last shown date.
        String printTimeTables="";
        switch (view.getId()) {

            case R.id.activity_harp_teacher_teacher_timetable_before_time:
                //设置要展示的月份日期--------------

                printTimeTables = printCalendar(TimeTablesDateUtils.getBefore(calendar));
                activity_harp_teacher_timetable_time.setText(printTimeTables);
                //获取数据
                getData(deviceid,printTimeTables);




                break;



            case R.id.activity_harp_teacher_teacher_timetable_after_time:

                printTimeTables = printCalendar(TimeTablesDateUtils.getAfterDay(calendar));
                activity_harp_teacher_timetable_time.setText(printTimeTables);
                //获取数据
                getData(deviceid,printTimeTables);


                break;

            // Back simply closes the activity; no date or request is involved.
            case R.id.iv_back:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public int bindLayoutId() {
        return R.layout.activity_temperature_new_value_layout2;
    }

    @Override
    public TemperatureNewValueView bindView() {
        return this;
    }

    /**
     * Presenter result path: fills the week, month and year labels and the chart from a
     * TemNewValueBean.
     */
    @Override
    public void onTemNewValueBeanResult(TemNewValueBean data) {

        // The lists and chart are cleared before the response is checked, so a null or rejected
        // result leaves an empty chart.
        upday.clear();
        temperatureList.clear();
        chart1.clear();


        // Only a response whose code is 2 is rendered; any other code or a null bean leaves the
        // cleared state.
        if(data!= null && data.getCode() == 2){
            //获取成功
            TemNewValueBean.DataBean dataBean = data.getData();
            if (dataBean != null){
                //周温度
                String weekTem = dataBean.getWeekTem();
                // Empty or null strings are skipped, so that label keeps its previous text.
                if(!TextUtils.isEmpty(weekTem)){
                    setText(weekTem,activity_temperature_new_value_layout_week);
                }
                //月温度
                String monthTem = dataBean.getMonthTem();
                if(!TextUtils.isEmpty(monthTem)){
                    setText(monthTem,activity_temperature_new_value_layout_month);
                }
                //年温度
                String yearTem = dataBean.getYearTem();
                if(!TextUtils.isEmpty(yearTem)){
                    setText(yearTem,activity_temperature_new_value_layout_year);
                }


                //获取温度列表
                List<TemNewValueBean.DataBean.ThListBean> thList = dataBean.getThList();
                // Each entry's upday string becomes an x label and its temperature, rounded to one
                // decimal, the plotted value.
                if (thList != null && thList.size()>0){
                    for (int i = 0; i <thList.size();i++){
                        upday.add(thList.get(i).getUpday());
                        double tem = thList.get(i).getTemperature();
                        String td = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US)).format(tem);
                        temperatureList.add(Float.parseFloat(td));
                    }
                    lineChartManager.setxAxis(upday);
                    lineChartManager.setData(TemperatureNewValueActivity2.this,temperatureList);


                }else{

                    lineChartManager.setNoData();
                    lineChartManager.setxAxis(upday);
                    lineChartManager.setData(TemperatureNewValueActivity2.this,temperatureList);
                }
            }
        }

    }


    /*放大数字部分的字体大小
    *
    *  @param str 需要改变的字符串
    *  @param textView
    *
     */
    private void setText(String str,TextView textView){
        // index1, index2 and index3 hold where the day, hour and minute numbers end, so each later
        // unit's enlarged span starts just past the previous unit's marker.
        int index1 = 0
                ,index2 = 0
                ,index3 = 0;
        // The span builder keeps the full string; only size spans are added, so the text itself
        // never changes, and an empty string gets no spans.
        SpannableStringBuilder spanText = new SpannableStringBuilder(str);
        if(str.contains("天")){
            String str1 = str.split("天")[0];
            int index = str1.length();

            // Enlarges the digits before 天 to 18 dip; for 2天5小时 this covers 0 to 1, the 2.
            spanText.setSpan(new AbsoluteSizeSpan(18,true), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            index1 = index;
        }
        if(str.contains("小时")){
            String str1 = str.split("小时")[0];
            int index = str1.length();
            // Continuing 2天5小时: the part before 小时 has length 3 and index1 is 1, so the span runs
            // 2 to 3 and enlarges the 5.
            if(index1 == 0)
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index1+1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            index2 = index;
        }else if(str.contains("h")){
            // Abbreviated hour marker, checked only when 小时 is absent.
            String str1 = str.split("h")[0];
            int index = str1.length();
            if(index1 == 0)
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index1+1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            index2 = index;
        }
        if(str.contains("分钟")){
            String str1 = str.split("分钟")[0];
            int index = str1.length();
            if(index2 == 0)
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index2+2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            index3 = index;
        }else if(str.contains("m")){
            String str1 = str.split("m")[0];
            int index = str1.length();

            if(index2 == 0)
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index2, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index2+1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            index3 = index;
        }

        // Seconds span starts after the minute marker when one was found, otherwise at the
        // string's start.
        if(str.contains("s")){
            String str1 = str.split("s")[0];
            int index = str1.length();
            if(index3 == 0)
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index3, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            else
                spanText.setSpan(new AbsoluteSizeSpan(18,true), index3+1, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // For 12小时 only 小时 matches, so just 12 is enlarged.
        textView.setText(spanText);
    }
}
