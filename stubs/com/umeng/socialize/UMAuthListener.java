/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public interface UMAuthListener {

    /** The action reported by {@link UMShareAPI#getPlatformInfo}. */
    int ACTION_GET_PROFILE = 2;

    void onStart(SHARE_MEDIA platform);

    void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data);

    void onError(SHARE_MEDIA platform, int action, Throwable t);

    void onCancel(SHARE_MEDIA platform, int action);
}
