/*
 * Draws a row of round page dots for a ViewPager and highlights the dot of the selected page.
 * setUpWithViewPager registers this view as the pager's page listener and takes the dot count from
 * the pager's adapter. onPageSelected stores the new index and redraws. Each onDraw recomputes the
 * dot centers from the current size and count, then fills the selected dot in mSelectColor and the
 * rest in mDotNormalColor. Sizes and colors come from styled attributes when the view is inflated
 * with them.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class IndicatorView extends View implements ViewPager.OnPageChangeListener {

    private Paint mCirclePaint;
    private Paint mTextPaint;
    private int mRadius;
    /**
     * Used as is only by the Context-only constructor; getAttr overwrites it.
     */
    private	int mSelectColor = Color.parseColor("#FFFFFF");
    private int mDotNormalColor;
    private int mTextColor;
    /**
     * Distance in pixels between neighbouring dot centers, not the gap between dot edges.
     */
    private int mSpace = 0;

    private int mCount;

    private List<Indicator> 	mIndicators;
    private OnIndicatorClickListener 	mOnIndicatorClickListener;
    private ViewPager mViewPager ;

    private int mSelectPosition = 0;
    private boolean mIsEnableClickSwitch = false;

    /**
     * Only stores the index; the highlight changes at the next draw.
     */
    public void setSelectPosition(int mSelectPosition) {
        this.mSelectPosition = mSelectPosition;
    }

    public void setEnableClickSwitch(boolean enable) {
        this.mIsEnableClickSwitch = enable;
    }



    /**
     * This constructor skips getAttr, so mRadius, mSpace and the normal dot color stay 0 and only
     * the field-initialized selected color applies.
     */
    public IndicatorView(Context context) {
        super(context);
        init();
    }
    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttr(context, attrs);
        init();
    }
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttr(context, attrs);
        init();
    }
    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        getAttr(context, attrs);
        init();
    }



    private void init() {
        mCirclePaint = new Paint();
        mCirclePaint.setDither(true);
        mCirclePaint.setAntiAlias(true);
        mCirclePaint.setStyle(Paint.Style.FILL_AND_STROKE);

        mTextPaint = new Paint();
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        mIndicators = new ArrayList<>();
        initValue();
    }

    /**
     * Copies the attribute values into the paints, with the text size taken from the dot radius.
     */
    private void initValue() {
        mCirclePaint.setColor(mDotNormalColor);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mRadius);
    }

    /**
     * Attributes are read by numeric index into the IndicatorView styleable array, so each index
     * must match the order of the declared attributes. The defaults are a 6dp radius, 5dp spacing,
     * black text, white selected dot, gray normal dot and click switching off.
     */
    private void getAttr(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.IndicatorView);
        mRadius = ta.getDimensionPixelSize(4, DisplayUtil.dip2px(6));
        mSpace = ta.getDimensionPixelSize(6, DisplayUtil.dip2px(5));
        mTextColor = ta.getColor(7, Color.BLACK);
        mSelectColor = ta.getColor(5, Color.WHITE);
        mDotNormalColor = ta.getColor(3, Color.GRAY);
        mIsEnableClickSwitch = ta.getBoolean(0, false);
        ta.recycle();
    }


    /**
     * Centers the row horizontally using integer arithmetic, e.g. width 100, 3 dots, spacing 10
     * gives 50 - 20/2 = 40, so the dots sit at 40, 50 and 60, vertically at height/2.
     */
    private void measureIndicator(){
        mIndicators.clear();
        float centerX = getWidth() / 2 - (mCount - 1) * mSpace / 2;
        for (int i=0;i<mCount;i++) {
            Indicator indicator = new Indicator();
            indicator.cx = centerX + mSpace * i;
            indicator.cy = getHeight() / 2;
            mIndicators.add(indicator);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);


    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Positions are rebuilt on every draw, so changes to size or count need no extra step.
        measureIndicator();
        for (int i=0;i<mIndicators.size();i++) {
            Indicator indicator = mIndicators.get(i);
            float cx = indicator.cx;
            float cy = indicator.cy;
            mCirclePaint.setStyle(Paint.Style.FILL);

            //选中与未选中的圆点颜色
            if (mSelectPosition == i){
                mCirclePaint.setColor(mSelectColor);
            }else {
                mCirclePaint.setColor(mDotNormalColor);
            }

            canvas.drawCircle(cx, cy, mRadius, mCirclePaint);

        }
    }

    /**
     * Touch events are passed on to the default View handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
        }
        return super.onTouchEvent(event);
    }

    /**
     * postInvalidate can be called from any thread.
     */
    private void setCount(int count){
        this.mCount = count;
        postInvalidate();
    }

    /**
     * Detaches from any previous pager first so the listener is never registered twice. The pager
     * must already have an adapter, and its count is read only once, here.
     */
    public void setUpWithViewPager(ViewPager viewPager){
        releaseViewPager();
        if (viewPager == null){
            Log.e("TAG","ViewPager must be not null");
            return;
        }
        this.mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);
        setCount(this.mViewPager.getAdapter().getCount());
    }

    private void releaseViewPager(){
        if (mViewPager != null){
            mViewPager.removeOnPageChangeListener(this);
            mViewPager = null;
        }
    }


    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }


    /**
     * ViewPager calls this on the UI thread, so invalidate can be used directly.
     */
    @Override
    public void onPageSelected(int i) {
        mSelectPosition = i;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    /**
     * Center point of one dot, refilled by measureIndicator.
     */
    public static class Indicator{
        public float cx;
        public float cy;
    }

    public interface OnIndicatorClickListener {
        void onSelected(int i);
    }

}
