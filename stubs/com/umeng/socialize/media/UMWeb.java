/*
 * Stand-in for Umeng U-Share (com.umeng.umsdk:share-core 7.x), which no reachable registry serves; sharing to and
 * signing in with WeChat/QQ cannot happen here anyway. Holds only the members the app calls.
 */
package com.umeng.socialize.media;

/** A web page to share: its link, title and description. */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    @Override
    public String toString() {
        return "UMWeb{url=" + mUrl + ", title=" + mTitle + ", description=" + mDescription + "}";
    }
}
