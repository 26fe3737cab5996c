/*
 * Image view that loads a network avatar through Glide and draws it clipped to a circle.
 * onSizeChanged rebuilds the circular clip path for each new size, and onDraw applies that clip
 * around the normal image drawing.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.lornelio.musician.R;

/**
 * 圆形头像
 */
public class AvatarView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 加载网络头像，无地址或失败时显示默认头像
     */
    public void loadFromUrl(String url) {
        Glide.with(this)
                .load(url)
                .centerCrop()
                .placeholder(R.mipmap.default_avatar)
                .error(R.mipmap.default_avatar)
                .fallback(R.mipmap.default_avatar)
                .into(this);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle is centred in the view with the shorter side as its diameter; a 120 × 80 px
        // view gets radius 40 at (60, 40).
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
