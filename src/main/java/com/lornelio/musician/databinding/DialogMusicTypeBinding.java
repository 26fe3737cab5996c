/*
 * Binds the dialog_music_type layout. inflate builds the tree, and bind looks up four TextViews in
 * a fixed order, then passes them to the private constructor, so every public field is non-null.
 * The first absent id aborts with a NullPointerException naming that resource, and getRoot()
 * returns the ConstraintLayout root.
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

public final class DialogMusicTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvGuzheng;

  @NonNull
  public final TextView tvOther;

  @NonNull
  public final TextView tvPiano;

  /**
   * Private, so instances only come from bind after all four lookups have succeeded.
   */
  private DialogMusicTypeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvGuzheng, @NonNull TextView tvOther, @NonNull TextView tvPiano) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvGuzheng = tvGuzheng;
    this.tvOther = tvOther;
    this.tvPiano = tvPiano;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns this layout's root. parent, when given, only supplies
    // its layout params.
    View root = inflater.inflate(R.layout.dialog_music_type, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view is reported only after the root has already been attached.
    return bind(root);
  }

  @NonNull
  public static DialogMusicTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookup order decides which id is reported. With tv_guzheng and tv_piano both missing,
      // the message names tv_guzheng.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_guzheng;
      TextView tvGuzheng = ViewBindings.findChildViewById(rootView, id);
      if (tvGuzheng == null) {
        break missingId;
      }

      id = R.id.tv_other;
      TextView tvOther = ViewBindings.findChildViewById(rootView, id);
      if (tvOther == null) {
        break missingId;
      }

      id = R.id.tv_piano;
      TextView tvPiano = ViewBindings.findChildViewById(rootView, id);
      if (tvPiano == null) {
        break missingId;
      }

      return new DialogMusicTypeBinding((ConstraintLayout) rootView, tvCancel, tvGuzheng, tvOther,
          tvPiano);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
