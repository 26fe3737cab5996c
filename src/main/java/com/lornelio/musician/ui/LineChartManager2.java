/*
 * Wraps an MPAndroidChart LineChart, styling it in the constructor and then offering setters that
 * callers use to configure it and feed it one line of values. The constructor styles both axes,
 * turns off the right axis, hides the legend, enables dragging with scaling off, and starts a 1.5
 * second animation. Axis range, labels, limit lines and a marker are set through separate calls,
 * and setData builds a single dataset from a list of floats. The color fields are read only when
 * setData, setUpperLimit or setLowerLimit run, so colors must be set before those calls.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.CustomValueFormatter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LineChartManager2 {

    private LineChart lineChart;
    private YAxis leftYAxis;
    private XAxis xAxis;
    private LineDataSet lineDataSet;
    private Context context;
    private CustomValueFormatter valueFormatter;
    private Legend legend;
    private LimitLine limitLine;
    /**
     * Line and dot color, read at the next setData.
     */
    private int  color = Color.RED;
    /**
     * Colors for the lower and upper limit lines, read when those lines are added.
     */
    private int lowColor =  Color.parseColor("#42C7BC") ;
    private int hightColor =  Color.parseColor("#42C7BC");

    public LineChartManager2(Context context , LineChart lineChar , int itemview) {
        this.context = context;
        this.lineChart = lineChar;

        this.leftYAxis = lineChart.getAxisLeft();
        this.xAxis = lineChart.getXAxis();

        initChart(itemview);
    }

    private void initChart(int max ) {
        xAxis.setTextSize(10f);
        xAxis.setTextColor(context.getColor(R.color.color_cccccc));
        leftYAxis.setTextColor(context.getColor(R.color.color_999999));
        leftYAxis.setTextSize(10f);

        // A zero alpha makes the chart background transparent.
        lineChart.setBackgroundColor(0x00000000);
        lineChart.getDescription().setEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDrawGridBackground(false);

        // enable touch gestures
        lineChart.setTouchEnabled(true);

        lineChart.setDragDecelerationEnabled(true);
        lineChart.setDragDecelerationFrictionCoef(0.9f);
        lineChart.setDrawBorders(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);


        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setEnabled(false);

        leftYAxis.setDrawGridLines(true);

        // Scale factors of 1 leave the current zoom unchanged.
        lineChart.zoom(1, 1, 0,0);

        // Animates both axes for 1500 ms with the same ease-in curve.
        lineChart.animateXY(1500, 1500, Easing.EasingOption.EaseInSine,Easing.EasingOption.EaseInSine);

        legend = lineChart.getLegend();
        //设置显示类型，LINE CIRCLE SQUARE EMPTY 等等 多种方式，查看LegendForm  即可
        legend.setForm(Legend.LegendForm.EMPTY);
        // The empty form and zero text size together keep the legend from showing anything.
        legend.setTextSize(0f);
        //显示位置 左下方
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        //是否绘制在图表里面
        legend.setDrawInside(true);


        setDescription("");

        lineChart.invalidate();
    }

    /**
     * Attaches a ChartMarkView2 tied to this chart and given the unit string as its unit.
     */
    public void setMark(String type) {
        ChartMarkView2 mv = new ChartMarkView2(context);
        mv.setChartView(lineChart);
        mv.setUnit(type);

        lineChart.setMarker(mv);
    }


    /**
     * A null or empty list leaves the current x-axis formatter in place.
     */
    public void setxAxis( List<String> text) {

        if (text != null && text.size()>0) {
            valueFormatter = new CustomValueFormatter(text);
            xAxis.setValueFormatter(valueFormatter);
        }
    }
    //设置刻度线间隔
    public void setGranularity(float a ){
        // Sets the minimum step between left-axis labels.
        leftYAxis.setGranularity(a);

    }

    /**
     * Sets the label count from the largest value plus 2, e.g. [3, 5, 2] gives 7, and zooms x by
     * count/6, so 12 values give 2.0. zoom is relative to the current scale. An empty list changes
     * nothing.
     */
    public void setYText( List <Integer> max){
        if (max.isEmpty()) {
            return;
        }

        leftYAxis.setLabelCount(Collections.max(max)+2,false);
        float scaleX = max.size() / 6.0f;
        lineChart.zoom(scaleX,0.5f,0,0);
    }

    /**
     * A fixed maximum replaces the automatic top of the left axis; setMin does the same for the
     * bottom.
     */
    public void setMax(float max){
        leftYAxis.setAxisMaximum(max);
    }

    public void setxAxisCount( int text) {
        xAxis.setLabelCount(text);
    }

    public void setMin( float min) {
        leftYAxis.setAxisMinimum(min);
    }

    /**
     * 设置一条ChartLine
     *
     * @param data 折线Y值
     */

    public void setData(final Context context,List<Float> data ) {

        // Y labels are drawn outside the chart and cut to whole numbers by the cast, e.g. 12.7
        // shows as "12".
        leftYAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftYAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return String.valueOf((int) value);
            }

        });


        ArrayList<Entry> entries = new ArrayList<>();

        ///////////////////   设置点   ///////////////////////
        for (int i = 0; i < data.size(); i++) {
            float val = data.get(i);
            // Each value's x position is its list index.
            entries.add(new Entry(i, val));
        }

        ///////////////////   操作数据集   ///////////////////////
        // create a dataset and give it a type
        lineDataSet = new LineDataSet(entries, "");
        //////////////////////////////////////// 折线相关属性 ////////////////////////////////////////
        //不绘制图标
        lineDataSet.setDrawIcons(false);
        lineDataSet.isDrawFilledEnabled();

        //折线颜色
        lineDataSet.setColor(color);
        //圆点颜色
        lineDataSet.setCircleColor(color);

        //线模式为圆滑曲线
        lineDataSet.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER  );

        // 线宽
        lineDataSet.setLineWidth(1f);
        //圆点半径
        lineDataSet.setCircleRadius(3f);
        //不绘制圆点中间的空心
        lineDataSet.setDrawCircleHole(false);

        // text size of values
        lineDataSet.setValueTextSize(9f);

        // draw selection line as dashed
        lineDataSet.enableDashedHighlightLine(10f, 5f, 0f);


        //图例线宽
        lineDataSet.setFormLineWidth(1f);

        // The legend form line is dashed, 10 on and 5 off.
        lineDataSet.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));

        //////////////////////////////////////// 填充相关属性 ////////////////////////////////////////
        // formSize controls how large the shape is, in density-pixels
        lineDataSet.setFormSize(15.f);

        //圆点下方的填充 不填充
        lineDataSet.setDrawFilled(false);

        // Any fill would reach down to the left axis minimum, but filling stays off unless
        // setDrawFilled is turned on, so this and the fill drawable have no effect until then.
        lineDataSet.setFillFormatter(new IFillFormatter() {
            @Override
            public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                return lineChart.getAxisLeft().getAxisMinimum();
            }
        });

        //设置填充颜色
        if (Utils.getSDKInt() >= 18) {
            // fill drawable only supported on api level 18 and above
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.fade_red);
            // Uses the fade_red drawable on API 18 and above and a plain black fill below that.
            lineDataSet.setFillDrawable(drawable);
        }
        else {
            lineDataSet.setFillColor(Color.BLACK);
        }
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(lineDataSet); // add the data sets

        //////////////////////////////////////// 创建数据集合 ////////////////////////////////////////
        // create a data object with the data sets
        LineData lineData = new LineData(dataSets);
        // Hides the number labels at each point.
        lineData.setDrawValues(false);

        //////////////////////////////////////// 显示图形 ////////////////////////////////////////
        lineChart.setData(lineData);


        // Each call builds a new dataset and replaces whatever data the chart held before.
        lineChart.invalidate();
    }


    /**
     * Changes only the message the chart shows while it holds no data.
     */
    public void setNoData(){
        lineChart.setNoDataText("暂无数据");
        lineChart.invalidate();
    }

    /**
     * Each call adds another limit line; earlier ones stay on the axis.
     */
    public void setUpperLimit(float a){
        //添加限制线
        LimitLine upper_limit = new LimitLine(a ,"");
        //线宽
        upper_limit.setLineWidth(1f);
        //线的颜色
        upper_limit.setLineColor(hightColor );

        //显示位置  左侧 右侧 ..
        upper_limit.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP);
        //显示文字的大小
        upper_limit.setTextSize(10f);
        //然后加入到Y轴中
        leftYAxis.addLimitLine(upper_limit);

    }

    public void setLowerLimit(float a){
        //添加限制线
        LimitLine lower_line = new LimitLine(a ,"");
        lower_line.setLineWidth(1f);
        //线的颜色
        lower_line.setLineColor(lowColor);
        lower_line.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_BOTTOM);
        //显示文字的大小
        lower_line.setTextSize(10f);
        //然后加入到Y轴中
        leftYAxis.addLimitLine(lower_line);
    }

    /**
     * 设置描述信息
     */
    private void setDescription(String str) {
        // Replaces the description with one showing the given text.
        Description description = new Description();
        description.setText(str);
        lineChart.setDescription(description);
        lineChart.invalidate();
    }

    /**
     * Takes effect only at the next setData call.
     */
    public void setLineColor( int color){
        this.color = color;
    }

    public void setLowColor(int lowColor) {
        this.lowColor = lowColor;
    }

    public void setHightColor(int hightColor) {
        this.hightColor = hightColor;
    }
}
