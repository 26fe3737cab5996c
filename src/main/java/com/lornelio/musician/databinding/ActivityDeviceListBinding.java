/*
 * Connects the device-list layout to typed fields, including two RecyclerViews, an empty-state
 * view and a constraint layout beneath the scrolling root. Instances come from inflate, which
 * passes the inflated root to bind, or from calling bind directly. bind checks each required child
 * in order and either builds the object or throws, naming the first child it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityDeviceListBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as plain View, so any view class the layout uses under this ID satisfies the lookup.
   */
  @NonNull
  public final View deviceListEmpty;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBack;

  /**
   * A child found by its ID inside the root, not the root itself. getRoot returns the enclosing
   * NestedScrollView.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final RecyclerView rvMyDevices;

  @NonNull
  public final RecyclerView rvShareDevices;

  @NonNull
  public final TextView tvMyDevices;

  @NonNull
  public final TextView tvShareDevices;

  @NonNull
  public final TextView tvTitleBar;

  private ActivityDeviceListBinding(@NonNull NestedScrollView rootView,
      @NonNull View deviceListEmpty, @NonNull ImageView ivAdd, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvMyDevices,
      @NonNull RecyclerView rvShareDevices, @NonNull TextView tvMyDevices,
      @NonNull TextView tvShareDevices, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.deviceListEmpty = deviceListEmpty;
    this.ivAdd = ivAdd;
    this.ivBack = ivBack;
    this.layoutRoot = layoutRoot;
    this.rvMyDevices = rvMyDevices;
    this.rvShareDevices = rvShareDevices;
    this.tvMyDevices = tvMyDevices;
    this.tvShareDevices = tvShareDevices;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params. Attaching is done separately below,
    // and only when requested.
    View root = inflater.inflate(R.layout.activity_device_list, parent, false);
    // attachToParent being true requires a non-null parent. The view is added before bind, so it
    // stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both iv_add and rv_my_devices are
      // missing, only iv_add is named.
      id = R.id.device_list_empty;
      View deviceListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (deviceListEmpty == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_root;
      ConstraintLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (layoutRoot == null) {
        break missingId;
      }

      id = R.id.rv_my_devices;
      RecyclerView rvMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvMyDevices == null) {
        break missingId;
      }

      id = R.id.rv_share_devices;
      RecyclerView rvShareDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvShareDevices == null) {
        break missingId;
      }

      id = R.id.tv_my_devices;
      TextView tvMyDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvMyDevices == null) {
        break missingId;
      }

      id = R.id.tv_share_devices;
      TextView tvShareDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDevices == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, or this cast throws ClassCastException after every
      // child has been found.
      return new ActivityDeviceListBinding((NestedScrollView) rootView, deviceListEmpty, ivAdd,
          ivBack, layoutRoot, rvMyDevices, rvShareDevices, tvMyDevices, tvShareDevices,
          tvTitleBar);
    }
    // Turns the numeric ID of the failed lookup into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
