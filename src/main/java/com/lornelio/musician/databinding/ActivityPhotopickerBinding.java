/*
 * Binds the activity_photopicker layout, whose root is a RelativeLayout, to its two buttons, its
 * grid and its footer container. bind searches for each of the four ids under the root and builds
 * the object only if all exist; otherwise it throws a NullPointerException naming the first id not
 * found. The inflate overloads inflate the layout and then call bind.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityPhotopickerBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so getRoot returns that type, and bind casts the passed root to it,
   * throwing ClassCastException for any other root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAlbum;

  @NonNull
  public final Button btnPreview;

  @NonNull
  public final GridView grid;

  @NonNull
  public final RelativeLayout photoPickerFooter;

  private ActivityPhotopickerBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAlbum,
      @NonNull Button btnPreview, @NonNull GridView grid,
      @NonNull RelativeLayout photoPickerFooter) {
    this.rootView = rootView;
    this.btnAlbum = btnAlbum;
    this.btnPreview = btnPreview;
    this.grid = grid;
    this.photoPickerFooter = photoPickerFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotopickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root; parent only contributes layout
    // params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photopicker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotopickerBinding bind(@NonNull View rootView) {
    int id;
    // Order matters only for the error: a root missing both grid and photo_picker_footer reports
    // grid, since it is searched first.
    missingId: {
      id = R.id.btnAlbum;
      Button btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btnPreview;
      Button btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.grid;
      GridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = R.id.photo_picker_footer;
      RelativeLayout photoPickerFooter = ViewBindings.findChildViewById(rootView, id);
      if (photoPickerFooter == null) {
        break missingId;
      }

      return new ActivityPhotopickerBinding((RelativeLayout) rootView, btnAlbum, btnPreview, grid,
          photoPickerFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
