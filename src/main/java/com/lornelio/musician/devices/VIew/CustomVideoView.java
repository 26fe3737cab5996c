/*
 * Only onMeasure is overridden; playback itself behaves exactly as in VideoView.
 */
package com.lornelio.musician.devices.VIew;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * VideoView 默认按视频比例测量自身，这里改为铺满布局参数给出的大小，
 * 横竖屏切换时由 setLayoutParams 决定播放区域。
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize returns the spec size for EXACTLY and AT_MOST, and the given 0 for
        // UNSPECIFIED. So an unconstrained axis measures as 0 instead of the video size.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
