/*
 * Binds the activity_ble_connect layout to typed references to its children. Both inflate
 * overloads create the view tree and pass it to bind. bind looks up forty-eight children by
 * resource id below the root and hands them to the private constructor, which stores them in
 * public final fields. Control from any entry point ends in bind, so every path either yields a
 * binding with all fields set or fails with an exception. An instance holds no state besides these
 * view references and the root returned by getRoot.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * Instances come only from bind, because the constructor is private, so once a binding exists
 * every public field below holds a view that was found in the tree.
 */
public final class ActivityBleConnectBinding implements ViewBinding {
  /**
   * Kept private and typed RelativeLayout. bind casts the view it receives to this type while
   * building the constructor arguments, so a root of any other class fails with ClassCastException
   * before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout blueView;

  @NonNull
  public final Button btnConnect;

  /**
   * Declared as TextView rather than Button. Only TextView methods are available here without a
   * cast, although a Button with this id would also be accepted, since Button extends TextView.
   */
  @NonNull
  public final TextView btnReScan;

  @NonNull
  public final ConstraintLayout connectView;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  @NonNull
  public final ImageView imgLoading;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectEmpty;

  @NonNull
  public final ImageView ivConnectIng;

  @NonNull
  public final ImageView ivConnectOne;

  @NonNull
  public final ImageView ivWifiInputIcon;

  @NonNull
  public final ImageView ivWifiListIcon;

  @NonNull
  public final ImageView ivWifiPwdSc;

  /**
   * Typed as plain View, so the lookup accepts any view class with this id, and only View methods
   * can be called without a cast.
   */
  @NonNull
  public final View lineWifiInfo;

  @NonNull
  public final ListView listDevice;

  @NonNull
  public final RelativeLayout loadView;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressConnect;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scan;

  /**
   * The four step fields are plain View as well. Like lineWifiInfo, they only need to exist in the
   * layout, whatever their class.
   */
  @NonNull
  public final View step1;

  @NonNull
  public final View step2;

  @NonNull
  public final View step3;

  @NonNull
  public final View step4;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tvConnectIngTips;

  @NonNull
  public final TextView tvConnectIngTipsTime;

  @NonNull
  public final TextView tvDeviceInit;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvHotspot;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvProgress;

  /**
   * Despite its prefix, this field is a RelativeLayout, matching the type that bind checks for
   * this id. Use it as a container, not as a text view.
   */
  @NonNull
  public final RelativeLayout tvScan;

  @NonNull
  public final TextView tvStep;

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

  /**
   * Declared as a TextView; bind requires the view with this id to be one.
   */
  @NonNull
  public final TextView video;

  @NonNull
  public final View viewWifiInputBg;

  @NonNull
  public final View viewWifiListBg;

  /**
   * A ProgressBar, like progressBar and progressConnect. The id decides which of the three a
   * caller gets.
   */
  @NonNull
  public final ProgressBar wifiListLoadingIcon;

  @NonNull
  public final ConstraintLayout wifiPasswdView;

  @NonNull
  public final ConstraintLayout wifiView;

