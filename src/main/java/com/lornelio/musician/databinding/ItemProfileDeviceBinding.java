/*
 * Wraps one inflated item_profile_device layout and holds direct references to eleven of its child
 * views, plus a second reference to the root. Callers get an instance in one of two ways. They can
 * call inflate, which builds the view tree and hands it to bind. They can also call bind on a view
 * that is already inflated, for example a recycled row. bind resolves every child before
 * constructing, so a returned binding never holds a null field; any absent id aborts with an
 * exception instead.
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

public final class ItemProfileDeviceBinding implements ViewBinding {
  /**
   * The layout's top-level view, which getRoot returns; it is the same object as the public root
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView ivBz;

  @NonNull
  public final ImageView ivDeviceIcon;

  @NonNull
  public final ImageView ivDeviceStatus;

  /**
   * Not looked up by id: bind fills it by casting rootView, so it refers to the same
   * ConstraintLayout as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvAdd;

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

  @NonNull
  public final TextView tvUseTime;

  private ItemProfileDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull ImageView ivBz, @NonNull ImageView ivDeviceIcon, @NonNull ImageView ivDeviceStatus,
      @NonNull ConstraintLayout root, @NonNull TextView tvAdd, @NonNull TextView tvDeviceName,
      @NonNull TextView tvDeviceStatus, @NonNull TextView tvDeviceType,
      @NonNull TextView tvHumidity, @NonNull TextView tvTemperature, @NonNull TextView tvUseTime) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivBz = ivBz;
    this.ivDeviceIcon = ivDeviceIcon;
    this.ivDeviceStatus = ivDeviceStatus;
    this.root = root;
    this.tvAdd = tvAdd;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvDeviceType = tvDeviceType;
    this.tvHumidity = tvHumidity;
    this.tvTemperature = tvTemperature;
    this.tvUseTime = tvUseTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the row with no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asked to attach. The parent is still
    // passed so the root's layout params are generated from it, and attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.item_profile_device, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each lookup stores its id in id before searching, so a break leaves id naming
    // the first view that was not found.
    missingId: {
      id = R.id.bg;
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_bz;
      // findChildViewById is generic, so the result is cast to ImageView; a view with this id but
      // another class would fail here with a ClassCastException.
      ImageView ivBz = ViewBindings.findChildViewById(rootView, id);
      if (ivBz == null) {
        break missingId;
      }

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

      // The root itself needs no lookup; this cast throws ClassCastException if rootView is not a
      // ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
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

      id = R.id.tv_use_time;
      TextView tvUseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvUseTime == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded.
      return new ItemProfileDeviceBinding((ConstraintLayout) rootView, bg, ivBz, ivDeviceIcon,
          ivDeviceStatus, root, tvAdd, tvDeviceName, tvDeviceStatus, tvDeviceType, tvHumidity,
          tvTemperature, tvUseTime);
    }
    // Only reached via a break. For example, if tv_humidity is absent, id still holds
    // R.id.tv_humidity and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
