/*
 * Paints a white background with a light gray checkerboard of square cells 8 density-scaled pixels
 * wide, collecting every gray cell into one Path so all of them are drawn with a single call.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BackgroundView extends View {
    public BackgroundView(Context context) {
        super(context);
    }

    public BackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        int w = getWidth();
        int h = getHeight();

        // The int cast truncates: a density of 2 gives 16 px cells, and a density of 1.5 gives 12.
        int rectW = (int) (getContext().getResources().getDisplayMetrics().density * 8);

        Path gridPath = new Path();
        // 画灰色格子，奇数行从第一格开始，之后隔一格画一格
        for (int top = 0; top < h; top += rectW) {
            // The row index top / rectW picks each row's first cell, so odd rows (top = 16 with
            // rectW = 16 is row 1) start filled and even rows start empty. Flipping fill after
            // every cell then alternates neighbours.
            boolean fill = top / rectW % 2 == 1;

            for (int left = 0; left < w; left += rectW) {
                if (fill) {
                    gridPath.addRect(left, top, left + rectW, top + rectW, Path.Direction.CCW);
                }
                fill = !fill;
            }
        }

        Paint gridPaint = new Paint();
        gridPaint.setColor(Color.argb(255, 0xcc, 0xcc, 0xcc));
        canvas.drawPath(gridPath, gridPaint);
    }
}
