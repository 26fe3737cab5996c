/*
 * Binds eighteen views of the order payment screen, the five music rows and their texts, level,
 * unit, price, pay button, rule text and icon, title and back icon, to fields of a
 * TestOrderPayActivity. Each lookup runs against the given source view, or the activity's decor
 * view when none is given, and throws if an id is absent or of the wrong class. unbind nulls every
 * bound field and the stored target, and a second call throws.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class TestOrderPayActivity_ViewBinding implements Unbinder {
  private TestOrderPayActivity target;

  @UiThread
  public TestOrderPayActivity_ViewBinding(TestOrderPayActivity target) {
    // The decor view is the root of the activity window, so all ids are searched across the whole
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOrderPayActivity_ViewBinding(TestOrderPayActivity target, View source) {
    this.target = target;

    // The five RelativeLayout rows are the containers that the activity hides for unused music
    // slots; the TextViews inside them get the music names.
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'view1'", RelativeLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", RelativeLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'view3'", RelativeLayout.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view4, "field 'view4'", RelativeLayout.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view5, "field 'view5'", RelativeLayout.class);
    target.music1 = Utils.findRequiredViewAsType(source, R.id.music1, "field 'music1'", TextView.class);
    target.music2 = Utils.findRequiredViewAsType(source, R.id.music2, "field 'music2'", TextView.class);
    target.music3 = Utils.findRequiredViewAsType(source, R.id.music3, "field 'music3'", TextView.class);
    target.music4 = Utils.findRequiredViewAsType(source, R.id.music4, "field 'music4'", TextView.class);
    target.music5 = Utils.findRequiredViewAsType(source, R.id.music5, "field 'music5'", TextView.class);
    // The field dw is bound to the view with id tv1, so the field name and the layout id differ
    // here.
    target.dw = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'dw'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.gz = Utils.findRequiredViewAsType(source, R.id.tv_gz, "field 'gz'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.mv = Utils.findRequiredViewAsType(source, R.id.mv_gz, "field 'mv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOrderPayActivity target = this.target;
    // A null target means this binding was already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to views in its layout once unbinding
    // is done.
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;
    target.music1 = null;
    target.music2 = null;
    target.music3 = null;
    target.music4 = null;
    target.music5 = null;
    target.dw = null;
    target.type = null;
    target.price = null;
    target.pay = null;
    target.gz = null;
    target.title = null;
    target.back = null;
    target.mv = null;
  }
}
