/*
 * Wraps the record_filtter layout, whose RelativeLayout root holds a ListView and a LinearLayout,
 * and exposes both as fields. The inflate overloads inflate the layout and hand the root to bind,
 * which finds each child by id and stops at the first one that is absent.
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

public final class RecordFiltterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView dropdownList;

  @NonNull
  public final LinearLayout list;

  private RecordFiltterBinding(@NonNull RelativeLayout rootView, @NonNull ListView dropdownList,
      @NonNull LinearLayout list) {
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
  public static RecordFiltterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFiltterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_filtter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFiltterBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view. If
    // dropdown_list is absent, list is never looked up and the message names dropdown_list.
    missingId: {
      id = R.id.dropdown_list;
      ListView dropdownList = ViewBindings.findChildViewById(rootView, id);
      if (dropdownList == null) {
        break missingId;
      }

      id = R.id.list;
      LinearLayout list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      return new RecordFiltterBinding((RelativeLayout) rootView, dropdownList, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
