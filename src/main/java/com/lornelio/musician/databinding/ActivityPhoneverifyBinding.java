/*
 * Collects the seven views of the activity_phoneverify layout (one EditText, two ImageViews, a
 * Button and three TextViews) into one object whose fields are fixed at construction. Both inflate
 * overloads end in bind, which requires every id to be present under the root and otherwise throws
 * a NullPointerException naming the first missing one.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityPhoneverifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final TextView reqVerifycode;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  /**
   * Private, and bind is its only caller, passing views in lookup order; adding or removing a view
   * means changing both the lookups and this parameter list together.
   */
  private ActivityPhoneverifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etVerifyCode, @NonNull ImageView imv, @NonNull ImageView ivBack,
      @NonNull Button nextBtn, @NonNull TextView reqVerifycode, @NonNull TextView tv,
      @NonNull TextView tv2) {
    this.rootView = rootView;
    this.etVerifyCode = etVerifyCode;
    this.imv = imv;
    this.ivBack = ivBack;
    this.nextBtn = nextBtn;
    this.reqVerifycode = reqVerifycode;
    this.tv = tv;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneverifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneverifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given parent for layout params but may not attach, so the returned View
    // stays the layout root that bind expects. Attaching with a null parent throws in addView.
    View root = inflater.inflate(R.layout.activity_phoneverify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneverifyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search so that, after a break, it identifies the failed view. A
    // missing next_btn leaves id equal to R.id.next_btn, and the message ends with its resource
    // name, after et_verify_code, imv and iv_back were already found.
    missingId: {
      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.next_btn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.req_verifycode;
      TextView reqVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (reqVerifycode == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new ActivityPhoneverifyBinding((ConstraintLayout) rootView, etVerifyCode, imv, ivBack,
          nextBtn, reqVerifycode, tv, tv2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
