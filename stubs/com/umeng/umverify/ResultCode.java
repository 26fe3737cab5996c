/*
 * Stand-in for Umeng U-Verify one-tap login (com.umeng.umsdk:uverify 2.5.x), which no reachable registry serves;
 * the carrier gateway it asks for the phone number cannot be reached here either. Holds only the members the app
 * calls (splash/BaseUIConfig, splash/CustomXmlConfig, splash/SplashActivity).
 */
package com.umeng.umverify;

/** Result codes reported through UMTokenResultListener and UMAuthUIControlClickListener. */
public final class ResultCode {

    /** A login token was obtained. */
    public static final String CODE_SUCCESS = "600000";
    /** The authorization page was shown. */
    public static final String CODE_START_AUTHPAGE_SUCCESS = "600001";
    /** No mobile network or no SIM card. */
    public static final String CODE_ERROR_NO_MOBILE_NETWORK_FAIL = "600008";
    /** The user left the authorization page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";
    /** The user pressed the login button without accepting the agreements. */
    public static final String CODE_ERROR_USER_LOGIN_BTN = "700002";

    private ResultCode() {
    }
}
