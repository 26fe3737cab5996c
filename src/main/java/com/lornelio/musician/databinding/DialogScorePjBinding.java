/*
 * Binds the dialog_score_pj layout to seven views under a ConstraintLayout root: four ImageViews,
 * one RelativeLayout and two TextViews. inflate creates the view tree and passes its root to bind.
 * bind searches for each ID in order and returns a binding only if all seven exist; otherwise it
 * throws with the name of the first absent ID.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogScorePjBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final ImageView mv1;

  @NonNull
  public final ImageView mv2;

  @NonNull
  public final ImageView mv3;

  @NonNull
  public final RelativeLayout pt;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private DialogScorePjBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull ImageView mv1, @NonNull ImageView mv2, @NonNull ImageView mv3,
      @NonNull RelativeLayout pt, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.mv1 = mv1;
    this.mv2 = mv2;
    this.mv3 = mv3;
    this.pt = pt;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScorePjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScorePjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root even when a parent
    // is supplied. parent then only provides layout params, and attaching happens in the next
    // step.
    View root = inflater.inflate(R.layout.dialog_score_pj, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScorePjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: with cancel, mv1 and mv2 present and mv3 missing, the block breaks with id equal to
    // R.id.mv3, and pt, tv1 and tv2 are not looked up.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.mv1;
      ImageView mv1 = ViewBindings.findChildViewById(rootView, id);
      if (mv1 == null) {
        break missingId;
      }

      id = R.id.mv2;
      ImageView mv2 = ViewBindings.findChildViewById(rootView, id);
      if (mv2 == null) {
        break missingId;
      }

      id = R.id.mv3;
      ImageView mv3 = ViewBindings.findChildViewById(rootView, id);
      if (mv3 == null) {
        break missingId;
      }

      id = R.id.pt;
      RelativeLayout pt = ViewBindings.findChildViewById(rootView, id);
      if (pt == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; any other root type throws ClassCastException here.
      return new DialogScorePjBinding((ConstraintLayout) rootView, cancel, mv1, mv2, mv3, pt, tv1,
          tv2);
    }
    // Only a break reaches this point, so the message names a view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
