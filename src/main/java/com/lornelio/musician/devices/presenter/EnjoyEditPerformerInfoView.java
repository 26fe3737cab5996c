/*
 * Callback contract through which the presenter passes the profile-update reply to the screen.
 */
package com.lornelio.musician.devices.presenter;

/**
 * description：演奏者修改简介接口
 */
public interface EnjoyEditPerformerInfoView extends BaseView {
    void updataResult(BookBaseBean bookBaseBean);
}
