/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}
