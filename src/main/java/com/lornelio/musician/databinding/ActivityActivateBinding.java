/*
 * Gives typed access to the views of the activity_activate layout. The inflate overloads build the
 * view tree from that layout, optionally add it to a parent, and hand the root to bind. bind looks
 * up each required child by resource ID and constructs the binding only once all of them are
 * found. The first ID with no matching view aborts bind with a NullPointerException that names
 * that ID. Callers then read the public final fields, and getRoot returns the top-level
 * ConstraintLayout that holds them all.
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
 * Every field is assigned once in the private constructor and never reassigned, so a binding keeps
 * pointing at the views it was built from; after the layout is inflated again, a new binding must
 * come from bind or inflate.
 */
public final class ActivityActivateBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, so the layout's root element
   * must be that type or bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnActivate;

  @NonNull
  public final TextView btnConfirmPhone;

  @NonNull
  public final EditText etActivateCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMusicPartnerIcon;

  @NonNull
  public final ImageView ivTestScoreIcon;

  @NonNull
  public final ImageView ivTestScoreIconTest;

  @NonNull
  public final TextView tvActivateTips;

  @NonNull
  public final TextView tvCustomer;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDescLabel;

  @NonNull
  public final TextView tvMusicPartnerTime;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneTips;

  @NonNull
  public final TextView tvReSendCode;

  @NonNull
  public final TextView tvSendCodeSuccess;

  @NonNull
  public final TextView tvTestScoreTime;

  @NonNull
  public final TextView tvTestScoreTimeTest;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvVipMusicPartnerLabel;

  @NonNull
  public final TextView tvVipTestScoreLabel;

  @NonNull
  public final TextView tvVipTestScoreLabelTest;

  /**
   * It is declared as plain View, so only View methods are available on it without a further cast.
   */
  @NonNull
  public final View vipLine;

  private ActivityActivateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnActivate,
      @NonNull TextView btnConfirmPhone, @NonNull EditText etActivateCode, @NonNull ImageView ivBack,
      @NonNull ImageView ivMusicPartnerIcon, @NonNull ImageView ivTestScoreIcon,
      @NonNull ImageView ivTestScoreIconTest, @NonNull TextView tvActivateTips,
      @NonNull TextView tvCustomer, @NonNull TextView tvDesc, @NonNull TextView tvDescLabel,
      @NonNull TextView tvMusicPartnerTime, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneTips, @NonNull TextView tvReSendCode,
      @NonNull TextView tvSendCodeSuccess, @NonNull TextView tvTestScoreTime,
      @NonNull TextView tvTestScoreTimeTest, @NonNull TextView tvTitleBar,
      @NonNull TextView tvVipMusicPartnerLabel, @NonNull TextView tvVipTestScoreLabel,
      @NonNull TextView tvVipTestScoreLabelTest, @NonNull View vipLine) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.btnConfirmPhone = btnConfirmPhone;
    this.etActivateCode = etActivateCode;
    this.ivBack = ivBack;
    this.ivMusicPartnerIcon = ivMusicPartnerIcon;
    this.ivTestScoreIcon = ivTestScoreIcon;
    this.ivTestScoreIconTest = ivTestScoreIconTest;
    this.tvActivateTips = tvActivateTips;
    this.tvCustomer = tvCustomer;
    this.tvDesc = tvDesc;
    this.tvDescLabel = tvDescLabel;
    this.tvMusicPartnerTime = tvMusicPartnerTime;
    this.tvPhone = tvPhone;
    this.tvPhoneTips = tvPhoneTips;
    this.tvReSendCode = tvReSendCode;
    this.tvSendCodeSuccess = tvSendCodeSuccess;
    this.tvTestScoreTime = tvTestScoreTime;
    this.tvTestScoreTimeTest = tvTestScoreTimeTest;
    this.tvTitleBar = tvTitleBar;
    this.tvVipMusicPartnerLabel = tvVipMusicPartnerLabel;
    this.tvVipTestScoreLabel = tvVipTestScoreLabel;
    this.tvVipTestScoreLabelTest = tvVipTestScoreLabelTest;
    this.vipLine = vipLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root standalone and unattached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it, so the add below happens only when the caller
    // asks for it; when a parent is given, the inflater can still use it to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_activate, parent, false);
    if (attachToParent) {
      // parent is dereferenced only on this branch, so it may be null whenever attachToParent is
      // false.
      parent.addView(root);
    }
    // Binding runs after the optional add, so a missing view throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityActivateBinding bind(@NonNull View rootView) {
    // This holds the ID being looked up. After a break out of the labeled block it still holds the
    // ID of the view that was not found, which the code after the block turns into the error
    // message.
    int id;
    // Each step sets id, searches beneath rootView and breaks out on null. The steps run in this
    // fixed order, so only the first missing view is reported and later IDs are never searched.
    missingId: {
      id = R.id.btn_activate;
      // findChildViewById returns null when no view under rootView has this ID, and its result is
      // cast to the declared variable type; a view of the wrong class therefore fails here with
      // ClassCastException, not with the missing-ID error.
      TextView btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.btn_confirm_phone;
      TextView btnConfirmPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmPhone == null) {
        break missingId;
      }

      // The layout must declare et_activate_code as an EditText or a subclass, otherwise this
      // assignment throws ClassCastException.
      id = R.id.et_activate_code;
      EditText etActivateCode = ViewBindings.findChildViewById(rootView, id);
      if (etActivateCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_music_partner_icon;
      ImageView ivMusicPartnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMusicPartnerIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_score_icon;
      ImageView ivTestScoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTestScoreIcon == null) {
        break missingId;
      }

      id = R.id.iv_test_score_icon_test;
      ImageView ivTestScoreIconTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTestScoreIconTest == null) {
        break missingId;
      }

      id = R.id.tv_activate_tips;
      TextView tvActivateTips = ViewBindings.findChildViewById(rootView, id);
      if (tvActivateTips == null) {
        break missingId;
      }

      id = R.id.tv_customer;
      TextView tvCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomer == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_label;
      TextView tvDescLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDescLabel == null) {
        break missingId;
      }

      id = R.id.tv_music_partner_time;
      TextView tvMusicPartnerTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMusicPartnerTime == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_tips;
      TextView tvPhoneTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTips == null) {
        break missingId;
      }

      id = R.id.tv_re_send_code;
      TextView tvReSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendCode == null) {
        break missingId;
      }

      id = R.id.tv_send_code_success;
      TextView tvSendCodeSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCodeSuccess == null) {
        break missingId;
      }

      id = R.id.tv_test_score_time;
      TextView tvTestScoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScoreTime == null) {
        break missingId;
      }

      id = R.id.tv_test_score_time_test;
      TextView tvTestScoreTimeTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTestScoreTimeTest == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_vip_music_partner_label;
      TextView tvVipMusicPartnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipMusicPartnerLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip_test_score_label;
      TextView tvVipTestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_vip_test_score_label_test;
      TextView tvVipTestScoreLabelTest = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTestScoreLabelTest == null) {
        break missingId;
      }

      id = R.id.vip_line;
      // It is looked up as plain View, so any view class with ID vip_line satisfies this check.
      View vipLine = ViewBindings.findChildViewById(rootView, id);
      if (vipLine == null) {
        break missingId;
      }

      // This is reached only when all twenty-three lookups succeeded, and rootView is cast to
      // ConstraintLayout only at this point.
      return new ActivityActivateBinding((ConstraintLayout) rootView, btnActivate, btnConfirmPhone,
          etActivateCode, ivBack, ivMusicPartnerIcon, ivTestScoreIcon, ivTestScoreIconTest,
          tvActivateTips, tvCustomer, tvDesc, tvDescLabel, tvMusicPartnerTime, tvPhone, tvPhoneTips,
          tvReSendCode, tvSendCodeSuccess, tvTestScoreTime, tvTestScoreTimeTest, tvTitleBar,
          tvVipMusicPartnerLabel, tvVipTestScoreLabel, tvVipTestScoreLabelTest, vipLine);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, if
    // tv_phone were absent, id still holds R.id.tv_phone and the message ends with the app package
    // followed by ":id/tv_phone".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
