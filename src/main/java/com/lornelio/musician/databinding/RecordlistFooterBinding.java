/*
 * Wraps the recordlist_footer layout: a ConstraintLayout root holding a TextView and a plain View,
 * both exposed as fields. inflate builds the view tree and defers to bind, which resolves the
 * children in order and throws, naming the first id it cannot find.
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

public final class RecordlistFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMore;

  /**
   * Typed as View rather than a subclass, so callers get only base View methods on it without a
   * cast.
   */
  @NonNull
  public final View viewMoreArrow;

  private RecordlistFooterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvMore,
      @NonNull View viewMoreArrow) {
    this.rootView = rootView;
    this.tvMore = tvMore;
    this.viewMoreArrow = viewMoreArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordlistFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordlistFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recordlist_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordlistFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.view_more_arrow;
      View viewMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreArrow == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. A root of another type passes both lookups and
      // then fails here with a ClassCastException.
      return new RecordlistFooterBinding((ConstraintLayout) rootView, tvMore, viewMoreArrow);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // declared name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
