/*
 * A wheel picker of PickerItem rows built on ScrollPickerView. It reads text colour, text size,
 * row height and the number of rows on each side from XML attributes. Each row's text is drawn
 * centred, with size and alpha shrinking as the row moves away from the middle, and two lines
 * frame the middle row. setItems hands the list to the base class and turns its position callback
 * into a callback that receives the selected item.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.lornelio.musician.R;

import java.util.List;

/**
 * 滚轮选择器（年 / 月 / 日 / 等级等）：中间一行为选中项，上下用分隔线标出。
 * setItems 设置条目与选中回调；setSelectedItemPosition 选中指定条目并回调。
 */
public class PickerView extends ScrollPickerView<PickerView.PickerItem> {

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextColor = Color.parseColor("#333333");
    private int mOtherTextColor = Color.parseColor("#999999");
    private float mTextSize;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextSize = sp(18);
        mItemHeight = (int) dp(44);
        int maxOffsetItemCount = 2;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PickerView);
        mTextColor = ta.getColor(R.styleable.PickerView_textColor, mTextColor);
        mTextSize = ta.getDimension(R.styleable.PickerView_textSize, mTextSize);
        mItemHeight = ta.getDimensionPixelSize(R.styleable.PickerView_itemHeight, mItemHeight);
        maxOffsetItemCount = ta.getInt(R.styleable.PickerView_preferredMaxOffsetItemCount, maxOffsetItemCount);
        ta.recycle();
        // The middle row plus the same count above and below it, so the default of 2 gives 5
        // visible rows. This replaces whatever visible count the base class read from its own
        // attribute.
        mVisibleItemCount = maxOffsetItemCount * 2 + 1;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(Color.parseColor("#E5E5E5"));
        mLinePaint.setStrokeWidth(dp(1));
    }

    /**
     * 设置条目，滚动停止或 setSelectedItemPosition 时回调选中的条目
     */
    public <T extends PickerItem> void setItems(final List<T> items, final OnItemSelectedListener<T> listener) {
        setData(items);
        // The position from the base class is used to index this same items list, which setData
        // has copied into the base class.
        setOnSelectedListener((picker, position) -> listener.onItemSelected(items.get(position)));
    }

    public void setSelectedItemPosition(int position) {
        setSelectedPosition(position);
    }

    public int getSelectedItemPosition() {
        return getSelectedPosition();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // This is the vertical centre of the content area. The lines sit half a row above and
        // below it, matching the middle row that ScrollPickerView centres.
        float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, center - itemHeight / 2f, getWidth(), center - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, center + itemHeight / 2f, getWidth(), center + itemHeight / 2f, mLinePaint);
    }

    @Override
    protected void drawItem(Canvas canvas, PickerItem item, int position, float distance, float top, float itemHeight) {
        // fraction is 0 on the middle row and reaches 1 at half the visible count away. With 5
        // rows, a row 1 away gives 1 / 2.5 = 0.4, so the text is 18sp × 0.9 = 16.2sp and alpha is
        // (int)(255 × 0.76) = 193.
        float fraction = Math.min(1f, Math.abs(distance) / Math.max(1f, mVisibleItemCount / 2f));
        mTextPaint.setTextSize(mTextSize * (1f - 0.25f * fraction));
        // Only a row within half a row of the centre gets the main colour. The setAlpha call that
        // follows replaces the colour's own alpha.
        mTextPaint.setColor(Math.abs(distance) < 0.5f ? mTextColor : mOtherTextColor);
        mTextPaint.setAlpha((int) (255 * (1f - 0.6f * fraction)));
        String text = item == null || item.getText() == null ? "" : item.getText();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // The baseline is shifted by half of ascent plus descent so the glyphs are centred
        // vertically in the row.
        float y = top + itemHeight / 2f - (mTextPaint.ascent() + mTextPaint.descent()) / 2f;
        canvas.drawText(text, x, y, mTextPaint);
    }

    public interface PickerItem {
        String getText();
    }

    public interface OnItemSelectedListener<T extends PickerItem> {
        void onItemSelected(T item);
    }
}
