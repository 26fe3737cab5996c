/*
 * Wires the popup's views by resource id: it stores the third option's TextView in the popup's
 * field and routes clicks on all four option views to the popup's onClick. unbind reverses this
 * exactly once, clearing the field and every listener.
 */
package com.lornelio.musician.devices.presenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class EnjoyEditPerformerInstrumentsPopupWindow_ViewBinding implements Unbinder {
  private EnjoyEditPerformerInstrumentsPopupWindow target;

  private View type3View;
  private View cancelView;
  private View type1View;
  private View type2View;

  public EnjoyEditPerformerInstrumentsPopupWindow_ViewBinding(final EnjoyEditPerformerInstrumentsPopupWindow target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the layout lacks this id, so all four
    // ids must exist in the inflated layout.
    view = Utils.findRequiredView(source, R.id.pop_window_enjoy_edit_performer_instruments_layout_3, "field 'pop_window_enjoy_edit_performer_instruments_layout_3' and method 'onClick'");
    target.pop_window_enjoy_edit_performer_instruments_layout_3 = Utils.castView(view, R.id.pop_window_enjoy_edit_performer_instruments_layout_3, "field 'pop_window_enjoy_edit_performer_instruments_layout_3'", TextView.class);
    type3View = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so one tap does not fire onClick
    // twice in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_window_enjoy_edit_performer_instruments_layout_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_window_enjoy_edit_performer_instruments_layout_1, "method 'onClick'");
    type1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_window_enjoy_edit_performer_instruments_layout_2, "method 'onClick'");
    type2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnjoyEditPerformerInstrumentsPopupWindow target = this.target;
    // A second unbind call throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pop_window_enjoy_edit_performer_instruments_layout_3 = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the popup through their click handlers.
    type3View.setOnClickListener(null);
    type3View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    type1View.setOnClickListener(null);
    type1View = null;
    type2View.setOnClickListener(null);
    type2View = null;
  }
}
