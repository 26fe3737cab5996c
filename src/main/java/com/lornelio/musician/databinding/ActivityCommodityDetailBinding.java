/*
 * Looks up the fifteen child views of the activity_commodity_detail layout by resource ID and
 * keeps them in final fields next to the root ConstraintLayout, so callers reach each view without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or hand an already inflated root straight to bind. bind checks each ID in
 * a fixed order and stops at the first view it cannot find, throwing with that ID's resource name;
 * otherwise it builds the instance through the private constructor, which only stores the
 * references.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.youth.banner.Banner;

/**
 * Instances come only from bind, since the constructor is private; every field is final and set
 * once, so one binding always refers to the views of a single inflated root.
 */
public final class ActivityCommodityDetailBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the view it is given to ConstraintLayout, so the
     * layout's top element must be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner adBannerT;

    @NonNull
    public final ConstraintLayout con;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivIcon;

    /**
     * Typed as TextView, so the view under R.id.iv_list must be a TextView or a subclass;
     * otherwise the assignment in bind fails with a ClassCastException.
     */
    @NonNull
    public final TextView ivList;

    @NonNull
    public final TextView send;

    @NonNull
    public final ConstraintLayout topCon;

    @NonNull
    public final TextView tvBanner;

    @NonNull
    public final TextView tvHy;

    @NonNull
    public final TextView tvJf;

    @NonNull
    public final TextView tvJs;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSj;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTitleBar;

    private ActivityCommodityDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner adBannerT,
            @NonNull ConstraintLayout con, @NonNull ImageView ivBack, @NonNull ImageView ivIcon,
            @NonNull TextView ivList, @NonNull TextView send, @NonNull ConstraintLayout topCon,
            @NonNull TextView tvBanner, @NonNull TextView tvHy, @NonNull TextView tvJf, @NonNull TextView tvJs,
            @NonNull TextView tvName, @NonNull TextView tvSj, @NonNull TextView tvSub, @NonNull TextView tvTitleBar) {
        this.rootView = rootView;
        this.adBannerT = adBannerT;
        this.con = con;
        this.ivBack = ivBack;
        this.ivIcon = ivIcon;
        this.ivList = ivList;
        this.send = send;
        this.topCon = topCon;
        this.tvBanner = tvBanner;
        this.tvHy = tvHy;
        this.tvJf = tvJf;
        this.tvJs = tvJs;
        this.tvName = tvName;
        this.tvSj = tvSj;
        this.tvSub = tvSub;
        this.tvTitleBar = tvTitleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCommodityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than parent, and parent only supplies layout params; attaching is done by hand so bind
        // still receives the layout root.
        View root = inflater.inflate(R.layout.activity_commodity_detail, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommodityDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block sends every failed lookup to the single throw below; id always holds
        // the ID of the last lookup tried, so the message names the first view that was missing.
        missingId: {
            // Lookups run in field order: if both ad_banner_t and con were absent, the exception
            // would name only ad_banner_t.
            id = R.id.ad_banner_t;
            Banner adBannerT = ViewBindings.findChildViewById(rootView, id);
            if (adBannerT == null) {
                break missingId;
            }

            id = R.id.con;
            ConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
            if (con == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_list;
            TextView ivList = ViewBindings.findChildViewById(rootView, id);
            if (ivList == null) {
                break missingId;
            }

            id = R.id.send;
            TextView send = ViewBindings.findChildViewById(rootView, id);
            if (send == null) {
                break missingId;
            }

            id = R.id.topCon;
            ConstraintLayout topCon = ViewBindings.findChildViewById(rootView, id);
            if (topCon == null) {
                break missingId;
            }

            id = R.id.tvBanner;
            TextView tvBanner = ViewBindings.findChildViewById(rootView, id);
            if (tvBanner == null) {
                break missingId;
            }

            id = R.id.tv_hy;
            TextView tvHy = ViewBindings.findChildViewById(rootView, id);
            if (tvHy == null) {
                break missingId;
            }

            id = R.id.tv_jf;
            TextView tvJf = ViewBindings.findChildViewById(rootView, id);
            if (tvJf == null) {
                break missingId;
            }

            id = R.id.tv_js;
            TextView tvJs = ViewBindings.findChildViewById(rootView, id);
            if (tvJs == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sj;
            TextView tvSj = ViewBindings.findChildViewById(rootView, id);
            if (tvSj == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tv_title_bar;
            TextView tvTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBar == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups found a view.
            return new ActivityCommodityDetailBinding((ConstraintLayout) rootView, adBannerT, con, ivBack, ivIcon,
                    ivList, send, topCon, tvBanner, tvHy, tvJf, tvJs, tvName, tvSj, tvSub, tvTitleBar);
        }
        // getResourceName turns the numeric ID into a readable name for the message; because a
        // NullPointerException is thrown, callers that catch that type also catch a missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
