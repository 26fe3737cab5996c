/*
 * Binds a list screen in a ConstraintLayout to five typed fields: a back icon, a RecyclerView, a
 * title bar, and an empty-list text and view. Both inflate methods route through bind, which
 * resolves each id in declaration order. bind returns a binding only when all five are found and
 * otherwise throws, naming the first missing id.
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

/**
 * A view binding class for the layout file {@code /activity_message_list.xml}.
 * <p>
 * Note: This class is intended to be used via the {@link #inflate} or {@link #bind} methods.
 */
@SuppressWarnings({"all", "warnings"})
public final class ActivityMessageListBinding implements ViewBinding {
  // Returned by getRoot; it is the same view passed to bind, cast to ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  // Only the RecyclerView's presence and type are checked when binding; nothing in this class sets
  // its adapter or layout manager.
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvListEmpty;

  @NonNull
  public final TextView tvTitleBar;

  // Typed as plain View, so any view class with this id satisfies the lookup; only its presence is
  // checked.
  @NonNull
  public final View viewListEmpty;

  // The order must match bind's final call; tvListEmpty and tvTitleBar share a type, so swapping
  // them would compile but bind the wrong views.
  private ActivityMessageListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvListEmpty, @NonNull TextView tvTitleBar, @NonNull View viewListEmpty) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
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
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot to its container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching is the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The assignment casts the generic result, so a view with this id that is not a RecyclerView
      // throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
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

      // Every lookup has succeeded here; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityMessageListBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          tvListEmpty, tvTitleBar, viewListEmpty);
    }
    // Example: if recycler_view is missing, iv_back passes and the second lookup breaks out, so
    // the message names recycler_view even when the empty-list views are also gone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
