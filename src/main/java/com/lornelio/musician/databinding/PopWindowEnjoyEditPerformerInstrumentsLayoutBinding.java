/*
 * Binds the pop_window_enjoy_edit_performer_instruments_layout layout to four TextView fields
 * under a RelativeLayout root. Three of the fields are numbered 1 to 3 and the fourth is a cancel
 * view. Inflating goes through the three-argument inflate, which always ends in bind. bind looks
 * up each child in a fixed order and aborts with a NullPointerException naming the first missing
 * id, so a binding is never created with a null field. After construction the references never
 * change.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class PopWindowEnjoyEditPerformerInstrumentsLayoutBinding implements ViewBinding {
  /**
   * Private root; getRoot hands it out typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popWindowEnjoyEditPerformerInstrumentsLayout1;

  @NonNull
  public final TextView popWindowEnjoyEditPerformerInstrumentsLayout2;

  @NonNull
  public final TextView popWindowEnjoyEditPerformerInstrumentsLayout3;

  @NonNull
  public final TextView popWindowEnjoyEditPerformerInstrumentsLayoutCancel;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private PopWindowEnjoyEditPerformerInstrumentsLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popWindowEnjoyEditPerformerInstrumentsLayout1,
      @NonNull TextView popWindowEnjoyEditPerformerInstrumentsLayout2,
      @NonNull TextView popWindowEnjoyEditPerformerInstrumentsLayout3,
      @NonNull TextView popWindowEnjoyEditPerformerInstrumentsLayoutCancel) {
    this.rootView = rootView;
    this.popWindowEnjoyEditPerformerInstrumentsLayout1 = popWindowEnjoyEditPerformerInstrumentsLayout1;
    this.popWindowEnjoyEditPerformerInstrumentsLayout2 = popWindowEnjoyEditPerformerInstrumentsLayout2;
    this.popWindowEnjoyEditPerformerInstrumentsLayout3 = popWindowEnjoyEditPerformerInstrumentsLayout3;
    this.popWindowEnjoyEditPerformerInstrumentsLayoutCancel = popWindowEnjoyEditPerformerInstrumentsLayoutCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching; the caller must add the returned root to a
   * container itself.
   */
  @NonNull
  public static PopWindowEnjoyEditPerformerInstrumentsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopWindowEnjoyEditPerformerInstrumentsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own RelativeLayout even when a parent
    // is given; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.pop_window_enjoy_edit_performer_instruments_layout, parent, false);
    // Attaching by hand afterwards puts the view in the parent without changing what bind
    // receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the three numbered views first and then the cancel view; rootView must be a
   * RelativeLayout for the cast in the return.
   */
  @NonNull
  public static PopWindowEnjoyEditPerformerInstrumentsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this label lands on the throw below, with id naming the lookup that returned
    // null.
    missingId: {
      id = R.id.pop_window_enjoy_edit_performer_instruments_layout_1;
      TextView popWindowEnjoyEditPerformerInstrumentsLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (popWindowEnjoyEditPerformerInstrumentsLayout1 == null) {
        break missingId;
      }

      id = R.id.pop_window_enjoy_edit_performer_instruments_layout_2;
      TextView popWindowEnjoyEditPerformerInstrumentsLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (popWindowEnjoyEditPerformerInstrumentsLayout2 == null) {
        break missingId;
      }

      id = R.id.pop_window_enjoy_edit_performer_instruments_layout_3;
      TextView popWindowEnjoyEditPerformerInstrumentsLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (popWindowEnjoyEditPerformerInstrumentsLayout3 == null) {
        break missingId;
      }

      id = R.id.pop_window_enjoy_edit_performer_instruments_layout_cancel;
      TextView popWindowEnjoyEditPerformerInstrumentsLayoutCancel = ViewBindings.findChildViewById(rootView, id);
      if (popWindowEnjoyEditPerformerInstrumentsLayoutCancel == null) {
        break missingId;
      }

      // Reached only after all four lookups have found a view.
      return new PopWindowEnjoyEditPerformerInstrumentsLayoutBinding((RelativeLayout) rootView,
          popWindowEnjoyEditPerformerInstrumentsLayout1, popWindowEnjoyEditPerformerInstrumentsLayout2,
          popWindowEnjoyEditPerformerInstrumentsLayout3,
          popWindowEnjoyEditPerformerInstrumentsLayoutCancel);
    }
    // The resource name of the failing id makes the message readable, for example one ending in
    // id/pop_window_enjoy_edit_performer_instruments_layout_cancel when the cancel view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
