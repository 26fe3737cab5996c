/*
 * Connects the nickname-editing layout, with its text input, back button, confirm text and title,
 * to typed fields under a ConstraintLayout root. inflate creates the layout and passes its root to
 * bind, and bind builds the object only when all four children are present. Otherwise it throws,
 * naming the first one missing.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * All view fields are final and set once by the private constructor, which only bind calls.
 */
public final class ActivityEditNickNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitleBar;

  private ActivityEditNickNameBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivBack, @NonNull TextView tvOk, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivBack = ivBack;
    this.tvOk = tvOk;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the caller is responsible for placing the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params, while the false flag prevents it from
    // attaching the view.
    View root = inflater.inflate(R.layout.activity_edit_nick_name, parent, false);
    // When this is true, parent must be non-null, and the view is added before bind has checked
    // its children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditNickNameBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The order of checks is et_name, iv_back, tv_ok, then tv_title_bar. The first one missing
      // is the one named in the error.
      id = R.id.et_name;
      // The cast to EditText happens at this assignment, so a different view class under this ID
      // throws ClassCastException.
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Any other class fails this cast.
      return new ActivityEditNickNameBinding((ConstraintLayout) rootView, etName, ivBack, tvOk,
          tvTitleBar);
    }
    // Produces the full resource name of the missing ID for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
