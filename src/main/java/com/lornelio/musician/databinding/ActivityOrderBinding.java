/*
 * Binds the activity_order layout to fourteen typed view references, two ImageViews and twelve
 * TextViews, resolved once and held as final fields. inflate builds the tree and delegates to
 * bind, which looks up each id beneath the root in a fixed order and returns a new instance only
 * if all fourteen are present. A missing view stops construction with a NullPointerException
 * carrying the resource name of the first id not found, so no partly bound instance is returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Private, so callers go through getRoot; bind casts the passed root to ConstraintLayout before
   * storing it here, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final TextView tvCg;

  @NonNull
  public final TextView tvDz;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderID;

  @NonNull
  public final TextView tvOrderIDValue;

  @NonNull
  public final TextView tvOrderTime;

  @NonNull
  public final TextView tvOrderTimeValue;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvZt;

  /**
   * Private, so the only way to obtain an instance is through bind, which rejects any null view
   * before calling this. The parameter order must match the argument order at the construction in
   * bind, since most parameters share the TextView type and a swapped pair would still compile.
   */
  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView mv, @NonNull TextView tvCg, @NonNull TextView tvDz, @NonNull TextView tvJf,
      @NonNull TextView tvName, @NonNull TextView tvOrderID, @NonNull TextView tvOrderIDValue,
      @NonNull TextView tvOrderTime, @NonNull TextView tvOrderTimeValue,
      @NonNull TextView tvPhone, @NonNull TextView tvTitle, @NonNull TextView tvTitleBar,
      @NonNull TextView tvZt) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.mv = mv;
    this.tvCg = tvCg;
    this.tvDz = tvDz;
    this.tvJf = tvJf;
    this.tvName = tvName;
    this.tvOrderID = tvOrderID;
    this.tvOrderIDValue = tvOrderIDValue;
    this.tvOrderTime = tvOrderTime;
    this.tvOrderTimeValue = tvOrderTimeValue;
    this.tvPhone = tvPhone;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params come only from the
    // layout itself, and the caller must place getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root rather than the
    // parent; parent, when given, still supplies layout params. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id naming the view that
    // failed. If iv_back and mv are found but tvCg is not, the exception message ends with the
    // resource name for id/tvCg, and the later ids are never searched.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.tvCg;
      TextView tvCg = ViewBindings.findChildViewById(rootView, id);
      if (tvCg == null) {
        break missingId;
      }

      id = R.id.tvDz;
      TextView tvDz = ViewBindings.findChildViewById(rootView, id);
      if (tvDz == null) {
        break missingId;
      }

      id = R.id.tvJf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderID;
      TextView tvOrderID = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderID == null) {
        break missingId;
      }

      id = R.id.tvOrderIDValue;
      TextView tvOrderIDValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderIDValue == null) {
        break missingId;
      }

      id = R.id.tvOrderTime;
      TextView tvOrderTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTime == null) {
        break missingId;
      }

      id = R.id.tvOrderTimeValue;
      TextView tvOrderTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTimeValue == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tvZt;
      TextView tvZt = ViewBindings.findChildViewById(rootView, id);
      if (tvZt == null) {
        break missingId;
      }

      return new ActivityOrderBinding((ConstraintLayout) rootView, ivBack, mv, tvCg, tvDz, tvJf,
          tvName, tvOrderID, tvOrderIDValue, tvOrderTime, tvOrderTimeValue, tvPhone, tvTitle,
          tvTitleBar, tvZt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
