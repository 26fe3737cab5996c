/*
 * Binds PracticeDetailSearchActivity's six @BindView fields to views in a given root, by default
 * the window's decor view, and clears them again on unbind. Each lookup throws with a message
 * naming the field if the id is absent or the view has the wrong type.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class PracticeDetailSearchActivity_ViewBinding implements Unbinder {
  private PracticeDetailSearchActivity target;

  public PracticeDetailSearchActivity_ViewBinding(PracticeDetailSearchActivity target) {
    // Searching from the decor view means the activity's content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public PracticeDetailSearchActivity_ViewBinding(PracticeDetailSearchActivity target, View source) {
    this.target = target;

    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
    target.tvListCount = Utils.findRequiredViewAsType(source, R.id.tv_list_count, "field 'tvListCount'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    PracticeDetailSearchActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
    target.tvSub = null;
    target.tvListCount = null;
    target.recyclerView = null;
    target.ivBack = null;
  }
}
