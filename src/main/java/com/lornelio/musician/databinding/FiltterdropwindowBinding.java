/*
 * Wraps the filtterdropwindow layout in a holder for its RelativeLayout root and the dropdown_list
 * ListView. The two inflate overloads create the view tree and hand its root to bind, and bind can
 * also take a root inflated elsewhere. bind returns a holder only when dropdown_list is present
 * and throws otherwise.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class FiltterdropwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dropdownList;

  private FiltterdropwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dropdownList) {
    this.rootView = rootView;
    this.dropdownList = dropdownList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltterdropwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltterdropwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than parent;
    // attaching is done by addView afterwards, which requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.filtterdropwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltterdropwindowBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dropdown_list;
      ListView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      // Cast fails with ClassCastException if the layout's root is not a RelativeLayout.
      return new FiltterdropwindowBinding((RelativeLayout) rootView, dropdownList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
