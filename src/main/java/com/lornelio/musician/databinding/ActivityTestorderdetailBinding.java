/*
 * Binds the activity_testorderdetail layout, whose root must be a ConstraintLayout, to thirteen
 * typed final fields, one of them a nested toolbar binding. inflate creates the view tree and
 * passes its root to bind, which checks each id in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first id it failed to find.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityTestorderdetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView payFail;

  @NonNull
  public final TextView payStr;

  @NonNull
  public final LinearLayout paySuccess;

  /**
   * A nested binding for the included toolbar, built by BaseToolbarBinding.bind, rather than the
   * toolbar's View.
   */
  @NonNull
  public final BaseToolbarBinding toobar;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvType;

  private ActivityTestorderdetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView mv,
      @NonNull TextView next, @NonNull TextView payFail, @NonNull TextView payStr,
      @NonNull LinearLayout paySuccess, @NonNull BaseToolbarBinding toobar, @NonNull TextView tv3,
      @NonNull TextView tvFz, @NonNull TextView tvNum, @NonNull TextView tvPrice,
      @NonNull TextView tvTime, @NonNull TextView tvTimes, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.mv = mv;
    this.next = next;
    this.payFail = payFail;
    this.payStr = payStr;
    this.paySuccess = paySuccess;
    this.toobar = toobar;
    this.tv3 = tv3;
    this.tvFz = tvFz;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTimes = tvTimes;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestorderdetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestorderdetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is this layout's root and not parent; parent must be
    // non-null when attachToParent is true, since it is dereferenced below.
    View root = inflater.inflate(R.layout.activity_testorderdetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing every id below; a wrong root type fails only at
   * the final cast, after all lookups pass.
   */
  @NonNull
  public static ActivityTestorderdetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.payFail;
      TextView payFail = ViewBindings.findChildViewById(rootView, id);
      if (payFail == null) {
        break missingId;
      }

      id = R.id.payStr;
      TextView payStr = ViewBindings.findChildViewById(rootView, id);
      if (payStr == null) {
        break missingId;
      }

      id = R.id.paySuccess;
      // The local's type makes paySuccess a LinearLayout while payFail is a TextView; a view of
      // another class under either id throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout paySuccess = ViewBindings.findChildViewById(rootView, id);
      if (paySuccess == null) {
        break missingId;
      }

      id = R.id.toobar;
      View toobar = ViewBindings.findChildViewById(rootView, id);
      if (toobar == null) {
        break missingId;
      }
      // The nested bind runs before tv3 and the rest are checked, so an exception from it
      // propagates first.
      BaseToolbarBinding binding_toobar = BaseToolbarBinding.bind(toobar);

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = ViewBindings.findChildViewById(rootView, id);
      if (tvFz == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_times;
      // tv_times is a separate id from tv_time, and both must be present.
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed, so every argument is non-null.
      return new ActivityTestorderdetailBinding((ConstraintLayout) rootView, mv, next, payFail,
          payStr, paySuccess, binding_toobar, tv3, tvFz, tvNum, tvPrice, tvTime, tvTimes, tvType);
    }
    // Example: if only tv_price is absent, id equals R.id.tv_price here and the message ends with
    // "<package>:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
