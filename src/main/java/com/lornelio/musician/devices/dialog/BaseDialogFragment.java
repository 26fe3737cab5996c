package com.lornelio.musician.devices.dialog;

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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnBinder != null) {
            mUnBinder.unbind();
            mUnBinder = null;
        }
    }
}
