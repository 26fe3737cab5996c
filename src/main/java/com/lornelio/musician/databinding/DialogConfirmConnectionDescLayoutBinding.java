/*
 * Turns the dialog_confirm_connection_desc_layout layout into one object holding its
 * RelativeLayout root and two TextViews, one named for a button and one for content. inflate
 * inflates the layout and passes the root to bind. bind finds both children by id and throws if
 * either is missing.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogConfirmConnectionDescLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView dialogConfirmConnectionDescLayoutBtn;

  @NonNull
  public final TextView dialogConfirmConnectionDescLayoutContent;

  /**
   * Private, so only bind can call it, after both lookups have returned non-null.
   */
  private DialogConfirmConnectionDescLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView dialogConfirmConnectionDescLayoutBtn,
      @NonNull TextView dialogConfirmConnectionDescLayoutContent) {
    this.rootView = rootView;
    this.dialogConfirmConnectionDescLayoutBtn = dialogConfirmConnectionDescLayoutBtn;
    this.dialogConfirmConnectionDescLayoutContent = dialogConfirmConnectionDescLayoutContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmConnectionDescLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmConnectionDescLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind gets the layout's own root rather than the parent;
    // addView below does the attaching, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_confirm_connection_desc_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmConnectionDescLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If the button view is missing, the content lookup never runs and the exception names the
    // button id.
    missingId: {
      id = R.id.dialog_confirm_connection_desc_layout_btn;
      TextView dialogConfirmConnectionDescLayoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmConnectionDescLayoutBtn == null) {
        break missingId;
      }

      id = R.id.dialog_confirm_connection_desc_layout_content;
      TextView dialogConfirmConnectionDescLayoutContent = ViewBindings.findChildViewById(rootView, id);
      if (dialogConfirmConnectionDescLayoutContent == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException after both
      // lookups passed.
      return new DialogConfirmConnectionDescLayoutBinding((RelativeLayout) rootView,
          dialogConfirmConnectionDescLayoutBtn, dialogConfirmConnectionDescLayoutContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
