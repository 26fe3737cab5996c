/*
 * Holds typed references to the views of the fragment_record layout so callers can reach them
 * without their own id lookups. An instance comes from one of two places: inflate, which builds
 * the tree from R.layout.fragment_record and may add it to a parent, or bind, called on a tree
 * that already exists. Both paths end in bind. bind looks up each required child by id in a fixed
 * order and passes every result to the private constructor, so a returned binding has all fields
 * set and non-null. A single absent id makes bind throw instead of returning a partial object, and
 * the final fields are never reassigned afterwards.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.IndicatorView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

/**
 * Implementing ViewBinding lets code that only knows that interface call getRoot; here the return
 * type is narrowed to FrameLayout.
 */
public final class FragmentRecordBinding implements ViewBinding {
  /**
   * Outermost bound view, kept private and reached through getRoot. It is the same object handed
   * to bind, cast to FrameLayout, so unlike the public fields it is not looked up by id.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * adBanner and adBannerT are separate Banner instances found under ad_banner and ad_banner_t.
   * Because they share a type, swapping them in positional code causes no compile error.
   */
  @NonNull
  public final Banner adBanner;

  @NonNull
  public final Banner adBannerT;

  @NonNull
  public final TextView addDevices;

  @NonNull
  public final ConstraintLayout deviceInfo;

  @NonNull
  public final ImageView deviceMore;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final LinearLayout deviceSpinner;

  /**
   * Typed only as View, so a caller that needs subclass methods must cast it. guideView2, just
   * below, is already a TextView even though the two names differ only by the digit.
   */
  @NonNull
  public final View guideView;

  @NonNull
  public final TextView guideView2;

  @NonNull
  public final ImageView ivActivation;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivCalendar;

  @NonNull
  public final ImageView ivDeviceStatus;

  @NonNull
  public final ImageView ivKefu;

  @NonNull
  public final ImageView ivTypeGif;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final RelativeLayout membershipTips;

  @NonNull
  public final ImageView membershipTipsClose;

  @NonNull
  public final LinearLayout noDeviceLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rely;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final TextView targetGap;

  @NonNull
  public final ConstraintLayout time;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvBestScore;

  @NonNull
  public final TextView tvBestScoreLabel;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvDeviceStatus;

  @NonNull
  public final TextView tvListEmpty;

  /**
   * Typed as MarqueeView, not TextView, despite sharing the tv prefix of the text fields. Code
   * that handles the tv fields as TextViews must treat this one apart.
   */
  @NonNull
  public final MarqueeView tvMemberContent;

  @NonNull
  public final TextView tvPractiseLabel;

  @NonNull
  public final TextView tvPractiseTime;

  @NonNull
  public final TextView tvPractiseUnit;

  @NonNull
  public final TextView tvRecordFilter;

  @NonNull
  public final TextView tvRecordLabel;

  @NonNull
  public final TextView tvRecordMore;

  /**
   * view, viewBg, viewListEmpty, viewMessagePoint, viewMore and viewPractiseTimeBg are all
   * declared as plain View, so only View methods such as setVisibility are reachable without a
   * cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewListEmpty;

  @NonNull
  public final View viewMessagePoint;

  @NonNull
  public final View viewMore;

  @NonNull
  public final View viewPractiseTimeBg;

  /**
   * vpCollect is a ViewPager and vpPoint an IndicatorView from the app's ui package; the binding
   * holds both but connects them in no way.
   */
  @NonNull
  public final ViewPager vpCollect;

  @NonNull
  public final IndicatorView vpPoint;