  /**
   * Takes the root and all forty-eight children in the same order bind finds them. Each argument
   * is copied into the field of the same name without checks, because bind only calls this after
   * every lookup has returned non-null.
   */
  private ActivityBleConnectBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout blueView, @NonNull Button btnConnect,
      @NonNull TextView btnReScan, @NonNull ConstraintLayout connectView,
      @NonNull EditText etWifiName, @NonNull EditText etWifiPwd, @NonNull ImageView imgLoading,
      @NonNull ImageView ivBack, @NonNull ImageView ivConnectEmpty, @NonNull ImageView ivConnectIng,
      @NonNull ImageView ivConnectOne, @NonNull ImageView ivWifiInputIcon,
      @NonNull ImageView ivWifiListIcon, @NonNull ImageView ivWifiPwdSc, @NonNull View lineWifiInfo,
      @NonNull ListView listDevice, @NonNull RelativeLayout loadView, @NonNull ImageView mv,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressConnect,
      @NonNull RecyclerView recyclerView, @NonNull TextView scan, @NonNull View step1,
      @NonNull View step2, @NonNull View step3, @NonNull View step4, @NonNull TextView tv,
      @NonNull TextView tvConnectIngTips, @NonNull TextView tvConnectIngTipsTime,
      @NonNull TextView tvDeviceInit, @NonNull TextView tvEmpty, @NonNull TextView tvFail,
      @NonNull TextView tvHotspot, @NonNull TextView tvNext, @NonNull TextView tvProgress,
      @NonNull RelativeLayout tvScan, @NonNull TextView tvStep, @NonNull TextView tvTitleBar,
      @NonNull TextView tvWifiConnect, @NonNull TextView tvWifiInputTips,
      @NonNull TextView tvWifiNameLabel, @NonNull TextView tvWifiPwdLabel,
      @NonNull TextView video, @NonNull View viewWifiInputBg, @NonNull View viewWifiListBg,
      @NonNull ProgressBar wifiListLoadingIcon, @NonNull ConstraintLayout wifiPasswdView,
      @NonNull ConstraintLayout wifiView) {
    this.rootView = rootView;
    this.blueView = blueView;
    this.btnConnect = btnConnect;
    this.btnReScan = btnReScan;
    this.connectView = connectView;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.imgLoading = imgLoading;
    this.ivBack = ivBack;
    this.ivConnectEmpty = ivConnectEmpty;
    this.ivConnectIng = ivConnectIng;
    this.ivConnectOne = ivConnectOne;
    this.ivWifiInputIcon = ivWifiInputIcon;
    this.ivWifiListIcon = ivWifiListIcon;
    this.ivWifiPwdSc = ivWifiPwdSc;
    this.lineWifiInfo = lineWifiInfo;
    this.listDevice = listDevice;
    this.loadView = loadView;
    this.mv = mv;
    this.progressBar = progressBar;
    this.progressConnect = progressConnect;
    this.recyclerView = recyclerView;
    this.scan = scan;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.tv = tv;
    this.tvConnectIngTips = tvConnectIngTips;
    this.tvConnectIngTipsTime = tvConnectIngTipsTime;
    this.tvDeviceInit = tvDeviceInit;
    this.tvEmpty = tvEmpty;
    this.tvFail = tvFail;
    this.tvHotspot = tvHotspot;
    this.tvNext = tvNext;
    this.tvProgress = tvProgress;
    this.tvScan = tvScan;
    this.tvStep = tvStep;
    this.tvTitleBar = tvTitleBar;
    this.tvWifiConnect = tvWifiConnect;
    this.tvWifiInputTips = tvWifiInputTips;
    this.tvWifiNameLabel = tvWifiNameLabel;
    this.tvWifiPwdLabel = tvWifiPwdLabel;
    this.video = video;
    this.viewWifiInputBg = viewWifiInputBg;
    this.viewWifiListBg = viewWifiListBg;
    this.wifiListLoadingIcon = wifiListLoadingIcon;
    this.wifiPasswdView = wifiPasswdView;
    this.wifiView = wifiView;
  }

  /**
   * Satisfies ViewBinding by returning the exact view that bind received, typed as RelativeLayout.
   * All the child fields sit somewhere beneath it.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because no parent is given, the root's own
   * layout attributes are not turned into LayoutParams, and the caller must place getRoot() in the
   * hierarchy itself.
   */
  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent with attach set to false, so the inflater can build LayoutParams suited to
    // parent without adding the view. Adding happens separately on the next lines, and only if
    // asked.
    View root = inflater.inflate(R.layout.activity_ble_connect, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here. A layout that lacks a required id therefore fails the same way
    // as a direct bind call.
    return bind(root);
  }

  /**
   * Accepts any already inflated tree whose root is a RelativeLayout and which contains every id
   * below. It either returns a complete binding or throws, never a partial one.
   */
  @NonNull
  public static ActivityBleConnectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its id is reported in the exception below.
    int id;
    missingId: {
      // id is assigned before each lookup so that it still names the missing view after a break.
      // For example, if blueView is found but btn_connect is not, the second check breaks with id
      // equal to R.id.btn_connect.
      id = R.id.blueView;
      // findChildViewById searches the views below rootView and returns null when the id is
      // absent, rather than throwing. That null is what lets each check break out of the block.
      ConstraintLayout blueView = ViewBindings.findChildViewById(rootView, id);
      if (blueView == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      // The result is cast to Button at this assignment. A view with this id of another class
      // throws ClassCastException here instead of taking the missing-id path.
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_re_scan;
      TextView btnReScan = ViewBindings.findChildViewById(rootView, id);
      if (btnReScan == null) {
        break missingId;
      }

      id = R.id.connectView;
      ConstraintLayout connectView = ViewBindings.findChildViewById(rootView, id);
      if (connectView == null) {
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

      id = R.id.img_loading;
      ImageView imgLoading = ViewBindings.findChildViewById(rootView, id);
      if (imgLoading == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_connect_empty;
      ImageView ivConnectEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectEmpty == null) {
        break missingId;
      }

      id = R.id.iv_connect_ing;
      ImageView ivConnectIng = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIng == null) {
        break missingId;
      }

      id = R.id.iv_connect_one;
      ImageView ivConnectOne = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectOne == null) {
        break missingId;
      }

      id = R.id.iv_wifi_input_icon;
      ImageView ivWifiInputIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiInputIcon == null) {
        break missingId;
      }

      id = R.id.iv_wifi_list_icon;
      ImageView ivWifiListIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiListIcon == null) {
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

      id = R.id.list_device;
      // Same rule for container types: a view with this id must be a ListView, and later
      // recycler_view must be a RecyclerView, or the assignment throws instead of breaking.
      ListView listDevice = ViewBindings.findChildViewById(rootView, id);
      if (listDevice == null) {
        break missingId;
      }

      id = R.id.loadView;
      RelativeLayout loadView = ViewBindings.findChildViewById(rootView, id);
      if (loadView == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_connect;
      ProgressBar progressConnect = ViewBindings.findChildViewById(rootView, id);
      if (progressConnect == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.step_1;
      // Any View subclass is accepted for the step ids; only their absence breaks out.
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

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv_connect_ing_tips;
      TextView tvConnectIngTips = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectIngTips == null) {
        break missingId;
      }

      id = R.id.tv_connect_ing_tips_time;
      TextView tvConnectIngTipsTime = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectIngTipsTime == null) {
        break missingId;
      }

      id = R.id.tv_device_init;
      TextView tvDeviceInit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInit == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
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

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      // This id must belong to a RelativeLayout. A TextView with this id would fail the cast here,
      // even though the field name suggests one.
      RelativeLayout tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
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

      id = R.id.video;
      TextView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.view_wifi_input_bg;
      View viewWifiInputBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiInputBg == null) {
        break missingId;
      }

      id = R.id.view_wifi_list_bg;
      View viewWifiListBg = ViewBindings.findChildViewById(rootView, id);
      if (viewWifiListBg == null) {
        break missingId;
      }

      id = R.id.wifi_list_loading_icon;
      ProgressBar wifiListLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiListLoadingIcon == null) {
        break missingId;
      }

      id = R.id.wifiPasswdView;
      // The last two lookups are ConstraintLayouts, like blueView and connectView. If any of the
      // four is missing, the exception names that id.
      ConstraintLayout wifiPasswdView = ViewBindings.findChildViewById(rootView, id);
      if (wifiPasswdView == null) {
        break missingId;
      }

      id = R.id.wifiView;
      ConstraintLayout wifiView = ViewBindings.findChildViewById(rootView, id);
      if (wifiView == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The argument order must match the
      // constructor's parameter list, since many neighbouring parameters share a type and a
      // swapped pair would still compile, binding the wrong view to a field.
      return new ActivityBleConnectBinding((RelativeLayout) rootView, blueView, btnConnect,
          btnReScan, connectView, etWifiName, etWifiPwd, imgLoading, ivBack, ivConnectEmpty,
          ivConnectIng, ivConnectOne, ivWifiInputIcon, ivWifiListIcon, ivWifiPwdSc, lineWifiInfo,
          listDevice, loadView, mv, progressBar, progressConnect, recyclerView, scan, step1, step2,
          step3, step4, tv, tvConnectIngTips, tvConnectIngTipsTime, tvDeviceInit, tvEmpty, tvFail,
          tvHotspot, tvNext, tvProgress, tvScan, tvStep, tvTitleBar, tvWifiConnect, tvWifiInputTips,
          tvWifiNameLabel, tvWifiPwdLabel, video, viewWifiInputBg, viewWifiListBg,
          wifiListLoadingIcon, wifiPasswdView, wifiView);
    }
    // Reached only through a break, so id holds the first id in lookup order that was not found.
    // For example, if both tv_fail and wifiView are absent, only tv_fail is reported.
    // getResourceName turns the id into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null, keeps callers from ever seeing a binding with empty
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
