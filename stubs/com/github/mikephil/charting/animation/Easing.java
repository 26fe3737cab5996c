/*
 * Stand-in for MPAndroidChart v3.0.3 (com.github.PhilJay:MPAndroidChart), which no registry reachable here serves
 * (it is published on JitPack only). Holds only the members the app calls.
 */
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public enum EasingOption implements TimeInterpolator {
        EaseInSine {
            @Override
            public float getInterpolation(float t) {
                return (float) (1 - Math.cos(t * Math.PI / 2));
            }
        }
    }
}
