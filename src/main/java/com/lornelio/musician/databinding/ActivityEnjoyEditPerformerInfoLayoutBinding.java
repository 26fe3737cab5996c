/*
 * Binds the views of the activity_enjoy_edit_performer_info_layout layout to typed final fields,
 * so callers avoid repeated findViewById calls. Either inflate overload creates the view tree and
 * passes it to bind, or a caller hands bind an existing tree. bind looks up eleven views by id in
 * a fixed order, and only when every lookup succeeds does it call the private constructor. A
 * missing view stops the chain at once and raises a NullPointerException that names the view's
 * resource id. A finished binding is immutable and holds only references into the view tree it was
 * built from.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityEnjoyEditPerformerInfoLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that was passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityEnjoyEditPerformerInfoLayoutAdd;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so it and rootView refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout activityEnjoyEditPerformerInfoLayoutContainer;

  @NonNull
  public final TextView activityEnjoyEditPerformerInfoLayoutInstruments;

  @NonNull
  public final LinearLayout activityEnjoyEditPerformerInfoLayoutInstrumentsLl;

  @NonNull
  public final EditText activityEnjoyEditPerformerInfoLayoutName;

  @NonNull
  public final TextView activityEnjoyNewMainSwitchDevicesLayoutDeviceManage;

  @NonNull
  public final LinearLayout activityHarpHomeTitleLl;

  @NonNull
  public final TextView activityHarpHomeTitleLlCenter;

  @NonNull
  public final LinearLayout activityHarpHomeTitleLlLeft;

  @NonNull
  public final ImageView activityHarpHomeTitleLlLeftIv;

  @NonNull
  public final CircleImageView circleImageView;

  @NonNull
  public final TextView skipTv;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. That is why each field is safe to treat as non-null.
   */
  private ActivityEnjoyEditPerformerInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityEnjoyEditPerformerInfoLayoutAdd,
      @NonNull LinearLayout activityEnjoyEditPerformerInfoLayoutContainer,
      @NonNull TextView activityEnjoyEditPerformerInfoLayoutInstruments,
      @NonNull LinearLayout activityEnjoyEditPerformerInfoLayoutInstrumentsLl,
      @NonNull EditText activityEnjoyEditPerformerInfoLayoutName,
      @NonNull TextView activityEnjoyNewMainSwitchDevicesLayoutDeviceManage,
      @NonNull LinearLayout activityHarpHomeTitleLl, @NonNull TextView activityHarpHomeTitleLlCenter,
      @NonNull LinearLayout activityHarpHomeTitleLlLeft,
      @NonNull ImageView activityHarpHomeTitleLlLeftIv, @NonNull CircleImageView circleImageView,
      @NonNull TextView skipTv) {
    this.rootView = rootView;
    this.activityEnjoyEditPerformerInfoLayoutAdd = activityEnjoyEditPerformerInfoLayoutAdd;
    this.activityEnjoyEditPerformerInfoLayoutContainer = activityEnjoyEditPerformerInfoLayoutContainer;
    this.activityEnjoyEditPerformerInfoLayoutInstruments = activityEnjoyEditPerformerInfoLayoutInstruments;
    this.activityEnjoyEditPerformerInfoLayoutInstrumentsLl = activityEnjoyEditPerformerInfoLayoutInstrumentsLl;
    this.activityEnjoyEditPerformerInfoLayoutName = activityEnjoyEditPerformerInfoLayoutName;
    this.activityEnjoyNewMainSwitchDevicesLayoutDeviceManage = activityEnjoyNewMainSwitchDevicesLayoutDeviceManage;
    this.activityHarpHomeTitleLl = activityHarpHomeTitleLl;
    this.activityHarpHomeTitleLlCenter = activityHarpHomeTitleLlCenter;
    this.activityHarpHomeTitleLlLeft = activityHarpHomeTitleLlLeft;
    this.activityHarpHomeTitleLlLeftIv = activityHarpHomeTitleLlLeftIv;
    this.circleImageView = circleImageView;
    this.skipTv = skipTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnjoyEditPerformerInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the new tree stays detached and the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnjoyEditPerformerInfoLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach, so that inflate
    // returns the layout's own root rather than the parent. The parent is still passed, which lets
    // the root's layout params be generated for it. Attaching then happens by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_enjoy_edit_performer_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The id lookups run on the fresh tree either way, so a malformed layout fails here rather
    // than later in the caller.
    return bind(root);
  }

  @NonNull
  public static ActivityEnjoyEditPerformerInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block acts as a single exit for failures: any break skips the return and falls
    // through to the throw, with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.activity_enjoy_edit_performer_info_layout_add;
      // findChildViewById is generic, so the result is cast to ImageView by inference; a view of
      // another type under this id would throw ClassCastException rather than reach the null
      // check.
      ImageView activityEnjoyEditPerformerInfoLayoutAdd = ViewBindings.findChildViewById(rootView, id);
      if (activityEnjoyEditPerformerInfoLayoutAdd == null) {
        break missingId;
      }

      // The layout's root must itself be a LinearLayout; any other root type throws
      // ClassCastException here, before the remaining lookups run.
      LinearLayout activityEnjoyEditPerformerInfoLayoutContainer = (LinearLayout) rootView;

      id = R.id.activity_enjoy_edit_performer_info_layout_instruments;
      TextView activityEnjoyEditPerformerInfoLayoutInstruments = ViewBindings.findChildViewById(rootView, id);
      if (activityEnjoyEditPerformerInfoLayoutInstruments == null) {
        break missingId;
      }

      id = R.id.activity_enjoy_edit_performer_info_layout_instruments_ll;
      LinearLayout activityEnjoyEditPerformerInfoLayoutInstrumentsLl = ViewBindings.findChildViewById(rootView, id);
      if (activityEnjoyEditPerformerInfoLayoutInstrumentsLl == null) {
        break missingId;
      }

      id = R.id.activity_enjoy_edit_performer_info_layout_name;
      EditText activityEnjoyEditPerformerInfoLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (activityEnjoyEditPerformerInfoLayoutName == null) {
        break missingId;
      }

      id = R.id.activity_enjoy_new_main_switch_devices_layout_device_manage;
      TextView activityEnjoyNewMainSwitchDevicesLayoutDeviceManage = ViewBindings.findChildViewById(rootView, id);
      if (activityEnjoyNewMainSwitchDevicesLayoutDeviceManage == null) {
        break missingId;
      }

      id = R.id.activity_harp_home_title_ll;
      LinearLayout activityHarpHomeTitleLl = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpHomeTitleLl == null) {
        break missingId;
      }

      id = R.id.activity_harp_home_title_ll_center;
      TextView activityHarpHomeTitleLlCenter = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpHomeTitleLlCenter == null) {
        break missingId;
      }

      id = R.id.activity_harp_home_title_ll_left;
      LinearLayout activityHarpHomeTitleLlLeft = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpHomeTitleLlLeft == null) {
        break missingId;
      }

      id = R.id.activity_harp_home_title_ll_left_iv;
      ImageView activityHarpHomeTitleLlLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (activityHarpHomeTitleLlLeftIv == null) {
        break missingId;
      }

      id = R.id.circleImageView;
      CircleImageView circleImageView = ViewBindings.findChildViewById(rootView, id);
      if (circleImageView == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      // Reached only if all eleven lookups succeeded; the root is cast again for the private
      // rootView field.
      return new ActivityEnjoyEditPerformerInfoLayoutBinding((LinearLayout) rootView,
          activityEnjoyEditPerformerInfoLayoutAdd, activityEnjoyEditPerformerInfoLayoutContainer,
          activityEnjoyEditPerformerInfoLayoutInstruments, activityEnjoyEditPerformerInfoLayoutInstrumentsLl,
          activityEnjoyEditPerformerInfoLayoutName, activityEnjoyNewMainSwitchDevicesLayoutDeviceManage,
          activityHarpHomeTitleLl, activityHarpHomeTitleLlCenter, activityHarpHomeTitleLlLeft,
          activityHarpHomeTitleLlLeftIv, circleImageView, skipTv);
    }
    // Lookups run in source order and stop at the first miss, so only that view is reported; for
    // example, if both skip_tv and circleImageView were absent, the message would end in
    // id/circleImageView, because that lookup comes first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
