/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.view;

import android.view.View;

/** Sets up the custom layout of the authorization page once it is inflated. */
public abstract class UMAbstractPnsViewDelegate {

    private View mRootView;

    public abstract void onViewCreated(View view);

    /** Called by the helper with the inflated layout before {@link #onViewCreated}. */
    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View findViewById(int id) {
        return mRootView.findViewById(id);
    }
}
