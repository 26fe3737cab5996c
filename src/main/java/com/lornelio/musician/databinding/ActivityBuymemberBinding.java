/*
 * Wraps the activity_buymember layout: inflate turns the layout resource into views and hands the
 * root to bind, which looks up seven child views by id and stores them, with the ConstraintLayout
 * root, in public final fields. If any required view is absent, bind throws a NullPointerException
 * naming the first missing id instead of returning a partly filled binding.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityBuymemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivNotnet;

  @NonNull
  public final LinearLayout llWeb;

  @NonNull
  public final RelativeLayout refresh;

  @NonNull
  public final TextView tvNonet;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final WebView wvMember;

  /**
   * Private so that instances come only from bind, after it has found every view non-null.
   */
  private ActivityBuymemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivNotnet, @NonNull LinearLayout llWeb, @NonNull RelativeLayout refresh,
      @NonNull TextView tvNonet, @NonNull TextView tvTop, @NonNull WebView wvMember) {
    this.rootView = rootView;
    this.back = back;
    this.ivNotnet = ivNotnet;
    this.llWeb = llWeb;
    this.refresh = refresh;
    this.tvNonet = tvNonet;
    this.tvTop = tvTop;
    this.wvMember = wvMember;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuymemberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuymemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflating with true would return the parent rather than the
    // layout's root; the parent, when given, only supplies layout params, and attaching happens in
    // the next step.
    View root = inflater.inflate(R.layout.activity_buymember, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuymemberBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so with both back and
      // iv_notnet absent the message names only back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_notnet;
      ImageView ivNotnet = ViewBindings.findChildViewById(rootView, id);
      if (ivNotnet == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.refresh;
      RelativeLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_nonet;
      TextView tvNonet = ViewBindings.findChildViewById(rootView, id);
      if (tvNonet == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.wv_member;
      WebView wvMember = ViewBindings.findChildViewById(rootView, id);
      if (wvMember == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout, even when every child was found.
      return new ActivityBuymemberBinding((ConstraintLayout) rootView, back, ivNotnet, llWeb,
          refresh, tvNonet, tvTop, wvMember);
    }
    // getResourceName turns the kept id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
