/*
 * Binds the guide_fun layout: a LinearLayout root holding two ImageViews, imv and next, searched
 * in that order. inflate creates the tree and hands it to bind. bind either builds the binding
 * from both views or throws NullPointerException with the first missing id's name.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class GuideFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView next;

  private GuideFunBinding(@NonNull LinearLayout rootView, @NonNull ImageView imv,
      @NonNull ImageView next) {
    this.rootView = rootView;
    this.imv = imv;
    this.next = next;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is the LinearLayout itself and is then added to parent by
    // hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideFunBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block is the shared failure exit. id keeps the last id tried, so if next is
    // absent while imv is present, the thrown message names next.
    missingId: {
      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.next;
      ImageView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      // Only reached when both views exist; rootView must be a LinearLayout or this cast throws
      // ClassCastException.
      return new GuideFunBinding((LinearLayout) rootView, imv, next);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
