/*
 * Connects a ClientPianoTestActivity to its layout. The constructor looks up each required view by
 * resource ID and stores it in the activity's fields. It also attaches debounced click listeners
 * to four views, and every one of them forwards to the activity's single onClick method. unbind
 * reverses this by nulling the same fields and detaching the listeners, and a second call throws.
 */
package com.lornelio.musician.practise;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class ClientPianoTestActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so null here marks a binding that has already
   * been released.
   */
  private ClientPianoTestActivity target;

  /**
   * Kept so unbind can detach the listener. The back and tool-right views get no activity field,
   * so these references are the only way back to them.
   */
  private View startClickView;

  private View backClickView;

  private View toolRightClickView;

  private View findClickView;

  /**
   * Searches from the window's decor view, so lookups cover the whole window. The activity's
   * content must already be set, or the first required lookup throws.
   */
  public ClientPianoTestActivity_ViewBinding(ClientPianoTestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ClientPianoTestActivity_ViewBinding(final ClientPianoTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the ID is absent or the view has a
    // different type. The quoted text names the field in that error, so a layout mismatch fails
    // here at bind time rather than later as a null dereference.
    target.white_recycler = Utils.findRequiredViewAsType(source, R.id.white_recycler, "field 'white_recycler'", RecyclerView.class);
    target.black_recycler = Utils.findRequiredViewAsType(source, R.id.black_recycler, "field 'black_recycler'", RecyclerView.class);
    target.white_recycler_small = Utils.findRequiredViewAsType(source, R.id.white_recycler_small, "field 'white_recycler_small'", RecyclerView.class);
    target.black_recycler_small = Utils.findRequiredViewAsType(source, R.id.black_recycler_small, "field 'black_recycler_small'", RecyclerView.class);
    target.activity_client_keys_test_sv = Utils.findRequiredViewAsType(source, R.id.activity_client_keys_test_sv, "field 'activity_client_keys_test_sv'", HorizontalScrollView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.activity_client_keys_test_title_tv, "field 'title_tv'", TextView.class);
    // The view is fetched once and reused for the field, the saved reference and the listener, so
    // all three refer to the same object.
    View view = Utils.findRequiredView(source, R.id.activity_client_keys_test_start, "field 'activity_client_keys_test_start' and method 'onClick'");
    target.activity_client_keys_test_start = Utils.castView(view, R.id.activity_client_keys_test_start, "field 'activity_client_keys_test_start'", Button.class);
    startClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap normally reaches onClick once. The clicked view is passed through, and it
    // is the only thing that tells the handler which of the four views fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_keys_test_find, "field 'activity_client_keys_test_find' and method 'onClick'");
    target.activity_client_keys_test_find = Utils.castView(view, R.id.activity_client_keys_test_find, "field 'activity_client_keys_test_find'", TextView.class);
    findClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activity_client_keys_test_time_rl_layout_collection = Utils.findRequiredViewAsType(source, R.id.activity_client_keys_test_time_rl_layout_collection, "field 'activity_client_keys_test_time_rl_layout_collection'", TextView.class);
    target.activity_client_keys_test_time_rl_layout_time = Utils.findRequiredViewAsType(source, R.id.activity_client_keys_test_time_rl_layout_time, "field 'activity_client_keys_test_time_rl_layout_time'", TextView.class);
    target.activity_client_keys_test_key_status = Utils.findRequiredViewAsType(source, R.id.activity_client_keys_test_key_status, "field 'activity_client_keys_test_key_status'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.cjBg, "field 'bg'", RelativeLayout.class);
    // Only a listener is attached here because the activity has no field for this view, but the
    // lookup still throws if the ID is missing.
    view = Utils.findRequiredView(source, R.id.activity_client_keys_test_back_img, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_client_keys_test_tool_right_tv, "method 'onClick'");
    toolRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying into a local before clearing this.target lets this call finish its cleanup, while
    // any later call sees null and throws.
    ClientPianoTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.white_recycler = null;
    target.black_recycler = null;
    target.white_recycler_small = null;
    target.black_recycler_small = null;
    target.activity_client_keys_test_sv = null;
    target.title_tv = null;
    target.activity_client_keys_test_start = null;
    target.activity_client_keys_test_find = null;
    target.activity_client_keys_test_time_rl_layout_collection = null;
    target.activity_client_keys_test_time_rl_layout_time = null;
    target.activity_client_keys_test_key_status = null;
    target.bg = null;

    // Each listener captures the activity, so detaching them keeps the views from holding it after
    // unbind. All four fields are non-null here because the constructor assigns them before
    // returning.
    startClickView.setOnClickListener(null);
    startClickView = null;
    findClickView.setOnClickListener(null);
    findClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    toolRightClickView.setOnClickListener(null);
    toolRightClickView = null;
  }
}
