/*
 * Finds each widget of one activity's layout by its resource ID under a root view, stores it in
 * the matching field of that activity, and connects eight clickable views to the activity's single
 * onClick handler. Every lookup is required, so the layout must already be inflated and contain
 * every ID, or the constructor throws. unbind reverses the work: it nulls every field and then
 * detaches each click listener. It can succeed only once per instance.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

/**
 * Holds only the target and the eight clicked views between construction and unbind, and no other
 * state.
 */
public class WifiConnectActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null here marks the binding as spent, which is
   * how a second unbind call is caught.
   */
  private WifiConnectActivity target;

  /**
   * Each of the eight click fields keeps the exact view that received a listener, because unbind
   * must reach those same objects to remove the listeners after the activity's fields have already
   * been nulled.
   */
  private View backClickView;

  private View nextClickView;

  private View pointTipsClickView;

  private View reScanClickView;

  private View pwdScClickView;

  private View connectClickView;

  private View copyWechatClickView;

  private View reConnectClickView;

  /**
   * Searches from the window's decor view, so the whole window hierarchy is covered; the content
   * view must already be set, or the first required lookup throws.
   */
  public WifiConnectActivity_ViewBinding(WifiConnectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it and call back into it.
   */
  public WifiConnectActivity_ViewBinding(final WifiConnectActivity target, View source) {
    this.target = target;

    // view is reused for every clickable widget: it is found as a plain View, saved for unbind,
    // and only then cast for the typed field.
    View view;
    // The description string only feeds the exception message raised when the ID is absent or, in
    // the typed lookups, when the found view is of another class.
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the type separately, so the saved listener holder can stay a plain View
    // reference.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // The debounce drops a rapid second tap, on this or any other debounced view, until the main
    // thread next processes its queue, so a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same onClick and pass the clicked view, so the activity
        // must branch on that view or its ID to tell the buttons apart.
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // step1 through step5 are bound as plain Views with no cast, so any widget class in the layout
    // fits them.
    target.step1 = Utils.findRequiredView(source, R.id.step_1, "field 'step1'");
    target.tvDeviceInit = Utils.findRequiredViewAsType(source, R.id.tv_device_init, "field 'tvDeviceInit'", TextView.class);
    target.step2 = Utils.findRequiredView(source, R.id.step_2, "field 'step2'");
    target.tvHotspot = Utils.findRequiredViewAsType(source, R.id.tv_hotspot, "field 'tvHotspot'", TextView.class);
    target.step3 = Utils.findRequiredView(source, R.id.step_3, "field 'step3'");
    target.tvWifiConnect = Utils.findRequiredViewAsType(source, R.id.tv_wifi_connect, "field 'tvWifiConnect'", TextView.class);
    target.step4 = Utils.findRequiredView(source, R.id.step_4, "field 'step4'");
    target.tvFail = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvFail'", TextView.class);
    target.step5 = Utils.findRequiredView(source, R.id.step_5, "field 'step5'");
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
    target.ivDocIcon = Utils.findRequiredViewAsType(source, R.id.iv_doc_icon, "field 'ivDocIcon'", ImageView.class);
    target.tvDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_title, "field 'tvDocTitle'", TextView.class);
    target.tvDoc1 = Utils.findRequiredViewAsType(source, R.id.tv_doc_1, "field 'tvDoc1'", TextView.class);
    target.tvDoc2 = Utils.findRequiredViewAsType(source, R.id.tv_doc_2, "field 'tvDoc2'", TextView.class);
    target.tvDoc3 = Utils.findRequiredViewAsType(source, R.id.tv_doc_3, "field 'tvDoc3'", TextView.class);
    target.tvDoc4 = Utils.findRequiredViewAsType(source, R.id.tv_doc_4, "field 'tvDoc4'", TextView.class);
    // Same two-stage lookup as the back icon: find, keep for unbind, cast, then attach the
    // debounced listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    nextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView that takes clicks, which is why it goes through the listener path rather than a
    // plain typed lookup.
    view = Utils.findRequiredView(source, R.id.tv_point_tips, "field 'tvPointTips' and method 'onClick'");
    target.tvPointTips = Utils.castView(view, R.id.tv_point_tips, "field 'tvPointTips'", TextView.class);
    pointTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivWifiScan = Utils.findRequiredViewAsType(source, R.id.iv_wifi_scan, "field 'ivWifiScan'", ImageView.class);
    // Bound untyped, like the other background and line views, so only its presence in the layout
    // is checked.
    target.viewWifiListBg = Utils.findRequiredView(source, R.id.view_wifi_list_bg, "field 'viewWifiListBg'");
    target.ivWifiListIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_list_icon, "field 'ivWifiListIcon'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_re_scan, "field 'btnReScan' and method 'onClick'");
    target.btnReScan = Utils.castView(view, R.id.btn_re_scan, "field 'btnReScan'", Button.class);
    reScanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivWifiInputIcon = Utils.findRequiredViewAsType(source, R.id.iv_wifi_input_icon, "field 'ivWifiInputIcon'", ImageView.class);
    target.viewWifiInputBg = Utils.findRequiredView(source, R.id.view_wifi_input_bg, "field 'viewWifiInputBg'");
    target.tvWifiNameLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_name_label, "field 'tvWifiNameLabel'", TextView.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", EditText.class);
    target.lineWifiInfo = Utils.findRequiredView(source, R.id.line_wifi_info, "field 'lineWifiInfo'");
    target.tvWifiPwdLabel = Utils.findRequiredViewAsType(source, R.id.tv_wifi_pwd_label, "field 'tvWifiPwdLabel'", TextView.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'etWifiPwd'", EditText.class);
    // A clickable image, bound the same way as the buttons and sharing the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_wifi_pwd_sc, "field 'ivWifiPwdSc' and method 'onClick'");
    target.ivWifiPwdSc = Utils.castView(view, R.id.iv_wifi_pwd_sc, "field 'ivWifiPwdSc'", ImageView.class);
    pwdScClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWifiInputTips = Utils.findRequiredViewAsType(source, R.id.tv_wifi_input_tips, "field 'tvWifiInputTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_connect, "field 'btnConnect' and method 'onClick'");
    target.btnConnect = Utils.castView(view, R.id.btn_connect, "field 'btnConnect'", Button.class);
    connectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivConnectFail = Utils.findRequiredViewAsType(source, R.id.iv_connect_fail, "field 'ivConnectFail'", ImageView.class);
    target.ivConnectFailIcon = Utils.findRequiredViewAsType(source, R.id.iv_connect_fail_icon, "field 'ivConnectFailIcon'", ImageView.class);
    target.tvFailDesc = Utils.findRequiredViewAsType(source, R.id.tv_fail_desc, "field 'tvFailDesc'", TextView.class);
    // pointStatus is kept as a plain View, so no class check applies to it.
    target.pointStatus = Utils.findRequiredView(source, R.id.point_status, "field 'pointStatus'");
    target.tvWechatDesc = Utils.findRequiredViewAsType(source, R.id.tv_wechat_desc, "field 'tvWechatDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_wechat, "field 'tvCopyWechat' and method 'onClick'");
    target.tvCopyWechat = Utils.castView(view, R.id.tv_copy_wechat, "field 'tvCopyWechat'", TextView.class);
    copyWechatClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivConnectIng = Utils.findRequiredViewAsType(source, R.id.iv_connect_ing, "field 'ivConnectIng'", ImageView.class);
    target.tvConnectIngTips = Utils.findRequiredViewAsType(source, R.id.tv_connect_ing_tips, "field 'tvConnectIngTips'", TextView.class);
    target.tvConnectIngTipsTime = Utils.findRequiredViewAsType(source, R.id.tv_connect_ing_tips_time, "field 'tvConnectIngTipsTime'", TextView.class);
    // A ConstraintLayout Group applies its visibility to all the views it references, so each of
    // these fields lets the activity show or hide a whole panel with one call.
    target.groupProgress = Utils.findRequiredViewAsType(source, R.id.group_progress, "field 'groupProgress'", Group.class);
    target.groupDoc = Utils.findRequiredViewAsType(source, R.id.group_doc, "field 'groupDoc'", Group.class);
    target.groupScanIng = Utils.findRequiredViewAsType(source, R.id.group_scan_ing, "field 'groupScanIng'", Group.class);
    target.groupWifiList = Utils.findRequiredViewAsType(source, R.id.group_wifi_list, "field 'groupWifiList'", Group.class);
    target.groupWifiInput = Utils.findRequiredViewAsType(source, R.id.group_wifi_input, "field 'groupWifiInput'", Group.class);
    target.groupConnectFail = Utils.findRequiredViewAsType(source, R.id.group_connect_fail, "field 'groupConnectFail'", Group.class);
    target.groupConnectIng = Utils.findRequiredViewAsType(source, R.id.group_connect_ing, "field 'groupConnectIng'", Group.class);
    target.groupConnectFailNet = Utils.findRequiredViewAsType(source, R.id.group_connect_fail_net, "field 'groupConnectFailNet'", Group.class);
    target.groupConnectFailDevice = Utils.findRequiredViewAsType(source, R.id.group_connect_fail_device, "field 'groupConnectFailDevice'", Group.class);
    // The description names the field reConnectBtn, not the ID, so a failed lookup reports the
    // field the activity actually declares.
    view = Utils.findRequiredView(source, R.id.btn_re_connect, "field 'reConnectBtn' and method 'onClick'");
    target.reConnectBtn = Utils.castView(view, R.id.btn_re_connect, "field 'reConnectBtn'", Button.class);
    reConnectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view found under loadView must be a RelativeLayout or a subclass of it, or the cast
    // check throws.
    target.loadVIew = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadVIew'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Works on a local copy so the instance field can be cleared first while the activity's fields
    // are still reachable.
    WifiConnectActivity target = this.target;
    // Throws on any repeat call, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping this reference also means the binding itself no longer keeps the activity
    // reachable.
    this.target = null;

    // Nulling each field lets the detached views be collected while the activity object lives on,
    // and any later dereference of these fields fails at once with a NullPointerException instead
    // of acting on stale views.
    target.tvTitleBar = null;
    target.ivBack = null;
    target.progressBar = null;
    target.step1 = null;
    target.tvDeviceInit = null;
    target.step2 = null;
    target.tvHotspot = null;
    target.step3 = null;
    target.tvWifiConnect = null;
    target.step4 = null;
    target.tvFail = null;
    target.step5 = null;
    target.tvSuccess = null;
    target.ivDocIcon = null;
    target.tvDocTitle = null;
    target.tvDoc1 = null;
    target.tvDoc2 = null;
    target.tvDoc3 = null;
    target.tvDoc4 = null;
    target.btnNext = null;
    target.tvPointTips = null;
    target.ivWifiScan = null;
    target.viewWifiListBg = null;
    target.ivWifiListIcon = null;
    target.btnReScan = null;
    target.recyclerView = null;
    target.ivWifiInputIcon = null;
    target.viewWifiInputBg = null;
    target.tvWifiNameLabel = null;
    target.etWifiName = null;
    target.lineWifiInfo = null;
    target.tvWifiPwdLabel = null;
    target.etWifiPwd = null;
    target.ivWifiPwdSc = null;
    target.tvWifiInputTips = null;
    target.btnConnect = null;
    target.ivConnectFail = null;
    target.ivConnectFailIcon = null;
    target.tvFailDesc = null;
    target.pointStatus = null;
    target.tvWechatDesc = null;
    target.tvCopyWechat = null;
    target.ivConnectIng = null;
    target.tvConnectIngTips = null;
    target.tvConnectIngTipsTime = null;
    target.groupProgress = null;
    target.groupDoc = null;
    target.groupScanIng = null;
    target.groupWifiList = null;
    target.groupWifiInput = null;
    target.groupConnectFail = null;
    target.groupConnectIng = null;
    target.groupConnectFailNet = null;
    target.groupConnectFailDevice = null;
    target.reConnectBtn = null;
    target.loadVIew = null;

    // Listeners are removed separately because each one captures target; while attached they would
    // keep the activity reachable from its views and still forward clicks to it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    pointTipsClickView.setOnClickListener(null);
    pointTipsClickView = null;
    reScanClickView.setOnClickListener(null);
    reScanClickView = null;
    pwdScClickView.setOnClickListener(null);
    pwdScClickView = null;
    connectClickView.setOnClickListener(null);
    connectClickView = null;
    copyWechatClickView.setOnClickListener(null);
    copyWechatClickView = null;
    reConnectClickView.setOnClickListener(null);
    // After this last pair, every saved view reference and every listener this binding created is
    // gone, so the instance holds nothing.
    reConnectClickView = null;
  }
}
