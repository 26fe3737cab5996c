/*
 * Stand-in for Umeng U-Push 6.4+ (com.umeng.umsdk:push). The only version served (6.0.1) has a different API and
 * native parts, and the push service cannot be reached from here. Holds only the members the app calls.
 */
package com.umeng.message.api;

public interface UPushAliasCallback {

    void onMessage(boolean success, String message);
}
