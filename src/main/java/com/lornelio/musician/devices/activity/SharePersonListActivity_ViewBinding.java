/*
 * ButterKnife binding for SharePersonListActivity: it fills the title, empty-state and list fields
 * from the view tree and sends clicks on the add and back views to the activity's single onClick,
 * which tells them apart by id. unbind nulls those fields, detaches both listeners and can run
 * only once.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class SharePersonListActivity_ViewBinding implements Unbinder {
  private SharePersonListActivity target;

  /**
   * Both clickable views are kept so unbind can detach their listeners.
   */
  private View tvAdd;

  private View ivBack;

  @UiThread
  public SharePersonListActivity_ViewBinding(SharePersonListActivity target) {
    // Binds against the decor view, so the whole window content is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePersonListActivity_ViewBinding(final SharePersonListActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitleBar = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.view_list_empty, "field 'viewEmpty'");
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Both views get the same kind of debounced listener calling the same method; a missing id
    // fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
    tvAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBack = view;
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
    SharePersonListActivity target = this.target;
    // Calling unbind again throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitleBar = null;
    target.viewEmpty = null;
    target.tvListEmpty = null;
    target.recyclerView = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
  }
}
