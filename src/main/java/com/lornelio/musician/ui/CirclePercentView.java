/*
 * Draws a circular progress ring: a full background circle in a dark track color, then a rounded
 * arc in the progress color that starts at the top and sweeps clockwise. setPercentage and
 * setProgressColor change the sweep and color and request a redraw, and onDraw reads both on each
 * draw. The view is kept square so the ring stays round.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lornelio.musician.utils.DisplayUtil;

public class CirclePercentView extends View {
    public static final int WIDTH_RADIUS_RATIO = 8 ;
    private Paint mPaint;
    private int radius = WIDTH_RADIUS_RATIO;
    private int bgColor = Color.parseColor("#494949");
    private int progressColor = Color.parseColor("#6ee6c8");
    private  float  progressPercent ;
    private RectF rectF;


    public CirclePercentView(Context context) {
        super(context);
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Forces a square view whose height equals the measured width, e.g. a 200×120 measurement
     * becomes 200×200, so onDraw can use width/2 as both center coordinates.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        setMeasuredDimension(width,width);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centerX = getWidth()/2;
        // The stroke width is a whole pixel count, so the inset used below is computed in integer
        // arithmetic.
        int strokeWidth = DisplayUtil.dip2px(1.3f);

        // The paint is shared by both draws, so any shader is cleared before the track circle is
        // drawn.
        mPaint.setShader(null);
        mPaint.setStrokeWidth(strokeWidth);
        mPaint.setColor(bgColor);
        // The radius is inset by strokeWidth/3*2 using integer division, e.g. a 4px stroke gives
        // 4/3 = 1, times 2 = 2px, so the track radius is centerX - 2.
        canvas.drawCircle(centerX,centerX, centerX-strokeWidth/3*2,mPaint);

        // The arc bounds are built only on the first draw and reused, with the same inset as the
        // track circle so the arc lies on it.
        if (rectF == null){
            rectF = new RectF(strokeWidth/3*2,strokeWidth/3*2,getWidth()-strokeWidth/3*2,getHeight()-strokeWidth/3*2);
        }

        mPaint.setAntiAlias(true);
        mPaint.setColor(progressColor);
        // A start angle of -90 is twelve o'clock, and the sweep runs clockwise for progressPercent
        // degrees; useCenter false draws the arc alone, without wedges to the center.
        canvas.drawArc(rectF,-90, progressPercent,false,mPaint);

    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);
    }


    /**
     * Takes a fraction and stores degrees, e.g. 0.25 becomes 90, a quarter ring from twelve to
     * three o'clock; the value is not clamped.
     */
    public void setPercentage(float progress) {
        progressPercent = progress * 360;
        invalidate();
    }

    /**
     * Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
     * IllegalArgumentException for an unknown string.
     */
    public void setProgressColor(String color){
        progressColor = Color.parseColor(color);
        invalidate();
    }

}
