/*
 * Binds a message-detail ConstraintLayout to six typed fields (a back icon and five text views) so
 * a screen can fill them without repeated lookups. inflate builds the tree and defers to bind,
 * which checks each id in declaration order. bind returns a complete binding or throws, naming the
 * first id it did not find.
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

/**
 * A view binding class for the layout file {@code /activity_message_detail.xml}.
 * <p>
 * Note: This class is intended to be used via the {@link #inflate} or {@link #bind} methods.
 */
@SuppressWarnings({"all", "warnings"})
public final class ActivityMessageDetailBinding implements ViewBinding {
  // Exposed only through getRoot; it is the root bind received, already cast to ConstraintLayout.
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleBar;

  // Argument order must mirror bind's return statement; the five TextView parameters are
  // interchangeable to the compiler, so a swap would bind the wrong views silently.
  private ActivityMessageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvDelete, @NonNull TextView tvInfo,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller places getRoot into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws a NullPointerException at addView, since
    // attaching happens there rather than inside the inflater.
    View root = inflater.inflate(R.layout.activity_message_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so iv_back is the id reported when it and any later views are
      // missing together.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Assigning the generic result to TextView casts it, so a non-TextView with this id throws
      // ClassCastException instead of breaking out.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ActivityMessageDetailBinding((ConstraintLayout) rootView, ivBack, tvDelete, tvInfo,
          tvTime, tvTitle, tvTitleBar);
    }
    // Example: a layout without tv_time passes three lookups and stops on the fourth, so the
    // message names tv_time even if tv_title is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
