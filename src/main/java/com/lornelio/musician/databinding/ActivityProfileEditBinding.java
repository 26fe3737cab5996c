/*
 * Binds the activity_profile_edit layout, holding its AvatarView, back ImageView and nine text
 * views as final fields. inflate builds the tree without attaching it and passes the root to bind,
 * which finds each id in declaration order and builds the binding only when all eleven are
 * present. A missing id ends in an exception naming it, so a partially filled instance is never
 * returned.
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
import com.lornelio.musician.ui.AvatarView;

public final class ActivityProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AvatarView, so the layout must declare iv_avatar as that class; the result of
   * findChildViewById is assigned to this type, and a different view class fails with
   * ClassCastException.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvIdNumLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNickNameLabel;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSexLabel;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Stores the already-checked views; argument order must match the constructor call in bind.
   */
  private ActivityProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivBack, @NonNull TextView tvIdNum,
      @NonNull TextView tvIdNumLabel, @NonNull TextView tvNickName,
      @NonNull TextView tvNickNameLabel, @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel,
      @NonNull TextView tvSex, @NonNull TextView tvSexLabel, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.tvIdNum = tvIdNum;
    this.tvIdNumLabel = tvIdNumLabel;
    this.tvNickName = tvNickName;
    this.tvNickNameLabel = tvNickNameLabel;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvSex = tvSex;
    this.tvSexLabel = tvSexLabel;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container applies the root's layout_ attributes and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the call returns this layout's root, not parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.activity_profile_edit, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // iv_avatar is checked first, so if it is absent it is the id reported, even when other
      // views are also missing.
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      // Label and value views have separate ids and each must exist; a layout with tv_id_num but
      // no tv_id_num_label still fails, reporting tv_id_num_label.
      id = R.id.tv_id_num_label;
      TextView tvIdNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_nick_name_label;
      TextView tvNickNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNickNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_label;
      TextView tvPhoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLabel == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_sex_label;
      TextView tvSexLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSexLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout applies to the view bind received, so the root element type
      // is part of the contract.
      return new ActivityProfileEditBinding((ConstraintLayout) rootView, ivAvatar, ivBack, tvIdNum,
          tvIdNumLabel, tvNickName, tvNickNameLabel, tvPhone, tvPhoneLabel, tvSex, tvSexLabel,
          tvTitleBar);
    }
    // Converts the integer id held when the block exits into a readable resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
