/*
 * Dialog base class that dismisses itself when recreated from saved state and releases a
 * subclass's ButterKnife binding when its view is destroyed.
 */
package com.lornelio.musician.devices.dialog;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import butterknife.Unbinder;

/**
 * 对话框基类
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * 子类用 ButterKnife 绑定视图时保存，视图销毁时解绑
     */
    protected Unbinder mUnBinder;

    /**
     * 系统重建的对话框没有调用方传入的回调和数据，直接关闭
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Allowing state loss avoids an exception if the host has already saved its state.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            // Nulled after unbinding so a later onDestroyView does not unbind twice.
            mUnBinder = null;
        }
    }
}
