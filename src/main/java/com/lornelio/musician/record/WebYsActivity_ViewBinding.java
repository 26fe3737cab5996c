/*
 * Fills WebYsActivity's ll_web, back and title fields with views found under the given root, and
 * nulls them again in unbind. A second unbind throws IllegalStateException because target is
 * already null.
 */
package com.lornelio.musician.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class WebYsActivity_ViewBinding implements Unbinder {
    private WebYsActivity target;

    public WebYsActivity_ViewBinding(WebYsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public WebYsActivity_ViewBinding(WebYsActivity target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is missing or the view has a
        // different class, so all three views must exist in the layout.
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title_bar, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        WebYsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_web = null;
        target.back = null;
        target.title = null;
    }
}
