/*
 * A base class for vertical wheel pickers. It keeps the item list, a fractional scroll position
 * counted in rows, and the selected index. Drags change the scroll position; on release the view
 * either flings with a Scroller or animates to a whole row. computeScroll advances the Scroller
 * each frame and, when it ends, snaps to a row and calls onScrollFinished, which updates the
 * selection and notifies the listener only on a change. onDraw places rows around the centre by
 * their distance from the scroll position and hands each one to the subclass's drawItem.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.lornelio.musician.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器基类：上下拖动 / 快速滑动，停止后对齐到最近的条目，选中条目在中间一行。
 * 条目的绘制由子类完成。
 */
public abstract class ScrollPickerView<T> extends View {

    /**
     * The view keeps its own list of the items, and setData replaces its contents.
     */
    private final List<T> mData = new ArrayList<>();
    /** 选中位置 */
    private int mSelectedPosition;
    /** 当前滚动位置（以条目为单位，整数时正好对齐） */
    private float mScrollPosition;
    /** 可见条目数 */
    protected int mVisibleItemCount = 3;
    /** 条目高度，0 表示按控件高度均分 */
    protected int mItemHeight;
    /**
     * An optional drawable stretched across the middle row, drawn behind the items.
     */
    private Drawable mCenterItemBackground;
    private OnSelectedListener mListener;

    private final Scroller mScroller;
    /**
     * Obtained on the first touch and recycled on up, cancel or detach.
     */
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * mDownY decides when the touch slop is passed, mLastY holds the previous event's y for
     * incremental dragging, and mMoved separates a drag from a tap on release.
     */
    private float mDownY;
    private float mLastY;
    private boolean mMoved;

