/*
 * Binds the views of the activity_wifi_connect layout to typed final fields, so callers can reach
 * each widget without calling findViewById again. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up every required child id under that root in a fixed order.
 * If any lookup comes back null it stops and throws a NullPointerException naming that id;
 * otherwise it hands all the views to the private constructor. The root is cast to RelativeLayout
 * and returned by getRoot, and every field is set once and never reassigned.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * The only ways to get an instance are the static inflate and bind methods, because the
 * constructor is private. To add a view, declare a field, add a constructor parameter and
 * assignment, add a lookup in bind, and add the argument to the constructor call in the same
 * position.
 */
public final class ActivityWifiConnectBinding implements ViewBinding {
  /**
   * Holds the exact view passed to bind, cast to RelativeLayout. It is kept private and exposed
   * only through getRoot, as the ViewBinding interface expects.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field below holds the descendant that bind found under the root for the matching
   * layout id. Because bind throws before construction when any lookup fails, none of these fields
   * is ever null on a constructed instance, which is what the NonNull annotations promise.
   */
  @NonNull
  public final Button btnConnect;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnReConnect;

  @NonNull
  public final Button btnReScan;

  /**
   * The two EditText fields are typed as EditText, so callers can read their text directly. A
   * layout view with that id but a different class would fail in bind, not here.
   */
  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final EditText etWifiPwd;

  /**
   * These fields are ConstraintLayout Group helpers. In that library, setting a Group's visibility
   * changes the visibility of all the views it references, so showing or hiding one Group can
   * affect many widgets at once.
   */
  @NonNull
  public final Group groupConnectFail;

  @NonNull
  public final Group groupConnectFailDevice;

  @NonNull
  public final Group groupConnectFailNet;

  @NonNull
  public final Group groupConnectIng;

  @NonNull
  public final Group groupDoc;

  @NonNull
  public final Group groupProgress;

  @NonNull
  public final Group groupScanIng;

  @NonNull
  public final Group groupWifiInput;

  @NonNull
  public final Group groupWifiList;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivConnectFail;

  @NonNull
  public final ImageView ivConnectFailIcon;

  @NonNull
  public final ImageView ivConnectFailNet;

  @NonNull
  public final ImageView ivConnectIng;

  @NonNull
  public final ImageView ivDocIcon;

  @NonNull
  public final ImageView ivWifiInputIcon;

  @NonNull
  public final ImageView ivWifiListIcon;

  @NonNull
  public final ImageView ivWifiPwdSc;

  @NonNull
  public final ImageView ivWifiScan;

  /**
   * This field and several others below are typed as plain View. Code using them gets only View
   * methods unless it casts, and a cast to the wrong subclass would fail at run time.
   */
  @NonNull
  public final View lineWifiInfo;

  /**
   * This is a RelativeLayout found by id among the root's descendants. It is a separate object
   * from rootView, so changes to it do not touch what getRoot returns.
   */
  @NonNull
  public final RelativeLayout loadView;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final View pointStatus;

  @NonNull
  public final View pointStatusNet;

