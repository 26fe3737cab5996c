/*
 * Base MVP activity that inflates the subclass's layout itself: onCreate inflates the layout from
 * bindLayoutId once, hands the view to initContentView, and then adds it to the window at full
 * size. It also overrides getResources so the app's font scale stays at 1.0 whatever the system
 * setting is.
 */
package com.lornelio.musician.devices.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.lornelio.musician.devices.presenter.BasePresenter;
import com.lornelio.musician.devices.presenter.BaseView;
import com.lornelio.musician.devices.presenter.MvpActivity;

/**
 * 简介：对MvpActivity的扩充，加入了将Layout直接展开到View的功能插入和判断每次Inflater View的处理。
 */
public abstract class TxBaseActivity<P extends BasePresenter, V extends BaseView> extends MvpActivity<P, V> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-size parameters for the view added to the window below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        // Passed only as the inflater's parent with attachToRoot false, so the root's layout
        // attributes are resolved but the view is not added to it.
        LinearLayout layout = new LinearLayout(this);
        layout.setBackgroundColor(Color.WHITE);
        // Inflates and initialises only once per instance.
        if (null == contentView) {
            contentView = getLayoutInflater().inflate(bindLayoutId(), layout,false);
            // Runs before addContentView, so subclasses bind against a view not yet attached to
            // the window.
            initContentView(contentView);
        }
        addContentView(contentView, params);
    }

    /**
     * 在onCreate中用于展开contentView的布局
     *
     * @return 布局资源id
     */
    public abstract int bindLayoutId();

    /**
     * 初始化内容项
     */
    public abstract void initContentView(View contentView);

    /**
     * 本Activity用到的内容View：
     * 只有在onCreate中初始化过才能实际绑定布局文件
     */
    private View contentView;

    /**
     * 绑定Presenter
     * 默认为空，若需要绑定，重写本方法即可
     */
    public P bindPresenter() {
        // TemperatureNewValueActivity2 overrides this to return its own presenter.
        return null;
    }


    /**
     * 绑定View：
     * 默认为空，若需要绑定，重写本方法即可
     */
    public V bindView() {
        return null;
    }

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        if (resources != null) {
            Configuration configuration = resources.getConfiguration();
            if (configuration != null) {
                // A system font scale of 1.3, for example, is reset to 1.0, so text sizes ignore
                // the user's font size setting.
                final float expectedFontScale = 1.0f;
                // 系统字体缩放不为默认时，强制APP使用默认缩放。
                if (configuration.fontScale != expectedFontScale) {
                    configuration.fontScale = expectedFontScale;
                    // Runs only when the scale differs, and applies the change to this Resources
                    // object before it is returned.
                    resources.updateConfiguration(configuration, resources.getDisplayMetrics());
                }
            }
        }
        return resources;
    }
}
