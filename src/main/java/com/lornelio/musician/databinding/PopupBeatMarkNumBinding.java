/*
 * Binds the popup_beat_mark_num layout: a RelativeLayout root with cancel and confirm TextViews
 * and a RecyclerView. Each inflate overload funnels into bind, which finds the three children in
 * order and throws as soon as one is missing. Because the constructor is private and only bind
 * calls it, every field of a binding refers to a real view.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class PopupBeatMarkNumBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupBeatCancel;

  @NonNull
  public final TextView popupBeatConfirm;

  @NonNull
  public final RecyclerView popupBeatRecycler;

  /**
   * Only bind calls this, after confirming that all three children exist.
   */
  private PopupBeatMarkNumBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupBeatCancel, @NonNull TextView popupBeatConfirm,
      @NonNull RecyclerView popupBeatRecycler) {
    this.rootView = rootView;
    this.popupBeatCancel = popupBeatCancel;
    this.popupBeatConfirm = popupBeatConfirm;
    this.popupBeatRecycler = popupBeatRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBeatMarkNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBeatMarkNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false so that root is the layout itself; when attachToParent is
    // true the next lines add it to the parent explicitly.
    View root = inflater.inflate(R.layout.popup_beat_mark_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for cancel, then confirm, then the RecyclerView; a root that is not
   * a RelativeLayout fails the cast in the return.
   */
  @NonNull
  public static PopupBeatMarkNumBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Breaking out of this block skips the return and leaves id set to the child that was not
    // found.
    missingId: {
      id = R.id.popup_beat_cancel;
      TextView popupBeatCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatCancel == null) {
        break missingId;
      }

      id = R.id.popup_beat_confirm;
      TextView popupBeatConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatConfirm == null) {
        break missingId;
      }

      id = R.id.popup_beat_recycler;
      RecyclerView popupBeatRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatRecycler == null) {
        break missingId;
      }

      return new PopupBeatMarkNumBinding((RelativeLayout) rootView, popupBeatCancel,
          popupBeatConfirm, popupBeatRecycler);
    }
    // Looks up the name of the missing id for the exception message, for example one ending in
    // id/popup_beat_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
