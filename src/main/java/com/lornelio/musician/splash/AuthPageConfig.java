package com.lornelio.musician.splash;

/**
 * Authpage Configuration interface
 * 授权页配置接口
 */

public interface AuthPageConfig {

    /**
     * Builds the auth page UI and registers it on the helper.
     */
    void configAuthPage();

    void onResume();

    /**
     * Detaches listeners and configs registered on the helper.
     */
    void release();
}
