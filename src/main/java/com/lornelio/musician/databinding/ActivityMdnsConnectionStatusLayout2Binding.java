/*
 * Wraps a LinearLayout screen that holds one image view and one text view, so callers reach both
 * children as typed final fields instead of looking them up again. Either inflate method builds
 * the view tree and hands it to bind, which finds both children by id in a fixed order and throws
 * if either is absent. The constructor is private, so bind is the only way to get an instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * A view binding class for the layout file {@code /activity_mdns_connection_status_layout2.xml}.
 * <p>
 * Note: This class is intended to be used via the {@link #inflate} or {@link #bind} methods.
 */
@SuppressWarnings({"all", "warnings"})
public final class ActivityMdnsConnectionStatusLayout2Binding implements ViewBinding {
  // Returned by getRoot; it is the very object bind received, cast to LinearLayout.
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView activityMdnsConnectionStatusLayout2IvDynamic;

  @NonNull
  public final TextView activityMdnsConnectionStatusLayout2Tv;

  // bind has already checked every argument, so all fields are non-null once construction
  // finishes.
  private ActivityMdnsConnectionStatusLayout2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityMdnsConnectionStatusLayout2IvDynamic,
      @NonNull TextView activityMdnsConnectionStatusLayout2Tv) {
    this.rootView = rootView;
    this.activityMdnsConnectionStatusLayout2IvDynamic =
        activityMdnsConnectionStatusLayout2IvDynamic;
    this.activityMdnsConnectionStatusLayout2Tv = activityMdnsConnectionStatusLayout2Tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMdnsConnectionStatusLayout2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false gives a detached tree with no parent-derived layout params; the
    // caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMdnsConnectionStatusLayout2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it. Attaching is done
    // by the next step, so a true flag with a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_mdns_connection_status_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMdnsConnectionStatusLayout2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activity_mdns_connection_status_layout2_iv_dynamic;
      // findChildViewById is generic, so assigning its result to ImageView checks the type: a view
      // with this id of another class throws ClassCastException instead of breaking out.
      ImageView activityMdnsConnectionStatusLayout2IvDynamic = ViewBindings.findChildViewById(rootView, id);
      if (activityMdnsConnectionStatusLayout2IvDynamic == null) {
        break missingId;
      }

      id = R.id.activity_mdns_connection_status_layout2_tv;
      TextView activityMdnsConnectionStatusLayout2Tv = ViewBindings.findChildViewById(rootView, id);
      if (activityMdnsConnectionStatusLayout2Tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, for example when
      // bind is given a child rather than the layout's root.
      return new ActivityMdnsConnectionStatusLayout2Binding((LinearLayout) rootView,
          activityMdnsConnectionStatusLayout2IvDynamic, activityMdnsConnectionStatusLayout2Tv);
    }
    // id still holds the failed lookup; if both views are missing it is the image view's id,
    // because that lookup runs first and stops the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
