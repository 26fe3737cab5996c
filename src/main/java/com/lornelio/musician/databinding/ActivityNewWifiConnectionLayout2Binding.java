/*
 * Binds the activity_new_wifi_connection_layout2 layout to typed fields. These include two
 * EditTexts, image buttons, a ProgressBar, four plain step Views and a set of TextViews under a
 * ConstraintLayout root. The inflate overloads create the tree and hand it to bind. bind resolves
 * twenty-one ids one after another, builds the binding only when all are present, and otherwise
 * throws a NullPointerException naming the first missing id. Each field is final and set once in
 * the private constructor, so the binding stays tied to one view tree.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityNewWifiConnectionLayout2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnConnect is a TextView, not a Button, so only TextView and View methods apply without a
   * cast.
   */
  @NonNull
  public final TextView btnConnect;

  /**
   * These two fields are EditTexts, so callers can read user input from them through getText.
   */
  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivWifiInputIcon;

  @NonNull
  public final ImageView ivWifiPwdSc;

  /**
   * lineWifiInfo and the step and background fields are held only as plain View. Their concrete
   * class in the layout is not exposed here.
   */
  @NonNull
  public final View lineWifiInfo;

  /**
   * progressBar exposes the ProgressBar API directly, so progress or visibility can be set without
   * a cast.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  @NonNull
  public final TextView tvDeviceInit;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvHotspot;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvWifiConnect;

  @NonNull
  public final TextView tvWifiInputTips;

  @NonNull
  public final TextView tvWifiNameLabel;

  @NonNull
  public final TextView tvWifiPwdLabel;

  @NonNull
  public final View viewWifiInputBg;

  private ActivityNewWifiConnectionLayout2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConnect, @NonNull EditText etWifiName, @NonNull EditText etWifiPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivWifiInputIcon,
      @NonNull ImageView ivWifiPwdSc, @NonNull View lineWifiInfo, @NonNull ProgressBar progressBar,
      @NonNull View step1, @NonNull View step2, @NonNull View step3, @NonNull View step4,
      @NonNull TextView tvDeviceInit, @NonNull TextView tvFail, @NonNull TextView tvHotspot,
      @NonNull TextView tvTitleBar, @NonNull TextView tvWifiConnect,
      @NonNull TextView tvWifiInputTips, @NonNull TextView tvWifiNameLabel,
      @NonNull TextView tvWifiPwdLabel, @NonNull View viewWifiInputBg) {
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.ivBack = ivBack;
    this.ivWifiInputIcon = ivWifiInputIcon;
    this.ivWifiPwdSc = ivWifiPwdSc;
    this.lineWifiInfo = lineWifiInfo;
    this.progressBar = progressBar;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.tvDeviceInit = tvDeviceInit;
    this.tvFail = tvFail;
    this.tvHotspot = tvHotspot;
    this.tvTitleBar = tvTitleBar;
    this.tvWifiConnect = tvWifiConnect;
    this.tvWifiInputTips = tvWifiInputTips;
    this.tvWifiNameLabel = tvWifiNameLabel;
    this.tvWifiPwdLabel = tvWifiPwdLabel;
    this.viewWifiInputBg = viewWifiInputBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewWifiConnectionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewWifiConnectionLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attaching is deferred. With the single-argument
    // overload, the parent is null and attachToParent is false, so the view is returned
    // unattached.
    View root = inflater.inflate(R.layout.activity_new_wifi_connection_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewWifiConnectionLayout2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in field order. The first null exits the block with id still holding that
    // view's id, and the code after the block turns it into the error message.
    missingId: {
      id = R.id.btn_connect;
      // The declared type drives the generic return of findChildViewById. If the view with this id
      // is of an incompatible class, this assignment throws ClassCastException.
      TextView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.et_wifi_name;
      EditText etWifiName = ViewBindings.findChildViewById(rootView, id);
      if (etWifiName == null) {
        break missingId;
      }

      id = R.id.et_wifi_pwd;
      EditText etWifiPwd = ViewBindings.findChildViewById(rootView, id);
      if (etWifiPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_wifi_input_icon;
      ImageView ivWifiInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiInputIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_pwd_sc;
      ImageView ivWifiPwdSc = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiPwdSc == null) {
        break missingId;
      }

      id = R.id.line_wifi_info;
      View lineWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineWifiInfo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The ids step_1 to step_4 become the fields step1 to step4. The underscore is dropped
      // before the digit.
      id = R.id.step_1;
      View step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step_2;
      View step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.step_3;
      View step3 = ViewBindings.findChildViewById(rootView, id);
      if (step3 == null) {
        break missingId;
      }

      id = R.id.step_4;
      View step4 = ViewBindings.findChildViewById(rootView, id);
      if (step4 == null) {
        break missingId;
      }

      id = R.id.tv_device_init;
      TextView tvDeviceInit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInit == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_hotspot;
      TextView tvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspot == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_wifi_connect;
      TextView tvWifiConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiConnect == null) {
        break missingId;
      }

      id = R.id.tv_wifi_input_tips;
      TextView tvWifiInputTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiInputTips == null) {
        break missingId;
      }

      id = R.id.tv_wifi_name_label;
      TextView tvWifiNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_wifi_pwd_label;
      TextView tvWifiPwdLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiPwdLabel == null) {
        break missingId;
      }

      id = R.id.view_wifi_input_bg;
      View viewWifiInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiInputBg == null) {
        break missingId;
      }

      // The constructor takes twenty-two arguments, many of the same type, so their order here
      // must match the parameter list exactly. A swap would compile but bind the wrong views.
      return new ActivityNewWifiConnectionLayout2Binding((ConstraintLayout) rootView, btnConnect,
          etWifiName, etWifiPwd, ivBack, ivWifiInputIcon, ivWifiPwdSc, lineWifiInfo, progressBar,
          step1, step2, step3, step4, tvDeviceInit, tvFail, tvHotspot, tvTitleBar, tvWifiConnect,
          tvWifiInputTips, tvWifiNameLabel, tvWifiPwdLabel, viewWifiInputBg);
    }
    // This point is reached only when a lookup returned null. The package:id/entry name makes the
    // exception show which view was absent, for example ending in id/tv_fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
