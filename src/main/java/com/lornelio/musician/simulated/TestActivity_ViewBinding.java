/*
 * Binds TestActivity's @BindView fields to views found by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument one searches a
 * given root. Each lookup throws if the id is missing or the view has a different type. unbind may
 * run only once.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TestActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields were bound. It is set to null on unbind, which marks the
   * bindings as cleared.
   */
  private TestActivity target;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // Uses the window's decor view as the search root, so every id in the installed layout can be
    // found. The layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it. The string names the field in the exception
    // message when the lookup fails.
    target.musicTimes = Utils.findRequiredViewAsType(source, R.id.musicTimes, "field 'musicTimes'", TextView.class);
    target.pianoTimes = Utils.findRequiredViewAsType(source, R.id.pianoTimes, "field 'pianoTimes'", TextView.class);
    target.gzTimes = Utils.findRequiredViewAsType(source, R.id.gzTimes, "field 'gzTimes'", TextView.class);
    target.popwmv = Utils.findRequiredViewAsType(source, R.id.pop, "field 'popwmv'", ImageView.class);
    target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.rightTitle = Utils.findRequiredViewAsType(source, R.id.right_title, "field 'rightTitle'", TextView.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
    target.pianorbt = Utils.findRequiredViewAsType(source, R.id.gq, "field 'pianorbt'", RadioButton.class);
    target.zitterrbt = Utils.findRequiredViewAsType(source, R.id.gz, "field 'zitterrbt'", RadioButton.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'rv'", RecyclerView.class);
    target.piano = Utils.findRequiredViewAsType(source, R.id.piano, "field 'piano'", RelativeLayout.class);
    target.gziter = Utils.findRequiredViewAsType(source, R.id.gziter, "field 'gziter'", RelativeLayout.class);
    target.music = Utils.findRequiredViewAsType(source, R.id.music, "field 'music'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.tab1 = Utils.findRequiredViewAsType(source, R.id.tab1, "field 'tab1'", TextView.class);
    target.tab2 = Utils.findRequiredViewAsType(source, R.id.tab2, "field 'tab2'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", TextView.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", TextView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.emptyNestView = Utils.findRequiredViewAsType(source, R.id.emptyNestView, "field 'emptyNestView'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means even a partial failure below leaves this binding marked as
    // cleared.
    this.target = null;

    // Every bound field is set to null, so the activity no longer holds references to its views
    // after unbinding.
    target.musicTimes = null;
    target.pianoTimes = null;
    target.gzTimes = null;
    target.popwmv = null;
    target.sm = null;
    target.title = null;
    target.back = null;
    target.rightTitle = null;
    target.rgp = null;
    target.all = null;
    target.pianorbt = null;
    target.zitterrbt = null;
    target.rv = null;
    target.piano = null;
    target.gziter = null;
    target.music = null;
    target.smartRefreshLayout = null;
    target.tab1 = null;
    target.tab2 = null;
    target.line1 = null;
    target.line2 = null;
    target.empty = null;
    target.emptyNestView = null;
  }
}
