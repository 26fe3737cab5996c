/*
 * Holds at most one PAGView at a time. createView releases the previous view and builds a new one
 * for the given PAG file using the stored repeat count. play and setRepeatCount act on that view
 * only when one exists.
 */
package com.lornelio.musician.ui;

import android.content.Context;
import android.view.View;

import org.libpag.PAGFile;
import org.libpag.PAGView;

/**
 * PAG 动画播放：创建播放控件并控制循环次数与播放
 */
public class PAGPlayerView {

    private PAGView pagView;
    /**
     * The count is stored so that a value set before createView is applied to the next view it
     * builds.
     */
    private int repeatCount = 1;

    /**
     * 循环次数
     */
    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        if (pagView != null) {
            pagView.setRepeatCount(repeatCount);
        }
    }

    public View createView(Context context, PAGFile pagFile) {
        onRelease();
        pagView = new PAGView(context);
        pagView.setComposition(pagFile);
        pagView.setRepeatCount(repeatCount);
        return pagView;
    }

    public void play() {
        if (pagView != null) {
            pagView.play();
        }
    }

    /**
     * 释放当前的播放控件
     */
    public void onRelease() {
        if (pagView != null) {
            // The composition is cleared before the reference is dropped; after this, play does
            // nothing until createView is called again.
            pagView.setComposition(null);
            pagView = null;
        }
    }
}
