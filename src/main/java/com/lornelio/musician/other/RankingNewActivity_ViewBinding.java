/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. The
 * constructor looks up each id under the given root, which by default is the window's decor view,
 * and assigns it to the matching field; unbind sets every field to null.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class RankingNewActivity_ViewBinding implements Unbinder {
    private RankingNewActivity target;

    public RankingNewActivity_ViewBinding(RankingNewActivity target) {
        // Defaults the search root to the activity window's decor view, so the layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public RankingNewActivity_ViewBinding(RankingNewActivity target, View source) {
        this.target = target;

        // Each lookup fails at once if the id is missing or the view has another type; the quoted
        // text names the field in that error.
        target.lineLeft = Utils.findRequiredViewAsType(source, R.id.lineLeft, "field 'lineLeft'", TextView.class);
        target.lineRight = Utils.findRequiredViewAsType(source, R.id.lineRight, "field 'lineRight'", TextView.class);
        target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
        target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
        target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv, "field 'recyclerView'", RecyclerView.class);
        target.mTvFilter = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvFilter'", TextView.class);
        target.pop = Utils.findRequiredViewAsType(source, R.id.pop, "field 'pop'", ImageView.class);
        target.sm = Utils.findRequiredViewAsType(source, R.id.sm, "field 'sm'", RelativeLayout.class);
        target.bgPw = Utils.findRequiredViewAsType(source, R.id.bgPw, "field 'bgPw'", RelativeLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    }

    @Override
    public void unbind() {
        RankingNewActivity target = this.target;
        // A second unbind throws because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineLeft = null;
        target.lineRight = null;
        target.day = null;
        target.week = null;
        target.month = null;
        target.recyclerView = null;
        target.mTvFilter = null;
        target.pop = null;
        target.sm = null;
        target.bgPw = null;
        target.back = null;
    }
}
