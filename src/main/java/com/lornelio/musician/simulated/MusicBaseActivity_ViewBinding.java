/*
 * Binds the three views of MusicBaseActivity by resource id and clears them again. The
 * activity-only constructor uses the window's decor view as the search root. unbind may run once;
 * a second call throws.
 */
package com.lornelio.musician.simulated;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class MusicBaseActivity_ViewBinding implements Unbinder {
  private MusicBaseActivity target;

  @UiThread
  public MusicBaseActivity_ViewBinding(MusicBaseActivity target) {
    // The window's decor view is the root of the whole content tree, so every id in the activity
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicBaseActivity_ViewBinding(MusicBaseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not the given type; the
    // quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicBaseActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call is detected here and rejected
    // rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.back = null;
    target.mRv = null;
  }
}
