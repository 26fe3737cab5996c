/*
 * Looks up the views of the activity_play layout once and holds them as typed final fields, so
 * callers reach the chronometer, three buttons, icons, WebView and text views without repeated
 * searches. Both inflate overloads build the view tree and hand its root to bind, and bind can
 * also be called directly on a tree inflated elsewhere. bind checks each of the nineteen required
 * ids in a fixed order and calls the private constructor only when all are found; otherwise it
 * throws, naming the first id it could not find.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityPlayBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind casts the view it is given to ConstraintLayout, so the
   * layout's root element must be one or bind fails with a ClassCastException after every lookup
   * has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the Chronometer with the id
   * activity_practice_evaluation_xml_exhibition_layout2_header_return_ch, the first id bind
   * checks.
   */
  @NonNull
  public final Chronometer activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh;

  @NonNull
  public final Button btnPlay;

  @NonNull
  public final Button btnPlayComplete;

  @NonNull
  public final Button btnPlayTest;

  @NonNull
  public final ImageView imageMusic;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPlayCollectionIcon;

  @NonNull
  public final ImageView ivReListenIcon;

  @NonNull
  public final ImageView ivRhythmIcon;

  @NonNull
  public final ImageView ivStartPlayIcon;

  @NonNull
  public final LinearLayout llWeb;

  /**
   * llWeb and this WebView are each looked up from the root, so bind does not require the WebView
   * to sit inside llWeb.
   */
  @NonNull
  public final WebView svgWebview;

  @NonNull
  public final TextView tvCountDownTime;

  @NonNull
  public final TextView tvPlayCollection;

  @NonNull
  public final TextView tvReListen;

  @NonNull
  public final TextView tvRhythm;

  @NonNull
  public final TextView tvStartPlay;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTitleBar;

  /**
   * Only stores references; all null checks happen in bind before this runs, and the argument
   * order must match the call at the end of bind.
   */
  private ActivityPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Chronometer activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh,
      @NonNull Button btnPlay, @NonNull Button btnPlayComplete, @NonNull Button btnPlayTest,
      @NonNull ImageView imageMusic, @NonNull ImageView ivBack,
      @NonNull ImageView ivPlayCollectionIcon, @NonNull ImageView ivReListenIcon,
      @NonNull ImageView ivRhythmIcon, @NonNull ImageView ivStartPlayIcon,
      @NonNull LinearLayout llWeb, @NonNull WebView svgWebview, @NonNull TextView tvCountDownTime,
      @NonNull TextView tvPlayCollection, @NonNull TextView tvReListen, @NonNull TextView tvRhythm,
      @NonNull TextView tvStartPlay, @NonNull TextView tvSub, @NonNull TextView tvTitleBar) {
    this.rootView = rootView;
    this.activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh = activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh;
    this.btnPlay = btnPlay;
    this.btnPlayComplete = btnPlayComplete;
    this.btnPlayTest = btnPlayTest;
    this.imageMusic = imageMusic;
    this.ivBack = ivBack;
    this.ivPlayCollectionIcon = ivPlayCollectionIcon;
    this.ivReListenIcon = ivReListenIcon;
    this.ivRhythmIcon = ivRhythmIcon;
    this.ivStartPlayIcon = ivStartPlayIcon;
    this.llWeb = llWeb;
    this.svgWebview = svgWebview;
    this.tvCountDownTime = tvCountDownTime;
    this.tvPlayCollection = tvPlayCollection;
    this.tvReListen = tvReListen;
    this.tvRhythm = tvRhythm;
    this.tvStartPlay = tvStartPlay;
    this.tvSub = tvSub;
    this.tvTitleBar = tvTitleBar;
  }

  /**
   * Returns the view bind was called with, the top of the tree whose descendants these fields
   * point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container applies layout params to the root and nothing is
   * attached.
   */
  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent; parent, when given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_play, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated views go through the same lookups as an externally supplied tree, so a
    // layout missing any id fails here.
    return bind(root);
  }

  /**
   * Requires rootView to be the root of an activity_play tree; each call returns a new binding.
   */
  @NonNull
  public static ActivityPlayBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, used in the error message.
    int id;
    missingId: {
      id = R.id.activity_practice_evaluation_xml_exhibition_layout2_header_return_ch;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id, which triggers the break below.
      Chronometer activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh = ViewBindings.findChildViewById(rootView, id);
      if (activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh == null) {
        break missingId;
      }

      // Order matters only for the error: if both btn_play and tv_sub were absent, id would still
      // hold R.id.btn_play when the block exits, so only btn_play is reported.
      id = R.id.btn_play;
      Button btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_play_complete;
      Button btnPlayComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayComplete == null) {
        break missingId;
      }

      id = R.id.btn_play_test;
      Button btnPlayTest = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayTest == null) {
        break missingId;
      }

      id = R.id.image_music;
      ImageView imageMusic = ViewBindings.findChildViewById(rootView, id);
      if (imageMusic == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_play_collection_icon;
      ImageView ivPlayCollectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayCollectionIcon == null) {
        break missingId;
      }

      id = R.id.iv_re_listen_icon;
      ImageView ivReListenIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivReListenIcon == null) {
        break missingId;
      }

      id = R.id.iv_rhythm_icon;
      ImageView ivRhythmIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRhythmIcon == null) {
        break missingId;
      }

      id = R.id.iv_start_play_icon;
      ImageView ivStartPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivStartPlayIcon == null) {
        break missingId;
      }

      id = R.id.ll_web;
      LinearLayout llWeb = ViewBindings.findChildViewById(rootView, id);
      if (llWeb == null) {
        break missingId;
      }

      id = R.id.svg_webview;
      WebView svgWebview = ViewBindings.findChildViewById(rootView, id);
      if (svgWebview == null) {
        break missingId;
      }

      id = R.id.tv_count_down_time;
      TextView tvCountDownTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTime == null) {
        break missingId;
      }

      id = R.id.tv_play_collection;
      TextView tvPlayCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayCollection == null) {
        break missingId;
      }

      id = R.id.tv_re_listen;
      TextView tvReListen = ViewBindings.findChildViewById(rootView, id);
      if (tvReListen == null) {
        break missingId;
      }

      id = R.id.tv_rhythm;
      TextView tvRhythm = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythm == null) {
        break missingId;
      }

      id = R.id.tv_start_play;
      TextView tvStartPlay = ViewBindings.findChildViewById(rootView, id);
      if (tvStartPlay == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned a view.
      return new ActivityPlayBinding((ConstraintLayout) rootView,
          activityPracticeEvaluationXmlExhibitionLayout2HeaderReturnCh, btnPlay, btnPlayComplete,
          btnPlayTest, imageMusic, ivBack, ivPlayCollectionIcon, ivReListenIcon, ivRhythmIcon,
          ivStartPlayIcon, llWeb, svgWebview, tvCountDownTime, tvPlayCollection, tvReListen,
          tvRhythm, tvStartPlay, tvSub, tvTitleBar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, ending for example in
    // id/btn_play, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never gets a partially bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
