/*
 * Wraps the photopicker_toolbar layout, whose root is a single Toolbar, so bind looks up no
 * children. Each inflate call hands the inflated root straight to bind.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.lornelio.musician.R;

public final class PhotopickerToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final Toolbar pickerToolbar;

  private PhotopickerToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar pickerToolbar) {
    this.rootView = rootView;
    this.pickerToolbar = pickerToolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotopickerToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotopickerToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root is the Toolbar itself and not the parent; the parent
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.photopicker_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotopickerToolbarBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the child lookups other bindings do, so a null root
    // fails at once with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the toolbar, so pickerToolbar and rootView are the same object; a root of
    // any other class throws ClassCastException here.
    Toolbar pickerToolbar = (Toolbar) rootView;

    return new PhotopickerToolbarBinding((Toolbar) rootView, pickerToolbar);
  }
}
