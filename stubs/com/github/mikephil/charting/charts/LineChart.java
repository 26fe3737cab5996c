/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls. A plain Canvas line chart: it keeps its
 * data, axes and limit lines and draws them in onDraw. Touch highlights the nearest entry and shows the marker;
 * when zoomed in along X, dragging (with deceleration) pans. Only the X direction zooms.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Each draw and each touch first calls prepare(), which resets xMin, xMax and the axis ranges from
 * the current data; onDraw then lays out the content rectangle, and px and py map values to pixels
 * through content, panOffset and zoomX. Every drawing and hit-test step reads this shared state,
 * so it depends on prepare (and, on draw, layoutContent) having run first. Unlike MPAndroidChart,
 * whose LineChart is a ViewGroup with viewport and renderer objects, here one View does all of
 * this itself.
 */
public class LineChart extends View implements LineDataProvider {

    private static final int GRID_COLOR = Color.rgb(220, 220, 220);

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private Description description = new Description();
    private LineData data;
    private String noDataText = "No chart data available.";
    private MarkerView marker;
    private Entry highlightedEntry;
    private ILineDataSet highlightedSet;
    private Highlight highlight;

    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    private boolean highlightPerDragEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;

    private float phaseX = 1f;
    private float phaseY = 1f;
    private float zoomX = 1f;
    /** Distance from the smallest x value to the left edge of the view, in data units. */
    private float panOffset;
    private float xMin;
    private float xMax;

    private final RectF content = new RectF();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int touchSlop;
    private final ScaleGestureDetector scaleDetector;
    private VelocityTracker velocityTracker;
    private float downX;
    private float lastX;
    private boolean dragging;
    private float flingVelocity;
    private long flingTime;

    private final Runnable fling = new Runnable() {
        @Override
        public void run() {
            long now = AnimationUtils.currentAnimationTimeMillis();
            panBy(flingVelocity * (now - flingTime) / 1000f);
            flingTime = now;
            flingVelocity *= dragDecelerationFrictionCoef;
            if (Math.abs(flingVelocity) >= 1f) {
                postOnAnimation(this);
            }
        }
    };

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoom(detector.getScaleFactor(), 1f, detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        highlightedEntry = null;
        invalidate();
    }

    /** Removes the data; the chart shows the no-data text. */
    public void clear() {
        setData(null);
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        dragDecelerationEnabled = enabled;
    }

    /** Share of the fling speed kept from one frame to the next. */
    public void setDragDecelerationFrictionCoef(float coef) {
        dragDecelerationFrictionCoef = Math.max(0f, Math.min(coef, 0.999f));
    }

    /** Whether dragging moves the highlight with the finger. */
    public void setHighlightPerDragEnabled(boolean enabled) {
        highlightPerDragEnabled = enabled;
    }

    /** Whether a pinch zooms along X. */
    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        // Only X zooms here, so zooming both axes together or one at a time comes to the same.
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    /**
     * Multiplies the X zoom by scaleX (never below the whole range), keeping the value under pixel x in place.
     * The Y range always fits the axis, so scaleY is not applied.
     */
    public void zoom(float scaleX, float scaleY, float x, float y) {
        boolean hasData = prepare();
        float fraction = content.width() > 0 ? Math.max(0f, Math.min(1f, (x - content.left) / content.width())) : 0f;
        float pivot = panOffset + fraction * visibleRange();
        zoomX = Math.max(1f, zoomX * scaleX);
        if (hasData) {
            panOffset = pivot - fraction * visibleRange();
            clampPan();
        }
        invalidate();
    }

