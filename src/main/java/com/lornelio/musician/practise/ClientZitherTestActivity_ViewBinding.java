/*
 * Connects a ClientZitherTestActivity to its layout. The constructor resolves each required view
 * by ID, fills the activity's fields, and gives nine clickable views a debounced listener. Eight
 * of those views are ImageView, Button or CardView and have matching fields, while every listener
 * calls the activity's single onClick with the tapped view. unbind must run at most once: it
 * clears every field it filled, detaches the nine listeners and drops its own references. A second
 * call finds the target already null and throws.
 */
package com.lornelio.musician.practise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.StringScrollPicker;

public class ClientZitherTestActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses that null state to reject a repeated
   * call.
   */
  private ClientZitherTestActivity target;

  /**
   * The nine ...ClickView fields duplicate views the activity also holds, so unbind can still
   * reach them after it has nulled the activity's fields.
   */
  private View backImgClickView;

  private View dTransferClickView;

  private View gTransferClickView;

  private View cTransferClickView;

  private View bTransferClickView;

  private View fTransferClickView;

  private View eTransferClickView;

  private View aTransferClickView;

  private View startTestClickView;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   * Otherwise the first required lookup, the back image, throws IllegalStateException.
   */
  public ClientZitherTestActivity_ViewBinding(ClientZitherTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientZitherTestActivity_ViewBinding(final ClientZitherTestActivity target, View source) {
    this.target = target;

    // A single local View is reused for each clickable view: first fetched untyped, then cast for
    // the field, then given its listener.
    View view;
    // findRequiredView throws if the ID is missing, and castView throws if the view is not an
    // ImageView. The description string names both the field and the method so either failure
    // points at the right binding.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'back_img' and method 'onClick'");
    target.back_img = Utils.castView(view, R.id.back_img, "field 'back_img'", ImageView.class);
    backImgClickView = view;
    // The anonymous listener captures the final target parameter, so this view keeps the activity
    // reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field but no listener, so there is nothing for
    // unbind to detach for them beyond nulling the field.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    // StringScrollPicker is looked up like any other view. A layout that puts a different class at
    // this ID fails here with a type mismatch.
    target.activity_client_zither_test_wheel_view = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_wheel_view, "field 'activity_client_zither_test_wheel_view'", StringScrollPicker.class);
    // The seven transfer buttons, D, G, C, B, F, E and A in that order, are bound identically. For
    // a tap on the D button, DebouncingOnClickListener.onClick calls doClick with that Button,
    // which calls target.onClick(button), so onClick can only tell the seven apart by the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_d_transfer_btn, "field 'activity_client_zither_test_d_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_d_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_d_transfer_btn, "field 'activity_client_zither_test_d_transfer_btn'", Button.class);
    dTransferClickView = view;
    // Debouncing drops repeat taps that arrive before the listener re-enables itself, so rapid
    // double taps on a transfer button normally reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_g_transfer_btn, "field 'activity_client_zither_test_g_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_g_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_g_transfer_btn, "field 'activity_client_zither_test_g_transfer_btn'", Button.class);
    gTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_c_transfer_btn, "field 'activity_client_zither_test_c_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_c_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_c_transfer_btn, "field 'activity_client_zither_test_c_transfer_btn'", Button.class);
    cTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_b_transfer_btn, "field 'activity_client_zither_test_b_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_b_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_b_transfer_btn, "field 'activity_client_zither_test_b_transfer_btn'", Button.class);
    bTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_f_transfer_btn, "field 'activity_client_zither_test_f_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_f_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_f_transfer_btn, "field 'activity_client_zither_test_f_transfer_btn'", Button.class);
    fTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_e_transfer_btn, "field 'activity_client_zither_test_e_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_e_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_e_transfer_btn, "field 'activity_client_zither_test_e_transfer_btn'", Button.class);
    eTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_a_transfer_btn, "field 'activity_client_zither_test_a_transfer_btn' and method 'onClick'");
    target.activity_client_zither_test_a_transfer_btn = Utils.castView(view, R.id.activity_client_zither_test_a_transfer_btn, "field 'activity_client_zither_test_a_transfer_btn'", Button.class);
    aTransferClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The start-test control is cast to CardView, and the listener sits on the card itself. The
    // start-test text view bound further down is a separate lookup and gets no listener.
    view = Utils.findRequiredView(source, R.id.activity_client_zither_test_start_test, "field 'activity_client_zither_test_start_test' and method 'onClick'");
    target.activity_client_zither_test_start_test = Utils.castView(view, R.id.activity_client_zither_test_start_test, "field 'activity_client_zither_test_start_test'", CardView.class);
    startTestClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups are display-only views. Each still throws at bind time if absent, so
    // adding a layout variant without these IDs breaks the constructor.
    target.activity_client_zither_test_test_value = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_test_value, "field 'activity_client_zither_test_test_value'", TextView.class);
    target.activity_client_zither_test_test_text = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_test_text, "field 'activity_client_zither_test_test_text'", TextView.class);
    target.activity_client_zither_test_bass_iv = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_bass_iv, "field 'activity_client_zither_test_bass_iv'", ImageView.class);
    target.activity_client_zither_test_normal_iv = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_normal_iv, "field 'activity_client_zither_test_normal_iv'", ImageView.class);
    target.activity_client_zither_test_treble_iv = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_treble_iv, "field 'activity_client_zither_test_treble_iv'", ImageView.class);
    target.activity_client_zither_test_anima = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_anima, "field 'activity_client_zither_test_anima'", RelativeLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.activity_client_zither_test_start_rl = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_start_rl, "field 'activity_client_zither_test_start_rl'", RelativeLayout.class);
    target.activity_client_zither_test_start_test_tv = Utils.findRequiredViewAsType(source, R.id.activity_client_zither_test_start_test_tv, "field 'activity_client_zither_test_start_test_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local before clearing the field lets the nulling below proceed, while
    // any repeated call throws before touching views.
    ClientZitherTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields are nulled first so it no longer holds the view tree once unbind
    // returns; code that reads them afterwards will see null.
    target.back_img = null;
    target.title_tv = null;
    target.activity_client_zither_test_wheel_view = null;
    target.activity_client_zither_test_d_transfer_btn = null;
    target.activity_client_zither_test_g_transfer_btn = null;
    target.activity_client_zither_test_c_transfer_btn = null;
    target.activity_client_zither_test_b_transfer_btn = null;
    target.activity_client_zither_test_f_transfer_btn = null;
    target.activity_client_zither_test_e_transfer_btn = null;
    target.activity_client_zither_test_a_transfer_btn = null;
    target.activity_client_zither_test_start_test = null;
    target.activity_client_zither_test_test_value = null;
    target.activity_client_zither_test_test_text = null;
    target.activity_client_zither_test_bass_iv = null;
    target.activity_client_zither_test_normal_iv = null;
    target.activity_client_zither_test_treble_iv = null;
    target.activity_client_zither_test_anima = null;
    target.tv = null;
    target.activity_client_zither_test_start_rl = null;
    target.activity_client_zither_test_start_test_tv = null;

    // Each listener captures the activity, so clearing it breaks the view-to-activity reference.
    // These fields cannot be null here because the constructor sets all nine before returning.
    backImgClickView.setOnClickListener(null);
    backImgClickView = null;
    dTransferClickView.setOnClickListener(null);
    dTransferClickView = null;
    gTransferClickView.setOnClickListener(null);
    gTransferClickView = null;
    cTransferClickView.setOnClickListener(null);
    cTransferClickView = null;
    bTransferClickView.setOnClickListener(null);
    bTransferClickView = null;
    fTransferClickView.setOnClickListener(null);
    fTransferClickView = null;
    eTransferClickView.setOnClickListener(null);
    eTransferClickView = null;
    aTransferClickView.setOnClickListener(null);
    aTransferClickView = null;
    startTestClickView.setOnClickListener(null);
    startTestClickView = null;
  }
}