    public ScrollPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrollPickerView);
        // Kept at 1 or more, so getItemHeight never divides by zero.
        mVisibleItemCount = Math.max(1, ta.getInt(R.styleable.ScrollPickerView_spv_visible_item_count, mVisibleItemCount));
        mCenterItemBackground = ta.getDrawable(R.styleable.ScrollPickerView_spv_center_item_background);
        ta.recycle();
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    protected float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setData(List<? extends T> data) {
        // Any running scroll is stopped first. The old selected index is kept if it is still in
        // range and otherwise clamped; the listener is not notified.
        mScroller.forceFinished(true);
        mData.clear();
        mData.addAll(data);
        mSelectedPosition = clamp(mSelectedPosition);
        mScrollPosition = mSelectedPosition;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        mListener = listener;
    }

    /**
     * 选中指定位置（超出范围时取最近的有效位置），并回调选中监听
     */
    protected void setSelectedPosition(int position) {
        // With no items there is nothing to select, and the listener is not called.
        if (mData.isEmpty()) {
            return;
        }
        mScroller.forceFinished(true);
        mSelectedPosition = clamp(position);
        mScrollPosition = mSelectedPosition;
        invalidate();
        if (mListener != null) {
            // Unlike a finished scroll, this notifies the listener even when the position is
            // unchanged.
            mListener.onSelected(this, mSelectedPosition);
        }
    }

    protected int getSelectedPosition() {
        return mSelectedPosition;
    }

    /**
     * Returns 0 for an empty list, so the stored index is usable once items arrive.
     */
    private int clamp(int position) {
        if (mData.isEmpty()) {
            return 0;
        }
        return Math.max(0, Math.min(mData.size() - 1, position));
    }

    /**
     * This is the fractional counterpart of clamp. With an empty list, size - 1 is -1 and the
     * result is 0.
     */
    private float clampScroll(float position) {
        return Math.max(0, Math.min(mData.size() - 1, position));
    }

    protected float getItemHeight() {
        // Uses the fixed height when one is set; otherwise the content height is split by the
        // visible count, so 200px over 5 rows gives 40px. Before layout the height is 0, and 1 is
        // returned so that callers dividing by it stay finite.
        if (mItemHeight > 0) {
            return mItemHeight;
        }
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height > 0 ? (float) height / mVisibleItemCount : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a fixed height each row is measured as 40dp, so 5 rows ask for 200dp plus
        // padding, subject to the parent's spec.
        int itemHeight = mItemHeight > 0 ? mItemHeight : (int) dp(40);
        int height = itemHeight * mVisibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // The top of the middle row is the content centre minus half a row.
        float centerTop = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - itemHeight / 2f;
        if (mCenterItemBackground != null) {
            mCenterItemBackground.setBounds(0, (int) centerTop, getWidth(), (int) (centerTop + itemHeight));
            mCenterItemBackground.draw(canvas);
        }
        if (mData.isEmpty()) {
            return;
        }
        // One extra row is drawn past each half of the visible area so that partly shown edge rows
        // are painted while scrolling. With 5 visible rows and a position of 3.4, half is 3, first
        // is 0 and last is 7 (or the last index if that is smaller).
        int half = mVisibleItemCount / 2 + 1;
        int first = Math.max(0, (int) Math.floor(mScrollPosition) - half);
        int last = Math.min(mData.size() - 1, (int) Math.ceil(mScrollPosition) + half);
        for (int i = first; i <= last; i++) {
            // A negative distance places the row above the centre. Each unit of distance moves the
            // row's top by one row height.
            float distance = i - mScrollPosition;
            drawItem(canvas, mData.get(i), i, distance, centerTop + distance * itemHeight, itemHeight);
        }
    }

    /**
     * 绘制一个条目
     *
     * @param distance   与中心选中行的距离（条目数，上负下正）
     * @param top        条目顶部 y
     * @param itemHeight 条目高度
     */
    protected abstract void drawItem(Canvas canvas, T item, int position, float distance, float top, float itemHeight);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled or empty picker falls back to the default View handling.
        if (!isEnabled() || mData.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        float itemHeight = getItemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mDownY = y;
                mLastY = y;
                mMoved = false;
                if (getParent() != null) {
                    // This keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the touch slop counts as a tap.
                if (!mMoved && Math.abs(y - mDownY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMoved) {
                    // Dragging down (y growing) lowers the scroll position and brings earlier
                    // items to the centre. For example, a 20px drag with 40px rows moves it back
                    // half a row.
                    mScrollPosition = clampScroll(mScrollPosition - (y - mLastY) / itemHeight);
                    invalidate();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mMoved) {
                    // Velocity is in pixels per second, capped at the system maximum fling speed.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    float velocity = mVelocityTracker.getYVelocity();
                    if (Math.abs(velocity) > mMinFlingVelocity) {
                        fling(velocity, itemHeight);
                    } else {
                        scrollToPosition(Math.round(mScrollPosition), itemHeight);
                    }
                } else {
                    // 点击上下的条目时滚动到该条目
                    float center = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    // A tap picks the row under the finger. Tapping 80px below the centre with
                    // 40px rows at position 2 scrolls to row 4, clamped to the list.
                    scrollToPosition(clamp(Math.round(mScrollPosition + (y - center) / itemHeight)), itemHeight);
                }
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still snaps to the nearest row, so the wheel does not come
                // to rest between items.
                scrollToPosition(Math.round(mScrollPosition), itemHeight);
                releaseVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    private void releaseVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    private void fling(float velocity, float itemHeight) {
        // The Scroller works in pixels, so the row position is multiplied by the row height. The
        // fling range runs from 0 to the last item's offset.
        int startY = Math.round(mScrollPosition * itemHeight);
        int maxY = Math.round((mData.size() - 1) * itemHeight);
        // Velocity is negated because moving the finger down lowers the scroll position.
        mScroller.fling(0, startY, 0, (int) -velocity, 0, 0, 0, maxY);
        // 让惯性滚动正好停在某个条目上
        int finalPosition = clamp(Math.round(mScroller.getFinalY() / itemHeight));
        mScroller.setFinalY(Math.round(finalPosition * itemHeight));
        invalidate();
    }

    private void scrollToPosition(int position, float itemHeight) {
        int startY = Math.round(mScrollPosition * itemHeight);
        int endY = Math.round(position * itemHeight);
        // If the view is already on the target row, it finishes at once so the selection and
        // listener still update.
        if (startY == endY) {
            onScrollFinished(position);
            return;
        }
        mScroller.startScroll(0, startY, 0, endY - startY, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            float itemHeight = getItemHeight();
            // The Scroller's pixel offset is converted back to rows and kept in range.
            mScrollPosition = clampScroll(mScroller.getCurrY() / itemHeight);
            if (mScroller.isFinished()) {
                int position = Math.round(mScrollPosition);
                // If the scroll ended a pixel or more away from a row, a short snap animation is
                // started; otherwise the position is settled exactly.
                if (Math.abs(mScrollPosition - position) * itemHeight >= 1) {
                    scrollToPosition(position, itemHeight);
                } else {
                    onScrollFinished(position);
                }
            }
            invalidate();
        }
    }

    private void onScrollFinished(int position) {
        // The position is set exactly to the integer row, and the listener is notified only when
        // the selection actually changed.
        mScrollPosition = position;
        invalidate();
        if (position != mSelectedPosition) {
            mSelectedPosition = position;
            if (mListener != null) {
                mListener.onSelected(this, position);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops any animation and frees the tracker when the view leaves the window.
        mScroller.forceFinished(true);
        releaseVelocityTracker();
    }

    public interface OnSelectedListener {
        void onSelected(ScrollPickerView scrollPickerView, int position);
    }
}
