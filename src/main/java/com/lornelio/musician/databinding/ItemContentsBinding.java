/*
 * Binds a ConstraintLayout-rooted layout holding an ImageView, a plain View and a TextView,
 * exposing each as a typed field. Both inflate overloads build the tree and call bind, which finds
 * the three children in order and builds the binding only when all are present. Otherwise bind
 * throws a NullPointerException naming the first missing id.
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

public final class ItemContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCollect;

  /**
   * Declared as plain View, so any view type with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvName;

  private ItemContentsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCollect,
      @NonNull View line, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.line = line;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the addView call below attaches the view and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The search stops at the first missing child: with both line and tv_name absent, the message
    // names line.
    missingId: {
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemContentsBinding((ConstraintLayout) rootView, ivCollect, line, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
