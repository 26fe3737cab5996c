/*
 * A holder for a bottom tab's title and icon resource id, exposed through the
 * CustomBottomTabEntity getters. The title stays null and the icon stays 0 until the setters are
 * called.
 */
package com.lornelio.musician.ui;

import com.yunyang.bottombarwithlottie.listener.CustomBottomTabEntity;

/**
 * 底部导航栏的选项：标题 + 图标（Lottie 动画资源）
 */
public class TabEntity implements CustomBottomTabEntity {

    private String title;
    private int iconRes;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabIcon() {
        return iconRes;
    }
}
