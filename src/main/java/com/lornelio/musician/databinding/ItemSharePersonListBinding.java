/*
 * Binds item_share_person_list, a ConstraintLayout row with an AvatarView and seven TextViews.
 * Instances come only from the two inflate methods and bind: inflate produces the tree, and bind
 * resolves all eight children in declaration order. bind constructs the binding only when every
 * one of them exists. The avatar field is typed as the app's AvatarView, so the layout must
 * declare that class under iv_avatar for the lookup's cast to pass.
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
import com.lornelio.musician.ui.AvatarView;

public final class ItemSharePersonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own AvatarView rather than a platform widget.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddTimeLabel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneLabel;

  /**
   * Private: instances come only from bind, which has already checked every argument for null.
   */
  private ItemSharePersonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView ivAvatar, @NonNull TextView tvAddTime, @NonNull TextView tvAddTimeLabel,
      @NonNull TextView tvDelete, @NonNull TextView tvEdit, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvPhoneLabel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvAddTime = tvAddTime;
    this.tvAddTimeLabel = tvAddTimeLabel;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvPhoneLabel = tvPhoneLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharePersonListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attaching is handled explicitly just below.
    View root = inflater.inflate(R.layout.item_share_person_list, parent, false);
    // Requires a non-null parent, otherwise addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharePersonListBinding bind(@NonNull View rootView) {
    int id;
    // Label for the early exit: every failed lookup breaks here with id set to the id just
    // searched.
    missingId: {
      id = R.id.iv_avatar;
      // The generic result is cast to AvatarView; a view of another class with this id throws
      // ClassCastException.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_add_time;
      TextView tvAddTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTime == null) {
        break missingId;
      }

      id = R.id.tv_add_time_label;
      TextView tvAddTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root cast requires the inflated root to be a ConstraintLayout.
      return new ItemSharePersonListBinding((ConstraintLayout) rootView, ivAvatar, tvAddTime,
          tvAddTimeLabel, tvDelete, tvEdit, tvName, tvPhone, tvPhoneLabel);
    }
    // If, say, tv_phone is missing but tv_phone_label exists, id is R.id.tv_phone and only that
    // name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
