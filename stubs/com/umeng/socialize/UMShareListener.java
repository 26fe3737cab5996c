/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {

    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
