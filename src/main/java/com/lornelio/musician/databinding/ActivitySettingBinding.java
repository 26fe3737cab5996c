/*
 * Binds the 24 child views of the activity_setting layout to final, non-null fields on one object
 * that does not change once built. Inflation goes through inflate, which hands the new root to
 * bind. bind resolves each ID in the order the fields are declared and constructs the binding only
 * when all are present; otherwise it throws, naming the first absent ID. Callers then reach views
 * through the fields and the tree itself through getRoot.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * The ConstraintLayout that bind received; getRoot returns this exact instance rather than
   * performing a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only Button among the fields; the rest are ImageView, TextView or plain View.
   */
  @NonNull
  public final Button btnLogout;

  /**
   * The iv fields share suffixes with the line and tv fields below (About, Bind, Cancellation,
   * Feedback, PrivacyPolicy, Ts, UserAgreement), forming seven name groups; ivBack and tvTitleBar
   * have no line partner.
   */
  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBind;

  @NonNull
  public final ImageView ivCancellation;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivPrivacyPolicy;

  @NonNull
  public final ImageView ivTs;

  @NonNull
  public final ImageView ivUserAgreement;

  /**
   * The line fields are typed as plain View, so only View methods are available on them without a
   * cast; bind looks them up with the same findChildViewById call as the typed views.
   */
  @NonNull
  public final View lineAbout;

  @NonNull
  public final View lineBind;

  @NonNull
  public final View lineCancellation;

  @NonNull
  public final View lineFeedback;

  @NonNull
  public final View linePrivacyPolicy;

  @NonNull
  public final View lineTs;

  @NonNull
  public final View lineUserAgreement;

  /**
   * The TextView fields keep the same order here, in the constructor and in bind, which keeps the
   * positional constructor arguments matched to fields.
   */
  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvBind;

  @NonNull
  public final TextView tvCancellation;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvTs;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Takes 25 parameters in field order; many adjacent parameters share a type, so swapping two in
   * the call from bind would compile and bind the wrong views. Keep both lists aligned when adding
   * or removing a view.
   */
  private ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLogout,
      @NonNull ImageView ivAbout, @NonNull ImageView ivBack, @NonNull ImageView ivBind,
      @NonNull ImageView ivCancellation, @NonNull ImageView ivFeedback,
      @NonNull ImageView ivPrivacyPolicy, @NonNull ImageView ivTs,
      @NonNull ImageView ivUserAgreement, @NonNull View lineAbout, @NonNull View lineBind,
      @NonNull View lineCancellation, @NonNull View lineFeedback, @NonNull View linePrivacyPolicy,
      @NonNull View lineTs, @NonNull View lineUserAgreement, @NonNull TextView tvAbout,
      @NonNull TextView tvBind, @NonNull TextView tvCancellation, @NonNull TextView tvFeedback,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTitleBar, @NonNull TextView tvTs,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.ivAbout = ivAbout;
    this.ivBack = ivBack;
    this.ivBind = ivBind;
    this.ivCancellation = ivCancellation;
    this.ivFeedback = ivFeedback;
    this.ivPrivacyPolicy = ivPrivacyPolicy;
    this.ivTs = ivTs;
    this.ivUserAgreement = ivUserAgreement;
    this.lineAbout = lineAbout;
    this.lineBind = lineBind;
    this.lineCancellation = lineCancellation;
    this.lineFeedback = lineFeedback;
    this.linePrivacyPolicy = linePrivacyPolicy;
    this.lineTs = lineTs;
    this.lineUserAgreement = lineUserAgreement;
    this.tvAbout = tvAbout;
    this.tvBind = tvBind;
    this.tvCancellation = tvCancellation;
    this.tvFeedback = tvFeedback;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTitleBar = tvTitleBar;
    this.tvTs = tvTs;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent and no attach; the root gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, so the inflater returns the new root rather than parent,
   * then attaches it manually; bind therefore always receives the layout's own root. A true
   * attachToParent with a null parent throws NullPointerException from addView.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a tree whose root is a ConstraintLayout; lookups stop at the first null, so each call
   * reports at most one missing view.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // Order matters only for the error, because id always holds the most recently tried ID.
    // Example: if btn_logout through line_ts are found but line_user_agreement is absent, fifteen
    // lookups succeed and the sixteenth sets id to R.id.line_user_agreement before breaking.
    missingId: {
      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_bind;
      ImageView ivBind = ViewBindings.findChildViewById(rootView, id);
      if (ivBind == null) {
        break missingId;
      }

      id = R.id.iv_cancellation;
      ImageView ivCancellation = ViewBindings.findChildViewById(rootView, id);
      if (ivCancellation == null) {
        break missingId;
      }

      id = R.id.iv_feedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.iv_privacy_policy;
      ImageView ivPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (ivPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.iv_ts;
      ImageView ivTs = ViewBindings.findChildViewById(rootView, id);
      if (ivTs == null) {
        break missingId;
      }

      id = R.id.iv_user_agreement;
      ImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      id = R.id.line_about;
      View lineAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.line_bind;
      View lineBind = ViewBindings.findChildViewById(rootView, id);
      if (lineBind == null) {
        break missingId;
      }

      id = R.id.line_cancellation;
      View lineCancellation = ViewBindings.findChildViewById(rootView, id);
      if (lineCancellation == null) {
        break missingId;
      }

      id = R.id.line_feedback;
      View lineFeedback = ViewBindings.findChildViewById(rootView, id);
      if (lineFeedback == null) {
        break missingId;
      }

      id = R.id.line_privacy_policy;
      View linePrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linePrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.line_ts;
      View lineTs = ViewBindings.findChildViewById(rootView, id);
      if (lineTs == null) {
        break missingId;
      }

      id = R.id.line_user_agreement;
      View lineUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (lineUserAgreement == null) {
        break missingId;
      }

      id = R.id.tv_about;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tv_bind;
      TextView tvBind = ViewBindings.findChildViewById(rootView, id);
      if (tvBind == null) {
        break missingId;
      }

      id = R.id.tv_cancellation;
      TextView tvCancellation = ViewBindings.findChildViewById(rootView, id);
      if (tvCancellation == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null; the cast to ConstraintLayout happens
      // here, after the lookups, so a wrong root type surfaces as ClassCastException rather than
      // as the missing-view error.
      return new ActivitySettingBinding((ConstraintLayout) rootView, btnLogout, ivAbout, ivBack,
          ivBind, ivCancellation, ivFeedback, ivPrivacyPolicy, ivTs, ivUserAgreement, lineAbout,
          lineBind, lineCancellation, lineFeedback, linePrivacyPolicy, lineTs, lineUserAgreement,
          tvAbout, tvBind, tvCancellation, tvFeedback, tvPrivacyPolicy, tvTitleBar, tvTs,
          tvUserAgreement);
    }
    // Converts the failed integer ID to its resource name for the message; the
    // NullPointerException is thrown explicitly here, not by a dereference.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
