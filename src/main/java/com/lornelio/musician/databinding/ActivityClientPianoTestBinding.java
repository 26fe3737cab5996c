/*
 * Binds the activity_client_piano_test layout: inflate builds the view tree from the layout
 * resource and passes its root to bind, which resolves twenty-one child views by id and keeps
 * them, with the LinearLayout root, in public final fields. Callers reach the views through these
 * fields instead of looking them up themselves. Among them are four RecyclerViews in black and
 * white pairs with small variants, four RelativeLayouts, a HorizontalScrollView, a Button and nine
 * TextViews. A missing view makes bind throw a NullPointerException naming its id, so a binding is
 * only built with every field filled.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityClientPianoTestBinding implements ViewBinding {
  /**
   * Top view of the layout, kept private and exposed only through getRoot; bind fills it by
   * casting the view it is given, so the layout's outermost element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final, set once by the private constructor, and refers to a view
   * that bind has already checked is non-null, so callers can use them without null checks.
   */
  @NonNull
  public final ImageView activityClientKeysTestBackImg;

  @NonNull
  public final TextView activityClientKeysTestFind;

  @NonNull
  public final TextView activityClientKeysTestKeyMeasuredValue;

  @NonNull
  public final TextView activityClientKeysTestKeyStandardValue;

  @NonNull
  public final TextView activityClientKeysTestKeyStatus;

  @NonNull
  public final TextView activityClientKeysTestKeyValue;

  @NonNull
  public final Button activityClientKeysTestStart;

  @NonNull
  public final HorizontalScrollView activityClientKeysTestSv;

  @NonNull
  public final RelativeLayout activityClientKeysTestTimeRlLayout;

  @NonNull
  public final TextView activityClientKeysTestTimeRlLayoutCollection;

  @NonNull
  public final TextView activityClientKeysTestTimeRlLayoutTime;

  @NonNull
  public final TextView activityClientKeysTestTitleTv;

  @NonNull
  public final TextView activityClientKeysTestToolRightTv;

  @NonNull
  public final LinearLayout activityClientKeysTestValueLayout;

  /**
   * The black and white recyclers come in plain and small variants; each of the four has its own
   * id, so a layout that defines only one of a pair still fails bind.
   */
  @NonNull
  public final RecyclerView blackRecycler;

  @NonNull
  public final RecyclerView blackRecyclerSmall;

  @NonNull
  public final RelativeLayout cjBg;

  @NonNull
  public final RelativeLayout pianoKeyRl;

  @NonNull
  public final RelativeLayout pianoKeyRlSmall;

  @NonNull
  public final RecyclerView whiteRecycler;

  @NonNull
  public final RecyclerView whiteRecyclerSmall;

  /**
   * Only bind calls this constructor, and only after all twenty-one lookups succeed; the argument
   * order must match the field list and the call at the end of bind, since many parameters share a
   * type and a swap would still compile.
   */
  private ActivityClientPianoTestBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView activityClientKeysTestBackImg,
      @NonNull TextView activityClientKeysTestFind,
      @NonNull TextView activityClientKeysTestKeyMeasuredValue,
      @NonNull TextView activityClientKeysTestKeyStandardValue,
      @NonNull TextView activityClientKeysTestKeyStatus,
      @NonNull TextView activityClientKeysTestKeyValue, @NonNull Button activityClientKeysTestStart,
      @NonNull HorizontalScrollView activityClientKeysTestSv,
      @NonNull RelativeLayout activityClientKeysTestTimeRlLayout,
      @NonNull TextView activityClientKeysTestTimeRlLayoutCollection,
      @NonNull TextView activityClientKeysTestTimeRlLayoutTime,
      @NonNull TextView activityClientKeysTestTitleTv,
      @NonNull TextView activityClientKeysTestToolRightTv,
      @NonNull LinearLayout activityClientKeysTestValueLayout,
      @NonNull RecyclerView blackRecycler, @NonNull RecyclerView blackRecyclerSmall,
      @NonNull RelativeLayout cjBg, @NonNull RelativeLayout pianoKeyRl,
      @NonNull RelativeLayout pianoKeyRlSmall, @NonNull RecyclerView whiteRecycler,
      @NonNull RecyclerView whiteRecyclerSmall) {
    this.rootView = rootView;
    this.activityClientKeysTestBackImg = activityClientKeysTestBackImg;
    this.activityClientKeysTestFind = activityClientKeysTestFind;
    this.activityClientKeysTestKeyMeasuredValue = activityClientKeysTestKeyMeasuredValue;
    this.activityClientKeysTestKeyStandardValue = activityClientKeysTestKeyStandardValue;
    this.activityClientKeysTestKeyStatus = activityClientKeysTestKeyStatus;
    this.activityClientKeysTestKeyValue = activityClientKeysTestKeyValue;
    this.activityClientKeysTestStart = activityClientKeysTestStart;
    this.activityClientKeysTestSv = activityClientKeysTestSv;
    this.activityClientKeysTestTimeRlLayout = activityClientKeysTestTimeRlLayout;
    this.activityClientKeysTestTimeRlLayoutCollection = activityClientKeysTestTimeRlLayoutCollection;
    this.activityClientKeysTestTimeRlLayoutTime = activityClientKeysTestTimeRlLayoutTime;
    this.activityClientKeysTestTitleTv = activityClientKeysTestTitleTv;
    this.activityClientKeysTestToolRightTv = activityClientKeysTestToolRightTv;
    this.activityClientKeysTestValueLayout = activityClientKeysTestValueLayout;
    this.blackRecycler = blackRecycler;
    this.blackRecyclerSmall = blackRecyclerSmall;
    this.cjBg = cjBg;
    this.pianoKeyRl = pianoKeyRl;
    this.pianoKeyRlSmall = pianoKeyRlSmall;
    this.whiteRecycler = whiteRecycler;
    this.whiteRecyclerSmall = whiteRecyclerSmall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, cast; no lookup or copy is made.
    return rootView;
  }

  @NonNull
  public static ActivityClientPianoTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without a container's layout params and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientPianoTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: inflating with true would return the parent, so the
    // parent, when given, only supplies layout params, and attaching happens in the next step so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_client_piano_test, parent, false);
    // attachToParent true with a null parent is not allowed, because addView is then called on
    // null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only this freshly inflated tree, so views elsewhere in the parent that reuse
    // these ids are never picked up.
    return bind(root);
  }

  @NonNull
  public static ActivityClientPianoTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The ids are checked in this fixed order and the block is left at the first null, so with
      // both find and white_recycler absent the message names only activity_client_keys_test_find.
      id = R.id.activity_client_keys_test_back_img;
      ImageView activityClientKeysTestBackImg = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestBackImg == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_find;
      TextView activityClientKeysTestFind = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestFind == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_key_measured_value;
      TextView activityClientKeysTestKeyMeasuredValue = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestKeyMeasuredValue == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_key_standard_value;
      TextView activityClientKeysTestKeyStandardValue = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestKeyStandardValue == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_key_status;
      TextView activityClientKeysTestKeyStatus = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestKeyStatus == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_key_value;
      TextView activityClientKeysTestKeyValue = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestKeyValue == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_start;
      // The lookup's return type follows this local's type, so a view with this id that is not a
      // Button throws ClassCastException here instead of leaving the block.
      Button activityClientKeysTestStart = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestStart == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_sv;
      HorizontalScrollView activityClientKeysTestSv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestSv == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_time_rl_layout;
      RelativeLayout activityClientKeysTestTimeRlLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestTimeRlLayout == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_time_rl_layout_collection;
      TextView activityClientKeysTestTimeRlLayoutCollection = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestTimeRlLayoutCollection == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_time_rl_layout_time;
      TextView activityClientKeysTestTimeRlLayoutTime = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestTimeRlLayoutTime == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_title_tv;
      TextView activityClientKeysTestTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestTitleTv == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_tool_right_tv;
      TextView activityClientKeysTestToolRightTv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestToolRightTv == null) {
        break missingId;
      }

      id = R.id.activity_client_keys_test_value_layout;
      LinearLayout activityClientKeysTestValueLayout = ViewBindings.findChildViewById(rootView, id);
      if (activityClientKeysTestValueLayout == null) {
        break missingId;
      }

      id = R.id.black_recycler;
      RecyclerView blackRecycler = ViewBindings.findChildViewById(rootView, id);
      if (blackRecycler == null) {
        break missingId;
      }

      id = R.id.black_recycler_small;
      RecyclerView blackRecyclerSmall = ViewBindings.findChildViewById(rootView, id);
      if (blackRecyclerSmall == null) {
        break missingId;
      }

      // This id is written cjBg, unlike the snake_case ids around it, and must match the layout's
      // android:id exactly.
      id = R.id.cjBg;
      RelativeLayout cjBg = ViewBindings.findChildViewById(rootView, id);
      if (cjBg == null) {
        break missingId;
      }

      id = R.id.piano_key_rl;
      RelativeLayout pianoKeyRl = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeyRl == null) {
        break missingId;
      }

      id = R.id.piano_key_rl_small;
      RelativeLayout pianoKeyRlSmall = ViewBindings.findChildViewById(rootView, id);
      if (pianoKeyRlSmall == null) {
        break missingId;
      }

      id = R.id.white_recycler;
      RecyclerView whiteRecycler = ViewBindings.findChildViewById(rootView, id);
      if (whiteRecycler == null) {
        break missingId;
      }

      id = R.id.white_recycler_small;
      RecyclerView whiteRecyclerSmall = ViewBindings.findChildViewById(rootView, id);
      if (whiteRecyclerSmall == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a LinearLayout, even when
      // every child view was found.
      return new ActivityClientPianoTestBinding((LinearLayout) rootView,
          activityClientKeysTestBackImg, activityClientKeysTestFind,
          activityClientKeysTestKeyMeasuredValue, activityClientKeysTestKeyStandardValue,
          activityClientKeysTestKeyStatus, activityClientKeysTestKeyValue,
          activityClientKeysTestStart, activityClientKeysTestSv, activityClientKeysTestTimeRlLayout,
          activityClientKeysTestTimeRlLayoutCollection, activityClientKeysTestTimeRlLayoutTime,
          activityClientKeysTestTitleTv, activityClientKeysTestToolRightTv,
          activityClientKeysTestValueLayout, blackRecycler, blackRecyclerSmall, cjBg, pianoKeyRl,
          pianoKeyRlSmall, whiteRecycler, whiteRecyclerSmall);
    }
    // Reached only through break; id still holds the failed lookup's id, and getResourceName turns
    // it into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
