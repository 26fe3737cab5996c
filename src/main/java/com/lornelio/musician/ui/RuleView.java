/*
 * A horizontal ruler from 0 to 240 that sits inside a MyHorizontalScrollView. The scroll offset is
 * passed in through setScrollerChanaged and converted to a value at one tick per 8dp. The listener
 * is called when that value changes, and once the offset stops changing for 150 ms the ruler is
 * smoothly scrolled onto the nearest tick. The view is measured as the ruler length plus one
 * visible width, so both end ticks can reach the centre pointer. setHorizontalScrollView must be
 * called before measuring, drawing or scrolling, because all three use the scroll view.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 刻度尺选择器：放在 MyHorizontalScrollView 中，左右滑动选择数值（练琴目标分钟数），
 * 中心指针所对的刻度即当前值，停止滑动后对齐到最近的刻度。
 */
public class RuleView extends View {

    private static final int MIN_VALUE = 0;
    private static final int MAX_VALUE = 240;

    private final Paint scalePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final float scaleSpace;
    private final float shortScale;
    private final float middleScale;
    private final float longScale;

    private MyHorizontalScrollView horizontalScrollView;
    private OnChangedListener onChangedListener;
    /**
     * This is the last reported value. It starts at 0, so a first scroll that stays on 0 does not
     * call the listener.
     */
    private int currentValue = MIN_VALUE;
    /**
     * The latest scroll offset, used only to place the pointer in onDraw.
     */
    private int scrollX;

    /**
     * Posted with a delay by setScrollerChanaged and cancelled on every new scroll event, so it
     * runs only once scrolling pauses.
     */
    private final Runnable alignRunnable = new Runnable() {
        @Override
        public void run() {
            horizontalScrollView.smoothScrollTo(valueToScrollX(currentValue), 0);
        }
    };

    public RuleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleSpace = dp(8);
        shortScale = dp(12);
        middleScale = dp(18);
        longScale = dp(26);

        scalePaint.setColor(Color.parseColor("#CCCCCC"));
        scalePaint.setStrokeWidth(dp(1));
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        pointerPaint.setColor(Color.parseColor("#31CEB4"));
        pointerPaint.setStrokeWidth(dp(2));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setHorizontalScrollView(MyHorizontalScrollView horizontalScrollView) {
        this.horizontalScrollView = horizontalScrollView;
        // 滚动容器宽度确定或变化后重新测量，保证两端留白为半个可视宽度
        horizontalScrollView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // Only width changes matter, because the measured width depends on the scroll view's
            // width. Posting the request avoids asking for layout from inside a layout pass.
            if (right - left != oldRight - oldLeft) {
                post(this::requestLayout);
            }
        });
        requestLayout();
    }

    public void onChangedListener(OnChangedListener onChangedListener) {
        this.onChangedListener = onChangedListener;
    }

    /**
     * 滚动位置变化：换算为刻度值，停止滑动后对齐刻度
     */
    public void setScrollerChanaged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        this.scrollX = scrollX;
        // Example with 8dp ticks at density 2 (16px per tick): scrollX 100 gives 100 / 16 = 6.25,
        // which rounds to 6. The result is then clamped to 0..240.
        int value = Math.round(scrollX / scaleSpace) + MIN_VALUE;
        value = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
        if (value != currentValue) {
            currentValue = value;
            onChangedListener.onChanged(value);
        }
        invalidate();
        removeCallbacks(alignRunnable);
        // No alignment is posted when the offset already sits exactly on the tick, which also ends
        // the loop once smoothScrollTo lands there.
        if (scrollX != valueToScrollX(currentValue)) {
            postDelayed(alignRunnable, 150);
        }
    }

    /**
     * 滚动到指定刻度值
     */
    public void setScaleScroll(int value) {
        currentValue = Math.max(MIN_VALUE, Math.min(MAX_VALUE, value));
        // This jumps without animation. currentValue is set directly here and the listener is not
        // called.
        horizontalScrollView.scrollTo(valueToScrollX(currentValue), 0);
        invalidate();
    }

    /**
     * This is the inverse of the conversion in setScrollerChanaged: value 6 with 16px ticks maps
     * back to 96px.
     */
    private int valueToScrollX(int value) {
        return Math.round((value - MIN_VALUE) * scaleSpace);
    }

    /**
     * 两端各留半个可视宽度，使最小、最大刻度都能滚动到中心
     */
    private int visibleWidth() {
        // Before the scroll view has been laid out its width is 0, so the screen width is used
        // instead.
        if (horizontalScrollView.getWidth() > 0) {
            return horizontalScrollView.getWidth();
        }
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is 240 tick spaces plus one visible width, which leaves half a width of blank
        // space on each side. The height is the long tick plus 30dp for the labels, subject to the
        // parent's height spec.
        int width = (int) ((MAX_VALUE - MIN_VALUE) * scaleSpace) + visibleWidth();
        int height = resolveSize((int) (longScale + dp(30)), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Tick 0 is drawn half a visible width in, which is where the pointer sits when scrollX is
        // 0.
        float start = visibleWidth() / 2f;
        float textY = longScale + dp(6) - textPaint.ascent();
        for (int value = MIN_VALUE; value <= MAX_VALUE; value++) {
            float x = start + (value - MIN_VALUE) * scaleSpace;
            float length;
            // Every 10th value gets a long tick and a label, every 5th gets a medium tick, and the
            // rest get short ticks.
            if (value % 10 == 0) {
                length = longScale;
                canvas.drawText(String.valueOf(value), x, textY, textPaint);
            } else if (value % 5 == 0) {
                length = middleScale;
            } else {
                length = shortScale;
            }
            canvas.drawLine(x, 0, x, length, scalePaint);
        }
        // Adding scrollX keeps the pointer at the centre of the visible area while the ruler
        // scrolls under it.
        float pointerX = scrollX + start;
        canvas.drawLine(pointerX, 0, pointerX, longScale + dp(4), pointerPaint);
    }

    public interface OnChangedListener {
        void onChanged(int value);
    }
}
