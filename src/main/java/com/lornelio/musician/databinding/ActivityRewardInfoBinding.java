/*
 * Gives typed access to the views of the reward-info layout so callers skip repeated id lookups.
 * Both inflate overloads build the tree from R.layout.activity_reward_info and pass its root to
 * bind. bind resolves all six children by id and builds the holder only when every one is found.
 * Otherwise it throws, naming the first missing id.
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

public final class ActivityRewardInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardLabel;

  @NonNull
  public final TextView tvRewardRule;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Private, so bind is the only caller, and bind passes only views it has already checked for
   * null.
   */
  private ActivityRewardInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvReward,
      @NonNull TextView tvRewardLabel, @NonNull TextView tvRewardRule,
      @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvReward = tvReward;
    this.tvRewardLabel = tvRewardLabel;
    this.tvRewardRule = tvRewardRule;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return the parent
    // rather than the layout root, and bind would search the wrong view. The parent is still
    // passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_reward_info, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardInfoBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_label;
      TextView tvRewardLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardLabel == null) {
        break missingId;
      }

      id = R.id.tv_reward_rule;
      TextView tvRewardRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRule == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new ActivityRewardInfoBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          tvReward, tvRewardLabel, tvRewardRule, tvTitleBar);
    }
    // id still holds the value set just before the failed lookup, so only the first missing child
    // in check order is reported. If recycler_view and tv_title_bar are both absent, the message
    // names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
