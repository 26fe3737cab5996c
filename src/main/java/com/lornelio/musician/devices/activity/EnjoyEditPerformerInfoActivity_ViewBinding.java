/*
 * Binds EnjoyEditPerformerInfoActivity's six @BindView fields under a root view. It attaches
 * debouncing click listeners to four views, the avatar, the back area, the save button and the
 * instrument row, and each one calls the activity's onClick. The one-argument constructor uses the
 * window's decor view as the root. A missing id or a wrong view type throws during construction.
 * unbind clears the six fields and the four listeners, and it may run only once.
 */
package com.lornelio.musician.devices.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EnjoyEditPerformerInfoActivity_ViewBinding implements Unbinder {
  private EnjoyEditPerformerInfoActivity target;

  /**
   * Each of these four fields holds one click target so that unbind can detach its listener.
   */
  private View view2131296532;

  private View view2131296383;

  private View view2131296377;

  private View view2131296375;

  public EnjoyEditPerformerInfoActivity_ViewBinding(EnjoyEditPerformerInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnjoyEditPerformerInfoActivity_ViewBinding(final EnjoyEditPerformerInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.activity_enjoy_edit_performer_info_layout_container = Utils.findRequiredViewAsType(source, R.id.activity_enjoy_edit_performer_info_layout_container, "field 'activity_enjoy_edit_performer_info_layout_container'", LinearLayout.class);
    // The avatar is both a field and a click target, so it is looked up once, cast to
    // CircleImageView, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.circleImageView, "field 'circleImageView' and method 'onClick'");
    target.circleImageView = Utils.castView(view, R.id.circleImageView, "field 'circleImageView'", CircleImageView.class);
    view2131296532 = view;
    // A click that comes too soon after the previous one is dropped, so a quick double tap on the
    // avatar starts one permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_enjoy_edit_performer_info_layout_name = Utils.findRequiredViewAsType(source, R.id.activity_enjoy_edit_performer_info_layout_name, "field 'activity_enjoy_edit_performer_info_layout_name'", EditText.class);
    target.activity_enjoy_edit_performer_info_layout_instruments = Utils.findRequiredViewAsType(source, R.id.activity_enjoy_edit_performer_info_layout_instruments, "field 'activity_enjoy_edit_performer_info_layout_instruments'", TextView.class);
    target.activity_harp_home_title_ll_left_iv = Utils.findRequiredViewAsType(source, R.id.activity_harp_home_title_ll_left_iv, "field 'activity_harp_home_title_ll_left_iv'", ImageView.class);
    // The back area is also looked up once, used for the field and for the listener; the activity
    // finishes from onClick.
    view = Utils.findRequiredView(source, R.id.activity_harp_home_title_ll_left, "field 'activity_harp_home_title_ll_left' and method 'onClick'");
    target.activity_harp_home_title_ll_left = Utils.castView(view, R.id.activity_harp_home_title_ll_left, "field 'activity_harp_home_title_ll_left'", LinearLayout.class);
    view2131296383 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button and the instrument row are not fields of the activity; they are kept here
    // only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.activity_enjoy_new_main_switch_devices_layout_device_manage, "method 'onClick'");
    view2131296377 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_enjoy_edit_performer_info_layout_instruments_ll, "method 'onClick'");
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EnjoyEditPerformerInfoActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbind.
    target.activity_enjoy_edit_performer_info_layout_container = null;
    target.circleImageView = null;
    target.activity_enjoy_edit_performer_info_layout_name = null;
    target.activity_enjoy_edit_performer_info_layout_instruments = null;
    target.activity_harp_home_title_ll_left_iv = null;
    target.activity_harp_home_title_ll_left = null;

    // Each listener is removed before its reference is dropped, so none of the views still calls
    // into the activity.
    view2131296532.setOnClickListener(null);
    view2131296532 = null;
    view2131296383.setOnClickListener(null);
    view2131296383 = null;
    view2131296377.setOnClickListener(null);
    view2131296377 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
