/*
 * Fills a MetronomeImageView's three image fields by looking up their ids under a source view, and
 * clears them again in unbind. unbind is allowed once; target being null marks bindings that are
 * already cleared.
 */
package com.lornelio.musician.ui;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class MetronomeImageView_ViewBinding implements Unbinder {
  private MetronomeImageView target;

  /**
   * Uses the target view itself as the root for the id lookups.
   */
  public MetronomeImageView_ViewBinding(MetronomeImageView target) {
    this(target, target);
  }

  public MetronomeImageView_ViewBinding(MetronomeImageView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView.
    target.mMetromneBigImg = Utils.findRequiredViewAsType(source, R.id.metromne_big_img, "field 'mMetromneBigImg'", ImageView.class);
    target.mMetromneSmallImg = Utils.findRequiredViewAsType(source, R.id.metromne_small_img, "field 'mMetromneSmallImg'", ImageView.class);
    target.mMetromnePointImg = Utils.findRequiredViewAsType(source, R.id.metromne_point_img, "field 'mMetromnePointImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    MetronomeImageView target = this.target;
    // A second unbind throws IllegalStateException because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMetromneBigImg = null;
    target.mMetromneSmallImg = null;
    target.mMetromnePointImg = null;
  }
}
