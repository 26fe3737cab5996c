/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout:1.1.x), which no registry
 * reachable here serves (it was published on jcenter; Central has only 2.x, whose package is
 * com.scwang.smart.refresh.layout). Holds only the members the app calls.
 * A FrameLayout around one content view: when the content is scrolled to its top, dragging it down moves it
 * with the finger (at half speed); released past the trigger distance it stays pulled down and the listener's
 * onRefresh runs until finishRefresh(), otherwise it slides back.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final long SETTLE_MILLIS = 200;

    private final int touchSlop;
    private final float triggerDistance;
    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulling;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void finishRefresh() {
        // callers finish from their network thread: settle on the UI thread
        post(() -> {
            refreshing = false;
            View content = getChildAt(0);
            if (content != null) {
                content.animate().translationY(0).setDuration(SETTLE_MILLIS).start();
            }
        });
    }

    private boolean canPull() {
        View content = getChildAt(0);
        return listener != null && !refreshing && content != null && !content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() - downY > touchSlop && canPull()) {
                    pulling = true;
                    downY = event.getY();
                }
                break;
            default:
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = getChildAt(0);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!pulling && event.getY() - downY > touchSlop && canPull()) {
                    pulling = true;
                    downY = event.getY();
                }
                if (pulling) {
                    content.setTranslationY(Math.max(0f, event.getY() - downY) / 2f);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (content.getTranslationY() >= triggerDistance) {
                        refreshing = true;
                        content.animate().translationY(triggerDistance).setDuration(SETTLE_MILLIS).start();
                        listener.onRefresh(this);
                    } else {
                        content.animate().translationY(0).setDuration(SETTLE_MILLIS).start();
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
