/*
 * Builds and updates the row of metronome beat markers inside a LinearLayout. addView recreates
 * one MetronomeImageView per beat, and showHiteView shows the point image only on the child whose
 * index equals the beat.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.lornelio.musician.ui.MetronomeImageView;

/**
 * 节拍器拍点指示
 */
public class ViewUtils {

    /**
     * 按拍数重建拍点：第一拍为强拍（大图），其余为弱拍（小图）
     */
    public static void addView(LinearLayout layout, int count, Context context) {
        // Old markers are removed first, so a count of 0 or less leaves the row empty.
        layout.removeAllViews();
        for (int i = 0; i < count; i++) {
            MetronomeImageView view = new MetronomeImageView(context);
            view.getMetromneBigImg().setVisibility(i == 0 ? View.VISIBLE : View.GONE);
            view.getMetromneSmallImg().setVisibility(i == 0 ? View.GONE : View.VISIBLE);
            view.getMetromnePointImg().setVisibility(View.GONE);
            // Zero width with weight 1 splits the row's width evenly between the markers.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            params.gravity = Gravity.CENTER;
            layout.addView(view, params);
        }
    }

    /**
     * 高亮当前拍（从 0 开始），beat 超出范围时全部不高亮
     */
    public static void showHiteView(int beat, LinearLayout layout) {
        // The child index is compared with beat, so -1 (the beat in the stop event) hides every
        // point.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child instanceof MetronomeImageView) {
                ((MetronomeImageView) child).getMetromnePointImg()
                        .setVisibility(i == beat ? View.VISIBLE : View.GONE);
            }
        }
    }
}
