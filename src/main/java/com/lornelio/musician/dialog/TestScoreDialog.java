/*
 * Shows a PAG animation loaded from the cp.pag asset inside the iv_loading frame. showFail swaps
 * the animation for the hidden loading text and closes the dialog two seconds later. initView
 * builds the animation during onCreateView, and onStart lets back press and outside taps dismiss
 * the dialog. The player object lives as long as the fragment, and initView calls its onRelease
 * before creating its view for the current layout.
 */
package com.lornelio.musician.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lornelio.musician.MusicianApp;
import com.lornelio.musician.R;
import com.lornelio.musician.devices.dialog.BaseDialogFragment;
import com.lornelio.musician.ui.BackgroundView;
import com.lornelio.musician.ui.PAGPlayerView;

import org.libpag.PAGFile;

public class TestScoreDialog extends BaseDialogFragment {

    private final PAGPlayerView playerView = new PAGPlayerView();
    private PAGFile pagFile;
    private TextView tvLoading;
    private TextView tvTips;
    private FrameLayout ivTips;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_test_score, container, false);
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(true);
    }

    private void initView(View view) {

        tvLoading = view.findViewById(R.id.tv_loading);
        // The loading text starts hidden, and only showFail makes it visible.
        tvLoading.setVisibility(View.GONE);
        tvTips = view.findViewById(R.id.tv_tips);
        ivTips = view.findViewById(R.id.iv_loading);
        playerView.setRepeatCount(-1);
        playerView.onRelease();
        // This is the same iv_loading frame as ivTips. It is emptied first so that only the new
        // animation view sits in it.
        FrameLayout framlayout = view.findViewById(R.id.iv_loading);
        framlayout.removeAllViews();
        BackgroundView backgroundView = new BackgroundView(MusicianApp.mAppContext);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
        backgroundView.setLayoutParams(layoutParams);
        // Throws a RuntimeException if the asset fails to load, so view creation fails instead of
        // showing an empty frame.
        pagFile = loadPAGFile();
        framlayout.addView(playerView.createView(MusicianApp.mAppContext, pagFile));
        playerView.play();
    }

    public void showFail() {
        // Needs onCreateView to have run, since all three views are assigned there. The dismiss is
        // posted on tvTips, so it runs on the UI thread once the failure text has been on screen
        // for 2000 ms.
        ivTips.setVisibility(View.GONE);
        tvLoading.setVisibility(View.VISIBLE);
        tvTips.postDelayed(() -> dismiss(), 2000);
    }

    // 加载 PAGFile 文件
    private PAGFile loadPAGFile() {
        PAGFile file = PAGFile.Load(MusicianApp.mAppContext.getAssets(), "cp.pag");
        if (file == null) {
            throw new RuntimeException("文件加载失败 name = cp.pag");
        }
        return file;
    }
}
