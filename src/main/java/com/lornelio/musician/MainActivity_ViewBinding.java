/*
 * Wires the tv_test and mv views of a MainActivity to its onClick through debouncing click
 * listeners, and keeps both views so unbind can detach them. findRequiredView throws if either id
 * is missing from the given view tree.
 */
package com.lornelio.musician;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View tvTestView;
  private View mvView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Finds the views under the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onClick'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.mv, "method 'onClick'");
    mvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first call cleared target; after that, both listeners
    // and view references are dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvTestView.setOnClickListener(null);
    tvTestView = null;
    mvView.setOnClickListener(null);
    mvView = null;
  }
}
