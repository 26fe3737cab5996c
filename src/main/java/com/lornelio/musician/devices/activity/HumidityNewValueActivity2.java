/*
 * Shows one device's humidity for a single day as a line chart, plus week and month totals in
 * hours. The device id comes from the launching intent. The date starts as today and the previous
 * and next buttons move it one day at a time. Each date change goes through printCalendar, which
 * formats the label and stores year, month and day in fields that the next click reads back.
 * getData then requests that date and refills the chart lists and labels on the UI thread. A
 * presenter callback fills the same views from another result shape and also sets the year label.
 */
package com.lornelio.musician.devices.activity;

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

public class HumidityNewValueActivity2 extends TxBaseActivity<TemperatureNewValuePresenter, TemperatureNewValueView> implements TemperatureNewValueView {
    /**
     * Built from the runtime class name; used only to log the raw response body in getData.
     */
    protected String TAG = getClass().getSimpleName();
    @BindView(R.id.chart1)
    LineChart chart1;
    /**
     * Date currently shown, written only by printCalendar; month is 1-based (1–12), and onClick
     * passes these three values to TimeTablesDateUtils.setCalendar to rebuild that date.
     */
    private int day;
    private int month;
    private int year;

    /**
     * Read once from the "deviceid" intent extra in initContentView and placed in every request
     * path.
     */
    private String deviceid;


    @BindView(R.id.tv_title_bar)
    TextView title;
    @BindView(R.id.activity_temperature_new_value_layout_unit)
    TextView activity_temperature_new_value_layout_unit;
    @BindView(R.id.activity_temperature_new_value_layout2_desc)
    TextView activity_temperature_new_value_layout2_desc;
    @BindView(R.id.activity_temperature_new_value_layout2_normal)
    TextView activity_temperature_new_value_layout2_normal;
    @BindView(R.id.activity_harp_teacher_timetable_time)
    TextView activity_harp_teacher_timetable_time;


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
     * The 40 and 70 in this text match the lower and upper limits set on the chart in
     * initLineChart.
     */
    private String normal="正常范围：40%～70%";

    private String show="您的乐器80%以上由木材加工而成，所以娇气的很!" +
            "良好的温湿度 环境是保证其演奏性能及声学品质的必要条件，我们建议乐器相 对湿度保持在40%～70%之间，这样孩子演奏起来音色会更好哦！ " +
            "快来看看您的乐器湿度是否健康吧！";
    /**
     * The presenter is given this activity, which bindView also returns as the view it reports to.
     */
    @Override
    public TemperatureNewValuePresenter bindPresenter() {
        return new TemperatureNewValuePresenter(this);
    }

    private LineChartManager2 lineChartManager;
    /**
     * deviceid must be read before initCalendarTime, because that call already sends the first
     * request with it.
     */
    @Override
    public void initContentView(View contentView) {
        ButterKnife.bind(this, contentView);
        deviceid = getIntent().getStringExtra("deviceid");

        initViews();
        initCalendarTime();

        initLineChart();
    }

    private void initViews() {

        // Fixed captions for the humidity version of this layout; none of them change after this.
        title.setText("湿度统计");
        activity_temperature_new_value_layout_unit.setText("单位：%");

        activity_temperature_new_value_layout2_normal.setText(normal);
        activity_temperature_new_value_layout2_desc.setText(show);


        activity_temperature_new_value_layout2_time_title.setText("湿度值不达标时长统计");
        activity_temperature_new_value_layout2_suggest.setText("禾悦湿度建议");
        activity_temperature_new_value_layout2_current.setText("当前湿度值");
        activity_temperature_new_value_layout2_low.setText("最低湿度值");
        activity_temperature_new_value_layout2_hight.setText("最高湿度值");
    }


    /**
     * 初始化时间
     * 获取当前时间的 年月日
     *
     */
    private void initCalendarTime() {
        // Calendar.getInstance gives the current moment in the default time zone; only its date
        // part is kept by printCalendar.
        Calendar cal= Calendar.getInstance();
        String time = printCalendar(cal);
        activity_harp_teacher_timetable_time.setText(time);

        getData(deviceid,time);

    }

    /**
     * Formats cal as year-month-day and, as a side effect, stores its parts in the fields, so
     * every date shown becomes the base of the next previous or next click. Example: MONTH 0 and
     * DAY_OF_MONTH 7 give month 1 and a string ending "-01-07".
     */
    private String printCalendar(Calendar cal) {
        year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, hence the +1.
        month = cal.get(Calendar.MONTH) + 1;
        day = cal.get(Calendar.DAY_OF_MONTH);
        // Pads to two digits, e.g. 3 becomes "03", so the date string has a fixed width.
        String monthStr=String.format("%02d",month);
        String dayStr=String.format("%02d",day);

        String time =year + "-" + monthStr+ "-" + dayStr;
        return time;
    }


    /**
     * 折线图的数据
     */
    private List<Float> temperatureList = new ArrayList<>();
    /**
     * X-axis labels, index-aligned with temperatureList, which holds the plotted values (humidity
     * here); both are cleared before every refill.
     */
    private List<String> upday = new ArrayList<>();


