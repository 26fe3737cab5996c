/*
 * Binds the activity_practice_detail layout: inflate builds the tree and bind finds its nine
 * required views, including a RecyclerView and several labels, and stores them in final fields.
 * bind checks ids in a fixed order and throws on the first missing one, so a returned binding
 * always has every field set.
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

public final class ActivityPracticeDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivList;

  /**
   * This binding sets neither an adapter nor a layout manager on the RecyclerView; it only holds
   * the reference.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvListCount;

  @NonNull
  public final TextView tvListLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitleBar;

  private ActivityPracticeDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivIcon, @NonNull ImageView ivList, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvListCount, @NonNull TextView tvListLabel, @NonNull TextView tvName,
      @NonNull TextView tvSub, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivList = ivList;
    this.recyclerView = recyclerView;
    this.tvListCount = tvListCount;
    this.tvListLabel = tvListLabel;
    this.tvName = tvName;
    this.tvSub = tvSub;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPracticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPracticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the layout root itself, which bind expects;
    // parent still shapes that root's layout params.
    View root = inflater.inflate(R.layout.activity_practice_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also be called on a tree inflated by other means, as long as its root is a
   * ConstraintLayout holding all nine ids.
   */
  @NonNull
  public static ActivityPracticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_list;
      ImageView ivList = ViewBindings.findChildViewById(rootView, id);
      if (ivList == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Looks up recycler_view beneath rootView; a null result sends control past the return to
      // the error path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_list_count;
      TextView tvListCount = ViewBindings.findChildViewById(rootView, id);
      if (tvListCount == null) {
        break missingId;
      }

      id = R.id.tv_list_label;
      TextView tvListLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvListLabel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a different root type fails here with
      // ClassCastException even when every id was found.
      return new ActivityPracticeDetailBinding((ConstraintLayout) rootView, ivBack, ivIcon, ivList,
          recyclerView, tvListCount, tvListLabel, tvName, tvSub, tvTitleBar);
    }
    // If only tv_title_bar were missing, id would hold R.id.tv_title_bar and the message would end
    // with id/tv_title_bar.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null so no caller can use a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
