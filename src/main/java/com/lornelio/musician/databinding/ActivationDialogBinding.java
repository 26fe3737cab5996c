/*
 * Gives typed access to the views of the activation_dialog layout. Both inflate overloads inflate
 * the layout and hand its root to bind. bind looks up the four child ids in order and builds the
 * holder only when all are found; otherwise it throws a NullPointerException naming the first id
 * that was absent.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivationDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout activationDialog;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView startActivate;

  private ActivationDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout activationDialog, @NonNull TextView cancel, @NonNull ImageView close,
      @NonNull TextView startActivate) {
    this.rootView = rootView;
    this.activationDialog = activationDialog;
    this.cancel = cancel;
    this.close = close;
    this.startActivate = startActivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent while
    // leaving attachment to the next step. parent must therefore be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break here jumps past the constructor call to the error path below, with id still
    // holding the lookup that failed.
    missingId: {
      id = R.id.activation_dialog;
      LinearLayout activationDialog = ViewBindings.findChildViewById(rootView, id);
      if (activationDialog == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.start_activate;
      TextView startActivate = ViewBindings.findChildViewById(rootView, id);
      if (startActivate == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivationDialogBinding((ConstraintLayout) rootView, activationDialog, cancel,
          close, startActivate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
