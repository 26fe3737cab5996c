/*
 * ButterKnife binding for Login. It finds each annotated view under the root, assigns it to the
 * activity's field, and routes taps on the WeChat and QQ icons to Login.onClick. unbind undoes all
 * of it, nulling the fields and removing the two click listeners so the views no longer reach the
 * activity.
 */
package com.lornelio.musician.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class Login_ViewBinding implements Unbinder {
  private Login target;

  /**
   * The two clickable views are kept here, apart from the target's fields, so unbind can still
   * remove their listeners after those fields are cleared.
   */
  private View wxLoginView;

  private View qqLoginView;

  public Login_ViewBinding(Login target) {
    this(target, target.getWindow().getDecorView());
  }

  public Login_ViewBinding(Login target, View source) {
    this.target = target;

    View view;
    // The view is found once and used for both the field and the click listener; a missing view
    // throws with the description given here.
    view = Utils.findRequiredView(source, R.id.wx_login, "field 'wxLogin' and method 'onClick'");
    target.wxLogin = Utils.castView(view, R.id.wx_login, "field 'wxLogin'", ImageView.class);
    wxLoginView = view;
    // The debouncing listener ignores a tap that follows another too quickly, then forwards the
    // view to onClick, whose id selects the platform.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_login, "field 'qqLogin' and method 'onClick'");
    target.qqLogin = Utils.castView(view, R.id.qq_login, "field 'qqLogin'", ImageView.class);
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining views only need a lookup and cast, with no listener.
    target.close_tips = Utils.findRequiredViewAsType(source, R.id.close_tips, "field 'close_tips'", TextView.class);
    target.left_line = Utils.findRequiredViewAsType(source, R.id.left_line, "field 'left_line'", ImageView.class);
    target.right_line = Utils.findRequiredViewAsType(source, R.id.right_line, "field 'right_line'", ImageView.class);
    target.switch_other_tips = Utils.findRequiredViewAsType(source, R.id.switch_other, "field 'switch_other_tips'", TextView.class);
    target.login_btn = Utils.findRequiredViewAsType(source, R.id.login_btn, "field 'login_btn'", TextView.class);
    target.boy = Utils.findRequiredViewAsType(source, R.id.boy, "field 'boy'", TextView.class);
    target.privacy = Utils.findRequiredViewAsType(source, R.id.privacy, "field 'privacy'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
  }

  @Override
  public void unbind() {
    Login target = this.target;
    // Calling unbind twice fails here instead of clearing an already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wxLogin = null;
    target.qqLogin = null;
    target.close_tips = null;
    target.left_line = null;
    target.right_line = null;
    target.switch_other_tips = null;
    target.login_btn = null;
    target.boy = null;
    target.privacy = null;
    target.cb = null;

    // Listeners are removed only after the fields are nulled, using the views saved at bind time.
    wxLoginView.setOnClickListener(null);
    wxLoginView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
  }
}
