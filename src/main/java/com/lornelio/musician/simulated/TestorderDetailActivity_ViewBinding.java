/*
 * Binds TestorderDetailActivity's annotated fields to views found by id under a root view, which
 * defaults to the window's decor view. unbind nulls them again and throws IllegalStateException if
 * called a second time.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class TestorderDetailActivity_ViewBinding implements Unbinder {
  private TestorderDetailActivity target;

  public TestorderDetailActivity_ViewBinding(TestorderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestorderDetailActivity_ViewBinding(TestorderDetailActivity target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.tv_times, "field 'times'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'num'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'price'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    // The copy trigger fz is looked up as a TextView at tv_fz; a missing or differently typed view
    // makes the lookup fail with an exception.
    target.fz = Utils.findRequiredViewAsType(source, R.id.tv_fz, "field 'fz'", TextView.class);
  }

  @Override
  public void unbind() {
    TestorderDetailActivity target = this.target;
    // Clearing target first lets a repeated unbind be detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same eight fields the constructor set.
    target.back = null;
    target.times = null;
    target.time = null;
    target.type = null;
    target.num = null;
    target.price = null;
    target.title = null;
    target.fz = null;
  }
}
