/*
 * Binds the views of the activity_enjoy_main_metronome_layout layout to typed final fields.
 * inflate creates the tree and delegates to bind, which looks up thirteen child views by id in
 * declaration order. The root LinearLayout is only cast, not looked up. The private constructor
 * runs only once every lookup has returned a view, so no field of a built binding is null. A
 * missing id ends bind with a NullPointerException naming that id's resource.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.BeatScheduleView;

public final class ActivityEnjoyMainMetronomeLayoutBinding implements ViewBinding {
  /**
   * The LinearLayout passed to bind; getRoot returns it so the caller can set it as content or add
   * it to a parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityExercisesHomeMetronomeLl;

  @NonNull
  public final ImageView beatAddImg;

  @NonNull
  public final RelativeLayout beatMarkRl;

  @NonNull
  public final TextView beatMarkTv;

  @NonNull
  public final ImageView beatMinusImg;

  @NonNull
  public final ImageView beatNumDownUpImg;

  /**
   * Typed as Button, so the view under beat_play_stop_img must be a Button or a subclass of it, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final Button beatPlayStopImg;

  /**
   * The project's own view type; the layout must declare this exact class, or a subclass, under
   * beat_schedule_view.
   */
  @NonNull
  public final BeatScheduleView beatScheduleView;

  @NonNull
  public final ImageView beatSpeedUpDownImg;

  @NonNull
  public final RelativeLayout bv;

  @NonNull
  public final ImageView imgAni;

  @NonNull
  public final TextView stripVelocityTypeTv;

  @NonNull
  public final LinearLayout velocityTypeLl;

  /**
   * Only bind calls this, after all thirteen lookups have succeeded.
   */
  private ActivityEnjoyMainMetronomeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityExercisesHomeMetronomeLl, @NonNull ImageView beatAddImg,
      @NonNull RelativeLayout beatMarkRl, @NonNull TextView beatMarkTv,
      @NonNull ImageView beatMinusImg, @NonNull ImageView beatNumDownUpImg,
      @NonNull Button beatPlayStopImg, @NonNull BeatScheduleView beatScheduleView,
      @NonNull ImageView beatSpeedUpDownImg, @NonNull RelativeLayout bv, @NonNull ImageView imgAni,
      @NonNull TextView stripVelocityTypeTv, @NonNull LinearLayout velocityTypeLl) {
    this.rootView = rootView;
    this.activityExercisesHomeMetronomeLl = activityExercisesHomeMetronomeLl;
    this.beatAddImg = beatAddImg;
    this.beatMarkRl = beatMarkRl;
    this.beatMarkTv = beatMarkTv;
    this.beatMinusImg = beatMinusImg;
    this.beatNumDownUpImg = beatNumDownUpImg;
    this.beatPlayStopImg = beatPlayStopImg;
    this.beatScheduleView = beatScheduleView;
    this.beatSpeedUpDownImg = beatSpeedUpDownImg;
    this.bv = bv;
    this.imgAni = imgAni;
    this.stripVelocityTypeTv = stripVelocityTypeTv;
    this.velocityTypeLl = velocityTypeLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnjoyMainMetronomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the inflated tree detached; attaching it is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnjoyMainMetronomeLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false so the returned view is the layout root, then
    // attaches manually below; passing attachToParent true with a null parent would fail at
    // addView.
    View root = inflater.inflate(R.layout.activity_enjoy_main_metronome_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same id checks as a tree handed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityEnjoyMainMetronomeLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block jumps straight to the throw below, with id set to the lookup that
    // just failed.
    missingId: {
      id = R.id.activity_exercises_home_metronome_ll;
      // The inferred generic cast turns a wrong view type into a ClassCastException here, separate
      // from the missing-view path.
      LinearLayout activityExercisesHomeMetronomeLl = ViewBindings.findChildViewById(rootView, id);
      if (activityExercisesHomeMetronomeLl == null) {
        break missingId;
      }

      id = R.id.beat_add_img;
      ImageView beatAddImg = ViewBindings.findChildViewById(rootView, id);
      if (beatAddImg == null) {
        break missingId;
      }

      id = R.id.beat_mark_rl;
      RelativeLayout beatMarkRl = ViewBindings.findChildViewById(rootView, id);
      if (beatMarkRl == null) {
        break missingId;
      }

      id = R.id.beat_mark_tv;
      TextView beatMarkTv = ViewBindings.findChildViewById(rootView, id);
      if (beatMarkTv == null) {
        break missingId;
      }

      id = R.id.beat_minus_img;
      ImageView beatMinusImg = ViewBindings.findChildViewById(rootView, id);
      if (beatMinusImg == null) {
        break missingId;
      }

      id = R.id.beat_num_down_up_img;
      ImageView beatNumDownUpImg = ViewBindings.findChildViewById(rootView, id);
      if (beatNumDownUpImg == null) {
        break missingId;
      }

      id = R.id.beat_play_stop_img;
      Button beatPlayStopImg = ViewBindings.findChildViewById(rootView, id);
      if (beatPlayStopImg == null) {
        break missingId;
      }

      id = R.id.beat_schedule_view;
      BeatScheduleView beatScheduleView = ViewBindings.findChildViewById(rootView, id);
      if (beatScheduleView == null) {
        break missingId;
      }

      id = R.id.beat_speed_up_down_img;
      ImageView beatSpeedUpDownImg = ViewBindings.findChildViewById(rootView, id);
      if (beatSpeedUpDownImg == null) {
        break missingId;
      }

      id = R.id.bv;
      RelativeLayout bv = ViewBindings.findChildViewById(rootView, id);
      if (bv == null) {
        break missingId;
      }

      id = R.id.img_ani;
      ImageView imgAni = ViewBindings.findChildViewById(rootView, id);
      if (imgAni == null) {
        break missingId;
      }

      id = R.id.strip_velocity_type_tv;
      TextView stripVelocityTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (stripVelocityTypeTv == null) {
        break missingId;
      }

      id = R.id.velocity_type_ll;
      LinearLayout velocityTypeLl = ViewBindings.findChildViewById(rootView, id);
      if (velocityTypeLl == null) {
        break missingId;
      }

      // Unlike the performer-info binding, no field here shares the root, so the root is cast only
      // for rootView.
      return new ActivityEnjoyMainMetronomeLayoutBinding((LinearLayout) rootView,
          activityExercisesHomeMetronomeLl, beatAddImg, beatMarkRl, beatMarkTv, beatMinusImg,
          beatNumDownUpImg, beatPlayStopImg, beatScheduleView, beatSpeedUpDownImg, bv, imgAni,
          stripVelocityTypeTv, velocityTypeLl);
    }
    // getResourceName turns the numeric id into its full name, for example one ending in
    // id/img_ani if that lookup failed. Only the first missing view in lookup order appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
