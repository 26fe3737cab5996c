/*
 * Binds the eight views of MusicBaseDetailActivity by resource id and clears them again. The
 * activity-only constructor uses the window's decor view as the search root. Each lookup requires
 * the view to exist and to have the stated type. unbind nulls the target first, then every bound
 * field, so a second call throws instead of running twice. The views must be bound before the
 * activity code reads them, and unbind ends their use.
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

public class MusicBaseDetailActivity_ViewBinding implements Unbinder {
  private MusicBaseDetailActivity target;

  @UiThread
  public MusicBaseDetailActivity_ViewBinding(MusicBaseDetailActivity target) {
    // Delegates to the two-argument constructor with the decor view, which contains every id from
    // the activity's content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MusicBaseDetailActivity_ViewBinding(MusicBaseDetailActivity target, View source) {
    // target is kept only so that unbind can reach the same activity's fields later.
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.mv = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mv'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // The field named price2 is bound to the view with id tv3, not to a view with a matching id.
    target.price2 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'price2'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicBaseDetailActivity target = this.target;
    // target doubles as the "already unbound" flag, since it is set to null right after this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to these views.
    target.back = null;
    target.mv = null;
    target.title = null;
    target.price = null;
    target.price2 = null;
    target.pay = null;
    target.mRv = null;
    target.content = null;
  }
}
