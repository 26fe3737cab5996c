/*
 * Binds the dialog_test_score layout: a FrameLayout plus two text views, one named for loading
 * text and one for tips. Inflation and direct binding both end in bind, which fails on the first
 * child that is absent.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogTestScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FrameLayout despite its prefix, so code using it gets container methods, not image
   * methods.
   */
  @NonNull
  public final FrameLayout ivLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvTips;

  private DialogTestScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout ivLoading, @NonNull TextView tvLoading, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvLoading = tvLoading;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is decided by the flag below, and
    // a true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.dialog_test_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestScoreBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_loading;
      // The lookup starts at rootView's children, so an id placed on the root itself would not be
      // found here and would be reported as missing.
      FrameLayout ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast only after the three lookups pass, so a wrong root type surfaces as
      // ClassCastException rather than the missing-view message.
      return new DialogTestScoreBinding((ConstraintLayout) rootView, ivLoading, tvLoading, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