    /** Reveals the line from left to right over durationX and grows it from the bottom over durationY. */
    public void animateXY(int durationX, int durationY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        int duration = Math.max(durationX, durationY);
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float elapsed = animation.getAnimatedFraction() * duration;
            phaseX = easingX.getInterpolation(durationX == 0 ? 1f : Math.min(1f, elapsed / durationX));
            phaseY = easingY.getInterpolation(durationY == 0 ? 1f : Math.min(1f, elapsed / durationY));
            invalidate();
        });
        animator.start();
    }

    /** Works out the X range and the axes' Y ranges; false when there is nothing to draw. */
    private boolean prepare() {
        if (data == null) {
            return false;
        }
        float yMin = Float.MAX_VALUE;
        float yMax = -Float.MAX_VALUE;
        xMin = Float.MAX_VALUE;
        xMax = -Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return false;
        }
        if (xMax == xMin) {
            xMax = xMin + 1;
        }
        axisLeft.calculate(yMin, yMax);
        axisRight.calculate(yMin, yMax);
        clampPan();
        return true;
    }

    private float visibleRange() {
        return (xMax - xMin) / zoomX;
    }

    private void clampPan() {
        panOffset = Math.max(0f, Math.min(panOffset, (xMax - xMin) - visibleRange()));
    }

    private void panBy(float pixels) {
        if (content.width() <= 0) {
            return;
        }
        panOffset += pixels / content.width() * visibleRange();
        clampPan();
        invalidate();
    }

    private float px(float x) {
        return content.left + (x - xMin - panOffset) / visibleRange() * content.width();
    }

    private float py(YAxis axis, float y) {
        float min = axis.getAxisMinimum();
        return content.bottom - (y - min) / (axis.getAxisMaximum() - min) * content.height();
    }

    private float dp(float value) {
        return value * density;
    }

    /** Label values between min and max: a rounded step no smaller than granularity, or exactly count if forced. */
    private static List<Float> labelValues(float min, float max, int count, float granularity, boolean force) {
        List<Float> values = new ArrayList<>();
        count = Math.max(2, count);
        if (force) {
            for (int i = 0; i < count; i++) {
                values.add(min + i * (max - min) / (count - 1));
            }
            return values;
        }
        double step = (max - min) / (count - 1);
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        step = Math.max(Math.ceil(step / magnitude) * magnitude, granularity);
        double first = Math.ceil(min / step) * step;
        for (int i = 0; first + i * step <= max + step * 1e-3; i++) {
            values.add((float) (first + i * step));
        }
        return values;
    }

    private List<Float> yLabels(YAxis axis) {
        return labelValues(axis.getAxisMinimum(), axis.getAxisMaximum(), axis.getLabelCount(),
                axis.getGranularity(), axis.isForceLabelsEnabled());
    }

    private float labelWidth(YAxis axis) {
        textPaint.setTextSize(dp(axis.getTextSize()));
        float width = 0;
        for (float value : yLabels(axis)) {
            width = Math.max(width, textPaint.measureText(axis.getFormattedLabel(value)));
        }
        return width;
    }

    private boolean hasLegendLabels() {
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getLabel() != null && !set.getLabel().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    private void layoutContent() {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float bottom = getHeight() - getPaddingBottom();
        left += axisLeft.isEnabled() ? labelWidth(axisLeft) + dp(6) : dp(8);
        right -= axisRight.isEnabled() ? labelWidth(axisRight) + dp(6) : dp(8);
        if (xAxis.isEnabled()) {
            bottom -= dp(xAxis.getTextSize()) + dp(6);
        }
        if (!legend.isDrawInsideEnabled() && hasLegendLabels()) {
            bottom -= dp(legend.getTextSize()) + dp(4);
        }
        content.set(left, getPaddingTop() + dp(8), right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepare()) {
            textPaint.setColor(Color.GRAY);
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        layoutContent();
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft, true);
        drawYAxis(canvas, axisRight, false);
        drawXAxis(canvas);
        drawLimitLines(canvas);

        int save = canvas.save();
        canvas.clipRect(content);
        for (ILineDataSet set : data.getDataSets()) {
            drawDataSet(canvas, set);
        }
        drawHighlightLine(canvas);
        canvas.restoreToCount(save);

        if (drawBorders) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(1));
            paint.setPathEffect(null);
            paint.setColor(Color.BLACK);
            canvas.drawRect(content, paint);
        }
        drawLegend(canvas);
        drawDescription(canvas);
        if (marker != null && highlight != null) {
            marker.draw(canvas, px(highlight.getX()), py(axisLeft, highlight.getY()));
        }
    }

    private void drawYAxis(Canvas canvas, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) {
            return;
        }
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float textX = leftSide ? content.left - dp(4) : content.right + dp(4);
        for (float value : yLabels(axis)) {
            float y = py(axis, value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setPathEffect(null);
                paint.setColor(GRID_COLOR);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            canvas.drawText(axis.getFormattedLabel(value), textX, y + textPaint.getTextSize() / 3f, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas) {
        if (!xAxis.isEnabled()) {
            return;
        }
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        float start = xMin + panOffset;
        for (float value : labelValues(start, start + visibleRange(), xAxis.getLabelCount(), 0f, false)) {
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(1f);
                paint.setPathEffect(null);
                paint.setColor(GRID_COLOR);
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            canvas.drawText(xAxis.getFormattedLabel(value), x, content.bottom + dp(4) + textPaint.getTextSize(),
                    textPaint);
        }
    }

    private void drawLimitLines(Canvas canvas) {
        // Only the left axis's limit lines are drawn. The library also renders the limit lines of
        // the right Y axis and of the X axis.
        for (LimitLine line : axisLeft.getLimitLines()) {
            float y = py(axisLeft, line.getLimit());
            if (y < content.top || y > content.bottom) {
                continue;
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line.getLineWidth()));
            paint.setPathEffect(null);
            paint.setColor(line.getLineColor());
            canvas.drawLine(content.left, y, content.right, y, paint);
            if (line.getLabel() != null && !line.getLabel().isEmpty()) {
                textPaint.setColor(line.getLineColor());
                textPaint.setTextSize(dp(line.getTextSize()));
                textPaint.setTextAlign(Paint.Align.RIGHT);
                float textY = line.getLabelPosition() == LimitLine.LimitLabelPosition.RIGHT_TOP
                        ? y - dp(2) : y + dp(2) + textPaint.getTextSize();
                canvas.drawText(line.getLabel(), content.right - dp(2), textY, textPaint);
            }
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set) {
        List<Entry> entries = set.getEntries();
        int count = (int) Math.ceil(entries.size() * phaseX);
        if (count == 0) {
            return;
        }
        float bottomValue = axisLeft.getAxisMinimum();
        float[] xs = new float[count];
        float[] ys = new float[count];
        path.reset();
        for (int i = 0; i < count; i++) {
            Entry e = entries.get(i);
            xs[i] = px(e.getX());
            // Every set is scaled against the left axis, whatever its axis dependency. The library
            // maps each set to the Y axis it depends on.
            ys[i] = py(axisLeft, bottomValue + (e.getY() - bottomValue) * phaseY);
            if (i == 0) {
                path.moveTo(xs[i], ys[i]);
            } else if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                float cx = (xs[i - 1] + xs[i]) / 2f;
                path.cubicTo(cx, ys[i - 1], cx, ys[i], xs[i], ys[i]);
            } else {
                path.lineTo(xs[i], ys[i]);
            }
        }

        if (set.isDrawFilledEnabled()) {
            float fillValue = set.getFillFormatter() != null
                    ? set.getFillFormatter().getFillLinePosition(set, this) : bottomValue;
            float fillY = py(axisLeft, fillValue);
            Path fill = new Path(path);
            fill.lineTo(xs[count - 1], fillY);
            fill.lineTo(xs[0], fillY);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) content.left, (int) content.top, (int) content.right, (int) content.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
        }

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(set.getLineWidth()));
        paint.setPathEffect(null);
        paint.setColor(set.getColor());
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.FILL);
        float radius = dp(set.getCircleRadius());
        // Circles are drawn for every set, with no check of whether circles are enabled, and the
        // hole is always white. In the library, circles can be switched off per set and the hole
        // takes the set's hole color.
        for (int i = 0; i < count; i++) {
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(xs[i], ys[i], radius, paint);
            if (set.isDrawCircleHoleEnabled()) {
                paint.setColor(Color.WHITE);
                canvas.drawCircle(xs[i], ys[i], radius / 2f, paint);
            }
        }

        if (data.isDrawValuesEnabled()) {
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(dp(set.getValueTextSize()));
            textPaint.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < count; i++) {
                canvas.drawText(Utils.formatNumber(entries.get(i).getY()), xs[i], ys[i] - radius - dp(3), textPaint);
            }
        }
    }

    private void drawHighlightLine(Canvas canvas) {
        if (highlight == null) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dp(1));
        // Only a vertical indicator is drawn, in the set's line color. By default the library
        // draws both a vertical and a horizontal indicator, in the set's highlight color.
        paint.setColor(highlightedSet.getColor());
        paint.setPathEffect(highlightedSet.getDashPathEffectHighlight());
        float x = px(highlight.getX());
        canvas.drawLine(x, content.top, x, content.bottom, paint);
        paint.setPathEffect(null);
    }

    private void drawLegend(Canvas canvas) {
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setTextAlign(Paint.Align.LEFT);
        float x = content.left;
        float y = legend.isDrawInsideEnabled() ? content.bottom - dp(4) : getHeight() - getPaddingBottom() - dp(2);
        for (ILineDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label != null && !label.isEmpty()) {
                // Labels are drawn as text only. The library draws a colored legend form, a square
                // by default, before each label.
                canvas.drawText(label, x, y, textPaint);
                x += textPaint.measureText(label) + dp(8);
            }
        }
    }

    private void drawDescription(Canvas canvas) {
        if (!description.isEnabled() || description.getText() == null || description.getText().isEmpty()) {
            return;
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextSize(dp(8));
        textPaint.setTextAlign(Paint.Align.RIGHT);
        canvas.drawText(description.getText(), getWidth() - getPaddingRight() - dp(4),
                getHeight() - getPaddingBottom() - dp(4), textPaint);
    }

    /** Highlights the drawn entry nearest to touchX; with toggle, touching the highlighted entry again clears it. */
    private void highlightNearest(float touchX, boolean toggle) {
        // The nearest entry is chosen by pixel X distance alone, across all sets, with no distance
        // limit. The library also takes the touch's Y into account and highlights nothing beyond
        // its maximum highlight distance.
        Entry best = null;
        ILineDataSet bestSet = null;
        float bestDistance = Float.MAX_VALUE;
        for (ILineDataSet set : data.getDataSets()) {
            List<Entry> entries = set.getEntries();
            int count = (int) Math.ceil(entries.size() * phaseX);
            for (int i = 0; i < count; i++) {
                float distance = Math.abs(px(entries.get(i).getX()) - touchX);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = entries.get(i);
                    bestSet = set;
                }
            }
        }
        if (best == null) {
            return;
        }
        if (toggle && best == highlightedEntry) {
            highlightedEntry = null;
            highlight = null;
        } else if (best != highlightedEntry) {
            highlightedEntry = best;
            highlightedSet = bestSet;
            highlight = new Highlight(best.getX(), best.getY());
            if (marker != null) {
                marker.refreshContent(best, highlight);
            }
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || !prepare()) {
            return false;
        }
        if (scaleEnabled) {
            scaleDetector.onTouchEvent(event);
            if (scaleDetector.isInProgress()) {
                dragging = true;
                return true;
            }
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        // No double-tap gesture is handled here. In the library, double-tap zoom is on by default.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                removeCallbacks(fling);
                downX = event.getX();
                lastX = downX;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    if (dragEnabled) {
                        panBy(lastX - event.getX());
                    }
                    if (highlightPerDragEnabled) {
                        highlightNearest(event.getX(), false);
                    }
                }
                lastX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    highlightNearest(event.getX(), true);
                } else if (dragEnabled && dragDecelerationEnabled) {
                    velocityTracker.computeCurrentVelocity(1000);
                    flingVelocity = -velocityTracker.getXVelocity();
                    flingTime = AnimationUtils.currentAnimationTimeMillis();
                    postOnAnimation(fling);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return true;
    }
}
