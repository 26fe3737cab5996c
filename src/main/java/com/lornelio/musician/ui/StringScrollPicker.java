/*
 * A wheel picker of text rows built on ScrollPickerView. Each row's text size and colour are
 * interpolated between the centre-row and far-row values read from XML attributes, according to
 * how far the row is from the middle.
 */
package com.lornelio.musician.ui;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lornelio.musician.R;

/**
 * 文字滚轮：选中行文字最大、颜色为起始色，越远越小、越接近结束色
 */
public class StringScrollPicker extends ScrollPickerView<CharSequence> {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();
    private int mStartColor = Color.parseColor("#333333");
    private int mEndColor = Color.parseColor("#CCCCCC");
    private float mMaxTextSize;
    private float mMinTextSize;

    public StringScrollPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaxTextSize = sp(20);
        mMinTextSize = sp(14);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.StringScrollPicker);
        mStartColor = ta.getColor(R.styleable.StringScrollPicker_spv_start_color, mStartColor);
        mEndColor = ta.getColor(R.styleable.StringScrollPicker_spv_end_color, mEndColor);
        mMaxTextSize = ta.getDimension(R.styleable.StringScrollPicker_spv_max_text_size, mMaxTextSize);
        mMinTextSize = ta.getDimension(R.styleable.StringScrollPicker_spv_min_text_size, mMinTextSize);
        ta.recycle();
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void drawItem(Canvas canvas, CharSequence item, int position, float distance, float top, float itemHeight) {
        // fraction is 0 at the centre and 1 from half the visible count outward. With the base
        // default of 3 rows, a row 1 away gives 1 / 1.5 ≈ 0.67, so the text size is about 20 − 6 ×
        // 0.67 ≈ 16sp.
        float fraction = Math.min(1f, Math.abs(distance) / Math.max(1f, mVisibleItemCount / 2f));
        mPaint.setTextSize(mMaxTextSize - (mMaxTextSize - mMinTextSize) * fraction);
        // ArgbEvaluator blends each channel separately, so at fraction 0.5 the colour is halfway
        // between the start and end colours.
        mPaint.setColor((Integer) mArgbEvaluator.evaluate(fraction, mStartColor, mEndColor));
        String text = item == null ? "" : item.toString();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The baseline is shifted by half of ascent plus descent to centre the glyphs vertically
        // in the row.
        float y = top + itemHeight / 2f - (mPaint.ascent() + mPaint.descent()) / 2f;
        canvas.drawText(text, x, y, mPaint);
    }
}
