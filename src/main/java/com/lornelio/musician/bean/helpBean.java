/*
 * A help entry holding only a title, which can be read but not set here.
 */
package com.lornelio.musician.bean;

/**
 * 帮助条目
 */
public class helpBean {

    private String title;

    public String getTitle() {
        return title;
    }
}
