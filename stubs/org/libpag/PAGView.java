/*
 * Stand-in for libpag (com.tencent.tav:libpag). The real library is served, but it renders through native code
 * (libpag.so) that cannot load on the JVM. Holds only the members the app calls (dialog/TestScoreDialog) and what
 * ui/PAGPlayerView needs to show a file.
 */
package org.libpag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view that plays a PAG file. PAG cannot be rendered here, so it draws nothing; it keeps the file,
 * the repeat count and whether it is playing.
 */
public class PAGView extends View {

    private PAGFile mComposition;
    private int mRepeatCount = 1;
    private boolean mPlaying;

    public PAGView(Context context) {
        super(context);
    }

    public PAGView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setComposition(PAGFile composition) {
        mComposition = composition;
    }

    public PAGFile getComposition() {
        return mComposition;
    }

    /** How many times to play; 0 or less repeats forever. */
    public void setRepeatCount(int repeatCount) {
        mRepeatCount = repeatCount;
    }

    public int getRepeatCount() {
        return mRepeatCount;
    }

    public void play() {
        mPlaying = mComposition != null;
    }

    public void stop() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }
}