  private FragmentRecordBinding(@NonNull FrameLayout rootView, @NonNull Banner adBanner,
      @NonNull Banner adBannerT, @NonNull TextView addDevices, @NonNull ConstraintLayout deviceInfo,
      @NonNull ImageView deviceMore, @NonNull TextView deviceName,
      @NonNull LinearLayout deviceSpinner, @NonNull View guideView, @NonNull TextView guideView2,
      @NonNull ImageView ivActivation, @NonNull ImageView ivAdd, @NonNull ImageView ivCalendar,
      @NonNull ImageView ivDeviceStatus, @NonNull ImageView ivKefu, @NonNull ImageView ivTypeGif,
      @NonNull ImageView ivTypeIcon, @NonNull RelativeLayout membershipTips,
      @NonNull ImageView membershipTipsClose, @NonNull LinearLayout noDeviceLayout,
      @NonNull ProgressBar progressBar, @NonNull RelativeLayout rely,
      @NonNull SmartRefreshLayout smart, @NonNull TextView targetGap,
      @NonNull ConstraintLayout time, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvBestScore, @NonNull TextView tvBestScoreLabel,
      @NonNull TextView tvCalendar, @NonNull TextView tvDeviceStatus,
      @NonNull TextView tvListEmpty, @NonNull MarqueeView tvMemberContent,
      @NonNull TextView tvPractiseLabel, @NonNull TextView tvPractiseTime,
      @NonNull TextView tvPractiseUnit, @NonNull TextView tvRecordFilter,
      @NonNull TextView tvRecordLabel, @NonNull TextView tvRecordMore, @NonNull View view,
      @NonNull View viewBg, @NonNull View viewListEmpty, @NonNull View viewMessagePoint,
      @NonNull View viewMore, @NonNull View viewPractiseTimeBg, @NonNull ViewPager vpCollect,
      @NonNull IndicatorView vpPoint) {
    this.rootView = rootView;
    this.adBanner = adBanner;
    this.adBannerT = adBannerT;
    this.addDevices = addDevices;
    this.deviceInfo = deviceInfo;
    this.deviceMore = deviceMore;
    this.deviceName = deviceName;
    this.deviceSpinner = deviceSpinner;
    this.guideView = guideView;
    this.guideView2 = guideView2;
    this.ivActivation = ivActivation;
    this.ivAdd = ivAdd;
    this.ivCalendar = ivCalendar;
    this.ivDeviceStatus = ivDeviceStatus;
    this.ivKefu = ivKefu;
    this.ivTypeGif = ivTypeGif;
    this.ivTypeIcon = ivTypeIcon;
    this.membershipTips = membershipTips;
    this.membershipTipsClose = membershipTipsClose;
    this.noDeviceLayout = noDeviceLayout;
    this.progressBar = progressBar;
    this.rely = rely;
    this.smart = smart;
    this.targetGap = targetGap;
    this.time = time;
    this.titleBar = titleBar;
    this.tvBestScore = tvBestScore;
    this.tvBestScoreLabel = tvBestScoreLabel;
    this.tvCalendar = tvCalendar;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvListEmpty = tvListEmpty;
    this.tvMemberContent = tvMemberContent;
    this.tvPractiseLabel = tvPractiseLabel;
    this.tvPractiseTime = tvPractiseTime;
    this.tvPractiseUnit = tvPractiseUnit;
    this.tvRecordFilter = tvRecordFilter;
    this.tvRecordLabel = tvRecordLabel;
    this.tvRecordMore = tvRecordMore;
    this.view = view;
    this.viewBg = viewBg;
    this.viewListEmpty = viewListEmpty;
    this.viewMessagePoint = viewMessagePoint;
    this.viewMore = viewMore;
    this.viewPractiseTimeBg = viewPractiseTimeBg;
    this.vpCollect = vpCollect;
    this.vpPoint = vpPoint;
  }

