/*
 * Binds the views of the activity_temperature_new_value_layout2 layout, whose root must be a
 * LinearLayout, to typed fields so callers reach them without their own id lookups. A caller
 * either passes an inflater to inflate, which builds the layout and hands its root to bind, or
 * calls bind directly on a root it already has. bind looks up all seventeen child views by id in a
 * fixed order and builds the object only when every one is found; otherwise it throws, naming the
 * first missing id. Every field is final and set once in the private constructor, so a binding
 * never changes after bind returns.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityTemperatureNewValueLayout2Binding implements ViewBinding {
  /**
   * Root of the view tree, exposed only through getRoot; bind fills it by casting the view it was
   * given, so it is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityHarpTeacherTeacherTimetableAfterTime;

  @NonNull
  public final ImageView activityHarpTeacherTeacherTimetableBeforeTime;

  @NonNull
  public final TextView activityHarpTeacherTimetableTime;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Current;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Desc;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Hight;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Low;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Normal;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2Suggest;

  @NonNull
  public final TextView activityTemperatureNewValueLayout2TimeTitle;

  @NonNull
  public final TextView activityTemperatureNewValueLayoutMonth;

  @NonNull
  public final TextView activityTemperatureNewValueLayoutUnit;

  @NonNull
  public final TextView activityTemperatureNewValueLayoutWeek;

  @NonNull
  public final TextView activityTemperatureNewValueLayoutYear;

  /**
   * The chart is found by id exactly like the text and image views, with no extra setup here, so
   * any configuration of it is up to the caller.
   */
  @NonNull
  public final LineChart chart1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Private, so bind is the only way to create an instance; it stores each reference as given and
   * does no checks of its own, relying on bind having already rejected every null lookup.
   */
  private ActivityTemperatureNewValueLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityHarpTeacherTeacherTimetableAfterTime,
      @NonNull ImageView activityHarpTeacherTeacherTimetableBeforeTime,
      @NonNull TextView activityHarpTeacherTimetableTime,
      @NonNull TextView activityTemperatureNewValueLayout2Current,
      @NonNull TextView activityTemperatureNewValueLayout2Desc,
      @NonNull TextView activityTemperatureNewValueLayout2Hight,
      @NonNull TextView activityTemperatureNewValueLayout2Low,
      @NonNull TextView activityTemperatureNewValueLayout2Normal,
      @NonNull TextView activityTemperatureNewValueLayout2Suggest,
      @NonNull TextView activityTemperatureNewValueLayout2TimeTitle,
      @NonNull TextView activityTemperatureNewValueLayoutMonth,
      @NonNull TextView activityTemperatureNewValueLayoutUnit,
      @NonNull TextView activityTemperatureNewValueLayoutWeek,
      @NonNull TextView activityTemperatureNewValueLayoutYear, @NonNull LineChart chart1,
      @NonNull ImageView ivBack, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.activityHarpTeacherTeacherTimetableAfterTime = activityHarpTeacherTeacherTimetableAfterTime;
    this.activityHarpTeacherTeacherTimetableBeforeTime = activityHarpTeacherTeacherTimetableBeforeTime;
    this.activityHarpTeacherTimetableTime = activityHarpTeacherTimetableTime;
    this.activityTemperatureNewValueLayout2Current = activityTemperatureNewValueLayout2Current;
    this.activityTemperatureNewValueLayout2Desc = activityTemperatureNewValueLayout2Desc;
    this.activityTemperatureNewValueLayout2Hight = activityTemperatureNewValueLayout2Hight;
    this.activityTemperatureNewValueLayout2Low = activityTemperatureNewValueLayout2Low;
    this.activityTemperatureNewValueLayout2Normal = activityTemperatureNewValueLayout2Normal;
    this.activityTemperatureNewValueLayout2Suggest = activityTemperatureNewValueLayout2Suggest;
    this.activityTemperatureNewValueLayout2TimeTitle = activityTemperatureNewValueLayout2TimeTitle;
    this.activityTemperatureNewValueLayoutMonth = activityTemperatureNewValueLayoutMonth;
    this.activityTemperatureNewValueLayoutUnit = activityTemperatureNewValueLayoutUnit;
    this.activityTemperatureNewValueLayoutWeek = activityTemperatureNewValueLayoutWeek;
    this.activityTemperatureNewValueLayoutYear = activityTemperatureNewValueLayoutYear;
    this.chart1 = chart1;
    this.ivBack = ivBack;
    this.tvTitleBar = tvTitleBar;
  }

  /**
   * Returns the root typed as LinearLayout rather than View, so callers need no cast, while code
   * that only knows ViewBinding still sees a View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the layout's root gets no parent-derived layout params and is attached nowhere,
   * so the caller must add getRoot() to a container or window itself.
   */
  @NonNull
  public static ActivityTemperatureNewValueLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since parent is dereferenced when
   * attaching.
   */
  @NonNull
  public static ActivityTemperatureNewValueLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets parent supply layout params for the root without attaching it, so the
    // returned View is the layout's own root rather than parent, which is what bind and its cast
    // need.
    View root = inflater.inflate(R.layout.activity_temperature_new_value_layout2, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind; bind searches only under root, so being
      // inside parent does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must hold every id looked up below and must itself be a LinearLayout; the type is
   * checked only by the cast at the end, so a wrong root type throws ClassCastException after all
   * lookups have passed.
   */
  @NonNull
  public static ActivityTemperatureNewValueLayout2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that failed;
    // lookups run in field order, so when several views are missing only the first is reported,
    // for example iv_back when both iv_back and tv_title_bar are absent.
    missingId: {
      id = R.id.activity_harp_teacher_teacher_timetable_after_time;
      // findChildViewById returns null when no view under rootView has this id; the local's
      // declared type fixes the expected class, so a view of another class under this id fails
      // with ClassCastException instead of reaching the null check.
      ImageView activityHarpTeacherTeacherTimetableAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpTeacherTeacherTimetableAfterTime == null) {
        break missingId;
      }

      id = R.id.activity_harp_teacher_teacher_timetable_before_time;
      ImageView activityHarpTeacherTeacherTimetableBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpTeacherTeacherTimetableBeforeTime == null) {
        break missingId;
      }

      id = R.id.activity_harp_teacher_timetable_time;
      TextView activityHarpTeacherTimetableTime = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpTeacherTimetableTime == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_current;
      TextView activityTemperatureNewValueLayout2Current = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Current == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_desc;
      TextView activityTemperatureNewValueLayout2Desc = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Desc == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_hight;
      TextView activityTemperatureNewValueLayout2Hight = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Hight == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_low;
      TextView activityTemperatureNewValueLayout2Low = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Low == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_normal;
      TextView activityTemperatureNewValueLayout2Normal = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Normal == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_suggest;
      TextView activityTemperatureNewValueLayout2Suggest = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2Suggest == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout2_time_title;
      TextView activityTemperatureNewValueLayout2TimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayout2TimeTitle == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout_month;
      TextView activityTemperatureNewValueLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayoutMonth == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout_unit;
      TextView activityTemperatureNewValueLayoutUnit = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayoutUnit == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout_week;
      TextView activityTemperatureNewValueLayoutWeek = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayoutWeek == null) {
        break missingId;
      }

      id = R.id.activity_temperature_new_value_layout_year;
      TextView activityTemperatureNewValueLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (activityTemperatureNewValueLayoutYear == null) {
        break missingId;
      }

      // If chart1 alone were missing, id would be R.id.chart1 at the break and the message would
      // end with the resource name "<package>:id/chart1".
      id = R.id.chart1;
      LineChart chart1 = ViewBindings.findChildViewById(rootView, id);
      if (chart1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded, so every constructor argument is
      // non-null, matching the @NonNull fields.
      return new ActivityTemperatureNewValueLayout2Binding((LinearLayout) rootView,
          activityHarpTeacherTeacherTimetableAfterTime, activityHarpTeacherTeacherTimetableBeforeTime,
          activityHarpTeacherTimetableTime, activityTemperatureNewValueLayout2Current,
          activityTemperatureNewValueLayout2Desc, activityTemperatureNewValueLayout2Hight,
          activityTemperatureNewValueLayout2Low, activityTemperatureNewValueLayout2Normal,
          activityTemperatureNewValueLayout2Suggest, activityTemperatureNewValueLayout2TimeTitle,
          activityTemperatureNewValueLayoutMonth, activityTemperatureNewValueLayoutUnit,
          activityTemperatureNewValueLayoutWeek, activityTemperatureNewValueLayoutYear, chart1, ivBack,
          tvTitleBar);
    }
    // Turns the numeric id into its package:type/entry resource name for the message, which is
    // easier to trace in a log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as NullPointerException, so callers that want to catch a missing view
    // must catch that type; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
