/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.view;

/** A layout shown on the authorization page, and the delegate that sets it up. */
public class UMAuthRegisterXmlConfig {

    private final int mLayoutId;
    private final UMAbstractPnsViewDelegate mDelegate;

    private UMAuthRegisterXmlConfig(int layoutId, UMAbstractPnsViewDelegate delegate) {
        mLayoutId = layoutId;
        mDelegate = delegate;
    }

    public int getLayoutId() {
        return mLayoutId;
    }

    public UMAbstractPnsViewDelegate getDelegate() {
        return mDelegate;
    }

    public static class Builder {

        private int mLayoutId;
        private UMAbstractPnsViewDelegate mDelegate;

        public Builder setLayout(int layoutId, UMAbstractPnsViewDelegate delegate) {
            mLayoutId = layoutId;
            mDelegate = delegate;
            return this;
        }

        public UMAuthRegisterXmlConfig build() {
            return new UMAuthRegisterXmlConfig(mLayoutId, mDelegate);
        }
    }
}
