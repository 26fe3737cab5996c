/*
 * Gives typed access to the thirteen child views of the activity_account layout. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each id in a fixed order
 * and builds the holder only if all thirteen are present; the first missing id ends the search and
 * is reported by resource name in a NullPointerException. An instance holds nothing beyond these
 * final references.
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

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView account;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final ImageView ivQqnext;

  /**
   * Typed as plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View lineAbout;

  @NonNull
  public final TextView phoneNum;

  @NonNull
  public final TextView qqNum;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvWx;

  @NonNull
  public final TextView wxNum;

  private ActivityAccountBinding(@NonNull ConstraintLayout rootView, @NonNull TextView account,
      @NonNull ImageView ivAbout, @NonNull ImageView ivBack, @NonNull ImageView ivNext,
      @NonNull ImageView ivQqnext, @NonNull View lineAbout, @NonNull TextView phoneNum,
      @NonNull TextView qqNum, @NonNull TextView tvPhone, @NonNull TextView tvQq,
      @NonNull TextView tvTitleBar, @NonNull TextView tvWx, @NonNull TextView wxNum) {
    this.rootView = rootView;
    this.account = account;
    this.ivAbout = ivAbout;
    this.ivBack = ivBack;
    this.ivNext = ivNext;
    this.ivQqnext = ivQqnext;
    this.lineAbout = lineAbout;
    this.phoneNum = phoneNum;
    this.qqNum = qqNum;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvTitleBar = tvTitleBar;
    this.tvWx = tvWx;
    this.wxNum = wxNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment, so the root receives no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so parent only supplies layout params here.
    // addView below does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and falling through to
    // the error path with id set to the view not found. If several views are absent, only the
    // earliest in this sequence is named.
    missingId: {
      id = R.id.account;
      TextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_next;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_qqnext;
      ImageView ivQqnext = ViewBindings.findChildViewById(rootView, id);
      if (ivQqnext == null) {
        break missingId;
      }

      id = R.id.line_about;
      // Assigned to View, so any view class found under line_about is accepted. The typed lookups
      // around it throw ClassCastException if the found view has a different class.
      View lineAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.phoneNum;
      TextView phoneNum = ViewBindings.findChildViewById(rootView, id);
      if (phoneNum == null) {
        break missingId;
      }

      id = R.id.qqNum;
      TextView qqNum = ViewBindings.findChildViewById(rootView, id);
      if (qqNum == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.wxNum;
      TextView wxNum = ViewBindings.findChildViewById(rootView, id);
      if (wxNum == null) {
        break missingId;
      }

      // Casting assumes the layout's root element is a ConstraintLayout; a different root raises
      // ClassCastException here rather than a missing-view error.
      return new ActivityAccountBinding((ConstraintLayout) rootView, account, ivAbout, ivBack,
          ivNext, ivQqnext, lineAbout, phoneNum, qqNum, tvPhone, tvQq, tvTitleBar, tvWx, wxNum);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
