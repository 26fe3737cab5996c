/*
 * Wraps the view_metronome_img layout, a RelativeLayout holding three ImageViews, and exposes them
 * as final fields. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind resolves the three images and fails on the first missing one.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ViewMetronomeImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView metromneBigImg;

  @NonNull
  public final ImageView metromnePointImg;

  @NonNull
  public final ImageView metromneSmallImg;

  private ViewMetronomeImgBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView metromneBigImg, @NonNull ImageView metromnePointImg,
      @NonNull ImageView metromneSmallImg) {
    this.rootView = rootView;
    this.metromneBigImg = metromneBigImg;
    this.metromnePointImg = metromnePointImg;
    this.metromneSmallImg = metromneSmallImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMetronomeImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMetronomeImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. The root is added by addView instead, so a
    // true flag with a null parent throws before bind runs.
    View root = inflater.inflate(R.layout.view_metronome_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMetronomeImgBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is big, point, small. If metromne_point_img is absent, id holds that id when
    // the block breaks, so the message names it and the small image is never searched.
    missingId: {
      id = R.id.metromne_big_img;
      ImageView metromneBigImg = ViewBindings.findChildViewById(rootView, id);
      if (metromneBigImg == null) {
        break missingId;
      }

      id = R.id.metromne_point_img;
      ImageView metromnePointImg = ViewBindings.findChildViewById(rootView, id);
      if (metromnePointImg == null) {
        break missingId;
      }

      id = R.id.metromne_small_img;
      ImageView metromneSmallImg = ViewBindings.findChildViewById(rootView, id);
      if (metromneSmallImg == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only after all three images are found.
      return new ViewMetronomeImgBinding((RelativeLayout) rootView, metromneBigImg,
          metromnePointImg, metromneSmallImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
