/*
 * Connects a RecordFragment to the views of its inflated layout: the constructor looks up each
 * required view by id, stores it in the fragment's fields, and routes clicks on six of them to the
 * fragment's single onClick method through debouncing listeners. The clickable views are also kept
 * in this object's own fields, because unbind needs them to detach those listeners after it has
 * cleared the fragment's references. Build it once per inflated layout and call unbind once when
 * the views go away; a second unbind throws.
 */
package com.lornelio.musician;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecordFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it first; that null is how a repeated unbind is detected.
   */
  private RecordFragment target;
  /**
   * Each of these keeps one clickable view so unbind can remove its listener; tv_calendar and
   * iv_calendar have no fragment field, so these fields are the only reference to them here.
   */
  private View viewKefu;
  private View viewAdd;
  private View viewRecordFilter;
  private View viewRecordMore;
  private View viewCalendarText;
  private View viewCalendarIcon;

  public RecordFragment_ViewBinding(RecordFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and castView throws if the view
    // is not an ImageView; the quoted description names the field and method in that error
    // message.
    view = Utils.findRequiredView(source, R.id.iv_kefu, "field 'kefu' and method 'onClick'");
    target.kefu = Utils.castView(view, R.id.iv_kefu, "field 'kefu'", ImageView.class);
    viewKefu = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once; onClick gets the tapped view and must tell the six sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'add' and method 'onClick'");
    target.add = Utils.castView(view, R.id.iv_add, "field 'add'", ImageView.class);
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.guideVIew = Utils.findRequiredView(source, R.id.guideView, "field 'guideVIew'");
    target.guideVIew2 = Utils.findRequiredViewAsType(source, R.id.guideView2, "field 'guideVIew2'", TextView.class);
    target.addDevice = Utils.findRequiredViewAsType(source, R.id.add_devices, "field 'addDevice'", TextView.class);
    target.tvListEmpty = Utils.findRequiredViewAsType(source, R.id.tv_list_empty, "field 'tvListEmpty'", TextView.class);
    target.viewListEmpty = Utils.findRequiredView(source, R.id.view_list_empty, "field 'viewListEmpty'");
    target.deviceStatusImg = Utils.findRequiredViewAsType(source, R.id.iv_device_status, "field 'deviceStatusImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_filter, "field 'recordFiltter' and method 'onClick'");
    target.recordFiltter = Utils.castView(view, R.id.tv_record_filter, "field 'recordFiltter'", TextView.class);
    viewRecordFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivTypeGif = Utils.findRequiredViewAsType(source, R.id.iv_type_gif, "field 'ivTypeGif'", ImageView.class);
    target.ivActivateTips = Utils.findRequiredViewAsType(source, R.id.iv_activation, "field 'ivActivateTips'", ImageView.class);
    target.ivMembershipClose = Utils.findRequiredViewAsType(source, R.id.membership_tips_close, "field 'ivMembershipClose'", ImageView.class);
    target.layoutMembershipTips = Utils.findRequiredViewAsType(source, R.id.membership_tips, "field 'layoutMembershipTips'", RelativeLayout.class);
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.viewMore = Utils.findRequiredView(source, R.id.view_more, "field 'viewMore'");
    view = Utils.findRequiredView(source, R.id.tv_record_more, "field 'tv_record_more' and method 'onClick'");
    target.tv_record_more = Utils.castView(view, R.id.tv_record_more, "field 'tv_record_more'", TextView.class);
    viewRecordMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.hot = Utils.findRequiredView(source, R.id.view_message_point, "field 'hot'");
    // Click-only binding: the view is fetched and given a listener but never stored in the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "method 'onClick'");
    viewCalendarText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_calendar, "method 'onClick'");
    viewCalendarIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field cleared before any other work, so a second
    // call always finds null and throws.
    RecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kefu = null;
    target.add = null;
    target.smartRefreshLayout = null;
    target.guideVIew = null;
    target.guideVIew2 = null;
    target.addDevice = null;
    target.tvListEmpty = null;
    target.viewListEmpty = null;
    target.deviceStatusImg = null;
    target.recordFiltter = null;
    target.ivTypeGif = null;
    target.ivActivateTips = null;
    target.ivMembershipClose = null;
    target.layoutMembershipTips = null;
    target.view = null;
    target.viewMore = null;
    target.tv_record_more = null;
    target.hot = null;

    // Each anonymous listener holds the fragment, so the listeners are removed before the views
    // are dropped.
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
    viewRecordFilter.setOnClickListener(null);
    viewRecordFilter = null;
    viewRecordMore.setOnClickListener(null);
    viewRecordMore = null;
    viewCalendarText.setOnClickListener(null);
    viewCalendarText = null;
    viewCalendarIcon.setOnClickListener(null);
    viewCalendarIcon = null;
  }
}
