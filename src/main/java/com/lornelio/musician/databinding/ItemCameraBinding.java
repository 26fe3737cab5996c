/*
 * Binds a layout that is a single FrameLayout with no child lookups. The root itself is exposed as
 * itemCameraFl, so that field and getRoot return the same view. Both inflate overloads end in
 * bind.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lornelio.musician.R;

public final class ItemCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout itemCameraFl;

  private ItemCameraBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout itemCameraFl) {
    this.rootView = rootView;
    this.itemCameraFl = itemCameraFl;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCameraBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would yield a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a FrameLayout fails here with ClassCastException.
    FrameLayout itemCameraFl = (FrameLayout) rootView;

    return new ItemCameraBinding((FrameLayout) rootView, itemCameraFl);
  }
}
