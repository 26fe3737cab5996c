/*
 * Resolves the eleven child views of the activity_our layout, two ImageViews and nine TextViews,
 * into final fields of a single binding object. Callers either inflate the layout through one of
 * the inflate overloads or pass an existing root to bind, and both paths end in bind. bind checks
 * every id in turn and throws a NullPointerException naming the first one that is absent, instead
 * of returning a partly filled object.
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

public final class ActivityOurBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gzh;

  @NonNull
  public final TextView hz;

  @NonNull
  public final ImageView imv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView kf;

  @NonNull
  public final TextView kfTv;

  @NonNull
  public final TextView pp;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView vtext;

  @NonNull
  public final TextView wx;

  @NonNull
  public final TextView wxh;

  /**
   * Reachable only from bind, where the arguments arrive in the same order as the lookups; since
   * nine of them are TextViews, the compiler cannot catch a swapped pair.
   */
  private ActivityOurBinding(@NonNull ConstraintLayout rootView, @NonNull TextView gzh,
      @NonNull TextView hz, @NonNull ImageView imv, @NonNull ImageView ivBack, @NonNull TextView kf,
      @NonNull TextView kfTv, @NonNull TextView pp, @NonNull TextView tvTitleBar,
      @NonNull TextView vtext, @NonNull TextView wx, @NonNull TextView wxh) {
    this.rootView = rootView;
    this.gzh = gzh;
    this.hz = hz;
    this.imv = imv;
    this.ivBack = ivBack;
    this.kf = kf;
    this.kfTv = kfTv;
    this.pp = pp;
    this.tvTitleBar = tvTitleBar;
    this.vtext = vtext;
    this.wx = wx;
    this.wxh = wxh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOurBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOurBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with attachToRoot false gives the root the parent's layout params while
    // keeping the returned View the layout root, which bind needs. Attaching is done by hand below
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_our, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOurBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every lookup failure: each null check breaks to
    // the code after the block, where id still holds the last id tried.
    missingId: {
      id = R.id.gzh;
      TextView gzh = ViewBindings.findChildViewById(rootView, id);
      if (gzh == null) {
        break missingId;
      }

      id = R.id.hz;
      TextView hz = ViewBindings.findChildViewById(rootView, id);
      if (hz == null) {
        break missingId;
      }

      id = R.id.imv;
      ImageView imv = ViewBindings.findChildViewById(rootView, id);
      if (imv == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.kf;
      TextView kf = ViewBindings.findChildViewById(rootView, id);
      if (kf == null) {
        break missingId;
      }

      id = R.id.kfTv;
      TextView kfTv = ViewBindings.findChildViewById(rootView, id);
      if (kfTv == null) {
        break missingId;
      }

      id = R.id.pp;
      TextView pp = ViewBindings.findChildViewById(rootView, id);
      if (pp == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.vtext;
      TextView vtext = ViewBindings.findChildViewById(rootView, id);
      if (vtext == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = ViewBindings.findChildViewById(rootView, id);
      if (wx == null) {
        break missingId;
      }

      id = R.id.wxh;
      TextView wxh = ViewBindings.findChildViewById(rootView, id);
      if (wxh == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast throws ClassCastException if the
      // root of the view passed to bind is not a ConstraintLayout.
      return new ActivityOurBinding((ConstraintLayout) rootView, gzh, hz, imv, ivBack, kf, kfTv,
          pp, tvTitleBar, vtext, wx, wxh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
