/*
 * Wraps the filtterdropwindow_right layout in a holder for its RelativeLayout root, the
 * dropdown_list ListView and the LinearLayout list. inflate creates the tree and delegates to
 * bind, which searches under the root for both children in turn. It builds the holder only after
 * both are found, so neither field is ever null.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class FiltterdropwindowRightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dropdownList;

  @NonNull
  public final LinearLayout list;

  private FiltterdropwindowRightBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView dropdownList, @NonNull LinearLayout list) {
    this.rootView = rootView;
    this.dropdownList = dropdownList;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiltterdropwindowRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiltterdropwindowRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not parent; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.filtterdropwindow_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiltterdropwindowRightBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.dropdown_list;
      ListView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      // Reached only after dropdown_list was found. Setting id before each lookup lets the message
      // after a break name the view that failed: if list is absent, the exception reports list's
      // resource name.
      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new FiltterdropwindowRightBinding((RelativeLayout) rootView, dropdownList, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
