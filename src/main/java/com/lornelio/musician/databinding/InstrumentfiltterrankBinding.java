/*
 * Binds a RelativeLayout-rooted layout that holds one ListView under the dropdown_list id.
 * Inflation and binding are split: inflate builds the tree and optionally attaches it, then bind
 * locates the list and constructs the binding. A missing list makes bind throw a
 * NullPointerException carrying the resource name, not return null.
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

public final class InstrumentfiltterrankBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dropdownList;

  private InstrumentfiltterrankBinding(@NonNull RelativeLayout rootView,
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
  public static InstrumentfiltterrankBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent, so no layout params come from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstrumentfiltterrankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView below rather than by the inflater, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.instrumentfiltterrank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstrumentfiltterrankBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dropdown_list;
      ListView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new InstrumentfiltterrankBinding((RelativeLayout) rootView, dropdownList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
