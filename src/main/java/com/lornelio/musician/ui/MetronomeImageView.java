/*
 * A LinearLayout that inflates the view_metronome_img layout into itself and binds three
 * ImageViews (big, small and point) through ButterKnife. The show methods make each image visible,
 * and the getters return them so callers can change them further. The fields are package-visible
 * so that the binding class can assign them.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lornelio.musician.R;

public class MetronomeImageView extends LinearLayout {

    @BindView(R.id.metromne_big_img)
    ImageView mMetromneBigImg;
    @BindView(R.id.metromne_small_img)
    ImageView mMetromneSmallImg;
    @BindView(R.id.metromne_point_img)
    ImageView mMetromnePointImg;
    /**
     * Only a Context constructor is declared, so the view is built in code rather than inflated
     * from XML.
     */
    public MetronomeImageView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // With attachToRoot true, the layout's views become children of this view.
        View view =  LayoutInflater.from(context).inflate(R.layout.view_metronome_img, this, true);
        // Fills the @BindView fields; each view must exist in the inflated layout.
        ButterKnife.bind(this,view);

    }

    public void showMetromneBigImg(){
        mMetromneBigImg.setVisibility(VISIBLE);
    }
    public void showMetromneSmallImg(){
        mMetromneSmallImg.setVisibility(VISIBLE);
    }
    public void showMetromnePointImg(){
        mMetromnePointImg.setVisibility(VISIBLE);
    }

    public ImageView getMetromneBigImg() {
        return mMetromneBigImg;
    }
    public ImageView getMetromneSmallImg() {
        return mMetromneSmallImg;
    }
    public ImageView getMetromnePointImg() {
        return mMetromnePointImg;
    }

}
