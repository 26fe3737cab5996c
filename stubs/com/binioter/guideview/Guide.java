/*
 * Stand-in for GuideView (com.binioter:guideview:1.0.0), which no registry reachable here serves (it was published
 * on jcenter/JitPack only). Holds only the members the app calls. show() lays a dim overlay over the activity's
 * decor view, leaving a rounded hole around the target view, and places each component's view beside the target.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class Guide {

    private static final int ANCHOR_LEFT = 1;
    private static final int ANCHOR_TOP = 2;
    private static final int ANCHOR_RIGHT = 3;
    private static final int ANCHOR_BOTTOM = 4;
    private static final int FIT_START = 16;
    private static final int FIT_END = 32;

    private final GuideBuilder builder;
    private MaskView mask;

    Guide(GuideBuilder builder) {
        this.builder = builder;
    }

    public void show(Activity activity) {
        mask = new MaskView(activity);
        LayoutInflater inflater = activity.getLayoutInflater();
        for (Component component : builder.components) {
            mask.addView(component.getView(inflater));
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(mask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (builder.listener != null) {
            builder.listener.onShown();
        }
    }

    public void dismiss() {
        if (mask == null) {
            return;
        }
        ((ViewGroup) mask.getParent()).removeView(mask);
        mask = null;
        if (builder.listener != null) {
            builder.listener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF hole = new RectF();
        private final float density;

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            density = getResources().getDisplayMetrics().density;
            paint.setColor(Color.argb(builder.alpha, 0, 0, 0));
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
            measureChildren(widthMeasureSpec, heightMeasureSpec);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int[] target = new int[2];
            int[] self = new int[2];
            builder.targetView.getLocationInWindow(target);
            getLocationInWindow(self);
            float pad = builder.highTargetPadding * density;
            float left = target[0] - self[0];
            float top = target[1] - self[1];
            hole.set(left - pad, top - pad, left + builder.targetView.getWidth() + pad,
                    top + builder.targetView.getHeight() + pad);

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = builder.components.get(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case ANCHOR_LEFT:
                        x = hole.left - w;
                        y = along(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case ANCHOR_TOP:
                        x = along(component.getFitPosition(), hole.left, hole.right, w);
                        y = hole.top - h;
                        break;
                    case ANCHOR_RIGHT:
                        x = hole.right;
                        y = along(component.getFitPosition(), hole.top, hole.bottom, h);
                        break;
                    case ANCHOR_BOTTOM:
                        x = along(component.getFitPosition(), hole.left, hole.right, w);
                        y = hole.bottom;
                        break;
                    default:
                        x = hole.centerX() - w / 2f;
                        y = hole.centerY() - h / 2f;
                        break;
                }
                int cx = Math.round(x + component.getXOffset() * density);
                int cy = Math.round(y + component.getYOffset() * density);
                child.layout(cx, cy, cx + w, cy + h);
            }
        }

        /** Start of a view of the given size placed along the side running from start to end. */
        private float along(int fit, float start, float end, int size) {
            if (fit == FIT_START) {
                return start;
            }
            if (fit == FIT_END) {
                return end - size;
            }
            return (start + end - size) / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float corner = builder.highTargetCorner * density;
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            path.addRoundRect(hole, corner, corner, Path.Direction.CW);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && builder.autoDismiss) {
                dismiss();
            }
            return true;
        }
    }
}
