/*
 * Binds the views of a BleActivity layout into fields of that activity and sends clicks on seven
 * of them to its onClick(View) method. The constructor looks up each id under a root view and
 * assigns the typed result to the activity's field. For each clickable id it also keeps the view
 * in a private field and attaches a debouncing listener. unbind() reverses this: it nulls every
 * activity field it set, detaches each listener, and refuses a second call.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

/**
 * Holds the activity only between construction and unbind(); a null target means the bindings have
 * already been cleared.
 */
public class BleActivity_ViewBinding implements Unbinder {
  private BleActivity target;

  /**
   * Each of these private View fields keeps one view that got a click listener, so unbind() can
   * detach it. This matters most for the connect button, which has no matching field in the
   * activity.
   */
  private View wifiScanView;

  private View videoView;

  private View wifiPwdScView;

  private View backView;

  private View nextView;

  private View scanView;

  private View btnConnectView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be
   * set; otherwise the required lookups below fail.
   */
  public BleActivity_ViewBinding(BleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BleActivity_ViewBinding(final BleActivity target, View source) {
    this.target = target;

    // Every lookup below is required: a missing id throws with the quoted description. castView
    // and findRequiredViewAsType also throw when the view is not the named class, so the layout
    // and the field types must match.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_re_scan, "field 'wifiScan' and method 'onClick'");
    target.wifiScan = Utils.castView(view, R.id.btn_re_scan, "field 'wifiScan'", TextView.class);
    wifiScanView = view;
    // All seven click listeners forward the clicked view to the same target.onClick, which has to
    // tell them apart by id. The debouncing base class drops further clicks on these listeners
    // until the main thread has handled the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'onClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wifi_pwd_sc, "field 'ivWifiPwdSc' and method 'onClick'");
    target.ivWifiPwdSc = Utils.castView(view, R.id.iv_wifi_pwd_sc, "field 'ivWifiPwdSc'", ImageView.class);
    wifiPwdScView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_loading = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'img_loading'", ImageView.class);
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.progressBarConnect = Utils.findRequiredViewAsType(source, R.id.progress_connect, "field 'progressBarConnect'", ProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    // The four step containers are bound as plain View with no cast, while each step label next to
    // them is cast to TextView.
    target.step1 = Utils.findRequiredView(source, R.id.step_1, "field 'step1'");
    target.tvStep1 = Utils.findRequiredViewAsType(source, R.id.tv_device_init, "field 'tvStep1'", TextView.class);
    target.step2 = Utils.findRequiredView(source, R.id.step_2, "field 'step2'");
    target.tvStep2 = Utils.findRequiredViewAsType(source, R.id.tv_hotspot, "field 'tvStep2'", TextView.class);
    target.step3 = Utils.findRequiredView(source, R.id.step_3, "field 'step3'");
    target.tvStep3 = Utils.findRequiredViewAsType(source, R.id.tv_wifi_connect, "field 'tvStep3'", TextView.class);
    target.step4 = Utils.findRequiredView(source, R.id.step_4, "field 'step4'");
    target.tvStep4 = Utils.findRequiredViewAsType(source, R.id.tv_fail, "field 'tvStep4'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.tv_next, "field 'next'", TextView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivStep = Utils.findRequiredViewAsType(source, R.id.iv_connect_one, "field 'ivStep'", ImageView.class);
    target.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
    target.listView_device = Utils.findRequiredViewAsType(source, R.id.list_device, "field 'listView_device'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_scan, "field 'scan' and method 'onClick'");
    // The field named scan is the RelativeLayout at tv_scan, and scanTitle below is the TextView
    // at the id scan; the field names and ids do not line up one to one.
    target.scan = Utils.castView(view, R.id.tv_scan, "field 'scan'", RelativeLayout.class);
    scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.scanTitle = Utils.findRequiredViewAsType(source, R.id.scan, "field 'scanTitle'", TextView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_connect_empty, "field 'ivEmpty'", ImageView.class);
    target.loadVIew = Utils.findRequiredViewAsType(source, R.id.loadView, "field 'loadVIew'", RelativeLayout.class);
    target.wifiView = Utils.findRequiredViewAsType(source, R.id.wifiView, "field 'wifiView'", ConstraintLayout.class);
    target.wifiPasswdView = Utils.findRequiredViewAsType(source, R.id.wifiPasswdView, "field 'wifiPasswdView'", ConstraintLayout.class);
    target.blueView = Utils.findRequiredViewAsType(source, R.id.blueView, "field 'blueView'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.etWifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'etWifiName'", EditText.class);
    target.etWifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'etWifiPwd'", EditText.class);
    target.connectView = Utils.findRequiredViewAsType(source, R.id.connectView, "field 'connectView'", ConstraintLayout.class);
    // The connect button is looked up only to attach the click listener; no activity field
    // receives it, so btnConnectView is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onClick'");
    btnConnectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target and clears the field before anything else, so a second call hits the null
    // check and throws instead of running twice.
    BleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field the constructor assigned, so the activity stops referring to
    // views of the layout being torn down.
    target.wifiScan = null;
    target.video = null;
    target.ivWifiPwdSc = null;
    target.img_loading = null;
    target.tvTitleBar = null;
    target.ivBack = null;
    target.progressBar = null;
    target.progressBarConnect = null;
    target.tvProgress = null;
    target.step1 = null;
    target.tvStep1 = null;
    target.step2 = null;
    target.tvStep2 = null;
    target.step3 = null;
    target.tvStep3 = null;
    target.step4 = null;
    target.tvStep4 = null;
    target.next = null;
    target.ivStep = null;
    target.tvStep = null;
    target.listView_device = null;
    target.scan = null;
    target.scanTitle = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.loadVIew = null;
    target.wifiView = null;
    target.wifiPasswdView = null;
    target.blueView = null;
    target.recyclerView = null;
    target.etWifiName = null;
    target.etWifiPwd = null;
    target.connectView = null;

    // Each listener's anonymous class captures the activity, so clearing the listener on the view
    // drops that reference from the view's side; the private fields are then nulled as well.
    wifiScanView.setOnClickListener(null);
    wifiScanView = null;
    videoView.setOnClickListener(null);
    videoView = null;
    wifiPwdScView.setOnClickListener(null);
    wifiPwdScView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    scanView.setOnClickListener(null);
    scanView = null;
    btnConnectView.setOnClickListener(null);
    btnConnectView = null;
  }
}
