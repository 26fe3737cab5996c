/*
 * Stand-in for BottomBarWithLottie (com.yunyang.bottombarwithlottie, published only on JitPack, which is not
 * reachable here; it also needs Lottie). Holds only the members the app calls.
 */
package com.yunyang.bottombarwithlottie.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yunyang.bottombarwithlottie.listener.CustomBottomTabEntity;
import com.yunyang.bottombarwithlottie.listener.OnTabSelectListener;

import java.util.ArrayList;

/**
 * A row of tabs, each an icon above a title. The icons are Lottie animations, which cannot be played here,
 * so the icon is a plain dot of icon size; the selected tab is marked selected and fully opaque.
 */
public class BottomTabWithLottieNavigation extends LinearLayout {

    private static final float UNSELECTED_ALPHA = 0.5f;
    private static final int ICON_COLOR = 0xFF28DDB6;

    private final ArrayList<View> mIconViews = new ArrayList<>();
    private int mCurrentTab;
    private OnTabSelectListener mListener;

    public BottomTabWithLottieNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabItems(ArrayList<CustomBottomTabEntity> tabItems) {
        removeAllViews();
        mIconViews.clear();
        int iconSize = dp(28);
        for (int i = 0; i < tabItems.size(); i++) {
            CustomBottomTabEntity entity = tabItems.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER);
            View icon = new View(getContext());
            icon.setTag(entity.getTabIcon());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ICON_COLOR);
            icon.setBackground(dot);
            item.addView(icon, new LayoutParams(iconSize, iconSize));
            TextView title = new TextView(getContext());
            title.setText(entity.getTabTitle());
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            title.setGravity(Gravity.CENTER);
            item.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            final int position = i;
            item.setOnClickListener(v -> onTabClicked(position));
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mIconViews.add(icon);
        }
        if (mCurrentTab >= tabItems.size()) {
            mCurrentTab = 0;
        }
        updateSelection();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    /** Selects a tab without reporting it to the listener. */
    public void setCurrentTab(int position) {
        mCurrentTab = position;
        updateSelection();
    }

    public View getIconView(int position) {
        return mIconViews.get(position);
    }

    private void onTabClicked(int position) {
        if (position == mCurrentTab) {
            if (mListener != null) {
                mListener.onTabReselect(position);
            }
            return;
        }
        mCurrentTab = position;
        updateSelection();
        if (mListener != null) {
            mListener.onTabSelect(position);
        }
    }

    private void updateSelection() {
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(i == mCurrentTab);
            item.setAlpha(i == mCurrentTab ? 1f : UNSELECTED_ALPHA);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
