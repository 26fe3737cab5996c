/*
 * Wraps the title_bar layout, a RelativeLayout root with one ImageView and two TextViews exposed
 * as fields. inflate creates the tree, and bind pulls the three children out by id, throwing a
 * NullPointerException that names the first one missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView headerLeftBtn;

  @NonNull
  public final TextView headerRightText;

  @NonNull
  public final TextView headerText;

  private TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView headerLeftBtn,
      @NonNull TextView headerRightText, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.headerLeftBtn = headerLeftBtn;
    this.headerRightText = headerRightText;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent. The returned root is detached and has no layout
    // params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Skips inflation, so it works on a view that already exists. The root passed in must be a
   * RelativeLayout containing all three ids below it, or an exception is thrown.
   */
  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to a single error path with id still holding
    // the last id tried, so the message names exactly the child that is missing.
    missingId: {
      id = R.id.header_left_btn;
      ImageView headerLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (headerLeftBtn == null) {
        break missingId;
      }

      id = R.id.header_right_text;
      TextView headerRightText = ViewBindings.findChildViewById(rootView, id);
      if (headerRightText == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, headerLeftBtn, headerRightText,
          headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
