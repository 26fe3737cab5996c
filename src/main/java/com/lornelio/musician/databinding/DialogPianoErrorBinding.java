/*
 * Binds the dialog_piano_error layout, whose root is a LinearLayout, to three TextView fields.
 * inflate produces the view tree, and bind resolves each child by ID before calling the private
 * constructor, so a returned binding always has all three views.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogPianoErrorBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancleTv;

  @NonNull
  public final TextView dialogContentTv;

  @NonNull
  public final TextView dialogSureTv;

  private DialogPianoErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dialogCancleTv, @NonNull TextView dialogContentTv,
      @NonNull TextView dialogSureTv) {
    this.rootView = rootView;
    this.dialogCancleTv = dialogCancleTv;
    this.dialogContentTv = dialogContentTv;
    this.dialogSureTv = dialogSureTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPianoErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPianoErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the layout root itself; when attaching, the view is added to
    // parent by hand afterwards.
    View root = inflater.inflate(R.layout.dialog_piano_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPianoErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups stop at the first missing ID. If dialog_cancle_tv exists but dialog_content_tv does
    // not, dialog_sure_tv is never searched and id holds R.id.dialog_content_tv.
    missingId: {
      id = R.id.dialog_cancle_tv;
      TextView dialogCancleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancleTv == null) {
        break missingId;
      }

      id = R.id.dialog_content_tv;
      TextView dialogContentTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogContentTv == null) {
        break missingId;
      }

      id = R.id.dialog_sure_tv;
      TextView dialogSureTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogSureTv == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogPianoErrorBinding((LinearLayout) rootView, dialogCancleTv, dialogContentTv,
          dialogSureTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
