/*
 * Plain mutable holder of a share link's URL, title and description with a getter and setter for
 * each, and no validation or defaults.
 */
package com.lornelio.musician.record;

/**
 * 分享信息：GET /api/audio/share/{shareType}/{audioId}
 */
public class ShareInfo {

    private String url;
    private String title;
    private String desc;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
