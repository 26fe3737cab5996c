/*
 * Holds typed references to the views of the profile screen layout so callers can reach them
 * without their own id lookups. A caller gets an instance through inflate, which builds
 * R.layout.fragment_profile and hands its root to bind, or by calling bind directly on an existing
 * view tree. bind resolves each child id once, in a fixed order. It either returns an instance
 * with every public field filled or throws on the first absent view. The instance holds nothing
 * else, and its fields are final and fixed at construction.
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
import com.lornelio.musician.ui.AvatarView;

/**
 * Implements ViewBinding so code that handles bindings generically can get the root through
 * getRoot without knowing this concrete layout type.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; bind casts the view it is
   * given to ConstraintLayout, so the layout root must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so only View methods are available on it without a cast; the same holds
   * for viewVip.
   */
  @NonNull
  public final View deviceDivider;

  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivCopyNum;

  @NonNull
  public final ImageView ivDeviceManageArrow;

  @NonNull
  public final ImageView ivDeviceManageIcon;

  @NonNull
  public final ImageView ivHelpArrow;

  @NonNull
  public final ImageView ivHelpIcon;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView ivProfileIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTsArrow;

  @NonNull
  public final ImageView ivTsIcon;

  /**
   * A nested ConstraintLayout found by id under the root like the other children.
   */
  @NonNull
  public final ConstraintLayout meiYu;

  @NonNull
  public final RecyclerView rvProfileDevices;

  @NonNull
  public final RecyclerView shareDevices;

  @NonNull
  public final TextView tvDevicesManage;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvIdNum;

  @NonNull
  public final TextView tvMydevices;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvShareDevice;

  @NonNull
  public final TextView tvTs;

  /**
   * Declared as TextView, so the layout element with this id must be a TextView, or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final TextView viewMessagePoint;

  @NonNull
  public final View viewVip;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores references and checks nothing itself.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View deviceDivider,
      @NonNull AvatarView ivAvatar, @NonNull ImageView ivCopyNum,
      @NonNull ImageView ivDeviceManageArrow, @NonNull ImageView ivDeviceManageIcon,
      @NonNull ImageView ivHelpArrow, @NonNull ImageView ivHelpIcon, @NonNull ImageView ivMessage,
      @NonNull ImageView ivProfileIcon, @NonNull ImageView ivSetting, @NonNull ImageView ivTsArrow,
      @NonNull ImageView ivTsIcon, @NonNull ConstraintLayout meiYu,
      @NonNull RecyclerView rvProfileDevices, @NonNull RecyclerView shareDevices,
      @NonNull TextView tvDevicesManage, @NonNull TextView tvHelp, @NonNull TextView tvIdNum,
      @NonNull TextView tvMydevices, @NonNull TextView tvName, @NonNull TextView tvShareDevice,
      @NonNull TextView tvTs, @NonNull TextView viewMessagePoint, @NonNull View viewVip) {
    this.rootView = rootView;
    this.deviceDivider = deviceDivider;
    this.ivAvatar = ivAvatar;
    this.ivCopyNum = ivCopyNum;
    this.ivDeviceManageArrow = ivDeviceManageArrow;
    this.ivDeviceManageIcon = ivDeviceManageIcon;
    this.ivHelpArrow = ivHelpArrow;
    this.ivHelpIcon = ivHelpIcon;
    this.ivMessage = ivMessage;
    this.ivProfileIcon = ivProfileIcon;
    this.ivSetting = ivSetting;
    this.ivTsArrow = ivTsArrow;
    this.ivTsIcon = ivTsIcon;
    this.meiYu = meiYu;
    this.rvProfileDevices = rvProfileDevices;
    this.shareDevices = shareDevices;
    this.tvDevicesManage = tvDevicesManage;
    this.tvHelp = tvHelp;
    this.tvIdNum = tvIdNum;
    this.tvMydevices = tvMydevices;
    this.tvName = tvName;
    this.tvShareDevice = tvShareDevice;
    this.tvTs = tvTs;
    this.viewMessagePoint = viewMessagePoint;
    this.viewVip = viewVip;
  }

  /**
   * Returns the view that bind was given, never a parent it may have been added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it in a hierarchy itself.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attachToParent is true. The parent still supplies
    // layout params, but the returned view is then the layout root rather than the parent, which
    // is what bind needs to find the children and cast the root.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the expected ids, whether it was inflated here or
   * elsewhere; it inflates nothing itself.
   */
  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Any null lookup breaks out of this labeled block with id still holding the failing id and
    // skips the constructor call, so reaching the code after the block always means a view was
    // missing. Example: if iv_message is absent, the lookups from device_divider through
    // iv_help_icon succeed, the break happens at the iv_message check, and the exception names
    // iv_message.
    missingId: {
      id = R.id.device_divider;
      // Each lookup result is cast by generic inference to the declared local type. An id that
      // exists but belongs to a view of another class therefore fails with ClassCastException
      // rather than through the missing-id path.
      View deviceDivider = ViewBindings.findChildViewById(rootView, id);
      if (deviceDivider == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_copy_num;
      ImageView ivCopyNum = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyNum == null) {
        break missingId;
      }

      id = R.id.iv_device_manage_arrow;
      ImageView ivDeviceManageArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManageArrow == null) {
        break missingId;
      }

      id = R.id.iv_device_manage_icon;
      ImageView ivDeviceManageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceManageIcon == null) {
        break missingId;
      }

      id = R.id.iv_help_arrow;
      ImageView ivHelpArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpArrow == null) {
        break missingId;
      }

      id = R.id.iv_help_icon;
      ImageView ivHelpIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpIcon == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_profile_icon;
      ImageView ivProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_ts_arrow;
      ImageView ivTsArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivTsArrow == null) {
        break missingId;
      }

      id = R.id.iv_ts_icon;
      ImageView ivTsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTsIcon == null) {
        break missingId;
      }

      id = R.id.meiYu;
      ConstraintLayout meiYu = ViewBindings.findChildViewById(rootView, id);
      if (meiYu == null) {
        break missingId;
      }

      id = R.id.rv_profile_devices;
      RecyclerView rvProfileDevices = ViewBindings.findChildViewById(rootView, id);
      if (rvProfileDevices == null) {
        break missingId;
      }

      id = R.id.share_devices;
      RecyclerView shareDevices = ViewBindings.findChildViewById(rootView, id);
      if (shareDevices == null) {
        break missingId;
      }

      id = R.id.tv_devices_manage;
      TextView tvDevicesManage = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesManage == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_id_num;
      TextView tvIdNum = ViewBindings.findChildViewById(rootView, id);
      if (tvIdNum == null) {
        break missingId;
      }

      id = R.id.tv_mydevices;
      TextView tvMydevices = ViewBindings.findChildViewById(rootView, id);
      if (tvMydevices == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_share_device;
      TextView tvShareDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDevice == null) {
        break missingId;
      }

      id = R.id.tv_ts;
      TextView tvTs = ViewBindings.findChildViewById(rootView, id);
      if (tvTs == null) {
        break missingId;
      }

      id = R.id.view_message_point;
      TextView viewMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMessagePoint == null) {
        break missingId;
      }

      id = R.id.view_vip;
      View viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      // The cast of rootView succeeds only if the layout root is a ConstraintLayout; otherwise
      // ClassCastException is thrown, and only after every child was found.
      return new FragmentProfileBinding((ConstraintLayout) rootView, deviceDivider, ivAvatar,
          ivCopyNum, ivDeviceManageArrow, ivDeviceManageIcon, ivHelpArrow, ivHelpIcon, ivMessage,
          ivProfileIcon, ivSetting, ivTsArrow, ivTsIcon, meiYu, rvProfileDevices, shareDevices,
          tvDevicesManage, tvHelp, tvIdNum, tvMydevices, tvName, tvShareDevice, tvTs,
          viewMessagePoint, viewVip);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable; it throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
