/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify.listener;

import android.content.Context;

/** Receives clicks on the authorization page's own controls (codes 700000-700004 in ResultCode). */
public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
