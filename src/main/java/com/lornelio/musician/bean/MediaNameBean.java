/*
 * A named group of help entries; both fields can be read here, and neither has a setter.
 */
package com.lornelio.musician.bean;

import java.util.List;

/**
 * 帮助分组：分组名称及其下的帮助条目
 */
public class MediaNameBean {

    private String type2;
    private List<helpBean> helpBeans;

    public String getType2() {
        return type2;
    }

    public List<helpBean> getHelpBeans() {
        return helpBeans;
    }
}
