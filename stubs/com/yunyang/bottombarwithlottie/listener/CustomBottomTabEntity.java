/*
 * Stand-in for BottomBarWithLottie (com.yunyang.bottombarwithlottie, published only on JitPack, which is not
 * reachable here; it also needs Lottie). Holds only the members the app calls.
 */
package com.yunyang.bottombarwithlottie.listener;

import androidx.annotation.RawRes;

public interface CustomBottomTabEntity {

    String getTabTitle();

    /** A Lottie animation (json) in res/raw. */
    @RawRes
    int getTabIcon();
}
