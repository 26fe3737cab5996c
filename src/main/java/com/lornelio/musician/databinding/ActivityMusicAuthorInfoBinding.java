/*
 * Binds an author-info ConstraintLayout to twenty typed fields covering buttons, a name editor, an
 * avatar, type, level, birthday and target rows, a title bar and a background view. Both inflate
 * methods build the tree and defer to bind. bind resolves each id in declaration order and stops
 * at the first one it cannot find, throwing with that id's resource name. The constructor is
 * private, so bind is the only source of instances, and each instance it returns has all twenty
 * fields set.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.AvatarView;

/**
 * A view binding class for the layout file {@code /activity_music_author_info.xml}.
 * <p>
 * Note: This class is intended to be used via the {@link #inflate} or {@link #bind} methods.
 */
@SuppressWarnings({"all", "warnings"})
public final class ActivityMusicAuthorInfoBinding implements ViewBinding {
  // Held privately and returned by getRoot; it is the root handed to bind, cast to
  // ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  // Declared as TextView, so the id only needs to resolve to a TextView or a subclass of it.
  @NonNull
  public final TextView btnJump;

  @NonNull
  public final TextView btnRefresh;

  // Unlike the two fields above, this one requires a Button, so the lookup for it is stricter.
  @NonNull
  public final Button btnSave;

  // Typed EditText, so the view with this id must be an EditText or a subclass, or binding fails
  // with a ClassCastException.
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView iconRefresh;

  // Requires the view with this id to be an AvatarView or a subclass; any other class fails the
  // cast when binding.
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView lineJump;

  @NonNull
  public final TextView tvBirthday;

  @NonNull
  public final TextView tvBirthdayLabel;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvLevelLabel;

  @NonNull
  public final TextView tvNameLabel;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetLabel;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeLabel;

  // Plain View, so any class with this id satisfies the lookup; only presence is checked.
  @NonNull
  public final View viewBg;

  // Parameter order must match bind's return call exactly. Many neighbours share the TextView
  // type, so a swap compiles but wires labels and values to the wrong views.
  private ActivityMusicAuthorInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnJump, @NonNull TextView btnRefresh, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageView iconRefresh, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivBack, @NonNull ImageView ivType, @NonNull TextView lineJump,
      @NonNull TextView tvBirthday, @NonNull TextView tvBirthdayLabel, @NonNull TextView tvLevel,
      @NonNull TextView tvLevelLabel, @NonNull TextView tvNameLabel, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetLabel, @NonNull TextView tvTitleBar, @NonNull TextView tvType,
      @NonNull TextView tvTypeLabel, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnJump = btnJump;
    this.btnRefresh = btnRefresh;
    this.btnSave = btnSave;
    this.etName = etName;
    this.iconRefresh = iconRefresh;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivType = ivType;
    this.lineJump = lineJump;
    this.tvBirthday = tvBirthday;
    this.tvBirthdayLabel = tvBirthdayLabel;
    this.tvLevel = tvLevel;
    this.tvLevelLabel = tvLevelLabel;
    this.tvNameLabel = tvNameLabel;
    this.tvTarget = tvTarget;
    this.tvTargetLabel = tvTargetLabel;
    this.tvTitleBar = tvTitleBar;
    this.tvType = tvType;
    this.tvTypeLabel = tvTypeLabel;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicAuthorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root is detached until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicAuthorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params, because attaching happens in the
    // addView below rather than inside the inflater.
    View root = inflater.inflate(R.layout.activity_music_author_info, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicAuthorInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // btn_jump is checked first, so it is the reported id whenever it is absent, regardless of
      // later gaps.
      id = R.id.btn_jump;
      TextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_refresh;
      TextView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.icon_refresh;
      ImageView iconRefresh = ViewBindings.findChildViewById(rootView, id);
      if (iconRefresh == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      // The generic result is cast to AvatarView at this assignment; a view of another class with
      // this id throws ClassCastException rather than the missing-id error.
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_type;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.line_jump;
      TextView lineJump = ViewBindings.findChildViewById(rootView, id);
      if (lineJump == null) {
        break missingId;
      }

      id = R.id.tv_birthday;
      TextView tvBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthday == null) {
        break missingId;
      }

      id = R.id.tv_birthday_label;
      TextView tvBirthdayLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayLabel == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_level_label;
      TextView tvLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelLabel == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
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

      id = R.id.view_bg;
      // This is the last lookup. Once view_bg is found, all twenty locals are set and the block
      // returns instead of reaching the throw.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, for example when
      // a nested child is passed instead of the layout's root.
      return new ActivityMusicAuthorInfoBinding((ConstraintLayout) rootView, btnJump, btnRefresh,
          btnSave, etName, iconRefresh, ivAvatar, ivBack, ivType, lineJump, tvBirthday,
          tvBirthdayLabel, tvLevel, tvLevelLabel, tvNameLabel, tvTarget, tvTargetLabel, tvTitleBar,
          tvType, tvTypeLabel, viewBg);
    }
    // Example: a layout lacking et_name passes btn_jump, btn_refresh and btn_save and fails the
    // fourth lookup, so id is et_name and the message ends with id/et_name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null ensures a caller never holds a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
