/*
 * Binds the dialog_testmusicgz layout, whose nine required children are a ConstraintLayout, three
 * TextViews named line, line1 and line2, a RelativeLayout, a LinearLayout, a plain View, and
 * cancel and confirm controls. Each inflate overload passes its tree to bind, which resolves the
 * children in declaration order and throws, naming the first one not found. The root is a
 * ConstraintLayout held privately and reached through getRoot.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogTestmusicgzBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout top;

  /**
   * An ImageView despite its prefix, so text methods are not available on it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Typed as plain View, so any widget carrying this id passes the lookup; here it is a child
   * found by id, not the root.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayout viewLy;

  private DialogTestmusicgzBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conView, @NonNull TextView line, @NonNull TextView line1,
      @NonNull TextView line2, @NonNull RelativeLayout top, @NonNull ImageView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View view, @NonNull LinearLayout viewLy) {
    this.rootView = rootView;
    this.conView = conView;
    this.line = line;
    this.line1 = line1;
    this.line2 = line2;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
    this.viewLy = viewLy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestmusicgzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestmusicgzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is this layout's root, then attaches by hand
    // if asked; true with a null parent throws in addView.
    View root = inflater.inflate(R.layout.dialog_testmusicgz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestmusicgzBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id is set before each lookup so the exception below can name whichever child broke
      // out. For example, with only viewLy absent, eight lookups pass and the message names
      // viewLy.
      id = R.id.conView;
      ConstraintLayout conView = ViewBindings.findChildViewById(rootView, id);
      if (conView == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view;
      // The result is not cast to a narrower type, so no ClassCastException can arise at this
      // step; only absence fails it.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewLy;
      LinearLayout viewLy = ViewBindings.findChildViewById(rootView, id);
      if (viewLy == null) {
        break missingId;
      }

      // Reached only when all nine children are present; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogTestmusicgzBinding((ConstraintLayout) rootView, conView, line, line1, line2,
          top, tvCancel, tvConfirm, view, viewLy);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
