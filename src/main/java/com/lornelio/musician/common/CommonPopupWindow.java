/*
 * The private constructor does all setup from a Builder. It inflates the layout, hands the root
 * view to the optional callback, resolves WRAP_CONTENT sizes by measuring, and then applies the
 * animation, background and outside-touch settings. Dimming follows showing and dismissing:
 * showAsDropDown lowers the host Activity window's alpha to the chosen level, and dismiss puts it
 * back to 1. The window is changed only when the context is an Activity.
 */
package com.lornelio.musician.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 通用弹窗：由 Builder 指定布局、宽高、动画、外部可点击和背景变暗程度，
 * 创建时把布局交给 ViewInterface 设置子 View。
 */
public class CommonPopupWindow extends PopupWindow {

    private final Context mContext;
    private final float mBackGroundLevel;

    public interface ViewInterface {
        /**
         * @param view        弹窗布局的根 View
         * @param layoutResId 弹窗布局 id
         */
        void getChildView(View view, int layoutResId);
    }

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        mBackGroundLevel = builder.backGroundLevel;

        // Inflated with no parent, so layout_ attributes on the layout's root are not applied; the
        // popup size comes from the builder instead.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutResId, null);
        setContentView(view);
        if (builder.listener != null) {
            builder.listener.getChildView(view, builder.layoutResId);
        }

        int width = builder.width;
        int height = builder.height;
        // MATCH_PARENT and pixel values pass through unchanged; only WRAP_CONTENT dimensions are
        // replaced by measured pixels. For example, (MATCH_PARENT, WRAP_CONTENT) keeps the width
        // and measures only the height.
        if (width == ViewGroup.LayoutParams.WRAP_CONTENT || height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // 子 View 设置好（如列表的数据）后再测量内容，使 getWidth()/getHeight() 返回实际尺寸，便于计算显示偏移
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // UNSPECIFIED on both axes lets the content report its natural size, with no limit
            // from the screen.
            view.measure(spec, spec);
            if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                width = view.getMeasuredWidth();
            }
            if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                height = view.getMeasuredHeight();
            }
        }
        setWidth(width);
        setHeight(height);

        // Zero means no style was set, so the platform's default animation stays in place.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        // On older platform versions, a background drawable is needed for outside touches to
        // dismiss the popup; a transparent one adds no look of its own.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(builder.outsideTouchable);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        // Dims the page before the popup appears; at the default level of 1.0 nothing visible
        // changes.
        setBackGroundAlpha(mBackGroundLevel);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores full opacity after dismissing, whatever level was used to dim.
        setBackGroundAlpha(1.0f);
    }

    /**
     * 设置弹窗所在页面的透明度，实现背景变暗
     */
    private void setBackGroundAlpha(float level) {
        // A non-Activity context has no window to dim, so the call does nothing.
        if (!(mContext instanceof Activity)) {
            return;
        }
        android.view.Window window = ((Activity) mContext).getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Skips setAttributes when the alpha already matches, for example on a second dismiss at
        // 1.0.
        if (params.alpha == level) {
            return;
        }
        params.alpha = level;
        window.setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        /**
         * Stays 0 until setView is called, and 0 is not a valid layout resource, so setView must
         * come before create.
         */
        private int layoutResId;
        /**
         * Defaults: wrap content on both axes, outside touch on, no dimming, no animation style
         * and no callback.
         */
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int animationStyle;
        private boolean outsideTouchable = true;
        private float backGroundLevel = 1.0f;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 弹窗布局
         */
        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        /**
         * 宽高，可为 WRAP_CONTENT / MATCH_PARENT 或像素值
         */
        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /**
         * 弹窗显示期间页面的透明度（0~1），1 为不变暗
         */
        public Builder setBackGroundLevel(float level) {
            this.backGroundLevel = level;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            this.outsideTouchable = touchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * 创建时回调，用于设置子 View 及其点击事件
         */
        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
