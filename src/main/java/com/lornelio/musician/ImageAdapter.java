/*
 * Binds banner entries to images loaded through Glide with a default placeholder. A click on an
 * entry opens the web page activity with that entry's link and title.
 */
package com.lornelio.musician;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.lornelio.musician.record.WebYsActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * 首页轮播图适配器，点击有链接的图片时打开网页
 */
public class ImageAdapter extends BannerImageAdapter<AdData> {

    /**
     * The activity is used both to start the web page and as Glide's lifecycle owner when binding
     * images.
     */
    private final FragmentActivity mActivity;

    public ImageAdapter(List<AdData> datas, FragmentActivity activity) {
        super(datas);
        mActivity = activity;
        setOnBannerListener(new OnBannerListener<AdData>() {
            @Override
            public void OnBannerClick(AdData data, int position) {
                // A null entry, or one with a null or empty link, ignores the click.
                if (data == null || TextUtils.isEmpty(data.getLink())) {
                    return;
                }
                Intent intent = new Intent(mActivity, WebYsActivity.class);
                intent.putExtra("url", data.getLink());
                intent.putExtra("title", data.getTitle());
                mActivity.startActivity(intent);
            }
        });
    }

    @Override
    public void onBindView(BannerImageHolder holder, AdData data, int position, int size) {
        Glide.with(mActivity)
                .load(data.getContent())
                .placeholder(R.mipmap.ad_default)
                .into(holder.imageView);
    }
}
