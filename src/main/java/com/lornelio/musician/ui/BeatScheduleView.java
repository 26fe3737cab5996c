/*
 * Circular tempo gauge view. It takes its default size, stroke width, text sizes, text color and
 * start/end numbers from XML attributes and sizes itself from them. On each draw it writes the
 * current number large in the centre with a fixed label under it. setSesameValues turns a
 * requested value into a target number clamped to 30..240 and a target angle. startRotateAnim then
 * runs two 100 ms animators that step mCurrentAngle and mStartNum toward those targets, and each
 * frame calls postInvalidate so onDraw shows the in-between values.
 */
package com.lornelio.musician.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.lornelio.musician.R;
import com.lornelio.musician.utils.Window;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BeatScheduleView extends View {
    // 渐变颜色
    private final int[] mColors = new int[]{0xFFFF9875, 0xFFFDBF23, 0xFFFEB33E};
    private static final int GRAY_COLOR = 0xFFBEBBB4;
    private static final float mEndAngle = 265F;                  // 结束角度
    /**
     * Target angle set by setSesameValues, going from 270 at the lowest value down to 0 at the
     * highest, and used as the end point of the angle animation.
     */
    private float mTotalAngle = 270F;                             // 指针转动的总角度
    private float mCurrentAngle = 270F;                           // 当前角度

    private Paint mCenterTextPaint;                               // 中心文字 画笔
    private Paint mMiddleRingPaint;                               // 梯度圆环 画笔

    private RectF mMiddleArc;;                                    // 梯度圆环 弧形区域

    private PaintFlagsDrawFilter mPaintFlagsDrawFilter;           // 抗锯齿

    // 指针图片
    private Bitmap mBitmap;
    private int mBitmapWidth;
    private int mBitmapHeight;


    private int defaultSize;
    private int mStrokewidth;
    private int mProgresstextsize;
    private int mBeatspeedtextsize;
    private int mTextcolor;
    /**
     * Number shown in the centre; it starts at the start attribute (default 30) and is overwritten
     * on every frame of the number animator.
     */
    private int mStartNum;
    private int mEndNum;

    private int width;
    private int height;

    private float oval;
    /**
     * Half the view width, used as the horizontal centre and also as the vertical position of the
     * centre text.
     */
    private int radius;

    public BeatScheduleView(Context context) {
        this(context,null);
    }

    public BeatScheduleView(Context context,AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BeatScheduleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index within R.styleable.BeatScheduleView, so each index must
        // match the attribute at that position, and the defaults apply to any attribute left out
        // in XML.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BeatScheduleView);
        //获取所有我们准备的自定义属性
        defaultSize = ta.getDimensionPixelSize(0,
                Window.toPx(100));
        mStrokewidth = ta.getDimensionPixelSize(5,
                Window.toPx(10));

        mProgresstextsize = ta.getDimensionPixelSize(3,
                Window.toPx(10));
        mBeatspeedtextsize = ta.getDimensionPixelSize(1,
                Window.toPx(10));
        mTextcolor = ta.getColor(6,
                GRAY_COLOR);
        mStartNum = ta.getInt(4, 30);
        mEndNum = ta.getInt(2, 240);

        // Recycled only after every value has been read, because a recycled TypedArray must not be
        // read again.
        ta.recycle();
        init();
    }

    private void init() {
        // Set on the canvas in onDraw, so text and bitmaps get anti-aliasing and bitmap filtering
        // even when their paint lacks those flags.
        mPaintFlagsDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

        mMiddleRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddleRingPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
        SweepGradient sweepGradient = new SweepGradient(width / 2, radius, mColors, new float[]{0.1f, 0.3f, 0.8f});
        mMiddleRingPaint.setShader(sweepGradient);// 设置渐进器
        mMiddleRingPaint.setStyle(Paint.Style.STROKE);// 设置画笔类型为空心
        /**
         * SQUARE：方形笔帽
         * ROUND：圆形笔帽
         * BUTT：无笔帽
         */
        mMiddleRingPaint.setStrokeCap(Paint.Cap.SQUARE);

        mMiddleRingPaint.setStrokeWidth(mStrokewidth);

        mCenterTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setTextAlign(Paint.Align.CENTER);


        mBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pointer);
        mBitmapHeight = mBitmap.getHeight();
        mBitmapWidth = mBitmap.getWidth();

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveMeasure(widthMeasureSpec,defaultSize);
        int height = resolveMeasure(heightMeasureSpec,defaultSize);
        setMeasuredDimension(width,height);
    }

    /**
     * AT_MOST caps defaultSize at the parent's limit, EXACTLY takes the given size, and any other
     * mode keeps defaultSize; for example, AT_MOST 500 with a default of 300 gives 300, and
     * AT_MOST 200 gives 200.
     */
    public int resolveMeasure(int measureSpec,int defaultSize){
        int result = defaultSize;
        int specSize = MeasureSpec.getSize(measureSpec);
        int specMode = MeasureSpec.getMode(measureSpec);
        switch (specMode){
            case MeasureSpec.AT_MOST:
                result = Math.min(specSize,defaultSize);
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }


    @Override
    protected void onSizeChanged(int w, int h, int odlw, int oldh) {
        super.onSizeChanged(w, h, odlw, oldh);
        width = w;
        height = h;
        // This uses integer arithmetic: w = 301 gives radius 150 and oval 150*9/10 = 135, so the
        // arc rectangle is 270 px square around the origin and must be translated to the view
        // centre before drawing.
        radius = w/2;
        oval = radius*9/10;
        mMiddleArc = new RectF(-oval, -oval, oval, oval);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        canvas.setDrawFilter(mPaintFlagsDrawFilter);

        // 画中央文字说明
        drawCenterText(canvas);

    }

    /**
     * 画指针
     *
     * @param canvas
     */
    private void drawBitmapProgress(Canvas canvas) {
        canvas.save();
        canvas.translate(radius, radius);
        canvas.rotate(mEndAngle);
        canvas.rotate((float) (mCurrentAngle + 51.5));
        Matrix matrix = new Matrix();
        matrix.preTranslate((float) (-oval - mBitmapWidth / 2), 0);
        canvas.drawBitmap(mBitmap, matrix, null);
        canvas.restore();
    }

    /**
     * 画中央文字说明
     *
     * @param canvas
     */
    private void drawCenterText(Canvas canvas) {

        mCenterTextPaint.setColor(getResources().getColor(R.color.white));
        // Text sizes here are fixed pixel values. Both lines are centre-aligned at x = radius, and
        // the number's baseline sits 45 px above the label's.
        mCenterTextPaint.setTextSize(108);
        mCenterTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawText(String.valueOf(mStartNum) , radius, radius -45, mCenterTextPaint);

        mCenterTextPaint.setColor(getResources().getColor(R.color.white));
        mCenterTextPaint.setTextSize(42);
        canvas.drawText("板速", radius, radius, mCenterTextPaint);
    }

    /**
     * 画渐变弧线
     *
     * @param canvas
     */
    private void drawArc(Canvas canvas) {
        canvas.save();
        canvas.translate(width / 2, height / 2);
        canvas.rotate(125);
        canvas.drawArc(mMiddleArc, -83, -265, false, mMiddleRingPaint);

        canvas.restore();
    }

    /**
     * 设置数值
     *
     * @param startRepeat
     */
    public void setSesameValues(int startRepeat) {
        // Piecewise linear map in which each band of 35 units covers 45 degrees, from 270 at 30
        // down to 0 at 240, using integer division. For example, 50 gives 270 - (20*45/35 + 0) =
        // 245, 120 gives 270 - (20*45/35 + 90) = 155, and 240 gives 270 - (35*45/35 + 225) = 0.
        // Values below 30 clamp to 30 and 270; values above 240 clamp to 240 and 0.
        if(startRepeat < 30){
            mEndNum = 30;
            mTotalAngle = 270 - 0;
        }else if(startRepeat <= 30 +35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-30)*45/35+0);
        }else if(startRepeat <= 65 + 35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-65)*45/35+45);
        }else if(startRepeat <= 100 + 35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-100)*45/35+90);
        }else if(startRepeat <= 135 + 35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-135)*45/35+135);
        }else if(startRepeat <= 170 + 35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-170)*45/35+180);
        }else if(startRepeat <= 205 + 35){
            mEndNum = startRepeat;
            mTotalAngle = 270 - ((startRepeat-205)*45/35+225);
        }else {
            mEndNum = 240;
            mTotalAngle =0;
        }

        startRotateAnim();
    }

    /**
     * Returns the displayed number, which is an intermediate value while an animation runs.
     */
    public int getStartNum(){
        return mStartNum;
    }

    public void startRotateAnim() {

        // Both animators start from the current angle and number, so a new value moves on from
        // wherever the last one left off; the angle eases in and out over 100 ms.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(mCurrentAngle, mTotalAngle);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.setDuration(100);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前点的值
                mCurrentAngle = (float)animation.getAnimatedValue();
                // postInvalidate may be called from any thread and schedules a redraw that picks
                // up the stored value.
                postInvalidate(); // 重新绘制
            }
        });
        valueAnimator.start();

        // The number moves linearly over the same 100 ms, and the int cast matches the Integer
        // values produced by ofInt.
        ValueAnimator valueAnimator2 = ValueAnimator.ofInt(mStartNum, mEndNum);
        valueAnimator2.setDuration(100);
        valueAnimator2.setInterpolator(new LinearInterpolator());
        valueAnimator2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取当前点的值
                mStartNum = (int) animation.getAnimatedValue();
                postInvalidate(); // 重新绘制
            }
        });
        valueAnimator2.start();
    }


    public String getCurrentTime() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy:MM:dd");
        return sdf.format(new Date());
    }

}
