/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.listener;

/** Receives the results of getLoginToken as JSON: {"code","msg","token"}. */
public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
