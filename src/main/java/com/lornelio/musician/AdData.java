/*
 * Bean for one banner entry. ImageAdapter loads content as the image and opens link when the
 * banner is clicked, while FunImageAdapter only shows the image.
 */
package com.lornelio.musician;

/**
 * 轮播图 /api/res/banner/{位置} 的条目
 */
public class AdData {

    private String title;
    private String content;/*图片地址*/
    private String link;/*点击跳转的网页地址，可为空*/

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
