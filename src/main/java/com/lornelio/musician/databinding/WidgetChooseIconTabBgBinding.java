/*
 * Wraps the widget_choose_icon_tab_bg layout, a LinearLayout root containing one TextView. inflate
 * inflates it and calls bind, which looks up that single child and either returns the binding or
 * throws.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class WidgetChooseIconTabBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseIconTabTv;

  private WidgetChooseIconTabBgBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseIconTabTv) {
    this.rootView = rootView;
    this.chooseIconTabTv = chooseIconTabTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_choose_icon_tab_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetChooseIconTabBgBinding bind(@NonNull View rootView) {
    // With one child there is no labelled block. The id is used directly, both for the lookup and,
    // on failure, for the resource name in the exception message.
    TextView chooseIconTabTv = ViewBindings.findChildViewById(rootView, R.id.choose_icon_tab_tv);
    if (chooseIconTabTv == null) {
      String missingId = rootView.getResources().getResourceName(R.id.choose_icon_tab_tv);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout fails this cast with a ClassCastException after the child
    // was found.
    return new WidgetChooseIconTabBgBinding((LinearLayout) rootView, chooseIconTabTv);
  }
}
