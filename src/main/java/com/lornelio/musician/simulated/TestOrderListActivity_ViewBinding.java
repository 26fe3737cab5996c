/*
 * Binds five views of the order list screen, the radio group, empty text, title, back icon and
 * RecyclerView, to the matching fields of a TestOrderListActivity. The binding lookups throw if
 * any id is missing or has the wrong type. unbind nulls those fields and can be called only once.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class TestOrderListActivity_ViewBinding implements Unbinder {
  private TestOrderListActivity target;

  @UiThread
  public TestOrderListActivity_ViewBinding(TestOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestOrderListActivity_ViewBinding(TestOrderListActivity target, View source) {
    this.target = target;

    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestOrderListActivity target = this.target;
    // A cleared target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgp = null;
    target.empty = null;
    target.title = null;
    target.back = null;
    target.rv = null;
  }
}
