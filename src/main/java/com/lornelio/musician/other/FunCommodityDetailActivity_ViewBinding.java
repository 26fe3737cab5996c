/*
 * Looks up ten views of FunCommodityDetailActivity by id and assigns them to the activity's
 * fields. No click listeners are attached here, because the activity sets its own in onCreate.
 * unbind clears every field once.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.youth.banner.Banner;

public class FunCommodityDetailActivity_ViewBinding implements Unbinder {
    private FunCommodityDetailActivity target;

    public FunCommodityDetailActivity_ViewBinding(FunCommodityDetailActivity target) {
        // With no explicit root, views are searched in the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public FunCommodityDetailActivity_ViewBinding(FunCommodityDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type; the quoted labels appear
        // only in that error text and do not always match the field names.
        target.pointsLabelView = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tv'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'title'", TextView.class);
        target.pointsPriceView = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'jf'", TextView.class);
        target.introView = Utils.findRequiredViewAsType(source, R.id.tv_js, "field 'js'", TextView.class);
        target.coverImage = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'mv'", ImageView.class);
        target.send = Utils.findRequiredViewAsType(source, R.id.send, "field 'send'", TextView.class);
        target.marketPriceView = Utils.findRequiredViewAsType(source, R.id.tv_sj, "field 'sj'", TextView.class);
        target.membershipView = Utils.findRequiredViewAsType(source, R.id.tv_hy, "field 'hy'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.ad_banner_t, "field 'banner'", Banner.class);
        target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tvBanner, "field 'tvBanner'", TextView.class);
    }

    @Override
    public void unbind() {
        FunCommodityDetailActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field releases the views, so the activity no longer holds them after
        // unbinding.
        target.pointsLabelView = null;
        target.title = null;
        target.pointsPriceView = null;
        target.introView = null;
        target.coverImage = null;
        target.send = null;
        target.marketPriceView = null;
        target.membershipView = null;
        target.banner = null;
        target.tvBanner = null;
    }
}
