/*
 * Binds the views of the activity_harves layout, whose root is a ConstraintLayout, to twenty typed
 * final fields. inflate builds the tree and hands it to bind, which looks up each of the twenty
 * views by id in declaration order. bind builds the binding through the private constructor only
 * when every lookup has succeeded. The first lookup that finds nothing aborts bind with a
 * NullPointerException naming that id. The fields hold references into one view tree, and the
 * binding never changes them after construction.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.lornelio.musician.ui.AddressSelector;

public final class ActivityHarvesBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; getRoot hands it back to the caller.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The project's AddressSelector view; bind requires the layout to declare that class, or a
   * subclass, under this id.
   */
  @NonNull
  public final AddressSelector activityHarpPrincipalQualicationAuditAddress;

  @NonNull
  public final ImageView activityHarpPrincipalQualicationAuditAddressClose;

  @NonNull
  public final LinearLayout activityHarpPrincipalQualicationAuditAddressDesc;

  @NonNull
  public final RelativeLayout activityHarpPrincipalQualicationAuditAddressLayout;

  @NonNull
  public final EditText edtDz;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivUserAgreement;

  /**
   * Declared as plain View, so any view type under line_about satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View lineAbout;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final RelativeLayout rl3;

  @NonNull
  public final TextView send;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvDq;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Private: instances come only from bind, which passes twenty non-null looked-up views plus the
   * cast root.
   */
  private ActivityHarvesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddressSelector activityHarpPrincipalQualicationAuditAddress,
      @NonNull ImageView activityHarpPrincipalQualicationAuditAddressClose,
      @NonNull LinearLayout activityHarpPrincipalQualicationAuditAddressDesc,
      @NonNull RelativeLayout activityHarpPrincipalQualicationAuditAddressLayout,
      @NonNull EditText edtDz, @NonNull EditText edtName, @NonNull EditText edtPhone,
      @NonNull ImageView ivBack, @NonNull ImageView ivUserAgreement, @NonNull View lineAbout,
      @NonNull RelativeLayout rl1, @NonNull RelativeLayout rl2, @NonNull RelativeLayout rl3,
      @NonNull TextView send, @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tvDq, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.activityHarpPrincipalQualicationAuditAddress = activityHarpPrincipalQualicationAuditAddress;
    this.activityHarpPrincipalQualicationAuditAddressClose = activityHarpPrincipalQualicationAuditAddressClose;
    this.activityHarpPrincipalQualicationAuditAddressDesc = activityHarpPrincipalQualicationAuditAddressDesc;
    this.activityHarpPrincipalQualicationAuditAddressLayout = activityHarpPrincipalQualicationAuditAddressLayout;
    this.edtDz = edtDz;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.ivBack = ivBack;
    this.ivUserAgreement = ivUserAgreement;
    this.lineAbout = lineAbout;
    this.rl1 = rl1;
    this.rl2 = rl2;
    this.rl3 = rl3;
    this.send = send;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvDq = tvDq;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHarvesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the result's root has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHarvesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches automatically, which keeps the return value the layout root rather
    // than the parent; the parent still supplies layout params. When attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_harves, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Validation is shared with direct bind calls, so both paths fail the same way on a layout
    // that lacks a required id.
    return bind(root);
  }

  @NonNull
  public static ActivityHarvesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks out of this labeled block to the throw after it; id always holds
    // the id being checked at that moment.
    missingId: {
      id = R.id.activity_harp_principal_qualication_audit_address;
      // findChildViewById infers the AddressSelector type from the assignment, so a view of
      // another class under this id throws ClassCastException instead of breaking out.
      AddressSelector activityHarpPrincipalQualicationAuditAddress = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpPrincipalQualicationAuditAddress == null) {
        break missingId;
      }

      id = R.id.activity_harp_principal_qualication_audit_address_close;
      ImageView activityHarpPrincipalQualicationAuditAddressClose = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpPrincipalQualicationAuditAddressClose == null) {
        break missingId;
      }

      id = R.id.activity_harp_principal_qualication_audit_address_desc;
      LinearLayout activityHarpPrincipalQualicationAuditAddressDesc = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpPrincipalQualicationAuditAddressDesc == null) {
        break missingId;
      }

      id = R.id.activity_harp_principal_qualication_audit_address_layout;
      RelativeLayout activityHarpPrincipalQualicationAuditAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpPrincipalQualicationAuditAddressLayout == null) {
        break missingId;
      }

      id = R.id.edt_dz;
      EditText edtDz = ViewBindings.findChildViewById(rootView, id);
      if (edtDz == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edt_phone;
      EditText edtPhone = ViewBindings.findChildViewById(rootView, id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_user_agreement;
      ImageView ivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAgreement == null) {
        break missingId;
      }

      id = R.id.line_about;
      // Because the target type is View, this lookup can fail only by returning null, never by a
      // cast.
      View lineAbout = ViewBindings.findChildViewById(rootView, id);
      if (lineAbout == null) {
        break missingId;
      }

      id = R.id.rl1;
      RelativeLayout rl1 = ViewBindings.findChildViewById(rootView, id);
      if (rl1 == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = ViewBindings.findChildViewById(rootView, id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.rl3;
      RelativeLayout rl3 = ViewBindings.findChildViewById(rootView, id);
      if (rl3 == null) {
        break missingId;
      }

      id = R.id.send;
      TextView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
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

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_dq;
      TextView tvDq = ViewBindings.findChildViewById(rootView, id);
      if (tvDq == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned views. The root is cast to
      // ConstraintLayout, so a layout whose root has another type would throw ClassCastException
      // here, after every id had been found.
      return new ActivityHarvesBinding((ConstraintLayout) rootView,
          activityHarpPrincipalQualicationAuditAddress,
          activityHarpPrincipalQualicationAuditAddressClose,
          activityHarpPrincipalQualicationAuditAddressDesc,
          activityHarpPrincipalQualicationAuditAddressLayout, edtDz, edtName, edtPhone, ivBack,
          ivUserAgreement, lineAbout, rl1, rl2, rl3, send, tv, tv2, tv3, tv4, tvDq, tvTitleBar);
    }
    // Reports only the first missing id in lookup order; for example, if edt_name and tv were both
    // absent, the message would end in id/edt_name, since that check runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException prefixed with "Missing required view with ID: ", so callers
    // see a missing view as an NPE carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
