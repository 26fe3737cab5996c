/*
 * Holds direct references to the six child views of the activity_opinion layout, so callers reach
 * them as fields instead of looking them up again. Either inflate overload builds the view tree
 * and hands it to bind. bind looks up each required id under the root and constructs the instance
 * only when all are found; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityOpinionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edt;

  @NonNull
  public final TextView edtNum;

  @NonNull
  public final RelativeLayout edtlay;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tvTitleBar;

  private ActivityOpinionBinding(@NonNull ConstraintLayout rootView, @NonNull EditText edt,
      @NonNull TextView edtNum, @NonNull RelativeLayout edtlay, @NonNull ImageView ivBack,
      @NonNull TextView send, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.edt = edt;
    this.edtNum = edtNum;
    this.edtlay = edtlay;
    this.ivBack = ivBack;
    this.send = send;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpinionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params
    // for the root while deferring the attach, so bind receives the layout's own root rather than
    // the parent. When attachToParent is true, parent must be non-null or addView below throws.
    View root = inflater.inflate(R.layout.activity_opinion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpinionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports exactly that view. Lookups run in the listed order, so only
    // the first missing one is named: if edt is found but edtNum is not, the message ends with the
    // resource name for id/edtNum.
    missingId: {
      id = R.id.edt;
      EditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.edtNum;
      TextView edtNum = ViewBindings.findChildViewById(rootView, id);
      if (edtNum == null) {
        break missingId;
      }

      id = R.id.edtlay;
      RelativeLayout edtlay = ViewBindings.findChildViewById(rootView, id);
      if (edtlay == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      return new ActivityOpinionBinding((ConstraintLayout) rootView, edt, edtNum, edtlay, ivBack,
          send, tvTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
