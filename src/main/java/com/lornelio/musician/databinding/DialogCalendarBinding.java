/*
 * Turns the dialog_calendar layout into one object holding 32 typed view references: icons, a
 * RecyclerView, day-name and statistic text views, plain views and two PickerView fields. The
 * inflate overloads inflate the layout and hand its root to bind. bind looks each child up by id
 * in declaration order and builds the object only if all are found. It only locates views; filling
 * in text, adapters or picker values is left to whoever holds the binding.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.PickerView;

public final class DialogCalendarBinding implements ViewBinding {
  /**
   * Top view of the calendar layout; bind casts it to ConstraintLayout and getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field refers to a descendant of rootView found by bind, so none is null once the
   * object exists.
   */
  @NonNull
  public final ImageView ivMonth;

  @NonNull
  public final ImageView ivMonthNext;

  @NonNull
  public final ImageView ivMonthPreview;

  @NonNull
  public final View line;

  /**
   * Only located here; no adapter or layout manager is set in this class, so both come from the
   * caller.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvBestScoreLabel;

  @NonNull
  public final TextView tvDayBest;

  @NonNull
  public final TextView tvDayBestLabel;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvFileLabel;

  @NonNull
  public final TextView tvFri;

  @NonNull
  public final TextView tvMon;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvPractiseCount;

  @NonNull
  public final TextView tvPractiseCountLabel;

  @NonNull
  public final TextView tvPractiseTime;

  @NonNull
  public final TextView tvPractiseTimeLabel;

  @NonNull
  public final TextView tvSat;

  @NonNull
  public final TextView tvSun;

  @NonNull
  public final TextView tvTargetCount;

  @NonNull
  public final TextView tvTargetCountLabel;

  @NonNull
  public final TextView tvTestCount;

  @NonNull
  public final TextView tvTestCountLabel;

  @NonNull
  public final TextView tvThur;

  @NonNull
  public final TextView tvTues;

  @NonNull
  public final TextView tvWed;

  @NonNull
  public final View view;

  /**
   * Declared as TextView, so the view with id view_click must be a TextView or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final TextView viewClick;

  @NonNull
  public final View viewMonth;

  /**
   * wvMonth and wvYear use the PickerView type, so the views carrying these ids must be of that
   * class for the assignments in bind to succeed.
   */
  @NonNull
  public final PickerView wvMonth;

  @NonNull
  public final PickerView wvYear;

  /**
   * Private, so bind is the only caller and each argument has already passed its null check; the
   * constructor itself only copies references.
   */
  private DialogCalendarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMonth,
      @NonNull ImageView ivMonthNext, @NonNull ImageView ivMonthPreview, @NonNull View line,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvBestScore,
      @NonNull TextView tvBestScoreLabel, @NonNull TextView tvDayBest,
      @NonNull TextView tvDayBestLabel, @NonNull TextView tvFile, @NonNull TextView tvFileLabel,
      @NonNull TextView tvFri, @NonNull TextView tvMon, @NonNull TextView tvMonth,
      @NonNull TextView tvPractiseCount, @NonNull TextView tvPractiseCountLabel,
      @NonNull TextView tvPractiseTime, @NonNull TextView tvPractiseTimeLabel,
      @NonNull TextView tvSat, @NonNull TextView tvSun, @NonNull TextView tvTargetCount,
      @NonNull TextView tvTargetCountLabel, @NonNull TextView tvTestCount,
      @NonNull TextView tvTestCountLabel, @NonNull TextView tvThur, @NonNull TextView tvTues,
      @NonNull TextView tvWed, @NonNull View view, @NonNull TextView viewClick,
      @NonNull View viewMonth, @NonNull PickerView wvMonth, @NonNull PickerView wvYear) {
    this.rootView = rootView;
    this.ivMonth = ivMonth;
    this.ivMonthNext = ivMonthNext;
    this.ivMonthPreview = ivMonthPreview;
    this.line = line;
    this.recyclerView = recyclerView;
    this.tvBestScore = tvBestScore;
    this.tvBestScoreLabel = tvBestScoreLabel;
    this.tvDayBest = tvDayBest;
    this.tvDayBestLabel = tvDayBestLabel;
    this.tvFile = tvFile;
    this.tvFileLabel = tvFileLabel;
    this.tvFri = tvFri;
    this.tvMon = tvMon;
    this.tvMonth = tvMonth;
    this.tvPractiseCount = tvPractiseCount;
    this.tvPractiseCountLabel = tvPractiseCountLabel;
    this.tvPractiseTime = tvPractiseTime;
    this.tvPractiseTimeLabel = tvPractiseTimeLabel;
    this.tvSat = tvSat;
    this.tvSun = tvSun;
    this.tvTargetCount = tvTargetCount;
    this.tvTargetCountLabel = tvTargetCountLabel;
    this.tvTestCount = tvTestCount;
    this.tvTestCountLabel = tvTestCountLabel;
    this.tvThur = tvThur;
    this.tvTues = tvTues;
    this.tvWed = tvWed;
    this.view = view;
    this.viewClick = viewClick;
    this.viewMonth = viewMonth;
    this.wvMonth = wvMonth;
    this.wvYear = wvYear;
  }

  /**
   * Always returns the same ConstraintLayout. This is the view to show as dialog content; it is
   * attached to a parent only when inflate asked for that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with no parent and no attachment, so the root comes
   * back detached and without parent layout params.
   */
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView, so a parent is required whenever
   * attachment is requested.
   */
  @NonNull
  public static DialogCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent, so root is the calendar
    // layout's own top view. The parent argument still lets the inflater compute layout params for
    // it.
    View root = inflater.inflate(R.layout.dialog_calendar, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same result as attachToRoot true while bind
      // still receives the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose top is a ConstraintLayout and which contains all 32 ids. An extra
   * view under the root does no harm; a missing one throws.
   */
  @NonNull
  public static DialogCalendarBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A failed lookup breaks out of this block, skipping every lookup after it; the return at the
    // end runs only when all lookups returned non-null.
    missingId: {
      id = R.id.iv_month;
      ImageView ivMonth = ViewBindings.findChildViewById(rootView, id);
      if (ivMonth == null) {
        break missingId;
      }

      id = R.id.iv_month_next;
      ImageView ivMonthNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_month_preview;
      ImageView ivMonthPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthPreview == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The result is cast to RecyclerView on assignment, so a view with this id of an unrelated
      // class throws ClassCastException here rather than being treated as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_best_score_label;
      TextView tvBestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_day_best;
      TextView tvDayBest = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBest == null) {
        break missingId;
      }

      id = R.id.tv_day_best_label;
      TextView tvDayBestLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDayBestLabel == null) {
        break missingId;
      }

      id = R.id.tv_file;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
        break missingId;
      }

      id = R.id.tv_file_label;
      TextView tvFileLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFileLabel == null) {
        break missingId;
      }

      id = R.id.tv_fri;
      TextView tvFri = ViewBindings.findChildViewById(rootView, id);
      if (tvFri == null) {
        break missingId;
      }

      id = R.id.tv_mon;
      TextView tvMon = ViewBindings.findChildViewById(rootView, id);
      if (tvMon == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      // Example: if the 14 lookups from iv_month through tv_month succeed and tv_practise_count is
      // absent, id stays R.id.tv_practise_count at the break, the remaining 17 lookups are
      // skipped, and the message names tv_practise_count.
      id = R.id.tv_practise_count;
      TextView tvPractiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseCount == null) {
        break missingId;
      }

      id = R.id.tv_practise_count_label;
      TextView tvPractiseCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_practise_time;
      TextView tvPractiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseTime == null) {
        break missingId;
      }

      id = R.id.tv_practise_time_label;
      TextView tvPractiseTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_sat;
      TextView tvSat = ViewBindings.findChildViewById(rootView, id);
      if (tvSat == null) {
        break missingId;
      }

      id = R.id.tv_sun;
      TextView tvSun = ViewBindings.findChildViewById(rootView, id);
      if (tvSun == null) {
        break missingId;
      }

      id = R.id.tv_target_count;
      TextView tvTargetCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCount == null) {
        break missingId;
      }

      id = R.id.tv_target_count_label;
      TextView tvTargetCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_test_count;
      TextView tvTestCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCount == null) {
        break missingId;
      }

      id = R.id.tv_test_count_label;
      TextView tvTestCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTestCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_thur;
      TextView tvThur = ViewBindings.findChildViewById(rootView, id);
      if (tvThur == null) {
        break missingId;
      }

      id = R.id.tv_tues;
      TextView tvTues = ViewBindings.findChildViewById(rootView, id);
      if (tvTues == null) {
        break missingId;
      }

      id = R.id.tv_wed;
      TextView tvWed = ViewBindings.findChildViewById(rootView, id);
      if (tvWed == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_click;
      TextView viewClick = ViewBindings.findChildViewById(rootView, id);
      if (viewClick == null) {
        break missingId;
      }

      id = R.id.view_month;
      View viewMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewMonth == null) {
        break missingId;
      }

      id = R.id.wv_month;
      PickerView wvMonth = ViewBindings.findChildViewById(rootView, id);
      if (wvMonth == null) {
        break missingId;
      }

      id = R.id.wv_year;
      PickerView wvYear = ViewBindings.findChildViewById(rootView, id);
      if (wvYear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all 32 child lookups passed, so a root of
      // another class throws ClassCastException here.
      return new DialogCalendarBinding((ConstraintLayout) rootView, ivMonth, ivMonthNext,
          ivMonthPreview, line, recyclerView, tvBestScore, tvBestScoreLabel, tvDayBest,
          tvDayBestLabel, tvFile, tvFileLabel, tvFri, tvMon, tvMonth, tvPractiseCount,
          tvPractiseCountLabel, tvPractiseTime, tvPractiseTimeLabel, tvSat, tvSun, tvTargetCount,
          tvTargetCountLabel, tvTestCount, tvTestCountLabel, tvThur, tvTues, tvWed, view, viewClick,
          viewMonth, wvMonth, wvYear);
    }
    // id still holds the first missing view's resource id; getResourceName gives its full name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a caller that catches this exception has no view references
    // from this call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
