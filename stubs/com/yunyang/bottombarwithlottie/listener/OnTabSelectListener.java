/*
 * Stand-in for BottomBarWithLottie (com.yunyang.bottombarwithlottie, published only on JitPack, which is not
 * reachable here; it also needs Lottie). Holds only the members the app calls.
 */
package com.yunyang.bottombarwithlottie.listener;

public interface OnTabSelectListener {

    void onTabSelect(int position);

    void onTabReselect(int position);
}
