/*
 * Binds the music test screen's views to fields of a TestMusicActivity and routes clicks on the
 * next button and seven music views to the activity's onClick. The constructor looks up each view
 * by resource id in a source view and fills the target's fields. It keeps its own references to
 * the clickable views so that unbind can later detach their listeners. unbind nulls the target's
 * view fields, removes those listeners and drops the target, and it may run only once per binding.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

/**
 * Holds the target between construction and unbind; a null target marks a binding that has already
 * been cleared.
 */
public class TestMusicActivity_ViewBinding implements Unbinder {
  private TestMusicActivity target;

  /**
   * The clickable views are kept here, not read back from the target, because most of them have no
   * field on the target and unbind must still reach them to remove their listeners.
   */
  private View nextView;

  private View music1View;

  private View music2View;

  private View music3View;

  private View music4View;

  private View music5View;

  private View music8View;

  private View music7View;

  @UiThread
  public TestMusicActivity_ViewBinding(TestMusicActivity target) {
    // With no source given, the lookup root is the activity window's decor view, so every id must
    // be somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestMusicActivity_ViewBinding(final TestMusicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class, so a layout missing any of these views fails here, at bind time, rather than
    // later on first use.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv4, "field 'tv4'", TextView.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv5, "field 'tv5'", TextView.class);
    target.tv7 = Utils.findRequiredViewAsType(source, R.id.tv7, "field 'tv7'", TextView.class);
    target.tv8 = Utils.findRequiredViewAsType(source, R.id.tv8, "field 'tv8'", TextView.class);
    // The next view is both a field and a click source, so it is looked up once, cast for the
    // field and kept in nextView for unbind.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // A debouncing listener drops a second click that arrives in quick succession, so a double tap
    // gives a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'type'", TextView.class);
    // music1 through music7 only get click handling; the activity tells them apart by the view id
    // passed to onClick.
    view = Utils.findRequiredView(source, R.id.music1, "method 'onClick'");
    music1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music2, "method 'onClick'");
    music2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music3, "method 'onClick'");
    music3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music4, "method 'onClick'");
    music4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music5, "method 'onClick'");
    music5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music8, "method 'onClick'");
    music8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.music7, "method 'onClick'");
    music7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestMusicActivity target = this.target;
    // Calling unbind a second time throws instead of running the listener removals again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv7 = null;
    target.tv8 = null;
    target.next = null;
    target.type = null;

    // Clearing each listener drops the anonymous listener, which holds a reference back to the
    // target activity.
    nextView.setOnClickListener(null);
    nextView = null;
    music1View.setOnClickListener(null);
    music1View = null;
    music2View.setOnClickListener(null);
    music2View = null;
    music3View.setOnClickListener(null);
    music3View = null;
    music4View.setOnClickListener(null);
    music4View = null;
    music5View.setOnClickListener(null);
    music5View = null;
    music8View.setOnClickListener(null);
    music8View = null;
    music7View.setOnClickListener(null);
    music7View = null;
  }
}
