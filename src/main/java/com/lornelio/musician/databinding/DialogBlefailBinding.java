/*
 * Binds the dialog_blefail layout to 27 typed view references. inflate builds the tree from that
 * layout and passes the root to bind. bind looks up each required child by id, in a fixed order,
 * and stops at the first absent one with an exception. Only when every lookup succeeds does it
 * build an instance whose final fields hold the root and all children. Callers then read those
 * fields and getRoot, and nothing is looked up again.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * A private constructor leaves bind as the only source of instances, so every instance has all 27
 * fields non-null.
 */
public final class DialogBlefailBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout. A root of another class throws
   * ClassCastException only after all 27 lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final, written once by the constructor, and holds the child found
   * under the matching id.
   */
  @NonNull
  public final ImageView bleSuccess;

  @NonNull
  public final TextView btnJump;

  @NonNull
  public final RelativeLayout cp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final TextView lineJump;

  @NonNull
  public final RelativeLayout pt;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final RelativeLayout rv1;

  @NonNull
  public final RelativeLayout rv2;

  @NonNull
  public final RelativeLayout ry;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelM;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvNoCp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCp;

  @NonNull
  public final TextView tvTry;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView wel;

  private DialogBlefailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bleSuccess,
      @NonNull TextView btnJump, @NonNull RelativeLayout cp, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose2, @NonNull TextView lineJump, @NonNull RelativeLayout pt,
      @NonNull RelativeLayout r, @NonNull RelativeLayout rv, @NonNull RelativeLayout rv1,
      @NonNull RelativeLayout rv2, @NonNull RelativeLayout ry, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tvCancel, @NonNull TextView tvCancelM,
      @NonNull TextView tvConfirm, @NonNull TextView tvCopy, @NonNull TextView tvDevice,
      @NonNull TextView tvNoCp, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCp, @NonNull TextView tvTry, @NonNull View view1,
      @NonNull View view2, @NonNull TextView wel) {
    // bind calls this only after every lookup has produced a view, so each argument is non-null.
    this.rootView = rootView;
    this.bleSuccess = bleSuccess;
    this.btnJump = btnJump;
    this.cp = cp;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.lineJump = lineJump;
    this.pt = pt;
    this.r = r;
    this.rv = rv;
    this.rv1 = rv1;
    this.rv2 = rv2;
    this.ry = ry;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvCancelM = tvCancelM;
    this.tvConfirm = tvConfirm;
    this.tvCopy = tvCopy;
    this.tvDevice = tvDevice;
    this.tvNoCp = tvNoCp;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleCp = tvTitleCp;
    this.tvTry = tvTry;
    this.view1 = view1;
    this.view2 = view2;
    this.wel = wel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the exact root passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static DialogBlefailBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so it has no layout params from one and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBlefailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root rather than parent. When
    // parent is given, it still provides layout params for that root.
    View root = inflater.inflate(R.layout.dialog_blefail, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, since addView is called on it.
      parent.addView(root);
    }
    // Binding follows the attach, so a missing view throws after root is already in parent.
    return bind(root);
  }

  @NonNull
  public static DialogBlefailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A null result from any lookup breaks out of this block with id still holding the id that
    // failed. The only exit with a binding is the return at its end.
    missingId: {
      id = R.id.bleSuccess;
      // The variable's type fixes the generic result, so a view under bleSuccess that is not an
      // ImageView throws ClassCastException instead of breaking out.
      ImageView bleSuccess = ViewBindings.findChildViewById(rootView, id);
      if (bleSuccess == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      // Declared as TextView, so whatever sits under btn_jump must be a TextView or a subclass of
      // it.
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.cp;
      RelativeLayout cp = ViewBindings.findChildViewById(rootView, id);
      if (cp == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close2;
      ImageView ivClose2 = ViewBindings.findChildViewById(rootView, id);
      if (ivClose2 == null) {
        break missingId;
      }

      id = R.id.line_jump;
      TextView lineJump = ViewBindings.findChildViewById(rootView, id);
      if (lineJump == null) {
        break missingId;
      }

      id = R.id.pt;
      RelativeLayout pt = ViewBindings.findChildViewById(rootView, id);
      if (pt == null) {
        break missingId;
      }

      id = R.id.r;
      RelativeLayout r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.rv;
      RelativeLayout rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rv1;
      RelativeLayout rv1 = ViewBindings.findChildViewById(rootView, id);
      if (rv1 == null) {
        break missingId;
      }

      id = R.id.rv2;
      RelativeLayout rv2 = ViewBindings.findChildViewById(rootView, id);
      if (rv2 == null) {
        break missingId;
      }

      id = R.id.ry;
      RelativeLayout ry = ViewBindings.findChildViewById(rootView, id);
      if (ry == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id keeps the spelling tv_Cancel_M while the field is tvCancelM.
      id = R.id.tv_Cancel_M;
      TextView tvCancelM = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelM == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_NoCp;
      TextView tvNoCp = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCp == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_titleCp;
      TextView tvTitleCp = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCp == null) {
        break missingId;
      }

      id = R.id.tv_try;
      TextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.view1;
      // view1 and view2 are typed as plain View, so these two lookups accept any view class.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wel;
      // wel is the last of the 27 lookups, so reaching the return proves every id was present.
      TextView wel = ViewBindings.findChildViewById(rootView, id);
      if (wel == null) {
        break missingId;
      }

      // Arguments must match the constructor order. Long runs share a type, so swapping two would
      // compile and silently bind the wrong views.
      return new DialogBlefailBinding((ConstraintLayout) rootView, bleSuccess, btnJump, cp, ivClose,
          ivClose2, lineJump, pt, r, rv, rv1, rv2, ry, tv1, tv2, tvCancel, tvCancelM, tvConfirm,
          tvCopy, tvDevice, tvNoCp, tvTime, tvTitle, tvTitleCp, tvTry, view1, view2, wel);
    }
    // Reached only through break. If btn_jump and wel are both missing, the message names
    // btn_jump, because it is looked up second and wel last.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields the full name in package:id/name form, so the message ends, for
    // example, in id/line_jump.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
