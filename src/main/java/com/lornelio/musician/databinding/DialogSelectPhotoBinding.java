/*
 * Wraps the dialog_select_photo layout so callers reach its three text views and its background
 * container through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands it to bind, which resolves each child by id and fails fast if one is absent.
 * bind can also be called directly on a tree that already exists. The root and viewBg are one and
 * the same ConstraintLayout.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogSelectPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPhoto;

  /**
   * Refers to the root object itself, not a child, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final ConstraintLayout viewBg;

  private DialogSelectPhotoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCamera,
      @NonNull TextView tvCancel, @NonNull TextView tvPhoto, @NonNull ConstraintLayout viewBg) {
    this.rootView = rootView;
    this.tvCamera = tvCamera;
    this.tvCancel = tvCancel;
    this.tvPhoto = tvPhoto;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed to false, so the parent only supplies layout parameters and
    // the value handed to bind is always this layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_select_photo, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPhotoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_photo;
      TextView tvPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoto == null) {
        break missingId;
      }

      // The root carries this id itself, and the child lookup above only searches descendants, so
      // the root is reused instead of being searched for. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      ConstraintLayout viewBg = (ConstraintLayout) rootView;

      return new DialogSelectPhotoBinding((ConstraintLayout) rootView, tvCamera, tvCancel, tvPhoto,
          viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
