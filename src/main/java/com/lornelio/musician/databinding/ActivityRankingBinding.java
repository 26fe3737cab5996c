/*
 * Binds the activity_ranking layout, which has two AvatarViews, two ImageViews, a RecyclerView and
 * ten text views, all held as final fields. inflate creates the tree detached and passes its root
 * to bind; bind looks up each of the fifteen ids in order and calls the private constructor only
 * once all are found. On the first missing id it throws with that id's resource name, so every
 * returned binding is fully populated.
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

public final class ActivityRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivAvatar and ivProfileAvatar come from distinct ids, iv_avatar and iv_profile_avatar, each
   * bound separately and both required.
   */
  @NonNull
  public final AvatarView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AvatarView ivProfileAvatar;

  @NonNull
  public final ImageView ivTop;

  /**
   * Nothing here configures the RecyclerView; the binding only hands out the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProfileName;

  /**
   * The tv_profile_* views are separate from tv_rank, tv_name and tv_time, so each of these pairs
   * is bound as two independent fields.
   */
  @NonNull
  public final TextView tvProfileRank;

  @NonNull
  public final TextView tvProfileTime;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Receives views bind has already null-checked; parameter order follows field order and must
   * match bind's final call.
   */
  private ActivityRankingBinding(@NonNull ConstraintLayout rootView, @NonNull AvatarView ivAvatar,
      @NonNull ImageView ivBack, @NonNull AvatarView ivProfileAvatar, @NonNull ImageView ivTop,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvLabel, @NonNull TextView tvName,
      @NonNull TextView tvProfileName, @NonNull TextView tvProfileRank,
      @NonNull TextView tvProfileTime, @NonNull TextView tvRank, @NonNull TextView tvRankLabel,
      @NonNull TextView tvTime, @NonNull TextView tvTimeLabel, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivProfileAvatar = ivProfileAvatar;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.tvLabel = tvLabel;
    this.tvName = tvName;
    this.tvProfileName = tvProfileName;
    this.tvProfileRank = tvProfileRank;
    this.tvProfileTime = tvProfileTime;
    this.tvRank = tvRank;
    this.tvRankLabel = tvRankLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no container applies the root's layout_
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which bind needs; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.activity_ranking, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each call does up to fifteen lookups and returns a new binding; it accepts any tree whose root
   * is a ConstraintLayout holding every id.
   */
  @NonNull
  public static ActivityRankingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      // Lookups are assigned to the view types the fields declare, so a view with the right id but
      // another class fails with ClassCastException rather than reaching the missing-id path.
      id = R.id.iv_avatar;
      AvatarView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_profile_avatar;
      AvatarView ivProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivProfileAvatar == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_profile_name;
      TextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      id = R.id.tv_profile_rank;
      TextView tvProfileRank = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileRank == null) {
        break missingId;
      }

      id = R.id.tv_profile_time;
      TextView tvProfileTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileTime == null) {
        break missingId;
      }

      // If tv_rank and tv_time were both absent, the block exits here with id set to R.id.tv_rank,
      // and tv_time is never checked.
      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_label;
      TextView tvRankLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRankLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the ConstraintLayout cast on rootView is
      // the one check not done by id.
      return new ActivityRankingBinding((ConstraintLayout) rootView, ivAvatar, ivBack,
          ivProfileAvatar, ivTop, recyclerView, tvLabel, tvName, tvProfileName, tvProfileRank,
          tvProfileTime, tvRank, tvRankLabel, tvTime, tvTimeLabel, tvTitleBar);
    }
    // getResourceName yields the package:type/entry form of id, so the message ends with something
    // like id/tv_rank.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
