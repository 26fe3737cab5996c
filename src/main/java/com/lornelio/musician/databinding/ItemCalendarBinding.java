/*
 * Binds a ConstraintLayout-rooted layout holding a CirclePercentView and two TextViews, exposing
 * each as a typed field. Both inflate overloads build the tree and call bind, which finds the
 * three children in a fixed order. If any one is missing, bind throws a NullPointerException
 * naming the first missing id rather than returning a partial binding.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.CirclePercentView;

public final class ItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own CirclePercentView, so the layout's view with this id must be that class
   * or a subclass for the lookup to yield it.
   */
  @NonNull
  public final CirclePercentView progressBar;

  @NonNull
  public final TextView tvCircle;

  @NonNull
  public final TextView tvDay;

  private ItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirclePercentView progressBar, @NonNull TextView tvCircle,
      @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.tvCircle = tvCircle;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCalendarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for error reporting: with both tv_circle and tv_day absent, the exception
    // names tv_circle because the search stops there.
    missingId: {
      id = R.id.progress_bar;
      CirclePercentView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_circle;
      TextView tvCircle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircle == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemCalendarBinding((ConstraintLayout) rootView, progressBar, tvCircle, tvDay);
    }
    // getResourceName returns the full resource name, for example
    // com.lornelio.musician:id/progress_bar when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
