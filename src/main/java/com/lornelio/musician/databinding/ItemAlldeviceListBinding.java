/*
 * Gives typed access to a ConstraintLayout-rooted layout and fourteen child views: image views,
 * text views, two nested ConstraintLayouts and three plain views. Either inflate overload builds
 * the tree and calls bind, which looks up every child by id in a fixed order. The first lookup
 * that fails stops the search and bind throws with that id's resource name, so no partially filled
 * binding is ever created. Every field is final and set once in the private constructor.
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

public final class ItemAlldeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceStatus;

  /**
   * A child ConstraintLayout found by the root id, distinct from rootView, which is the outermost
   * view returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout rootAdd;

  @NonNull
  public final ImageView selected;

  @NonNull
  public final ImageView set;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Declared as plain View, so any view type carrying this id satisfies the lookup; the same holds
   * for viewBg and viewWbg.
   */
  @NonNull
  public final View viewAddtwobg;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewWbg;

  /**
   * Called only from bind once all fourteen lookups have succeeded, so every child field is
   * non-null.
   */
  private ItemAlldeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDeviceStatus,
      @NonNull ConstraintLayout root, @NonNull ConstraintLayout rootAdd,
      @NonNull ImageView selected, @NonNull ImageView set, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperature, @NonNull View viewAddtwobg,
      @NonNull View viewBg, @NonNull View viewWbg) {
    this.rootView = rootView;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceStatus = ivDeviceStatus;
    this.root = root;
    this.rootAdd = rootAdd;
    this.selected = selected;
    this.set = set;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.viewAddtwobg = viewAddtwobg;
    this.viewBg = viewBg;
    this.viewWbg = viewWbg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlldeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlldeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens through addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_alldevice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlldeviceListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure, so only the earliest missing id is reported; if both
    // iv_device_status and tv_humidity are absent, the message names iv_device_status.
    missingId: {
      id = R.id.iv_device_icon;
      ImageView ivDeviceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceIcon == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      // This local is the child ConstraintLayout with the root id, not the rootView parameter;
      // both go to the constructor as separate arguments.
      id = R.id.root;
      ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.rootAdd;
      ConstraintLayout rootAdd = ViewBindings.findChildViewById(rootView, id);
      if (rootAdd == null) {
        break missingId;
      }

      id = R.id.selected;
      ImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.set;
      ImageView set = ViewBindings.findChildViewById(rootView, id);
      if (set == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_device_type;
      TextView tvDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceType == null) {
        break missingId;
      }

      id = R.id.tv_humidity;
      TextView tvHumidity = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.view_addtwobg;
      View viewAddtwobg = ViewBindings.findChildViewById(rootView, id);
      if (viewAddtwobg == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_wbg;
      View viewWbg = ViewBindings.findChildViewById(rootView, id);
      if (viewWbg == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, because neighbouring
      // parameters share types (three ImageViews, five TextViews, three Views) and a swap would
      // still compile.
      return new ItemAlldeviceListBinding((ConstraintLayout) rootView, ivDeviceIcon, ivDeviceStatus,
          root, rootAdd, selected, set, tvDeviceName, tvDeviceStatus, tvDeviceType, tvHumidity,
          tvTemperature, viewAddtwobg, viewBg, viewWbg);
    }
    // Reached only by a break, when id still holds the lookup that failed; getResourceName turns
    // it into a full name such as com.lornelio.musician:id/rootAdd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
