/*
 * Stand-in for GuideView (com.binioter:guideview:1.0.0), which no registry reachable here serves (it was published
 * on jcenter/JitPack only). Holds only the members the app calls. A component is one view placed next to the
 * highlighted target; the app's ui/SimpleComponent* classes implement it.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** The view shown next to the target. */
    View getView(LayoutInflater inflater);

    /** Side of the target the view is placed on: 1 left, 2 top, 3 right, 4 bottom, 5 over the target. */
    int getAnchor();

    /** Alignment along that side: 16 start edges, 32 end edges, 48 centred. */
    int getFitPosition();

    /** Extra horizontal shift, in dp. */
    int getXOffset();

    /** Extra vertical shift, in dp. */
    int getYOffset();
}
