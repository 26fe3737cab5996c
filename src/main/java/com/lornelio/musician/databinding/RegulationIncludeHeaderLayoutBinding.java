/*
 * Wraps the regulation_include_header_layout, whose root is an AppCompat Toolbar holding image
 * views, text views, a LinearLayout and a CircleImageView. inflate inflates that layout and passes
 * the root to bind. bind looks up eight children in a fixed order, fails fast on the first missing
 * one, and exposes the root a second time through the toolbar field. Callers can also call bind
 * directly on a header view that already exists.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class RegulationIncludeHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView backImg;

  @NonNull
  public final TextView skipTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView toolArrowImg;

  /**
   * The layout must declare this id as a CircleImageView. Any other view class passes the null
   * check in bind but fails with a ClassCastException when it is assigned.
   */
  @NonNull
  public final CircleImageView toolBarIv;

  @NonNull
  public final LinearLayout toolBarMiddleLayout;

  @NonNull
  public final ImageView toolRightIv;

  @NonNull
  public final TextView toolRightTv;

  /**
   * Holds the same object as rootView, so toolbar and getRoot() are interchangeable. It needs no
   * lookup because the Toolbar is the root itself.
   */
  @NonNull
  public final Toolbar toolbar;

  private RegulationIncludeHeaderLayoutBinding(@NonNull Toolbar rootView,
      @NonNull ImageView backImg, @NonNull TextView skipTv, @NonNull TextView titleTv,
      @NonNull ImageView toolArrowImg, @NonNull CircleImageView toolBarIv,
      @NonNull LinearLayout toolBarMiddleLayout, @NonNull ImageView toolRightIv,
      @NonNull TextView toolRightTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.backImg = backImg;
    this.skipTv = skipTv;
    this.titleTv = titleTv;
    this.toolArrowImg = toolArrowImg;
    this.toolBarIv = toolBarIv;
    this.toolBarMiddleLayout = toolBarMiddleLayout;
    this.toolRightIv = toolRightIv;
    this.toolRightTv = toolRightTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static RegulationIncludeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegulationIncludeHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.regulation_include_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegulationIncludeHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in the order below, and a break from any of them jumps past the
    // constructor with id still set to that view. For example, a missing tool_bar_iv leaves
    // back_img through tool_arrow_img found but unused, and the message names tool_bar_iv.
    missingId: {
      id = R.id.back_img;
      ImageView backImg = ViewBindings.findChildViewById(rootView, id);
      if (backImg == null) {
        break missingId;
      }

      id = R.id.skip_tv;
      TextView skipTv = ViewBindings.findChildViewById(rootView, id);
      if (skipTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tool_arrow_img;
      ImageView toolArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (toolArrowImg == null) {
        break missingId;
      }

      id = R.id.tool_bar_iv;
      CircleImageView toolBarIv = ViewBindings.findChildViewById(rootView, id);
      if (toolBarIv == null) {
        break missingId;
      }

      id = R.id.tool_bar_middle_layout;
      LinearLayout toolBarMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolBarMiddleLayout == null) {
        break missingId;
      }

      id = R.id.tool_right_iv;
      ImageView toolRightIv = ViewBindings.findChildViewById(rootView, id);
      if (toolRightIv == null) {
        break missingId;
      }

      id = R.id.tool_right_tv;
      TextView toolRightTv = ViewBindings.findChildViewById(rootView, id);
      if (toolRightTv == null) {
        break missingId;
      }

      // There is no null check here. The cast fails with a ClassCastException only when the root
      // is not a Toolbar, and the same cast is repeated for rootView in the constructor call.
      Toolbar toolbar = (Toolbar) rootView;

      return new RegulationIncludeHeaderLayoutBinding((Toolbar) rootView, backImg, skipTv, titleTv,
          toolArrowImg, toolBarIv, toolBarMiddleLayout, toolRightIv, toolRightTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
