/*
 * Connects HarvestActivity's @BindView fields to views in the activity's window and clears them
 * again. Each field is looked up by its layout id and cast to its declared type through
 * ButterKnife's Utils; unbind drops the activity reference and nulls the same fields.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.AddressSelector;

public class HarvestActivity_ViewBinding implements Unbinder {
  private HarvestActivity target;

  public HarvestActivity_ViewBinding(HarvestActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole content view; the
    // layout must already be set or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public HarvestActivity_ViewBinding(HarvestActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'phone'", EditText.class);
    target.dq = Utils.findRequiredViewAsType(source, R.id.tv_dq, "field 'dq'", TextView.class);
    target.dz = Utils.findRequiredViewAsType(source, R.id.edt_dz, "field 'dz'", EditText.class);
    target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
    target.addressSelector = Utils.findRequiredViewAsType(source, R.id.activity_harp_principal_qualication_audit_address, "field 'addressSelector'", AddressSelector.class);
    target.activity_harp_principal_qualication_audit_address_layout = Utils.findRequiredViewAsType(source, R.id.activity_harp_principal_qualication_audit_address_layout, "field 'activity_harp_principal_qualication_audit_address_layout'", RelativeLayout.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.activity_harp_principal_qualication_audit_address_close, "field 'close'", ImageView.class);
  }

  @Override
  public void unbind() {
    HarvestActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views held by the activity after unbinding.
    target.name = null;
    target.phone = null;
    target.dq = null;
    target.dz = null;
    target.send = null;
    target.addressSelector = null;
    target.activity_harp_principal_qualication_audit_address_layout = null;
    target.close = null;
  }
}
