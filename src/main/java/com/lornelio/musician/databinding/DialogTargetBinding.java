/*
 * Gives typed access to the dialog_target layout: a MyHorizontalScrollView, a RuleView and three
 * text views for cancel, confirm and the selected time. Callers inflate through either overload or
 * call bind on an existing tree. bind checks the five children in declaration order and throws,
 * naming the first absent id. Because the fields are final, each stays tied to the one tree the
 * binding was built from.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.MyHorizontalScrollView;
import com.lornelio.musician.ui.RuleView;

public final class DialogTargetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyHorizontalScrollView horScrollview;

  @NonNull
  public final RuleView ruleView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSelectTime;

  private DialogTargetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyHorizontalScrollView horScrollview, @NonNull RuleView ruleView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvSelectTime) {
    this.rootView = rootView;
    this.horScrollview = horScrollview;
    this.ruleView = ruleView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSelectTime = tvSelectTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent's layout parameters apply to the root while
    // attachment is decided separately by the flag below, which needs a non-null parent when true.
    View root = inflater.inflate(R.layout.dialog_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTargetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.hor_scrollview;
      // findChildViewById returns whatever view carries the id, cast to the declared type. An
      // element with this id that is not a MyHorizontalScrollView therefore raises
      // ClassCastException here, not the missing-view exception.
      MyHorizontalScrollView horScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horScrollview == null) {
        break missingId;
      }

      id = R.id.rule_view;
      RuleView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      TextView tvSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTime == null) {
        break missingId;
      }

      // The root itself is cast here, so a layout whose root is not a ConstraintLayout fails with
      // ClassCastException only after all five children were found.
      return new DialogTargetBinding((ConstraintLayout) rootView, horScrollview, ruleView, tvCancel,
          tvConfirm, tvSelectTime);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the id by
    // name rather than by its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
