/*
 * Draws a translucent dark layer over the whole view with an optional circular hole.
 * setCircleLocation stores the circle and requests a redraw, and onDraw rebuilds a single path
 * each time from the current view size and circle.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 半透明遮罩，中间挖出一个圆形透明区域（人脸取景框）
 */
public class MyShadeView extends View {

    private final Paint shadePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path shadePath = new Path();
    private float circleX;
    private float circleY;
    private float radius;

    public MyShadeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        shadePaint.setStyle(Paint.Style.FILL);
        shadePaint.setColor(Color.parseColor("#99000000"));
    }

    /**
     * 设置圆形透明区域
     *
     * @param x      圆心 x（px）
     * @param y      圆心 y（px）
     * @param radius 半径（px）
     */
    public void setCircleLocation(float x, float y, float radius) {
        this.circleX = x;
        this.circleY = y;
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        shadePath.reset();
        // The EVEN_ODD fill leaves points that lie inside both the rectangle and the circle
        // unpainted, which cuts the hole. A radius of 0 or less, as in the initial state, draws
        // the layer with no hole.
        shadePath.setFillType(Path.FillType.EVEN_ODD);
        shadePath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (radius > 0) {
            shadePath.addCircle(circleX, circleY, radius, Path.Direction.CW);
        }
        canvas.drawPath(shadePath, shadePaint);
    }
}
