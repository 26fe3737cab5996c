/*
 * Binds the dialog_level layout. inflate creates the tree, and bind resolves two TextViews, two
 * plain Views and a PickerView from the app's ui package, throwing on the first missing id.
 * Instances come only through these factories, and getRoot() gives the ConstraintLayout root.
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
import com.lornelio.musician.ui.PickerView;

public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Typed as the app's own PickerView, so the layout must place that class under wv_level.
   */
  @NonNull
  public final PickerView wvLevel;

  /**
   * Private, so each field has passed a null check in bind before it is stored.
   */
  private DialogLevelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull View view, @NonNull View view2,
      @NonNull PickerView wvLevel) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
    this.view2 = view2;
    this.wvLevel = wvLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is this layout's root. parent, when
    // non-null, only sets its layout params.
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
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

      // If view and view2 are both absent, only view is reported, because it is checked first.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wv_level;
      // If the view under wv_level is not a PickerView, the assignment throws ClassCastException
      // instead of taking the missing-id path.
      PickerView wvLevel = ViewBindings.findChildViewById(rootView, id);
      if (wvLevel == null) {
        break missingId;
      }

      return new DialogLevelBinding((ConstraintLayout) rootView, tvCancel, tvConfirm, view, view2,
          wvLevel);
    }
    // id still holds the value set just before the failed lookup, which is what names it here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
