/*
 * Binds the activity_blevideo layout to twelve typed child references, one of them the app's
 * CustomVideoView. The path matches the other binding: the inflate overloads build the tree and
 * hand it to bind. bind finds each required id below the root and passes them to the private
 * constructor, or throws naming the first one it could not find.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.VIew.CustomVideoView;

/**
 * Instances exist only through bind, so all twelve public fields are set once a binding is
 * returned.
 */
public final class ActivityBlevideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout actTestmovieVideolayout;

  @NonNull
  public final ImageView actTestmoviesVolumeImage;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView mainCurrentTime;

  @NonNull
  public final ImageView mainMageview;

  @NonNull
  public final SeekBar mainPlaySeek;

  @NonNull
  public final ImageView mainScreenImage;

  @NonNull
  public final TextView mainTotallyTime;

  /**
   * Typed as the app's own CustomVideoView. The view with this id must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final CustomVideoView mainVideo;

  @NonNull
  public final SeekBar mainVolumeSeek;

  @NonNull
  public final ImageView playPasueImage;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Stores the root and twelve children in the order bind passes them, without checks. Those
   * checks are done beforehand in bind.
   */
  private ActivityBlevideoBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout actTestmovieVideolayout,
      @NonNull ImageView actTestmoviesVolumeImage, @NonNull ImageView ivBack,
      @NonNull TextView mainCurrentTime, @NonNull ImageView mainMageview,
      @NonNull SeekBar mainPlaySeek, @NonNull ImageView mainScreenImage,
      @NonNull TextView mainTotallyTime, @NonNull CustomVideoView mainVideo,
      @NonNull SeekBar mainVolumeSeek, @NonNull ImageView playPasueImage,
      @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.actTestmovieVideolayout = actTestmovieVideolayout;
    this.actTestmoviesVolumeImage = actTestmoviesVolumeImage;
    this.ivBack = ivBack;
    this.mainCurrentTime = mainCurrentTime;
    this.mainMageview = mainMageview;
    this.mainPlaySeek = mainPlaySeek;
    this.mainScreenImage = mainScreenImage;
    this.mainTotallyTime = mainTotallyTime;
    this.mainVideo = mainVideo;
    this.mainVolumeSeek = mainVolumeSeek;
    this.playPasueImage = playPasueImage;
    this.tvTitleBar = tvTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBlevideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no LayoutParams from one, and the caller
    // must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBlevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater with attach set to false, so LayoutParams come from it while
    // adding stays under this method's control. A true attachToParent needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.activity_blevideo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a full binding or throws. The root must be a RelativeLayout for the cast when the
   * binding is built.
   */
  @NonNull
  public static ActivityBlevideoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // The first absent id stops the search. For example, with only main_play_seek missing, the
      // five earlier lookups succeed and id is left at R.id.main_play_seek.
      id = R.id.act_testmovie_videolayout;
      RelativeLayout actTestmovieVideolayout = ViewBindings.findChildViewById(rootView, id);
      if (actTestmovieVideolayout == null) {
        break missingId;
      }

      id = R.id.act_testmovies_volume_image;
      ImageView actTestmoviesVolumeImage = ViewBindings.findChildViewById(rootView, id);
      if (actTestmoviesVolumeImage == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.main_current_time;
      TextView mainCurrentTime = ViewBindings.findChildViewById(rootView, id);
      if (mainCurrentTime == null) {
        break missingId;
      }

      id = R.id.main_mageview;
      ImageView mainMageview = ViewBindings.findChildViewById(rootView, id);
      if (mainMageview == null) {
        break missingId;
      }

      id = R.id.main_play_seek;
      SeekBar mainPlaySeek = ViewBindings.findChildViewById(rootView, id);
      if (mainPlaySeek == null) {
        break missingId;
      }

      id = R.id.main_screen_image;
      ImageView mainScreenImage = ViewBindings.findChildViewById(rootView, id);
      if (mainScreenImage == null) {
        break missingId;
      }

      id = R.id.main_totally_time;
      TextView mainTotallyTime = ViewBindings.findChildViewById(rootView, id);
      if (mainTotallyTime == null) {
        break missingId;
      }

      id = R.id.main_video;
      // A view with this id that is not a CustomVideoView fails the cast here with
      // ClassCastException, rather than reaching the missing-id message.
      CustomVideoView mainVideo = ViewBindings.findChildViewById(rootView, id);
      if (mainVideo == null) {
        break missingId;
      }

      id = R.id.main_volume_seek;
      SeekBar mainVolumeSeek = ViewBindings.findChildViewById(rootView, id);
      if (mainVolumeSeek == null) {
        break missingId;
      }

      id = R.id.play_pasue_image;
      ImageView playPasueImage = ViewBindings.findChildViewById(rootView, id);
      if (playPasueImage == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Arguments follow the constructor's order,
      // where neighbours of the same type, such as the two SeekBars, could be swapped without a
      // compile error.
      return new ActivityBlevideoBinding((RelativeLayout) rootView, actTestmovieVideolayout,
          actTestmoviesVolumeImage, ivBack, mainCurrentTime, mainMageview, mainPlaySeek,
          mainScreenImage, mainTotallyTime, mainVideo, mainVolumeSeek, playPasueImage, tvTitleBar);
    }
    // Only a break gets here, so id is the first missing one, and its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