  /**
   * Returns the view passed to bind, narrowed to FrameLayout. After inflate, this is the top view
   * of fragment_record, the one to place in a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout attributes get no container to
   * resolve against and the caller must add the root somewhere itself.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since parent is dereferenced for addView; with
   * false, parent may be null and only informs inflation.
   */
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches below by hand. Passing parent still
    // lets the inflater build layout params for it. Attaching inside inflate would make
    // LayoutInflater return the parent rather than the new view, and bind needs the inflated root
    // itself.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so when an id is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists, such as one inflated elsewhere. rootView must be a
   * FrameLayout, but that cast happens only after every lookup has succeeded. A wrong root type
   * with a missing id therefore reports the id, while a wrong root type with all ids present
   * throws ClassCastException.
   */
  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all checks one failure exit: a null lookup breaks out past the
    // return, and id still holds the id that failed because it is set before each lookup. Example:
    // if ad_banner is found but ad_banner_t is not, the second break leaves id equal to
    // R.id.ad_banner_t, and the message names that resource.
    missingId: {
      id = R.id.ad_banner;
      // findChildViewById searches the children of rootView and yields null when no view carries
      // the id. Its generic result is assigned to the declared type, so a view of another class
      // under this id fails here with ClassCastException rather than reaching the null check.
      Banner adBanner = ViewBindings.findChildViewById(rootView, id);
      if (adBanner == null) {
        break missingId;
      }

      // Lookups stop at the first absent id, so when several are missing only the earliest in this
      // order is reported; fixing it may uncover the next one on the following run.
      id = R.id.ad_banner_t;
      Banner adBannerT = ViewBindings.findChildViewById(rootView, id);
      if (adBannerT == null) {
        break missingId;
      }

      id = R.id.add_devices;
      TextView addDevices = ViewBindings.findChildViewById(rootView, id);
      if (addDevices == null) {
        break missingId;
      }

      id = R.id.device_info;
      ConstraintLayout deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_more;
      ImageView deviceMore = ViewBindings.findChildViewById(rootView, id);
      if (deviceMore == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_spinner;
      LinearLayout deviceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (deviceSpinner == null) {
        break missingId;
      }

      id = R.id.guideView;
      View guideView = ViewBindings.findChildViewById(rootView, id);
      if (guideView == null) {
        break missingId;
      }

      id = R.id.guideView2;
      TextView guideView2 = ViewBindings.findChildViewById(rootView, id);
      if (guideView2 == null) {
        break missingId;
      }

      id = R.id.iv_activation;
      ImageView ivActivation = ViewBindings.findChildViewById(rootView, id);
      if (ivActivation == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      ImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_device_status;
      ImageView ivDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivDeviceStatus == null) {
        break missingId;
      }

      id = R.id.iv_kefu;
      ImageView ivKefu = ViewBindings.findChildViewById(rootView, id);
      if (ivKefu == null) {
        break missingId;
      }

      id = R.id.iv_type_gif;
      ImageView ivTypeGif = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeGif == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.membership_tips;
      RelativeLayout membershipTips = ViewBindings.findChildViewById(rootView, id);
      if (membershipTips == null) {
        break missingId;
      }

      id = R.id.membership_tips_close;
      ImageView membershipTipsClose = ViewBindings.findChildViewById(rootView, id);
      if (membershipTipsClose == null) {
        break missingId;
      }

      id = R.id.no_device_layout;
      LinearLayout noDeviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDeviceLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rely;
      RelativeLayout rely = ViewBindings.findChildViewById(rootView, id);
      if (rely == null) {
        break missingId;
      }

      id = R.id.smart;
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.target_gap;
      TextView targetGap = ViewBindings.findChildViewById(rootView, id);
      if (targetGap == null) {
        break missingId;
      }

      id = R.id.time;
      ConstraintLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_best_score;
      TextView tvBestScore = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScore == null) {
        break missingId;
      }

      id = R.id.tv_best_score_label;
      TextView tvBestScoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBestScoreLabel == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      TextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_device_status;
      TextView tvDeviceStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceStatus == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_member_content;
      MarqueeView tvMemberContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberContent == null) {
        break missingId;
      }

      id = R.id.tv_practise_label;
      TextView tvPractiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseLabel == null) {
        break missingId;
      }

      id = R.id.tv_practise_time;
      TextView tvPractiseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseTime == null) {
        break missingId;
      }

      id = R.id.tv_practise_unit;
      TextView tvPractiseUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPractiseUnit == null) {
        break missingId;
      }

      id = R.id.tv_record_filter;
      TextView tvRecordFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordFilter == null) {
        break missingId;
      }

      id = R.id.tv_record_label;
      TextView tvRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_record_more;
      TextView tvRecordMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordMore == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_list_empty;
      View viewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewListEmpty == null) {
        break missingId;
      }

      id = R.id.view_message_point;
      View viewMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMessagePoint == null) {
        break missingId;
      }

      id = R.id.view_more;
      View viewMore = ViewBindings.findChildViewById(rootView, id);
      if (viewMore == null) {
        break missingId;
      }

      id = R.id.view_practise_time_bg;
      View viewPractiseTimeBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPractiseTimeBg == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      id = R.id.vp_point;
      IndicatorView vpPoint = ViewBindings.findChildViewById(rootView, id);
      if (vpPoint == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The argument list must follow the
      // constructor's parameter order exactly, and the cast here is where a root that is not a
      // FrameLayout fails.
      return new FragmentRecordBinding((FrameLayout) rootView, adBanner, adBannerT, addDevices,
          deviceInfo, deviceMore, deviceName, deviceSpinner, guideView, guideView2, ivActivation,
          ivAdd, ivCalendar, ivDeviceStatus, ivKefu, ivTypeGif, ivTypeIcon, membershipTips,
          membershipTipsClose, noDeviceLayout, progressBar, rely, smart, targetGap, time, titleBar,
          tvBestScore, tvBestScoreLabel, tvCalendar, tvDeviceStatus, tvListEmpty, tvMemberContent,
          tvPractiseLabel, tvPractiseTime, tvPractiseUnit, tvRecordFilter, tvRecordLabel,
          tvRecordMore, view, viewBg, viewListEmpty, viewMessagePoint, viewMore, viewPractiseTimeBg,
          vpCollect, vpPoint);
    }
    // Turns the numeric id of the first missing view into its full resource name. getResourceName
    // throws Resources.NotFoundException instead if rootView's resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a binding with a missing
    // view; the message ends with the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
