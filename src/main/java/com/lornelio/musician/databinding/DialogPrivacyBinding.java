/*
 * Binds the dialog_privacy layout to thirteen typed fields under a ConstraintLayout root; among
 * them are two CheckBoxes and several TextViews. Both inflate overloads end in bind, which
 * resolves each view by ID in declaration order and builds the binding only when none is missing.
 * The first missing view aborts with a NullPointerException naming it. After that the fields are
 * fixed references into the inflated view tree, so changes made through them show in that layout.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as CheckBox, so callers can read its checked state without a cast; a view under
   * cb_privacy that is not a CheckBox makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final CheckBox cbUser;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View lineNext;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUser;

  @NonNull
  public final View viewBg;

  /**
   * Private: bind finds every argument first, so this constructor takes all thirteen as non-null
   * without checking.
   */
  private DialogPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull CheckBox cbPrivacy, @NonNull CheckBox cbUser, @NonNull ImageView ivIcon,
      @NonNull View lineNext, @NonNull TextView tvAgree, @NonNull TextView tvCancel,
      @NonNull TextView tvInfo, @NonNull TextView tvPrivacy, @NonNull TextView tvSub,
      @NonNull TextView tvTitle, @NonNull TextView tvUser, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbPrivacy = cbPrivacy;
    this.cbUser = cbUser;
    this.ivIcon = ivIcon;
    this.lineNext = lineNext;
    this.tvAgree = tvAgree;
    this.tvCancel = tvCancel;
    this.tvInfo = tvInfo;
    this.tvPrivacy = tvPrivacy;
    this.tvSub = tvSub;
    this.tvTitle = tvTitle;
    this.tvUser = tvUser;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without LayoutParams from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. Attaching is done below, so bind receives the inflated
    // root and not parent.
    View root = inflater.inflate(R.layout.dialog_privacy, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example trace: with all views present, every check falls through and the return below builds
    // the binding. With cb_user absent, the block exits right after cb_privacy with id set to
    // R.id.cb_user.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_privacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.cb_user;
      CheckBox cbUser = ViewBindings.findChildViewById(rootView, id);
      if (cbUser == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line_next;
      View lineNext = ViewBindings.findChildViewById(rootView, id);
      if (lineNext == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new DialogPrivacyBinding((ConstraintLayout) rootView, btnConfirm, cbPrivacy, cbUser,
          ivIcon, lineNext, tvAgree, tvCancel, tvInfo, tvPrivacy, tvSub, tvTitle, tvUser, viewBg);
    }
    // id names the first view not found, because each lookup sets id before testing the result.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
