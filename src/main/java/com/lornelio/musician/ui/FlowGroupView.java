/*
 * Lays out children left to right and wraps them onto new rows when the next child would overflow
 * the available width. onMeasure groups the children into rows and stores each row's views in
 * mAllViews and its height in mLineHeight. onLayout then places children from those two parallel
 * lists, so it depends on the latest measure pass. gones and vieb hide or show every child from
 * the third row on, using the same row lists.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.lornelio.musician.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class FlowGroupView extends ViewGroup {
    //存放所有的控件
    private List<List<View>> mAllViews = new ArrayList<List<View>>();

    //存放每一行的高度
    private List<Integer> mLineHeight = new ArrayList<Integer>();

    private String TAG = "TAG";
    public void setFlowViewlistener(FlowViewlistener flowViewlistener) {
        this.flowViewlistener = flowViewlistener;
    }



    public FlowViewlistener flowViewlistener ;


    public FlowGroupView(Context context) {
        super(context);
    }

    public FlowGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowGroupView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Rebuilds both row lists on every pass, filling rows greedily: with 300px available and
     * children 120, 120 and 100 wide, the first two share a 240px row and the third starts a new
     * row.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //清空
        mAllViews.clear();
        mLineHeight.clear();

        // 父容器的宽度和高度
        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        // 获取ViewGroup的测量模式
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        // 获取ViewGroup的建议大小和measureSpec
        int widthSiz = MeasureSpec.getSize(widthMeasureSpec);
        int heightSiz = MeasureSpec.getSize(heightMeasureSpec);

        // 获取ViewGroup中子view的个数
        int count = getChildCount();

        // 存储当前行的View
        List<View> lineViews = new ArrayList<View>();

        // 遍历ViewGroup中所有的子view
        for (int i = 0; i < count; i++) {
            // Every child, including GONE ones, is measured and counts toward row width. A GONE
            // child adds height 0, margins included, so it affects row breaks but not row height.
            // Each child's layout params must be MarginLayoutParams, or the cast throws
            // ClassCastException.
            View child = getChildAt(i);
            // 测量子View的大小 (内置会用到子View的LayoutParams)
            measureChild(child, widthMeasureSpec, heightMeasureSpec);

            // 获取子View的LayoutParams (需要强制转换成MarginLayoutParams)
            MarginLayoutParams childLayoutParams = (MarginLayoutParams) child.getLayoutParams();

            // 获取子View宽度 + 子View的左Margin和右Margin
            int childWidth = child.getMeasuredWidth()//这是子View的宽度
                    + childLayoutParams.leftMargin
                    + childLayoutParams.rightMargin;

            // 获取子View高度 + 子View的上Margin和下Margin
            int childHeight = child.getVisibility() == View.GONE ? 0 : child.getMeasuredHeight()
                    + childLayoutParams.topMargin
                    + childLayoutParams.bottomMargin;

            // 一行view宽度之和 + 子View宽度 > 建议大小
            if (lineWidth + childWidth > widthSiz) {
                // Closes the current row. If the very first child is already wider than the
                // available width, an empty row of height 0 is stored before it.
                width = Math.max(width, lineWidth);
                height += lineHeight;


                // 把上一行的view保存到总View集合中
                mAllViews.add(lineViews);
                // 把上一行的高度保存到总High集合中
                mLineHeight.add(lineHeight);

                // 然后将当前View添加到新的一行
                lineViews = new ArrayList<View>();
                lineViews.add(child);

                LogUtil.d("需要换行","hight--"+height);
                LogUtil.d("onMeasure", "AllViews.size()  --  > "+mAllViews.size());
                // The new row starts with the overflowing child's own width and height.
                lineWidth = childWidth;// 重置行宽
                lineHeight = childHeight;




            } else {
                LogUtil.d("不需要换行","hight--"+height);
                // 一行view宽度之和 + 子View 宽度 < 建议大小
                // 添加子View到当前行
                lineViews.add(child);
                //
                lineWidth += childWidth;
                // A row is as tall as its tallest child, margins included.
                lineHeight = Math.max(lineHeight, childHeight);

            }
            // The loop never closes the last row, so its width and height are added to the totals
            // here.
            if (i == count-1 ){
                //最后一个view
                width = Math.max(width, lineWidth);
                height += lineHeight;
                LogUtil.d("最后一个view","hight--"+height);
            }

        }
        // The last row is always stored, even with no children (one empty row of height 0), which
        // keeps the two lists the same length for onLayout's indexed reads.
        mLineHeight.add(lineHeight);
        //最后一行ADD到总集合中

        mAllViews.add(lineViews);

        // 设置最终宽度和高度
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? widthSiz : width,
                (modeHeight == MeasureSpec.EXACTLY) ? heightSiz : height);
        LogUtil.d("onMeasure", "mAllViews.size() -- > "+mAllViews.size()+"   mLineHeight.size() -- > "+ mLineHeight.size()+"Height -- > "+height);

    }

    /**
     * Child coordinates are relative to this view, so rows start at 0,0 and the l, t, r, b
     * arguments are not needed.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0 ;
        int top = 0 ;

        //存储行控件
        List<View> lineView = new ArrayList<View>();

        int lines = mAllViews.size();

        int as = 0;
        // With more than two rows and a listener set, as becomes the child count of the first two
        // rows, e.g. rows of 4 and 3 give 7.
        if (lines  > 2 && flowViewlistener != null){

            int first = mAllViews.get(0).size();
            int  second =  mAllViews.get(1).size();

            as = first + second ;
            LogUtil.d("9876564","onLayout: "+as);
        }




        //遍历整个AllViews
        for (int i = 0; i < lines; i++) {
            lineView = mAllViews.get(i);
            int lineHeight = mLineHeight.get(i);



            LogUtil.d("onLayout", "第"+i+"行 ："+lineView.size()+"-------lineHeight"+lineHeight);

            //遍历当前一行View
            for (int j = 0; j < lineView.size(); j++) {
                View mChildView = lineView.get(j);
                // GONE children are skipped without advancing left, so the visible children in the
                // row close up.
                if (mChildView.getVisibility() == View.GONE){
                    continue;
                } else {




                MarginLayoutParams lineViewParams = (MarginLayoutParams) mChildView.getLayoutParams();

                // Each child is offset by its own left and top margins within the space reserved
                // for it.
                int lc = left + lineViewParams.leftMargin;
                int tc = top + lineViewParams.topMargin;

                int rc = lc + mChildView.getMeasuredWidth();
                int bc = tc + mChildView.getMeasuredHeight();
                mChildView.layout(lc, tc, rc, bc);
                // Advances by the same margin-inclusive width that onMeasure used for wrapping, so
                // rows break where they were measured.
                left += lineViewParams.rightMargin + lineViewParams.leftMargin +mChildView.getMeasuredWidth();
                }

            }

            // The next row starts below the tallest child of this one.
            top += lineHeight  ;
            left = 0;



        }
        Log.v("onLayout", "onLayout   mAllViews.size() -- > "+mAllViews.size()+"   mLineHeight.size() -- > "+ mLineHeight.size());

    }

    /**
     * Returning MarginLayoutParams for children inflated from XML is what lets the casts in
     * onMeasure and onLayout succeed.
     */
    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    public interface FlowViewlistener{
        void onFlowViewlistener(int f);
    }

    /**
     * Hides every child in rows at index 2 and above, as grouped by the last measure. Those
     * children keep their width but get height 0, so the next measure gives the same row breaks
     * and the view collapses to two rows. Before any measure pass the lists are empty and nothing
     * changes.
     */
    public void gones( ){
        //遍历第三行及以后的View

        int lines = mAllViews.size();
        List<View> lineView = new ArrayList<View>();

        for (int i = 2; i < lines; i++) {
            lineView = mAllViews.get(i);
            //遍历当前一行View
            for (int j = 0; j < lineView.size(); j++) {
                View mChildView = lineView.get(j);
                mChildView.setVisibility(GONE);
            }
        }
        this.requestLayout();

        this.invalidate();
        this.postInvalidate();

        this.forceLayout();

    }

    /**
     * Makes the same rows visible again and relies on setVisibility to request the new layout.
     */
    public void vieb(){
        //遍历第三行及以后的View
        int lines = mAllViews.size();
        List<View> lineView = new ArrayList<View>();

        for (int i = 2; i < lines; i++) {
            lineView = mAllViews.get(i);
            //遍历当前一行View
            for (int j = 0; j < lineView.size(); j++) {
                View mChildView = lineView.get(j);
                mChildView.setVisibility(VISIBLE);

            }
        }

    }
}
