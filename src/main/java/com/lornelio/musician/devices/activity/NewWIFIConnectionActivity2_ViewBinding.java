/*
 * ButterKnife binding that fills NewWIFIConnectionActivity2's bound view fields from its view tree
 * and sends clicks on the connect button to the activity's onClick. unbind undoes this by nulling
 * those fields and detaching the listener, and can run only once.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class NewWIFIConnectionActivity2_ViewBinding implements Unbinder {
  private NewWIFIConnectionActivity2 target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View btnConnect;

  @UiThread
  public NewWIFIConnectionActivity2_ViewBinding(NewWIFIConnectionActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewWIFIConnectionActivity2_ViewBinding(final NewWIFIConnectionActivity2 target,
      View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type raises an error that names
    // the field.
    target.wifiName = Utils.findRequiredViewAsType(source, R.id.et_wifi_name, "field 'wifiName'", EditText.class);
    target.wifiPwd = Utils.findRequiredViewAsType(source, R.id.et_wifi_pwd, "field 'wifiPwd'", EditText.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.step1 = Utils.findRequiredView(source, R.id.step_1, "field 'step1'");
    target.tvDeviceInit = Utils.findRequiredViewAsType(source, R.id.tv_device_init, "field 'tvDeviceInit'", TextView.class);
    target.step2 = Utils.findRequiredView(source, R.id.step_2, "field 'step2'");
    target.tvHotspot = Utils.findRequiredViewAsType(source, R.id.tv_hotspot, "field 'tvHotspot'", TextView.class);
    target.step3 = Utils.findRequiredView(source, R.id.step_3, "field 'step3'");
    target.tvWifiConnect = Utils.findRequiredViewAsType(source, R.id.tv_wifi_connect, "field 'tvWifiConnect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_connect, "method 'onClick'");
    btnConnect = view;
    // DebouncingOnClickListener drops a click that follows too closely on one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    NewWIFIConnectionActivity2 target = this.target;
    // A second unbind fails at once, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wifiName = null;
    target.wifiPwd = null;
    target.back = null;
    target.progressBar = null;
    target.step1 = null;
    target.tvDeviceInit = null;
    target.step2 = null;
    target.tvHotspot = null;
    target.step3 = null;
    target.tvWifiConnect = null;

    btnConnect.setOnClickListener(null);
    btnConnect = null;
  }
}
