/*
 * Binds the activity_alldevice layout. inflate creates the view tree and passes its root to bind,
 * which finds ten required children by ID in a fixed order and builds the binding only when all of
 * them exist. A missing child ends bind with a NullPointerException naming the first absent ID.
 * The public fields then give typed access to those children, including a RecyclerView and a plain
 * View under rv_list_empty, and getRoot returns the ConstraintLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityAlldeviceBinding implements ViewBinding {
  /**
   * This is the view given to bind, and it must be a ConstraintLayout because bind casts it before
   * constructing the binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDeviceManageIcon;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * It is typed as plain View, so the layout may use any view class for rv_list_empty.
   */
  @NonNull
  public final View rvListEmpty;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvShare;

  private ActivityAlldeviceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDeviceManageIcon, @NonNull ImageView ivFinish,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull RecyclerView recyclerView,
      @NonNull View rvListEmpty, @NonNull TextView tvAll, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.all = all;
    this.ivAdd = ivAdd;
    this.ivDeviceManageIcon = ivDeviceManageIcon;
    this.ivFinish = ivFinish;
    this.line1 = line1;
    this.line2 = line2;
    this.recyclerView = recyclerView;
    this.rvListEmpty = rvListEmpty;
    this.tvAll = tvAll;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlldeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays unattached and the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlldeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it so that the add below is explicit, and parent is
    // used only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_alldevice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlldeviceBinding bind(@NonNull View rootView) {
    // This keeps the ID of the lookup in progress, so after a break it still names the missing
    // view.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_device_manage_icon;
      ImageView ivDeviceManageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManageIcon == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      ImageView ivFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The declared type acts as a check: a view with ID recycler_view that is not a RecyclerView
      // fails with ClassCastException at this assignment instead of yielding null.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_list_empty;
      View rvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // This is reached only if none of the ten lookups returned null, and only then is rootView
      // cast to ConstraintLayout.
      return new ActivityAlldeviceBinding((ConstraintLayout) rootView, all, ivAdd,
          ivDeviceManageIcon, ivFinish, line1, line2, recyclerView, rvListEmpty, tvAll, tvShare);
    }
    // For instance, if tv_share is absent, id still holds R.id.tv_share, and getResourceName gives
    // its full package:id/tv_share name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
