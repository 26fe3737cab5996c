/*
 * Connects TestStartActivity's annotated fields to the views in its layout and releases them
 * again. The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor takes any root view, looks each id up there and checks the view's type. unbind drops
 * the activity reference first, so a second call throws IllegalStateException, and then nulls
 * every bound field.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class TestStartActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null to mark the bindings as cleared.
   */
  private TestStartActivity target;

  public TestStartActivity_ViewBinding(TestStartActivity target) {
    // The decor view is the window's root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TestStartActivity_ViewBinding(TestStartActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type.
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
    // The dw field is bound to the view with id tv1, so the field name and the id differ.
    target.dw = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'dw'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.next = Utils.findRequiredViewAsType(source, R.id.next, "field 'next'", TextView.class);
    target.times = Utils.findRequiredViewAsType(source, R.id.times, "field 'times'", TextView.class);
    target.musicNum = Utils.findRequiredViewAsType(source, R.id.musicNum, "field 'musicNum'", TextView.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  public void unbind() {
    TestStartActivity target = this.target;
    // Guards against a second unbind after the reference has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the bound views.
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
    target.title = null;
    target.back = null;
    target.next = null;
    target.times = null;
    target.musicNum = null;
    target.line = null;
  }
}
