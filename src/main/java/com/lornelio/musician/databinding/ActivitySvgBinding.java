/*
 * Binds the activity_svg layout, a ConstraintLayout root holding an ImageView, a TextView and a
 * WebView, to final fields. inflate hands the new tree to bind, which looks up svg_close,
 * tv_explain and wv_svg in that order. If any of them is absent, bind throws naming the first one
 * missing.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivitySvgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView svgClose;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final WebView wvSvg;

  private ActivitySvgBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView svgClose,
      @NonNull TextView tvExplain, @NonNull WebView wvSvg) {
    this.rootView = rootView;
    this.svgClose = svgClose;
    this.tvExplain = tvExplain;
    this.wvSvg = wvSvg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySvgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySvgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below and requires a non-null parent
    // when requested.
    View root = inflater.inflate(R.layout.activity_svg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySvgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.svg_close;
      ImageView svgClose = ViewBindings.findChildViewById(rootView, id);
      if (svgClose == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.wv_svg;
      // Cast to WebView on assignment, so a view with ID wv_svg of another class throws
      // ClassCastException.
      WebView wvSvg = ViewBindings.findChildViewById(rootView, id);
      if (wvSvg == null) {
        break missingId;
      }

      // All three were found; the root must be a ConstraintLayout for this cast.
      return new ActivitySvgBinding((ConstraintLayout) rootView, svgClose, tvExplain, wvSvg);
    }
    // id still holds the ID of the failed lookup, turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
