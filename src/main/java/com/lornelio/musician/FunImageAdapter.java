/*
 * Shows each AdData's content address as a commodity picture in a banner, with a placeholder while
 * it loads. No click listener is set here, unlike ImageAdapter.
 */
package com.lornelio.musician;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * 积分商品详情的商品图片轮播
 */
public class FunImageAdapter extends BannerImageAdapter<AdData> {

    public FunImageAdapter(List<AdData> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdData data, int position, int size) {
        Glide.with(holder.itemView)
                .load(data.getContent())
                .placeholder(R.drawable.funcommodity_banner)
                .into(holder.imageView);
    }
}
