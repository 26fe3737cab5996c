/*
 * Binds the popup_beat_speed layout: a RelativeLayout root with cancel and confirm TextViews and
 * one RecyclerView. The inflate overloads both end in bind, which fetches the three children in
 * order and throws a NullPointerException naming the first absent id. The private constructor runs
 * only after every lookup has succeeded, so the public final fields are never null.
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

public final class PopupBeatSpeedBinding implements ViewBinding {
  /**
   * Root view; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView popupBeatSpeedCancel;

  @NonNull
  public final TextView popupBeatSpeedConfirm;

  @NonNull
  public final RecyclerView popupBeatSpeedRecycler;

  /**
   * Reached only from bind, with all three views already checked to be non-null.
   */
  private PopupBeatSpeedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView popupBeatSpeedCancel, @NonNull TextView popupBeatSpeedConfirm,
      @NonNull RecyclerView popupBeatSpeedRecycler) {
    this.rootView = rootView;
    this.popupBeatSpeedCancel = popupBeatSpeedCancel;
    this.popupBeatSpeedConfirm = popupBeatSpeedConfirm;
    this.popupBeatSpeedRecycler = popupBeatSpeedRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBeatSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes produce no layout params until
    // something adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBeatSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent and bind
    // would search the wrong view; attaching happens by hand just below.
    View root = inflater.inflate(R.layout.popup_beat_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks cancel, confirm and the RecyclerView in that order; rootView has to be a RelativeLayout
   * for the cast at the end to succeed.
   */
  @NonNull
  public static PopupBeatSpeedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup breaks out of here, leaving id equal to the missing child's id for the
    // message below.
    missingId: {
      id = R.id.popup_beat_speed_cancel;
      TextView popupBeatSpeedCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatSpeedCancel == null) {
        break missingId;
      }

      id = R.id.popup_beat_speed_confirm;
      TextView popupBeatSpeedConfirm = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatSpeedConfirm == null) {
        break missingId;
      }

      id = R.id.popup_beat_speed_recycler;
      RecyclerView popupBeatSpeedRecycler = ViewBindings.findChildViewById(rootView, id);
      if (popupBeatSpeedRecycler == null) {
        break missingId;
      }

      // Only reached once all three lookups succeed.
      return new PopupBeatSpeedBinding((RelativeLayout) rootView, popupBeatSpeedCancel,
          popupBeatSpeedConfirm, popupBeatSpeedRecycler);
    }
    // Resolves the failing id to its resource name, for example one ending in
    // id/popup_beat_speed_confirm if that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
