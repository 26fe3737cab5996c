package com.lornelio.musician;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 不依赖登录状态的 AppCompat 页面基类（登录页等），与需要登录的 devices.activity.BaseActivity 区分
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {

}
