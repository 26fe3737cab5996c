/*
 * Binds the six child views of the activity_share_person_list layout to final fields, including a
 * RecyclerView and the tvListEmpty and viewListEmpty views. inflate builds the tree and delegates
 * to bind. bind resolves every ID before constructing the binding and otherwise throws with the
 * name of the first absent ID.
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

public final class ActivitySharePersonListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvListEmpty;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Typed as plain View, unlike tvListEmpty; the binding only holds the reference and sets no
   * visibility on either.
   */
  @NonNull
  public final View viewListEmpty;

  /**
   * Private; only bind calls it, passing the views in field order.
   */
  private ActivitySharePersonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView, @NonNull TextView tvAdd,
      @NonNull TextView tvListEmpty, @NonNull TextView tvTitleBar, @NonNull View viewListEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.tvAdd = tvAdd;
    this.tvListEmpty = tvListEmpty;
    this.tvTitleBar = tvTitleBar;
    this.viewListEmpty = viewListEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySharePersonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so parent can supply layout params, then adds the
   * root itself only when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static ActivitySharePersonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_share_person_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySharePersonListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is updated before each lookup, so after a break it names the view that failed; for
    // example, if iv_back and recycler_view resolve but tv_add does not, id is R.id.tv_add and the
    // remaining three are never looked up.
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

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.view_list_empty;
      View viewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewListEmpty == null) {
        break missingId;
      }

      // The root is cast only here, after all six lookups succeed, so a root that is not a
      // ConstraintLayout passes the checks and then throws ClassCastException.
      return new ActivitySharePersonListBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          tvAdd, tvListEmpty, tvTitleBar, viewListEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