    /**
     * The null check keeps a single manager if this runs again. The y axis runs 0 to 70 in steps
     * of 10 with 12 x labels. The low and high colours are set alongside the 40 and 70 limits.
     */
    private void initLineChart() {
        //修改刻度值 后缀单位
        if (lineChartManager == null) {
            lineChartManager = new LineChartManager2(this, chart1, 8);
        }
        lineChartManager.setMark("%");//数据后加"%"

        lineChartManager.setMin(0);
        lineChartManager.setMax(70);
        lineChartManager.setxAxisCount(12);

        int color= Color.parseColor("#31CEB4");
        lineChartManager.setLineColor(color);//线条颜色
        lineChartManager.setGranularity(10);//y轴坐标递增值
        lineChartManager.setLowColor(Color.parseColor("#FF6363"));
        lineChartManager.setHightColor(Color.parseColor("#FFBB00"));
        //设置上下限
        lineChartManager.setLowerLimit(40);
        lineChartManager.setUpperLimit(70);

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
     * Shared handler for the three bound views. For previous or next, the date is rebuilt from the
     * fields and moved one day. It is then formatted, which also updates the fields, shown, and
     * requested. Back only finishes the activity.
     */
    @OnClick({R.id.activity_harp_teacher_teacher_timetable_before_time, R.id.activity_harp_teacher_teacher_timetable_after_time,
            R.id.iv_back})
    public void onClick(final View view) {

        // Built before the switch, so it is also created on a back click, where it goes unused.
        Calendar cal = TimeTablesDateUtils.setCalendar(year,month,day);
        switch (view.getId()) {
            case R.id.activity_harp_teacher_teacher_timetable_before_time:
                cal = TimeTablesDateUtils.getBefore(cal);
                String  time = printCalendar(cal);

                activity_harp_teacher_timetable_time.setText(time);

                getData(deviceid,time);

                break;
            case R.id.activity_harp_teacher_teacher_timetable_after_time:
                cal = TimeTablesDateUtils.getAfterDay(cal);
                time = printCalendar(cal);

                activity_harp_teacher_timetable_time.setText(time);

                getData(deviceid,time);

                break;

            case R.id.iv_back:
                finish();

                break;


        }
    }

    /**
     * Requests the device's data for the given date through NetUtils. On success the body is
     * parsed into DeviceTemperature and its humidity part drives the views. On failure a toast
     * asks the user to retry. Both callbacks return early once the activity is finishing or
     * destroyed, so no view is touched after that.
     */
    private void getData(String deviceid, String time) {
        NetUtils.getFormData("/api/device/tah/" + deviceid + "?date=" + time, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon response) {
                Log.e(TAG, "refreshData data " + response.getData());
                // Parsed before the lifecycle check; the runnable below reads this
                // effectively-final local.
                DeviceTemperature deviceTemperature = JSON.parseObject(response.getData(), DeviceTemperature.class);

                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing both lists and the chart first keeps the previous date's points
                        // from mixing with this one's.
                        upday.clear();
                        temperatureList.clear();
                        chart1.clear();

                        // These locals named month and day shadow the fields, so the date that
                        // onClick reads is not changed here.
                        int week = deviceTemperature.getHumidity().getWeek();

                        int month = deviceTemperature.getHumidity().getMonth();

                        // Week and month values are whole hours. setText enlarges the number
                        // before the unit, e.g. 12 becomes "12小时" with "12" at 18dp.
                        setText(week+"小时",activity_temperature_new_value_layout_week); ;
                        setText(month+"小时",activity_temperature_new_value_layout_month);
                        List<DeviceTem.DeviceTemDay> day = deviceTemperature.getHumidity().getDay();

                        // Each entry adds its hour as an x label and its reading rounded to one
                        // decimal. Locale.US forces a dot separator so Float.valueOf can parse the
                        // string, e.g. 55.46 gives "55.5" and then 55.5f.
                        if (day != null && day.size() > 0) {
                            for (int i = 0; i < day.size(); i++) {
                                upday.add(day.get(i).getHour()+"");
                                double tem = day.get(i).getVar();
                                DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                                String  value = format.format(tem);
                                temperatureList.add(Float.valueOf(value));
                            }

                            lineChartManager.setxAxis(upday);
                            lineChartManager.setData(HumidityNewValueActivity2.this, temperatureList);
                        } else {
                            // On a missing or empty list the chart is put in its no-data state,
                            // and the just-cleared empty lists are still passed to it.
                            lineChartManager.setNoData();

                            lineChartManager.setxAxis(upday);
                            lineChartManager.setData(HumidityNewValueActivity2.this, temperatureList);
                        }

                    }
                });

            }

            @Override
            public void onFail(int code, String msg) {
                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.show("详情获取失败，请重试");
                    }
                });

            }
        });

    }

    /**
     * Clears the lists and chart first, even when bean is null or its code is not 2, so such a
     * result leaves the chart empty. Only code 2 fills the views. An empty summary string is
     * skipped, and that label keeps its previous text. Unlike getData, this sets the year label
     * and takes x labels from getUpday.
     */
    @Override
    public void onTemNewValueBeanResult(TemNewValueBean bean) {
        upday.clear();
        temperatureList.clear();
        chart1.clear();

        if (bean != null) {
            if (bean.getCode() == 2) {
                TemNewValueBean.DataBean data = bean.getData();
                if (data == null) return;

                String  weekTem = data.getWeekTem();
                if (!TextUtils.isEmpty(weekTem)) {
                setText(weekTem,activity_temperature_new_value_layout_week); ;
                }

                String monthTem = data.getMonthTem();
                if (!TextUtils.isEmpty(monthTem)) {
                setText(monthTem,activity_temperature_new_value_layout_month);
                }
                String yearTem = data.getYearTem();
                if (!TextUtils.isEmpty(yearTem)) {
                    setText(yearTem,activity_temperature_new_value_layout_year);
                }

                List<TemNewValueBean.DataBean.ThListBean> thList = data.getThList();

                if (thList != null && thList.size() > 0) {
                    for (int i = 0; i < thList.size(); i++) {
                        upday.add(thList.get(i).getUpday());
                        double tem = thList.get(i).getTemperature();
                        DecimalFormat format = new DecimalFormat("0.0", new DecimalFormatSymbols(Locale.US));
                        String  value = format.format(tem);
                        temperatureList.add(Float.valueOf(value));
                    }

                    lineChartManager.setxAxis(upday);
                    lineChartManager.setData(this, temperatureList);
                } else {
                    lineChartManager.setNoData();

                    lineChartManager.setxAxis(upday);
                    lineChartManager.setData(this, temperatureList);
                }
            }
        }
    }

    /**
     * Returns styled text in which the number before each unit is 18dp and the units keep the
     * view's size. Each span ends at the length of the text before that unit's first occurrence
     * and starts just after the previous unit. Example "3天5小时": 天 is at index 1, so the span is
     * 0–1 over "3". The text before 小时 is "3天5", length 3, so the span is 2–3 over "5".
     */
    private void setText(String textTime,TextView textView) {
        SpannableStringBuilder builder = new SpannableStringBuilder(textTime);
        int dayIndex = 0;
        if(textTime.contains("天")) {
            String dayValue = textTime.split("天")[0];
            dayIndex = dayValue.length();
            builder.setSpan(new AbsoluteSizeSpan(18, true), 0, dayIndex,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
        }
        //此时包括h
        int hourIndex = 0;
        if(textTime.contains("小时")){
            String hourValue = textTime.split("小时")[0];
            hourIndex=hourValue.length();
            // A dayIndex of 0 means no day unit was found, so the hour number starts at 0;
            // otherwise the +1 skips the one-character 天.
            if(dayIndex==0){
                builder.setSpan(new AbsoluteSizeSpan(18, true), dayIndex, hourIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }else{
                builder.setSpan(new AbsoluteSizeSpan(18, true), dayIndex+1, hourIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }
        }else if(textTime.contains("h")){
            String hourValue = textTime.split("h")[0];
            hourIndex=hourValue.length();
            if(dayIndex==0){
                builder.setSpan(new AbsoluteSizeSpan(18, true), dayIndex, hourIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }else{
                builder.setSpan(new AbsoluteSizeSpan(18, true), dayIndex+1, hourIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }

        }

        int minueIndex = 0;
        if(textTime.contains("分钟")){
            String minueValue = textTime.split("分钟")[0];
            minueIndex=minueValue.length();
            // hourIndex+2 steps over the two characters of 小时 before the minute number.
            if(hourIndex==0){
                builder.setSpan(new AbsoluteSizeSpan(18, true), hourIndex, minueIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }else{
                builder.setSpan(new AbsoluteSizeSpan(18, true), hourIndex+2, minueIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }
        }else if(textTime.contains("m")){
            String minueValue = textTime.split("m")[0];
            minueIndex=minueValue.length();
            if(hourIndex==0){
                builder.setSpan(new AbsoluteSizeSpan(18, true), hourIndex, minueIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }else{
                builder.setSpan(new AbsoluteSizeSpan(18, true), hourIndex+1, minueIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }

        }
        // Seconds start after minueIndex plus one character, or at 0 when no minute unit was
        // found.
        if(textTime.contains("s")){
            String secondValue = textTime.split("s")[0];
            int secondIndex=secondValue.length();
            if(minueIndex==0){
                builder.setSpan(new AbsoluteSizeSpan(18, true), minueIndex, secondIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }else{
                builder.setSpan(new AbsoluteSizeSpan(18, true), minueIndex+1, secondIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE); // 设置字体大小 true表示前面的字体大小18单位为dp
            }


        }

        // Spans are 18 device-independent pixels because of the true flag in AbsoluteSizeSpan.
        textView.setText(builder);
    }

}
