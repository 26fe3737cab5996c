/*
 * Binds the dialog_bleerr_notintent layout to 13 typed view references. inflate builds the tree
 * and passes its root to bind. bind looks up each required child by id, in a fixed order, and
 * builds an instance with final fields only when all are found. The first absent id ends the
 * lookup with an exception naming it. After that, callers use the public fields and getRoot
 * without further lookups.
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
 * Reachable only through bind, because the constructor is private, so every instance has all 13
 * views set.
 */
public final class DialogBleerrNotintentBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so this layout's root must be a ConstraintLayout or bind throws
   * ClassCastException at the end.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public view fields are final, set once by the constructor, and refer to the children found
   * under the ids of the same spelling.
   */
  @NonNull
  public final RelativeLayout cp;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final RelativeLayout pt;

  @NonNull
  public final RelativeLayout r;

  @NonNull
  public final RelativeLayout rv;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelM;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvNoCp;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleCp;

  private DialogBleerrNotintentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout cp, @NonNull ImageView ivClose, @NonNull ImageView ivClose2,
      @NonNull RelativeLayout pt, @NonNull RelativeLayout r, @NonNull RelativeLayout rv,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelM, @NonNull TextView tvConfirm,
      @NonNull TextView tvNoCp, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleCp) {
    // Called only from bind once every lookup has returned a view.
    this.rootView = rootView;
    this.cp = cp;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.pt = pt;
    this.r = r;
    this.rv = rv;
    this.tvCancel = tvCancel;
    this.tvCancelM = tvCancelM;
    this.tvConfirm = tvConfirm;
    this.tvNoCp = tvNoCp;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleCp = tvTitleCp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleerrNotintentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent-derived layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleerrNotintentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through inflate, so the returned view is the layout root itself. Passing
    // parent only lets it build layout params for that root.
    View root = inflater.inflate(R.layout.dialog_bleerr_notintent, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent, because addView is invoked on it.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogBleerrNotintentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every lookup that comes back null breaks out here, leaving id at the failed id.
    missingId: {
      id = R.id.cp;
      // The result type is taken from the variable, so a different view class under R.id.cp throws
      // ClassCastException rather than breaking out.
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

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The id is spelled tv_Cancel_M while the field is tvCancelM.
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

      // Parameter order matters, because several adjacent parameters share a type and a swap would
      // still compile.
      return new DialogBleerrNotintentBinding((ConstraintLayout) rootView, cp, ivClose, ivClose2, pt,
          r, rv, tvCancel, tvCancelM, tvConfirm, tvNoCp, tvTime, tvTitle, tvTitleCp);
    }
    // If only tv_time is absent, the ten lookups before it succeed and id ends as R.id.tv_time,
    // whose full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
