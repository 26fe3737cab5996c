/*
 * Gives typed, non-null access to the eight views of the dialog_performance_audition layout, under
 * a ConstraintLayout root. Both inflate overloads inflate that layout and hand its root to bind.
 * bind looks up each child by ID and passes them all to the private constructor, so an instance
 * exists only when every view was found. The binding keeps no other state: its fields are fixed at
 * construction, and getRoot returns the same view that was given to bind.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogPerformanceAuditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvProgressTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final View viewMusicBg;

  /**
   * Private, so bind is the only way to build an instance; it stores the arguments without checks
   * because bind has already rejected any null.
   */
  private DialogPerformanceAuditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivPlay, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvProgressTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalTime, @NonNull View viewMusicBg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvProgressTime = tvProgressTime;
    this.tvTitle = tvTitle;
    this.tvTotalTime = tvTotalTime;
    this.viewMusicBg = viewMusicBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPerformanceAuditionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without LayoutParams from a parent, and nothing is
    // attached; the caller must add getRoot somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPerformanceAuditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because with true LayoutInflater would
    // return parent instead of the layout root and bind would search the wrong view. parent is
    // still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.dialog_performance_audition, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; the view is added after inflation
      // and before any child lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPerformanceAuditionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before searching, so on the first null the break leaves id
    // naming that view and the remaining lookups are skipped. Example: if iv_close and iv_play are
    // found but tv_cancel is not, id holds R.id.tv_cancel when control reaches the throw.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_progress_time;
      TextView tvProgressTime = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.view_music_bg;
      View viewMusicBg = ViewBindings.findChildViewById(rootView, id);
      if (viewMusicBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new DialogPerformanceAuditionBinding((ConstraintLayout) rootView, ivClose, ivPlay,
          tvCancel, tvConfirm, tvProgressTime, tvTitle, tvTotalTime, viewMusicBg);
    }
    // getResourceName turns the integer ID into package:type/entry text, so the message reads
    // Missing required view with ID: <package>:id/tv_cancel in the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
