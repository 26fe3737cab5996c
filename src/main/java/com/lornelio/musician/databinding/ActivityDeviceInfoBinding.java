/*
 * Connects the inflated device-info layout to typed fields so callers can reach each view without
 * repeated lookups. Callers get an instance from either inflate overload, which inflates the
 * layout and passes its root to bind, or by calling bind directly on a view that is already
 * inflated. bind looks up every required child by resource ID in a fixed order and builds the
 * object only after all of them are found. Otherwise it throws, naming the first missing ID. An
 * instance keeps no state beyond its final view references, which never change after construction.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * Every field is public and final and is assigned once by the private constructor, so a holder of
 * this object cannot swap views. It can still change the views themselves, such as their text or
 * visibility.
 */
public final class ActivityDeviceInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as NestedScrollView because bind
   * casts the root it receives to that class.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnUnBind;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  /**
   * The field types follow the view classes the layout declares, not the name prefix. This one is
   * a TextView, so it supports text calls even though its name starts like the image views.
   */
  @NonNull
  public final TextView ivEdit;

  @NonNull
  public final ImageView ivShare;

  /**
   * This field and the two icon fields below it are typed as plain View, so only View methods are
   * reachable without a further cast.
   */
  @NonNull
  public final View ivShareIcon;

  @NonNull
  public final View ivTargetIcon;

  @NonNull
  public final View ivTypeIcon;

  @NonNull
  public final TextView tvBindTime;

  @NonNull
  public final TextView tvBindTimeLabel;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvDeviceVersionLabel;

  @NonNull
  public final TextView tvDevicesNum;

  @NonNull
  public final TextView tvDevicesNumLabel;

  @NonNull
  public final TextView tvFun;

  @NonNull
  public final TextView tvHardwareVersion;

  @NonNull
  public final TextView tvHardwareVersionLabel;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvHumidityLabel;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvShareLabel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetLabel;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTemperatureLabel;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  /**
   * Only bind calls this constructor, and only after every lookup has returned non-null, so each
   * reference stored here is non-null.
   */
  private ActivityDeviceInfoBinding(@NonNull NestedScrollView rootView, @NonNull Button btnUnBind,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull TextView ivEdit,
      @NonNull ImageView ivShare, @NonNull View ivShareIcon, @NonNull View ivTargetIcon,
      @NonNull View ivTypeIcon, @NonNull TextView tvBindTime, @NonNull TextView tvBindTimeLabel,
      @NonNull TextView tvDeviceVersion, @NonNull TextView tvDeviceVersionLabel,
      @NonNull TextView tvDevicesNum, @NonNull TextView tvDevicesNumLabel, @NonNull TextView tvFun,
      @NonNull TextView tvHardwareVersion, @NonNull TextView tvHardwareVersionLabel,
      @NonNull TextView tvHumidity, @NonNull TextView tvHumidityLabel, @NonNull TextView tvInfo,
      @NonNull TextView tvRecord, @NonNull TextView tvShare, @NonNull TextView tvShareLabel,
      @NonNull TextView tvTarget, @NonNull TextView tvTargetLabel, @NonNull TextView tvTemperature,
      @NonNull TextView tvTemperatureLabel, @NonNull TextView tvTitleBar, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel) {
    this.rootView = rootView;
    this.btnUnBind = btnUnBind;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivShare = ivShare;
    this.ivShareIcon = ivShareIcon;
    this.ivTargetIcon = ivTargetIcon;
    this.ivTypeIcon = ivTypeIcon;
    this.tvBindTime = tvBindTime;
    this.tvBindTimeLabel = tvBindTimeLabel;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvDeviceVersionLabel = tvDeviceVersionLabel;
    this.tvDevicesNum = tvDevicesNum;
    this.tvDevicesNumLabel = tvDevicesNumLabel;
    this.tvFun = tvFun;
    this.tvHardwareVersion = tvHardwareVersion;
    this.tvHardwareVersionLabel = tvHardwareVersionLabel;
    this.tvHumidity = tvHumidity;
    this.tvHumidityLabel = tvHumidityLabel;
    this.tvInfo = tvInfo;
    this.tvRecord = tvRecord;
    this.tvShare = tvShare;
    this.tvShareLabel = tvShareLabel;
    this.tvTarget = tvTarget;
    this.tvTargetLabel = tvTargetLabel;
    this.tvTemperature = tvTemperature;
    this.tvTemperatureLabel = tvTemperatureLabel;
    this.tvTitleBar = tvTitleBar;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
  }

  /**
   * Returns the exact view that was passed to bind, cast to NestedScrollView, and returns the same
   * instance on every call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is left detached and gets no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params suited to it, while the false flag
    // stops the inflater from attaching the view. Attaching, when asked for, happens in the next
    // step instead.
    View root = inflater.inflate(R.layout.activity_device_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is added to the parent before bind runs. If bind then throws for a missing view,
    // the root stays attached to the parent even though no binding is returned.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of this layout. Every lookup searches below rootView, and the
   * final cast requires a NestedScrollView.
   */
  @NonNull
  public static ActivityDeviceInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The lookups run in this fixed order, so the reported ID is always the first missing one in
      // that order. For example, if both iv_avatar and tv_fun are absent, the error names
      // iv_avatar and tv_fun is never checked.
      id = R.id.btn_un_bind;
      // findChildViewById is generic, so the cast to Button happens at this assignment. If the
      // layout holds a different view class under this ID, the cast throws ClassCastException
      // rather than the missing-view error.
      Button btnUnBind = ViewBindings.findChildViewById(rootView, id);
      if (btnUnBind == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      TextView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_share_icon;
      View ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.iv_target_icon;
      View ivTargetIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTargetIcon == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      View ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_bind_time;
      TextView tvBindTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTime == null) {
        break missingId;
      }

      id = R.id.tv_bind_time_label;
      TextView tvBindTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBindTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_device_version;
      TextView tvDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_version_label;
      TextView tvDeviceVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_devices_num;
      TextView tvDevicesNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesNum == null) {
        break missingId;
      }

      id = R.id.tv_devices_num_label;
      TextView tvDevicesNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesNumLabel == null) {
        break missingId;
      }

      id = R.id.tv_fun;
      TextView tvFun = ViewBindings.findChildViewById(rootView, id);
      if (tvFun == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version;
      TextView tvHardwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersion == null) {
        break missingId;
      }

      id = R.id.tv_hardware_version_label;
      TextView tvHardwareVersionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareVersionLabel == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_humidity_label;
      TextView tvHumidityLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidityLabel == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_share_label;
      TextView tvShareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvShareLabel == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_label;
      TextView tvTargetLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetLabel == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_temperature_label;
      TextView tvTemperatureLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_label;
      TextView tvTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeLabel == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast to NestedScrollView throws
      // ClassCastException if the root is any other class, so that check comes after every child
      // lookup.
      return new ActivityDeviceInfoBinding((NestedScrollView) rootView, btnUnBind, ivAvatar, ivBack,
          ivEdit, ivShare, ivShareIcon, ivTargetIcon, ivTypeIcon, tvBindTime, tvBindTimeLabel,
          tvDeviceVersion, tvDeviceVersionLabel, tvDevicesNum, tvDevicesNumLabel, tvFun,
          tvHardwareVersion, tvHardwareVersionLabel, tvHumidity, tvHumidityLabel, tvInfo, tvRecord,
          tvShare, tvShareLabel, tvTarget, tvTargetLabel, tvTemperature, tvTemperatureLabel,
          tvTitleBar, tvType, tvTypeLabel);
    }
    // Converts the numeric ID into its full resource name, in package:type/entry form, so the
    // message is readable. id still holds the value from the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException carrying its resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
