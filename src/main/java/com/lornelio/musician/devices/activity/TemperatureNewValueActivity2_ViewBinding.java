/*
 * Connects TemperatureNewValueActivity2 to its layout: the constructor looks up each annotated
 * field's view under a source view, stores it in the activity's field, and attaches click
 * listeners that forward three views to the activity's onClick. unbind undoes both steps and can
 * succeed only once per instance. The view2131296392, view2131296391 and view2131296736 fields
 * keep the clickable views so unbind can detach their listeners.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.github.mikephil.charting.charts.LineChart;

public class TemperatureNewValueActivity2_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses its null state to detect a second
     * call.
     */
    private TemperatureNewValueActivity2 target;

    private View view2131296392;
    private View view2131296391;
    private View view2131296736;

    /**
     * Uses the window's decor view as the lookup root, so the activity's window must already
     * exist.
     */
    public TemperatureNewValueActivity2_ViewBinding(TemperatureNewValueActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Field lookups run before the listeners are attached, and each lookup throws at once if its
     * view is missing.
     */
    public TemperatureNewValueActivity2_ViewBinding(final TemperatureNewValueActivity2 target, View source) {
        this.target = target;

        View view;
        // The quoted description goes into the exception message when the id is absent or the view
        // is not the requested type.
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
        target.activity_temperature_new_value_layout_unit = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout_unit, "field 'activity_temperature_new_value_layout_unit'", TextView.class);
        target.activity_temperature_new_value_layout2_desc = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_desc, "field 'activity_temperature_new_value_layout2_desc'", TextView.class);
        target.activity_temperature_new_value_layout2_normal = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_normal, "field 'activity_temperature_new_value_layout2_normal'", TextView.class);
        target.activity_harp_teacher_timetable_time = Utils.findRequiredViewAsType(source, R.id.activity_harp_teacher_timetable_time, "field 'activity_harp_teacher_timetable_time'", TextView.class);
        target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", LineChart.class);
        target.activity_temperature_new_value_layout_week = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout_week, "field 'activity_temperature_new_value_layout_week'", TextView.class);
        target.activity_temperature_new_value_layout_month = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout_month, "field 'activity_temperature_new_value_layout_month'", TextView.class);
        target.activity_temperature_new_value_layout_year = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout_year, "field 'activity_temperature_new_value_layout_year'", TextView.class);
        target.activity_temperature_new_value_layout2_time_title = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_time_title, "field 'activity_temperature_new_value_layout2_time_title'", TextView.class);
        target.activity_temperature_new_value_layout2_suggest = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_suggest, "field 'activity_temperature_new_value_layout2_suggest'", TextView.class);
        target.activity_temperature_new_value_layout2_current = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_current, "field 'activity_temperature_new_value_layout2_current'", TextView.class);
        target.activity_temperature_new_value_layout2_low = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_low, "field 'activity_temperature_new_value_layout2_low'", TextView.class);
        target.activity_temperature_new_value_layout2_hight = Utils.findRequiredViewAsType(source, R.id.activity_temperature_new_value_layout2_hight, "field 'activity_temperature_new_value_layout2_hight'", TextView.class);
        // Here the description names the method, since this view is looked up only to receive a
        // click listener.
        view = Utils.findRequiredView(source, R.id.activity_harp_teacher_teacher_timetable_before_time, "method 'onClick'");
        view2131296392 = view;
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, so a quick double tap steps one day, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_harp_teacher_teacher_timetable_after_time, "method 'onClick'");
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // The back button shares the same onClick method, which tells the buttons apart by view
        // id.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view2131296736 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TemperatureNewValueActivity2 target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so the instance is marked unbound even if a later step fails.
        this.target = null;

        // Nulling each field drops the activity's references to the views.
        target.title = null;
        target.activity_temperature_new_value_layout_unit = null;
        target.activity_temperature_new_value_layout2_desc = null;
        target.activity_temperature_new_value_layout2_normal = null;
        target.activity_harp_teacher_timetable_time = null;
        target.chart1 = null;
        target.activity_temperature_new_value_layout_week = null;
        target.activity_temperature_new_value_layout_month = null;
        target.activity_temperature_new_value_layout_year = null;
        target.activity_temperature_new_value_layout2_time_title = null;
        target.activity_temperature_new_value_layout2_suggest = null;
        target.activity_temperature_new_value_layout2_current = null;
        target.activity_temperature_new_value_layout2_low = null;
        target.activity_temperature_new_value_layout2_hight = null;

        // Listeners are removed so the views no longer reference the activity through their click
        // handlers.
        view2131296392.setOnClickListener(null);
        view2131296392 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
        view2131296736.setOnClickListener(null);
        view2131296736 = null;
    }
}
