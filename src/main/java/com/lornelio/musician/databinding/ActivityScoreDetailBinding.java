/*
 * Gives typed access to the views of the score-detail layout, whose root is a NestedScrollView.
 * The inflate overloads build the tree from R.layout.activity_score_detail and hand its root to
 * bind. bind looks up 51 children by id in a fixed order and also exposes the root itself as
 * nestScrollView. It constructs the holder only after every lookup succeeds. The first lookup that
 * returns null ends binding with a NullPointerException carrying that view's resource name, so a
 * layout edit that drops or renames an id shows up as soon as the screen is bound.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityScoreDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that the public nestScrollView field holds, because
   * bind passes the root for both.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as a ConstraintLayout, so the view with this id must be one. The lookup's generic
   * result is cast on assignment, and a view of another class fails with ClassCastException, not
   * with the missing-view message.
   */
  @NonNull
  public final ConstraintLayout cardView;

  /**
   * Typed as a RelativeLayout, so the layout must keep this id on a RelativeLayout or bind fails
   * with a cast error.
   */
  @NonNull
  public final RelativeLayout cpYuyin;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFluencyInfoTip;

  @NonNull
  public final ImageView ivInfoTeacherTip;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPlayMethodInfoTip;

  @NonNull
  public final ImageView ivRhythmInfoTip;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivSpeedInfoTip;

  @NonNull
  public final ImageView ivStrongWeakInfoTip;

  @NonNull
  public final ImageView ivTrophy;

  /**
   * Typed as plain View, so any view class with this id satisfies the binding; the same holds for
   * lineScoreTop and viewTrophy.
   */
  @NonNull
  public final View lineScoreBottom;

  @NonNull
  public final View lineScoreTop;

  /**
   * Not looked up by id: bind fills it by casting the root. It therefore always refers to the same
   * object as rootView.
   */
  @NonNull
  public final NestedScrollView nestScrollView;

  @NonNull
  public final TextView tvCareTips;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvFluency;

  @NonNull
  public final TextView tvFluencyInfo;

  @NonNull
  public final TextView tvFluencyInfoLabel;

  @NonNull
  public final TextView tvFluencyScore;

  @NonNull
  public final TextView tvPlayMethod;

  @NonNull
  public final TextView tvPlayMethodInfo;

  @NonNull
  public final TextView tvPlayMethodInfoLabel;

  @NonNull
  public final TextView tvPlayMethodScore;

  @NonNull
  public final TextView tvRhythm;

  @NonNull
  public final TextView tvRhythmInfo;

  @NonNull
  public final TextView tvRhythmInfoLabel;

  @NonNull
  public final TextView tvRhythmScore;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreInfoLabel;

  @NonNull
  public final TextView tvScoreInfoTeacherLabel;

  @NonNull
  public final TextView tvScoreInfoTeacherLabelSub;

  @NonNull
  public final TextView tvScoreUnit;

  @NonNull
  public final TextView tvSpectrumAnalysis;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvSpeedInfo;

  @NonNull
  public final TextView tvSpeedInfoLabel;

  @NonNull
  public final TextView tvSpeedScore;

  @NonNull
  public final TextView tvStrongScore;

  @NonNull
  public final TextView tvStrongWeak;

  @NonNull
  public final TextView tvStrongWeakInfo;

  @NonNull
  public final TextView tvStrongWeakInfoLabel;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvTrackFrom;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrophy;

  /**
   * Typed as plain View, unlike the trophy image and text above, so only its presence is checked,
   * not its class.
   */
  @NonNull
  public final View viewTrophy;

  /**
   * Private; only bind calls it, after all 51 lookups and the root cast have produced non-null
   * views. Parameter order must match the argument list in bind exactly. Many parameters share a
   * type, so a swapped pair would compile and silently bind the wrong view.
   */
  private ActivityScoreDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout cardView, @NonNull RelativeLayout cpYuyin, @NonNull ImageView gif,
      @NonNull ImageView ivBack, @NonNull ImageView ivFluencyInfoTip,
      @NonNull ImageView ivInfoTeacherTip, @NonNull ImageView ivPlay,
      @NonNull ImageView ivPlayMethodInfoTip, @NonNull ImageView ivRhythmInfoTip,
      @NonNull ImageView ivShare, @NonNull ImageView ivSpeedInfoTip,
      @NonNull ImageView ivStrongWeakInfoTip, @NonNull ImageView ivTrophy,
      @NonNull View lineScoreBottom, @NonNull View lineScoreTop,
      @NonNull NestedScrollView nestScrollView, @NonNull TextView tvCareTips,
      @NonNull TextView tvDuration, @NonNull TextView tvFluency, @NonNull TextView tvFluencyInfo,
      @NonNull TextView tvFluencyInfoLabel, @NonNull TextView tvFluencyScore,
      @NonNull TextView tvPlayMethod, @NonNull TextView tvPlayMethodInfo,
      @NonNull TextView tvPlayMethodInfoLabel, @NonNull TextView tvPlayMethodScore,
      @NonNull TextView tvRhythm, @NonNull TextView tvRhythmInfo,
      @NonNull TextView tvRhythmInfoLabel, @NonNull TextView tvRhythmScore,
      @NonNull TextView tvScore, @NonNull TextView tvScoreInfoLabel,
      @NonNull TextView tvScoreInfoTeacherLabel, @NonNull TextView tvScoreInfoTeacherLabelSub,
      @NonNull TextView tvScoreUnit, @NonNull TextView tvSpectrumAnalysis,
      @NonNull TextView tvSpeed, @NonNull TextView tvSpeedInfo,
      @NonNull TextView tvSpeedInfoLabel, @NonNull TextView tvSpeedScore,
      @NonNull TextView tvStrongScore, @NonNull TextView tvStrongWeak,
      @NonNull TextView tvStrongWeakInfo, @NonNull TextView tvStrongWeakInfoLabel,
      @NonNull TextView tvSummary, @NonNull TextView tvTestNum, @NonNull TextView tvTestTime,
      @NonNull TextView tvTitleBar, @NonNull TextView tvTrackFrom, @NonNull TextView tvTrackName,
      @NonNull TextView tvTrophy, @NonNull View viewTrophy) {
    // Every field is final and set only here, so a binding never changes which views it points to
    // after construction.
    this.rootView = rootView;
    this.cardView = cardView;
    this.cpYuyin = cpYuyin;
    this.gif = gif;
    this.ivBack = ivBack;
    this.ivFluencyInfoTip = ivFluencyInfoTip;
    this.ivInfoTeacherTip = ivInfoTeacherTip;
    this.ivPlay = ivPlay;
    this.ivPlayMethodInfoTip = ivPlayMethodInfoTip;
    this.ivRhythmInfoTip = ivRhythmInfoTip;
    this.ivShare = ivShare;
    this.ivSpeedInfoTip = ivSpeedInfoTip;
    this.ivStrongWeakInfoTip = ivStrongWeakInfoTip;
    this.ivTrophy = ivTrophy;
    this.lineScoreBottom = lineScoreBottom;
    this.lineScoreTop = lineScoreTop;
    this.nestScrollView = nestScrollView;
    this.tvCareTips = tvCareTips;
    this.tvDuration = tvDuration;
    this.tvFluency = tvFluency;
    this.tvFluencyInfo = tvFluencyInfo;
    this.tvFluencyInfoLabel = tvFluencyInfoLabel;
    this.tvFluencyScore = tvFluencyScore;
    this.tvPlayMethod = tvPlayMethod;
    this.tvPlayMethodInfo = tvPlayMethodInfo;
    this.tvPlayMethodInfoLabel = tvPlayMethodInfoLabel;
    this.tvPlayMethodScore = tvPlayMethodScore;
    this.tvRhythm = tvRhythm;
    this.tvRhythmInfo = tvRhythmInfo;
    this.tvRhythmInfoLabel = tvRhythmInfoLabel;
    this.tvRhythmScore = tvRhythmScore;
    this.tvScore = tvScore;
    this.tvScoreInfoLabel = tvScoreInfoLabel;
    this.tvScoreInfoTeacherLabel = tvScoreInfoTeacherLabel;
    this.tvScoreInfoTeacherLabelSub = tvScoreInfoTeacherLabelSub;
    this.tvScoreUnit = tvScoreUnit;
    this.tvSpectrumAnalysis = tvSpectrumAnalysis;
    this.tvSpeed = tvSpeed;
    this.tvSpeedInfo = tvSpeedInfo;
    this.tvSpeedInfoLabel = tvSpeedInfoLabel;
    this.tvSpeedScore = tvSpeedScore;
    this.tvStrongScore = tvStrongScore;
    this.tvStrongWeak = tvStrongWeak;
    this.tvStrongWeakInfo = tvStrongWeakInfo;
    this.tvStrongWeakInfoLabel = tvStrongWeakInfoLabel;
    this.tvSummary = tvSummary;
    this.tvTestNum = tvTestNum;
    this.tvTestTime = tvTestTime;
    this.tvTitleBar = tvTitleBar;
    this.tvTrackFrom = tvTrackFrom;
    this.tvTrackName = tvTrackName;
    this.tvTrophy = tvTrophy;
    this.viewTrophy = viewTrophy;
  }

  /**
   * Narrows the interface's View return type to NestedScrollView, so callers can use scroll
   * methods without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached from
    // any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching. With true, inflate would return the parent
    // instead of the layout root, and the cast to NestedScrollView in bind would fail. The parent
    // is still passed so the root gets layout params from it.
    View root = inflater.inflate(R.layout.activity_score_detail, parent, false);
    // A null parent with attachToParent true is dereferenced here and throws, so callers must pair
    // true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a caller-supplied view, so both
    // paths enforce one set of rules.
    return bind(root);
  }

  @NonNull
  public static ActivityScoreDetailBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id for the error message.
    int id;
    // Each failed check breaks out of this labeled block; falling past its end is the only route
    // to the error code below. A successful run always returns from inside the block.
    missingId: {
      // id is reassigned before each lookup so the error path knows which one failed. Adding a
      // view means setting id first, then looking it up, then checking for null, in that order.
      id = R.id.cardView;
      ConstraintLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cpYuyin;
      RelativeLayout cpYuyin = ViewBindings.findChildViewById(rootView, id);
      if (cpYuyin == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = ViewBindings.findChildViewById(rootView, id);
      if (gif == null) {
        break missingId;
      }

      // R.id values are shared across layouts, so iv_back here is the same id the reward-info
      // binding uses. The lookup stays scoped to this root, so the two screens do not interfere.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_fluency_info_tip;
      ImageView ivFluencyInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivFluencyInfoTip == null) {
        break missingId;
      }

      id = R.id.iv_info_teacher_tip;
      ImageView ivInfoTeacherTip = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoTeacherTip == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_play_method_info_tip;
      ImageView ivPlayMethodInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayMethodInfoTip == null) {
        break missingId;
      }

      id = R.id.iv_rhythm_info_tip;
      ImageView ivRhythmInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivRhythmInfoTip == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_speed_info_tip;
      ImageView ivSpeedInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedInfoTip == null) {
        break missingId;
      }

      id = R.id.iv_strong_weak_info_tip;
      ImageView ivStrongWeakInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (ivStrongWeakInfoTip == null) {
        break missingId;
      }

      id = R.id.iv_trophy;
      ImageView ivTrophy = ViewBindings.findChildViewById(rootView, id);
      if (ivTrophy == null) {
        break missingId;
      }

      // Views typed as plain View still count as required: a null here aborts binding just like a
      // missing TextView.
      id = R.id.line_score_bottom;
      View lineScoreBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreBottom == null) {
        break missingId;
      }

      id = R.id.line_score_top;
      View lineScoreTop = ViewBindings.findChildViewById(rootView, id);
      if (lineScoreTop == null) {
        break missingId;
      }

      // Takes the root itself rather than searching for a child, so there is no null check and id
      // is left unchanged. If the root is not a NestedScrollView this throws ClassCastException,
      // not the missing-view exception.
      NestedScrollView nestScrollView = (NestedScrollView) rootView;

      // The text-view checks follow alphabetical field order. When several ids are missing, the
      // one reported is the earliest in this sequence: tv_care_tips before tv_summary.
      id = R.id.tv_care_tips;
      TextView tvCareTips = ViewBindings.findChildViewById(rootView, id);
      if (tvCareTips == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_fluency;
      TextView tvFluency = ViewBindings.findChildViewById(rootView, id);
      if (tvFluency == null) {
        break missingId;
      }

      id = R.id.tv_fluency_info;
      TextView tvFluencyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyInfo == null) {
        break missingId;
      }

      id = R.id.tv_fluency_info_label;
      TextView tvFluencyInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_fluency_score;
      TextView tvFluencyScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFluencyScore == null) {
        break missingId;
      }

      id = R.id.tv_play_method;
      TextView tvPlayMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMethod == null) {
        break missingId;
      }

      id = R.id.tv_play_method_info;
      TextView tvPlayMethodInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMethodInfo == null) {
        break missingId;
      }

      id = R.id.tv_play_method_info_label;
      TextView tvPlayMethodInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMethodInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_play_method_score;
      TextView tvPlayMethodScore = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayMethodScore == null) {
        break missingId;
      }

      id = R.id.tv_rhythm;
      TextView tvRhythm = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythm == null) {
        break missingId;
      }

      id = R.id.tv_rhythm_info;
      TextView tvRhythmInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythmInfo == null) {
        break missingId;
      }

      id = R.id.tv_rhythm_info_label;
      TextView tvRhythmInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythmInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_rhythm_score;
      TextView tvRhythmScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRhythmScore == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_score_info_label;
      TextView tvScoreInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInfoLabel == null) {
        break missingId;
      }

      // The teacher label and its sub label are separate ids, and both must exist; a layout
      // keeping only one fails at whichever is absent.
      id = R.id.tv_score_info_teacher_label;
      TextView tvScoreInfoTeacherLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInfoTeacherLabel == null) {
        break missingId;
      }

      id = R.id.tv_score_info_teacher_label_sub;
      TextView tvScoreInfoTeacherLabelSub = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreInfoTeacherLabelSub == null) {
        break missingId;
      }

      id = R.id.tv_score_unit;
      TextView tvScoreUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreUnit == null) {
        break missingId;
      }

      id = R.id.tv_spectrum_analysis;
      TextView tvSpectrumAnalysis = ViewBindings.findChildViewById(rootView, id);
      if (tvSpectrumAnalysis == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_speed_info;
      TextView tvSpeedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedInfo == null) {
        break missingId;
      }

      id = R.id.tv_speed_info_label;
      TextView tvSpeedInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_speed_score;
      TextView tvSpeedScore = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedScore == null) {
        break missingId;
      }

      id = R.id.tv_strong_score;
      TextView tvStrongScore = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongScore == null) {
        break missingId;
      }

      id = R.id.tv_strong_weak;
      TextView tvStrongWeak = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongWeak == null) {
        break missingId;
      }

      id = R.id.tv_strong_weak_info;
      TextView tvStrongWeakInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongWeakInfo == null) {
        break missingId;
      }

      id = R.id.tv_strong_weak_info_label;
      TextView tvStrongWeakInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStrongWeakInfoLabel == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_test_num;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.tv_test_time;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      // tv_title_bar, like iv_back, is an id shared with the reward-info layout. It is resolved
      // only inside this root.
      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_track_from;
      TextView tvTrackFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackFrom == null) {
        break missingId;
      }

      id = R.id.tv_track_name;
      TextView tvTrackName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackName == null) {
        break missingId;
      }

      id = R.id.tv_trophy;
      TextView tvTrophy = ViewBindings.findChildViewById(rootView, id);
      if (tvTrophy == null) {
        break missingId;
      }

      // Last lookup. If only view_trophy is missing, every earlier check passes and the message
      // names view_trophy.
      id = R.id.view_trophy;
      View viewTrophy = ViewBindings.findChildViewById(rootView, id);
      if (viewTrophy == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as nestScrollView, so getRoot() and
      // nestScrollView return the same instance.
      return new ActivityScoreDetailBinding((NestedScrollView) rootView, cardView, cpYuyin, gif,
          ivBack, ivFluencyInfoTip, ivInfoTeacherTip, ivPlay, ivPlayMethodInfoTip, ivRhythmInfoTip,
          ivShare, ivSpeedInfoTip, ivStrongWeakInfoTip, ivTrophy, lineScoreBottom, lineScoreTop,
          nestScrollView, tvCareTips, tvDuration, tvFluency, tvFluencyInfo, tvFluencyInfoLabel,
          tvFluencyScore, tvPlayMethod, tvPlayMethodInfo, tvPlayMethodInfoLabel, tvPlayMethodScore,
          tvRhythm, tvRhythmInfo, tvRhythmInfoLabel, tvRhythmScore, tvScore, tvScoreInfoLabel,
          tvScoreInfoTeacherLabel, tvScoreInfoTeacherLabelSub, tvScoreUnit, tvSpectrumAnalysis,
          tvSpeed, tvSpeedInfo, tvSpeedInfoLabel, tvSpeedScore, tvStrongScore, tvStrongWeak,
          tvStrongWeakInfo, tvStrongWeakInfoLabel, tvSummary, tvTestNum, tvTestTime, tvTitleBar,
          tvTrackFrom, tvTrackName, tvTrophy, viewTrophy);
    }
    // getResourceName turns the int id back into its full resource name, so the message shows a
    // readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