  /**
   * Two ProgressBar fields exist, progressBar and wifiListLoadingIcon. They come from different
   * ids, so each must be driven separately.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * A RecyclerView lays out nothing until a LayoutManager and an adapter are attached. That setup
   * is left to the code that uses this binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The five step fields each come from their own id, step_1 through step_5, and are stored as
   * plain View.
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
  public final View step5;

  @NonNull
  public final TextView tvConnectIngTips;

  @NonNull
  public final TextView tvConnectIngTipsTime;

  @NonNull
  public final TextView tvCopyWechat;

  @NonNull
  public final TextView tvDeviceInit;

  @NonNull
  public final TextView tvDoc1;

  @NonNull
  public final TextView tvDoc2;

  @NonNull
  public final TextView tvDoc3;

  @NonNull
  public final TextView tvDoc4;

  @NonNull
  public final TextView tvDocTitle;

  @NonNull
  public final TextView tvFail;

  @NonNull
  public final TextView tvFailDesc;

  @NonNull
  public final TextView tvFailDescDevice;

  @NonNull
  public final TextView tvFailNetDesc;

  @NonNull
  public final TextView tvFailNetDesc2;

  @NonNull
  public final TextView tvHotspot;

  @NonNull
  public final TextView tvPointTips;

  @NonNull
  public final TextView tvSuccess;

  @NonNull
  public final TextView tvTitleBar;

  @NonNull
  public final TextView tvWechatDesc;

  @NonNull
  public final TextView tvWifiConnect;

  @NonNull
  public final TextView tvWifiInputTips;

  @NonNull
  public final TextView tvWifiNameLabel;

  @NonNull
  public final TextView tvWifiPwdLabel;

  @NonNull
  public final View viewConnectFailNetCover;

  @NonNull
  public final View viewFailNetWifiIcon;

  @NonNull
  public final View viewWifiInputBg;

  @NonNull
  public final View viewWifiListBg;

  @NonNull
  public final ProgressBar wifiListLoadingIcon;

  /**
   * Called only from bind, after every argument has been checked for null. Parameters are
   * positional and many share a type, so swapping two arguments of the same type in bind would
   * compile but bind the wrong view to a field.
   */
  private ActivityWifiConnectBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConnect,
      @NonNull Button btnNext, @NonNull Button btnReConnect, @NonNull Button btnReScan,
      @NonNull EditText etWifiName, @NonNull EditText etWifiPwd,
      @NonNull Group groupConnectFail, @NonNull Group groupConnectFailDevice,
      @NonNull Group groupConnectFailNet, @NonNull Group groupConnectIng, @NonNull Group groupDoc,
      @NonNull Group groupProgress, @NonNull Group groupScanIng, @NonNull Group groupWifiInput,
      @NonNull Group groupWifiList, @NonNull ImageView ivBack, @NonNull ImageView ivConnectFail,
      @NonNull ImageView ivConnectFailIcon, @NonNull ImageView ivConnectFailNet,
      @NonNull ImageView ivConnectIng, @NonNull ImageView ivDocIcon,
      @NonNull ImageView ivWifiInputIcon, @NonNull ImageView ivWifiListIcon,
      @NonNull ImageView ivWifiPwdSc, @NonNull ImageView ivWifiScan, @NonNull View lineWifiInfo,
      @NonNull RelativeLayout loadView, @NonNull ImageView mv, @NonNull View pointStatus,
      @NonNull View pointStatusNet, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull View step1, @NonNull View step2,
      @NonNull View step3, @NonNull View step4, @NonNull View step5,
      @NonNull TextView tvConnectIngTips, @NonNull TextView tvConnectIngTipsTime,
      @NonNull TextView tvCopyWechat, @NonNull TextView tvDeviceInit, @NonNull TextView tvDoc1,
      @NonNull TextView tvDoc2, @NonNull TextView tvDoc3, @NonNull TextView tvDoc4,
      @NonNull TextView tvDocTitle, @NonNull TextView tvFail, @NonNull TextView tvFailDesc,
      @NonNull TextView tvFailDescDevice, @NonNull TextView tvFailNetDesc,
      @NonNull TextView tvFailNetDesc2, @NonNull TextView tvHotspot,
      @NonNull TextView tvPointTips, @NonNull TextView tvSuccess, @NonNull TextView tvTitleBar,
      @NonNull TextView tvWechatDesc, @NonNull TextView tvWifiConnect,
      @NonNull TextView tvWifiInputTips, @NonNull TextView tvWifiNameLabel,
      @NonNull TextView tvWifiPwdLabel, @NonNull View viewConnectFailNetCover,
      @NonNull View viewFailNetWifiIcon, @NonNull View viewWifiInputBg,
      @NonNull View viewWifiListBg, @NonNull ProgressBar wifiListLoadingIcon) {
    // The assignments only store references. Nothing is validated or copied, and the views stay
    // owned by the inflated view tree.
    this.rootView = rootView;
    this.btnConnect = btnConnect;
    this.btnNext = btnNext;
    this.btnReConnect = btnReConnect;
    this.btnReScan = btnReScan;
    this.etWifiName = etWifiName;
    this.etWifiPwd = etWifiPwd;
    this.groupConnectFail = groupConnectFail;
    this.groupConnectFailDevice = groupConnectFailDevice;
    this.groupConnectFailNet = groupConnectFailNet;
    this.groupConnectIng = groupConnectIng;
    this.groupDoc = groupDoc;
    this.groupProgress = groupProgress;
    this.groupScanIng = groupScanIng;
    this.groupWifiInput = groupWifiInput;
    this.groupWifiList = groupWifiList;
    this.ivBack = ivBack;
    this.ivConnectFail = ivConnectFail;
    this.ivConnectFailIcon = ivConnectFailIcon;
    this.ivConnectFailNet = ivConnectFailNet;
    this.ivConnectIng = ivConnectIng;
    this.ivDocIcon = ivDocIcon;
    this.ivWifiInputIcon = ivWifiInputIcon;
    this.ivWifiListIcon = ivWifiListIcon;
    this.ivWifiPwdSc = ivWifiPwdSc;
    this.ivWifiScan = ivWifiScan;
    this.lineWifiInfo = lineWifiInfo;
    this.loadView = loadView;
    this.mv = mv;
    this.pointStatus = pointStatus;
    this.pointStatusNet = pointStatusNet;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
    this.step4 = step4;
    this.step5 = step5;
    this.tvConnectIngTips = tvConnectIngTips;
    this.tvConnectIngTipsTime = tvConnectIngTipsTime;
    this.tvCopyWechat = tvCopyWechat;
    this.tvDeviceInit = tvDeviceInit;
    this.tvDoc1 = tvDoc1;
    this.tvDoc2 = tvDoc2;
    this.tvDoc3 = tvDoc3;
    this.tvDoc4 = tvDoc4;
    this.tvDocTitle = tvDocTitle;
    this.tvFail = tvFail;
    this.tvFailDesc = tvFailDesc;
    this.tvFailDescDevice = tvFailDescDevice;
    this.tvFailNetDesc = tvFailNetDesc;
    this.tvFailNetDesc2 = tvFailNetDesc2;
    this.tvHotspot = tvHotspot;
    this.tvPointTips = tvPointTips;
    this.tvSuccess = tvSuccess;
    this.tvTitleBar = tvTitleBar;
    this.tvWechatDesc = tvWechatDesc;
    this.tvWifiConnect = tvWifiConnect;
    this.tvWifiInputTips = tvWifiInputTips;
    this.tvWifiNameLabel = tvWifiNameLabel;
    this.tvWifiPwdLabel = tvWifiPwdLabel;
    this.viewConnectFailNetCover = viewConnectFailNetCover;
    this.viewFailNetWifiIcon = viewFailNetWifiIcon;
    this.viewWifiInputBg = viewWifiInputBg;
    this.viewWifiListBg = viewWifiListBg;
    this.wifiListLoadingIcon = wifiListLoadingIcon;
  }

  /**
   * Returns the same RelativeLayout on every call. This is the view a caller passes to
   * setContentView or adds to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater cannot
   * create layout params for the root, so the root's layout_* attributes from the XML are not
   * applied until the view is added to a container.
   */
  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null it supplies the layout params for the root. attachToParent decides
   * only whether the root is then added to parent. Passing true requires a non-null parent,
   * because the code calls parent.addView.
   */
  @NonNull
  public static ActivityWifiConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching is then done by the explicit addView
    // below, so the inflater returns the layout's own root rather than the parent, which bind
    // needs in order to cast it to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_wifi_connect, parent, false);
    if (attachToParent) {
      // addView appends the root as the last child of parent, using the layout params the inflater
      // created from that parent.
      parent.addView(root);
    }
    // bind runs after any addView, so if a required id is missing, the exception is thrown while
    // the root is already attached to parent.
    return bind(root);
  }

  /**
   * Accepts any already-inflated view. The view must be a RelativeLayout, because the constructor
   * call casts it and any other class throws ClassCastException there. Every required id must
   * resolve to a view of the declared type, or the typed assignment fails with ClassCastException.
   */
  @NonNull
  public static ActivityWifiConnectBinding bind(@NonNull View rootView) {
    // Views are looked up in order; the first missing one breaks out and is reported by its id.
    int id;
    // A labeled block stands in for a series of early returns. A break jumps past the block's
    // successful return to the error code at the end, with id still holding the lookup that
    // failed. For example, if btn_connect is found but btn_next is not, id equals R.id.btn_next
    // when the throw runs.
    missingId: {
      // id is assigned before each lookup, so it always names the lookup in progress. The error
      // message is correct only as long as every new lookup keeps this order.
      id = R.id.btn_connect;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself. It returns null when nothing matches, or when rootView is not a
      // ViewGroup.
      Button btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_re_connect;
      Button btnReConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnReConnect == null) {
        break missingId;
      }

      id = R.id.btn_re_scan;
      Button btnReScan = ViewBindings.findChildViewById(rootView, id);
      if (btnReScan == null) {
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

      // If several views share an id, the first match in the search order is returned and any
      // later ones are ignored.
      id = R.id.group_connect_fail;
      Group groupConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectFail == null) {
        break missingId;
      }

      id = R.id.group_connect_fail_device;
      Group groupConnectFailDevice = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectFailDevice == null) {
        break missingId;
      }

      id = R.id.group_connect_fail_net;
      Group groupConnectFailNet = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectFailNet == null) {
        break missingId;
      }

      id = R.id.group_connect_ing;
      Group groupConnectIng = ViewBindings.findChildViewById(rootView, id);
      if (groupConnectIng == null) {
        break missingId;
      }

      id = R.id.group_doc;
      Group groupDoc = ViewBindings.findChildViewById(rootView, id);
      if (groupDoc == null) {
        break missingId;
      }

      id = R.id.group_progress;
      Group groupProgress = ViewBindings.findChildViewById(rootView, id);
      if (groupProgress == null) {
        break missingId;
      }

      id = R.id.group_scan_ing;
      Group groupScanIng = ViewBindings.findChildViewById(rootView, id);
      if (groupScanIng == null) {
        break missingId;
      }

      id = R.id.group_wifi_input;
      Group groupWifiInput = ViewBindings.findChildViewById(rootView, id);
      if (groupWifiInput == null) {
        break missingId;
      }

      id = R.id.group_wifi_list;
      Group groupWifiList = ViewBindings.findChildViewById(rootView, id);
      if (groupWifiList == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_connect_fail;
      ImageView ivConnectFail = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFail == null) {
        break missingId;
      }

      id = R.id.iv_connect_fail_icon;
      ImageView ivConnectFailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFailIcon == null) {
        break missingId;
      }

      id = R.id.iv_connect_fail_net;
      ImageView ivConnectFailNet = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectFailNet == null) {
        break missingId;
      }

      id = R.id.iv_connect_ing;
      ImageView ivConnectIng = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectIng == null) {
        break missingId;
      }

      id = R.id.iv_doc_icon;
      ImageView ivDocIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDocIcon == null) {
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

      id = R.id.iv_wifi_scan;
      ImageView ivWifiScan = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiScan == null) {
        break missingId;
      }

      id = R.id.line_wifi_info;
      View lineWifiInfo = ViewBindings.findChildViewById(rootView, id);
      if (lineWifiInfo == null) {
        break missingId;
      }

      // The id name is written in camelCase, R.id.loadView, unlike the snake_case ids around it.
      // Renaming it in the layout means changing this reference too.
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

      id = R.id.point_status;
      View pointStatus = ViewBindings.findChildViewById(rootView, id);
      if (pointStatus == null) {
        break missingId;
      }

      id = R.id.point_status_net;
      View pointStatusNet = ViewBindings.findChildViewById(rootView, id);
      if (pointStatusNet == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The step ids carry an underscore before the digit, step_1 to step_5, while the field names
      // drop it. Search for the snake_case form when matching them to the layout.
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

      id = R.id.step_5;
      View step5 = ViewBindings.findChildViewById(rootView, id);
      if (step5 == null) {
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

      id = R.id.tv_copy_wechat;
      TextView tvCopyWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWechat == null) {
        break missingId;
      }

      id = R.id.tv_device_init;
      TextView tvDeviceInit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceInit == null) {
        break missingId;
      }

      id = R.id.tv_doc_1;
      TextView tvDoc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc1 == null) {
        break missingId;
      }

      id = R.id.tv_doc_2;
      TextView tvDoc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc2 == null) {
        break missingId;
      }

      id = R.id.tv_doc_3;
      TextView tvDoc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc3 == null) {
        break missingId;
      }

      id = R.id.tv_doc_4;
      TextView tvDoc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDoc4 == null) {
        break missingId;
      }

      id = R.id.tv_doc_title;
      TextView tvDocTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDocTitle == null) {
        break missingId;
      }

      id = R.id.tv_fail;
      TextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tv_fail_desc;
      TextView tvFailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail_desc_device;
      TextView tvFailDescDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvFailDescDevice == null) {
        break missingId;
      }

      id = R.id.tv_fail_net_desc;
      TextView tvFailNetDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailNetDesc == null) {
        break missingId;
      }

      id = R.id.tv_fail_net_desc_2;
      TextView tvFailNetDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFailNetDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_hotspot;
      TextView tvHotspot = ViewBindings.findChildViewById(rootView, id);
      if (tvHotspot == null) {
        break missingId;
      }

      id = R.id.tv_point_tips;
      TextView tvPointTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPointTips == null) {
        break missingId;
      }

      id = R.id.tv_success;
      TextView tvSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title_bar;
      TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_wechat_desc;
      TextView tvWechatDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatDesc == null) {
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

      id = R.id.view_connect_fail_net_cover;
      View viewConnectFailNetCover = ViewBindings.findChildViewById(rootView, id);
      if (viewConnectFailNetCover == null) {
        break missingId;
      }

      id = R.id.view_fail_net_wifi_icon;
      View viewFailNetWifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewFailNetWifiIcon == null) {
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

      // This is the last lookup. Reaching the return below means every earlier check passed, so
      // all the constructor's arguments are non-null.
      id = R.id.wifi_list_loading_icon;
      ProgressBar wifiListLoadingIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiListLoadingIcon == null) {
        break missingId;
      }

      // The cast of rootView to RelativeLayout happens only after all lookups succeed. A root of
      // another class therefore fails here and not at a missing id. The argument list follows the
      // constructor's parameter order exactly.
      return new ActivityWifiConnectBinding((RelativeLayout) rootView, btnConnect, btnNext,
          btnReConnect, btnReScan, etWifiName, etWifiPwd, groupConnectFail, groupConnectFailDevice,
          groupConnectFailNet, groupConnectIng, groupDoc, groupProgress, groupScanIng,
          groupWifiInput, groupWifiList, ivBack, ivConnectFail, ivConnectFailIcon, ivConnectFailNet,
          ivConnectIng, ivDocIcon, ivWifiInputIcon, ivWifiListIcon, ivWifiPwdSc, ivWifiScan,
          lineWifiInfo, loadView, mv, pointStatus, pointStatusNet, progressBar, recyclerView, step1,
          step2, step3, step4, step5, tvConnectIngTips, tvConnectIngTipsTime, tvCopyWechat,
          tvDeviceInit, tvDoc1, tvDoc2, tvDoc3, tvDoc4, tvDocTitle, tvFail, tvFailDesc,
          tvFailDescDevice, tvFailNetDesc, tvFailNetDesc2, tvHotspot, tvPointTips, tvSuccess,
          tvTitleBar, tvWechatDesc, tvWifiConnect, tvWifiInputTips, tvWifiNameLabel,
          tvWifiPwdLabel, viewConnectFailNetCover, viewFailNetWifiIcon, viewWifiInputBg,
          viewWifiListBg, wifiListLoadingIcon);
    }
    // Runs only after a break out of the labeled block. getResourceName returns the full
    // package:type/entry form of the id, which makes the message point at the exact layout entry.
    // It throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is raised, with a message naming the missing id. Callers that catch
    // it get no binding object, and nothing has been assigned to any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
