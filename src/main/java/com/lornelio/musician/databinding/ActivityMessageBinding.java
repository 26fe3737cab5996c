/*
 * Binds a ConstraintLayout message screen to fifteen typed fields: a back icon, a title bar, a
 * delete-all text, and four groups (integral, leave, service, system), each with an icon, a label
 * and a count. Both inflate methods build the tree and pass it to bind. bind looks the views up
 * one by one in declaration order and either returns a fully filled binding or throws, naming the
 * first id it could not find. The constructor is private, so bind is the only source of instances,
 * and every instance has all fields set.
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

/**
 * A view binding class for the layout file {@code /activity_message.xml}.
 * <p>
 * Note: This class is intended to be used via the {@link #inflate} or {@link #bind} methods.
 */
@SuppressWarnings({"all", "warnings"})
public final class ActivityMessageBinding implements ViewBinding {
  // Kept private and exposed only through getRoot, typed as the ConstraintLayout that bind casts
  // the root to.
  @NonNull
  private final ConstraintLayout rootView;

  // This field and every field below are non-null for the binding's whole life, since bind never
  // constructs an instance with a view missing.
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsgIntegralIcon;

  @NonNull
  public final ImageView ivMsgLeaveIcon;

  @NonNull
  public final ImageView ivMsgServiceIcon;

  @NonNull
  public final ImageView ivMsgSystemIcon;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvMsgIntegralCount;

  @NonNull
  public final TextView tvMsgIntegralLabel;

  @NonNull
  public final TextView tvMsgLeaveCount;

  @NonNull
  public final TextView tvMsgLeaveLabel;

  @NonNull
  public final TextView tvMsgServiceCount;

  @NonNull
  public final TextView tvMsgServiceLabel;

  @NonNull
  public final TextView tvMsgSystemCount;

  @NonNull
  public final TextView tvMsgSystemLabel;

  @NonNull
  public final TextView tvTitleBar;

  // The parameter order must match the argument order in bind's return. The ten TextView
  // parameters share one type, so swapping two of them would still compile yet wire the wrong
  // views.
  private ActivityMessageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMsgIntegralIcon, @NonNull ImageView ivMsgLeaveIcon,
      @NonNull ImageView ivMsgServiceIcon, @NonNull ImageView ivMsgSystemIcon,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvMsgIntegralCount,
      @NonNull TextView tvMsgIntegralLabel, @NonNull TextView tvMsgLeaveCount,
      @NonNull TextView tvMsgLeaveLabel, @NonNull TextView tvMsgServiceCount,
      @NonNull TextView tvMsgServiceLabel, @NonNull TextView tvMsgSystemCount,
      @NonNull TextView tvMsgSystemLabel, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMsgIntegralIcon = ivMsgIntegralIcon;
    this.ivMsgLeaveIcon = ivMsgLeaveIcon;
    this.ivMsgServiceIcon = ivMsgServiceIcon;
    this.ivMsgSystemIcon = ivMsgSystemIcon;
    this.tvDeleteAll = tvDeleteAll;
    this.tvMsgIntegralCount = tvMsgIntegralCount;
    this.tvMsgIntegralLabel = tvMsgIntegralLabel;
    this.tvMsgLeaveCount = tvMsgLeaveCount;
    this.tvMsgLeaveLabel = tvMsgLeaveLabel;
    this.tvMsgServiceCount = tvMsgServiceCount;
    this.tvMsgServiceLabel = tvMsgServiceLabel;
    this.tvMsgSystemCount = tvMsgSystemCount;
    this.tvMsgSystemLabel = tvMsgSystemLabel;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params of the new root. The actual attach is the separate
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // iv_back is checked first, so a layout missing it reports iv_back even when later ids are
      // missing as well.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_msg_integral_icon;
      ImageView ivMsgIntegralIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgIntegralIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_leave_icon;
      ImageView ivMsgLeaveIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgLeaveIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_service_icon;
      ImageView ivMsgServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgServiceIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg_system_icon;
      ImageView ivMsgSystemIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMsgSystemIcon == null) {
        break missingId;
      }

      id = R.id.tv_delete_all;
      // The result is cast to TextView at this assignment, so a view with this id of another class
      // throws ClassCastException rather than reaching the missing-id message.
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tv_msg_integral_count;
      TextView tvMsgIntegralCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgIntegralCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_integral_label;
      TextView tvMsgIntegralLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgIntegralLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_leave_count;
      TextView tvMsgLeaveCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLeaveCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_leave_label;
      TextView tvMsgLeaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgLeaveLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_service_count;
      TextView tvMsgServiceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgServiceCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_service_label;
      TextView tvMsgServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgServiceLabel == null) {
        break missingId;
      }

      id = R.id.tv_msg_system_count;
      TextView tvMsgSystemCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSystemCount == null) {
        break missingId;
      }

      id = R.id.tv_msg_system_label;
      TextView tvMsgSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgSystemLabel == null) {
        break missingId;
      }

      // This is the last lookup. Once tv_title_bar is found, every local has a value and the block
      // returns instead of falling through to the throw.
      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast succeeds only when the inflated root is a ConstraintLayout; binding a child view
      // instead of the layout's root throws ClassCastException here.
      return new ActivityMessageBinding((ConstraintLayout) rootView, ivBack, ivMsgIntegralIcon,
          ivMsgLeaveIcon, ivMsgServiceIcon, ivMsgSystemIcon, tvDeleteAll, tvMsgIntegralCount,
          tvMsgIntegralLabel, tvMsgLeaveCount, tvMsgLeaveLabel, tvMsgServiceCount,
          tvMsgServiceLabel, tvMsgSystemCount, tvMsgSystemLabel, tvTitleBar);
    }
    // Example: a layout lacking only tv_msg_leave_count passes eight lookups, fails the ninth, and
    // leaves id at that resource. getResourceName then yields a name ending in
    // id/tv_msg_leave_count for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound screen.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
