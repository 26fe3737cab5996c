/*
 * Stand-in for libpag (com.tencent.tav:libpag). The real library is served, but it renders through native code
 * (libpag.so) that cannot load on the JVM. Holds only the members the app calls (dialog/TestScoreDialog) and what
 * ui/PAGPlayerView needs to show a file.
 */
package org.libpag;

import android.content.Context;
import android.view.View;

/** A view that plays a PAG file. PAG cannot be rendered here, so the view stays empty and playing shows nothing. */
public class PAGView extends View {

    public PAGView(Context context) {
        super(context);
    }

    /**
     * This stub ignores the file; libpag's PAGView renders it.
     */
    public void setComposition(PAGFile composition) {
        // nothing to render: the file cannot be decoded here
    }

    public void setRepeatCount(int repeatCount) {
        // nothing is played, so there is nothing to repeat
    }

    public void play() {
        // nothing to render: the view stays empty
    }
}
