/*
 * Binds the activity_surface_camera layout, whose root must be a RelativeLayout, to typed final
 * fields including a CameraSurfaceView, an AvatarView, a MyShadeView and a Chronometer. Callers
 * either inflate through one of the overloads or pass an existing tree to bind, and both paths end
 * in bind. bind looks up each required child by ID in a fixed order and constructs the binding
 * only when all are present. A missing ID ends the lookups at once and raises a
 * NullPointerException naming it, so no partly filled binding exists.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.simulated.CameraSurfaceView;
import com.lornelio.musician.ui.AvatarView;
import com.lornelio.musician.ui.MyShadeView;

/**
 * All references are captured once in the constructor, so they keep pointing at the views found
 * during bind even if the tree is changed later.
 */
public final class ActivitySurfaceCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Project-defined camera view type; the view with ID camera_view in the layout must be this
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final CameraSurfaceView cameraView;

  @NonNull
  public final LinearLayout change;

  @NonNull
  public final ImageView changeMv;

  @NonNull
  public final ImageView clock;

  @NonNull
  public final LinearLayout face;

  @NonNull
  public final ImageView faceFail;

  @NonNull
  public final ImageView faceIng;

  @NonNull
  public final ImageView faceMv;

  @NonNull
  public final ImageView faceStart;

  @NonNull
  public final ImageView faceSuccess;

  @NonNull
  public final LinearLayout giveUp;

  @NonNull
  public final TextView line;

  @NonNull
  public final RelativeLayout ly;

  @NonNull
  public final TextView musicDetail;

  @NonNull
  public final TextView musicNum;

  /**
   * Typed as the project's AvatarView; the lookup casts to it, so the layout entry with ID mv must
   * declare that class.
   */
  @NonNull
  public final AvatarView mv;

  @NonNull
  public final MyShadeView myShadeView;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final LinearLayout over;

  @NonNull
  public final ImageView pianoLeft;

  @NonNull
  public final ImageView pianoRight;

  @NonNull
  public final LinearLayout ready;

  /**
   * A Chronometer rather than a plain TextView, so callers get its timing methods such as start,
   * stop and setBase.
   */
  @NonNull
  public final Chronometer time;

  @NonNull
  public final TextView title;

  /**
   * Bound to ID tv_count_down_time; snake_case IDs become camelCase fields, while IDs already in
   * camelCase, such as tvGO, keep their spelling.
   */
  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvGO;

  @NonNull
  public final TextView type;

  @NonNull
  public final ImageView ziterLeft;

  @NonNull
  public final ImageView ziterRight;

  /**
   * Private; its only caller is bind, after bind has checked every argument.
   */
  private ActivitySurfaceCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull CameraSurfaceView cameraView, @NonNull LinearLayout change,
      @NonNull ImageView changeMv, @NonNull ImageView clock, @NonNull LinearLayout face,
      @NonNull ImageView faceFail, @NonNull ImageView faceIng, @NonNull ImageView faceMv,
      @NonNull ImageView faceStart, @NonNull ImageView faceSuccess, @NonNull LinearLayout giveUp,
      @NonNull TextView line, @NonNull RelativeLayout ly, @NonNull TextView musicDetail,
      @NonNull TextView musicNum, @NonNull AvatarView mv, @NonNull MyShadeView myShadeView,
      @NonNull TextView name, @NonNull LinearLayout next, @NonNull LinearLayout over,
      @NonNull ImageView pianoLeft, @NonNull ImageView pianoRight, @NonNull LinearLayout ready,
      @NonNull Chronometer time, @NonNull TextView title, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvGO, @NonNull TextView type, @NonNull ImageView ziterLeft,
      @NonNull ImageView ziterRight) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.change = change;
    this.changeMv = changeMv;
    this.clock = clock;
    this.face = face;
    this.faceFail = faceFail;
    this.faceIng = faceIng;
    this.faceMv = faceMv;
    this.faceStart = faceStart;
    this.faceSuccess = faceSuccess;
    this.giveUp = giveUp;
    this.line = line;
    this.ly = ly;
    this.musicDetail = musicDetail;
    this.musicNum = musicNum;
    this.mv = mv;
    this.myShadeView = myShadeView;
    this.name = name;
    this.next = next;
    this.over = over;
    this.pianoLeft = pianoLeft;
    this.pianoRight = pianoRight;
    this.ready = ready;
    this.time = time;
    this.title = title;
    this.tvCountDownTime = tvCountDownTime;
    this.tvGO = tvGO;
    this.type = type;
    this.ziterLeft = ziterLeft;
    this.ziterRight = ziterRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurfaceCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurfaceCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater uses parent only for layout params; the
    // explicit addView below does the attaching instead.
    View root = inflater.inflate(R.layout.activity_surface_camera, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurfaceCameraBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each block sets id before its lookup, so after a break id names exactly the view that was
    // not found. Example: if camera_view, change and changeMv are found but clock is absent, the
    // break leaves id equal to R.id.clock and the message ends with the resource name for clock.
    missingId: {
      id = R.id.camera_view;
      // The generic lookup casts to CameraSurfaceView on assignment; a view with this ID but
      // another class throws ClassCastException instead of the missing-view error.
      CameraSurfaceView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.change;
      LinearLayout change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.changeMv;
      ImageView changeMv = ViewBindings.findChildViewById(rootView, id);
      if (changeMv == null) {
        break missingId;
      }

      id = R.id.clock;
      ImageView clock = ViewBindings.findChildViewById(rootView, id);
      if (clock == null) {
        break missingId;
      }

      id = R.id.face;
      LinearLayout face = ViewBindings.findChildViewById(rootView, id);
      if (face == null) {
        break missingId;
      }

      id = R.id.face_fail;
      ImageView faceFail = ViewBindings.findChildViewById(rootView, id);
      if (faceFail == null) {
        break missingId;
      }

      id = R.id.face_ing;
      ImageView faceIng = ViewBindings.findChildViewById(rootView, id);
      if (faceIng == null) {
        break missingId;
      }

      id = R.id.faceMv;
      ImageView faceMv = ViewBindings.findChildViewById(rootView, id);
      if (faceMv == null) {
        break missingId;
      }

      id = R.id.face_start;
      ImageView faceStart = ViewBindings.findChildViewById(rootView, id);
      if (faceStart == null) {
        break missingId;
      }

      id = R.id.face_success;
      ImageView faceSuccess = ViewBindings.findChildViewById(rootView, id);
      if (faceSuccess == null) {
        break missingId;
      }

      id = R.id.giveUp;
      LinearLayout giveUp = ViewBindings.findChildViewById(rootView, id);
      if (giveUp == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ly;
      RelativeLayout ly = ViewBindings.findChildViewById(rootView, id);
      if (ly == null) {
        break missingId;
      }

      id = R.id.musicDetail;
      TextView musicDetail = ViewBindings.findChildViewById(rootView, id);
      if (musicDetail == null) {
        break missingId;
      }

      id = R.id.musicNum;
      TextView musicNum = ViewBindings.findChildViewById(rootView, id);
      if (musicNum == null) {
        break missingId;
      }

      id = R.id.mv;
      // The same cast rule applies to the project types here and to MyShadeView below.
      AvatarView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.myShadeView;
      MyShadeView myShadeView = ViewBindings.findChildViewById(rootView, id);
      if (myShadeView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.over;
      LinearLayout over = ViewBindings.findChildViewById(rootView, id);
      if (over == null) {
        break missingId;
      }

      id = R.id.pianoLeft;
      ImageView pianoLeft = ViewBindings.findChildViewById(rootView, id);
      if (pianoLeft == null) {
        break missingId;
      }

      id = R.id.pianoRight;
      ImageView pianoRight = ViewBindings.findChildViewById(rootView, id);
      if (pianoRight == null) {
        break missingId;
      }

      id = R.id.ready;
      LinearLayout ready = ViewBindings.findChildViewById(rootView, id);
      if (ready == null) {
        break missingId;
      }

      id = R.id.time;
      // Looked up with the same generic helper; a plain TextView with ID time would fail the cast
      // here.
      Chronometer time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tvGO;
      TextView tvGO = ViewBindings.findChildViewById(rootView, id);
      if (tvGO == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.ziterLeft;
      ImageView ziterLeft = ViewBindings.findChildViewById(rootView, id);
      if (ziterLeft == null) {
        break missingId;
      }

      id = R.id.ziterRight;
      ImageView ziterRight = ViewBindings.findChildViewById(rootView, id);
      if (ziterRight == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; casting rootView requires a RelativeLayout root.
      return new ActivitySurfaceCameraBinding((RelativeLayout) rootView, cameraView, change,
          changeMv, clock, face, faceFail, faceIng, faceMv, faceStart, faceSuccess, giveUp, line,
          ly, musicDetail, musicNum, mv, myShadeView, name, next, over, pianoLeft, pianoRight,
          ready, time, title, tvCountDownTime, tvGO, type, ziterLeft, ziterRight);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising NullPointerException here, before any construction, is what lets every field carry
    // the non-null contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
