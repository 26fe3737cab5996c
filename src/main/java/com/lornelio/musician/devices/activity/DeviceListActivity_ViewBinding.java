/*
 * Binds DeviceListActivity's @BindView fields to views found under a root view, and sends
 * back-icon clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. A missing id or a view of the wrong type
 * makes the constructor throw. unbind clears the fields and detaches the listener, and it may run
 * only once.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class DeviceListActivity_ViewBinding implements Unbinder {
  private DeviceListActivity target;

  /**
   * Keeps the back view so that unbind can remove its click listener.
   */
  private View view2131296736;

  public DeviceListActivity_ViewBinding(DeviceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DeviceListActivity_ViewBinding(final DeviceListActivity target, View source) {
    this.target = target;

    View view;
    target.tvMyDevices = Utils.findRequiredViewAsType(source, R.id.tv_my_devices, "field 'tvMyDevices'", TextView.class);
    target.tvShareDevices = Utils.findRequiredViewAsType(source, R.id.tv_share_devices, "field 'tvShareDevices'", TextView.class);
    target.rvMyDevices = Utils.findRequiredViewAsType(source, R.id.rv_my_devices, "field 'rvMyDevices'", RecyclerView.class);
    target.rvShareDevices = Utils.findRequiredViewAsType(source, R.id.rv_share_devices, "field 'rvShareDevices'", RecyclerView.class);
    target.ivAddDevice = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAddDevice'", ImageView.class);
    target.emptyDevice = Utils.findRequiredView(source, R.id.device_list_empty, "field 'emptyDevice'");
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296736 = view;
    // DebouncingOnClickListener drops a click that comes too soon after the previous one, so a
    // rapid double tap on back calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyDevices = null;
    target.tvShareDevices = null;
    target.rvMyDevices = null;
    target.rvShareDevices = null;
    target.ivAddDevice = null;
    target.emptyDevice = null;

    // Clearing the listener stops the view from keeping a reference to the activity.
    view2131296736.setOnClickListener(null);
    view2131296736 = null;
  }
}
