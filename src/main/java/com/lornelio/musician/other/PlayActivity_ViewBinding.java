/*
 * Connects a PlayActivity to its layout. Eighteen views are stored in the activity's fields, and
 * thirteen views get click listeners that all forward to the activity's single onClick. Twelve
 * views are both stored and clickable, six are only stored, and the back arrow is only clickable.
 * The clickable views are also kept in this class's fields so unbind can detach their listeners.
 * The constructor binds everything at once, and unbind clears it exactly once.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class PlayActivity_ViewBinding implements Unbinder {
    /**
     * target is set in the constructor and nulled in unbind, and a null target means the bindings
     * are already cleared.
     */
    private PlayActivity target;

    /**
     * Each of these fields holds one clickable view, solely so unbind can remove its listener.
     */
    private View view7f090218;

    private View view7f0904b9;

    private View view7f09022a;

    private View view7f0904f9;

    private View view7f09021f;

    private View view7f0904d2;

    private View view7f090221;

    private View view7f0904dc;

    private View view7f0900ef;

    private View view7f0900f1;

    private View view7f09051d;

    private View view7f0900f0;

    private View view7f0901e0;

    public PlayActivity_ViewBinding(PlayActivity target) {
        // The one-argument form searches from the activity's decor view, which covers the whole
        // window.
        this(target, target.getWindow().getDecorView());
    }

    public PlayActivity_ViewBinding(final PlayActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both stored and clicked is found once with findRequiredView. castView
        // then checks its type before the field is set, and either step throws with the quoted
        // field description if the id is missing or the type differs.
        view = Utils.findRequiredView(source, R.id.iv_play_collection_icon, "field 'ivPlayCollectionIcon' and method 'onClick'");
        target.ivPlayCollectionIcon = Utils.castView(view, R.id.iv_play_collection_icon, "field 'ivPlayCollectionIcon'", ImageView.class);
        view7f090218 = view;
        // This listener drops a click that arrives before the previous one has been handled,
        // across all views using this listener type.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed through, so onClick must tell the thirteen views
                // apart by that argument.
                target.onClick(p0);
            }
        });
        // The collection icon and its label are separate views, each wired to the same onClick.
        view = Utils.findRequiredView(source, R.id.tv_play_collection, "field 'tvPlayCollection' and method 'onClick'");
        target.tvPlayCollection = Utils.castView(view, R.id.tv_play_collection, "field 'tvPlayCollection'", TextView.class);
        view7f0904b9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The start-play icon and its text both trigger the same handler.
        view = Utils.findRequiredView(source, R.id.iv_start_play_icon, "field 'ivStartPlayIcon' and method 'onClick'");
        target.ivStartPlayIcon = Utils.castView(view, R.id.iv_start_play_icon, "field 'ivStartPlayIcon'", ImageView.class);
        view7f09022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_play, "field 'tvStartPlay' and method 'onClick'");
        target.tvStartPlay = Utils.castView(view, R.id.tv_start_play, "field 'tvStartPlay'", TextView.class);
        view7f0904f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The re-listen icon and its text follow the same pattern.
        view = Utils.findRequiredView(source, R.id.iv_re_listen_icon, "field 'ivReListenIcon' and method 'onClick'");
        target.ivReListenIcon = Utils.castView(view, R.id.iv_re_listen_icon, "field 'ivReListenIcon'", ImageView.class);
        view7f09021f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_re_listen, "field 'tvReListen' and method 'onClick'");
        target.tvReListen = Utils.castView(view, R.id.tv_re_listen, "field 'tvReListen'", TextView.class);
        view7f0904d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The rhythm icon and its text follow it as well.
        view = Utils.findRequiredView(source, R.id.iv_rhythm_icon, "field 'ivRhythmIcon' and method 'onClick'");
        target.ivRhythmIcon = Utils.castView(view, R.id.iv_rhythm_icon, "field 'ivRhythmIcon'", ImageView.class);
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_rhythm, "field 'tvRhythm' and method 'onClick'");
        target.tvRhythm = Utils.castView(view, R.id.tv_rhythm, "field 'tvRhythm'", TextView.class);
        view7f0904dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // btnPlay, btnPlayTest and btnPlayComplete also go through onClick. btnPlayComplete is
        // bound further down, after the display-only views.
        view = Utils.findRequiredView(source, R.id.btn_play, "field 'btnPlay' and method 'onClick'");
        target.btnPlay = Utils.castView(view, R.id.btn_play, "field 'btnPlay'", Button.class);
        view7f0900ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_play_test, "field 'btnPlayTest' and method 'onClick'");
        target.btnPlayTest = Utils.castView(view, R.id.btn_play_test, "field 'btnPlayTest'", Button.class);
        view7f0900f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title bar text is clickable too, not only a label.
        view = Utils.findRequiredView(source, R.id.tv_title_bar, "field 'tvTitleBar' and method 'onClick'");
        target.tvTitleBar = Utils.castView(view, R.id.tv_title_bar, "field 'tvTitleBar'", TextView.class);
        view7f09051d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These six views are display only: each is found and type-checked in one call, with no
        // listener and no field in this class.
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
        target.ivMusic = Utils.findRequiredViewAsType(source, R.id.image_music, "field 'ivMusic'", ImageView.class);
        target.ll_web = Utils.findRequiredViewAsType(source, R.id.ll_web, "field 'll_web'", LinearLayout.class);
        target.wvSvg = Utils.findRequiredViewAsType(source, R.id.svg_webview, "field 'wvSvg'", WebView.class);
        target.tvCountDownTime = Utils.findRequiredViewAsType(source, R.id.tv_count_down_time, "field 'tvCountDownTime'", TextView.class);
        // The chronometer is looked up by a long layout id and must be a Chronometer.
        target.chronometer = Utils.findRequiredViewAsType(source, R.id.activity_practice_evaluation_xml_exhibition_layout2_header_return_ch, "field 'chronometer'", Chronometer.class);
        view = Utils.findRequiredView(source, R.id.btn_play_complete, "field 'btnPlayComplete' and method 'onClick'");
        target.btnPlayComplete = Utils.castView(view, R.id.btn_play_complete, "field 'btnPlayComplete'", Button.class);
        view7f0900f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The back arrow is never stored in the activity; only its listener is attached.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PlayActivity target = this.target;
        // Calling unbind twice throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen activity fields are set to null, so the activity stops referring to the
        // views after unbind.
        target.ivPlayCollectionIcon = null;
        target.tvPlayCollection = null;
        target.ivStartPlayIcon = null;
        target.tvStartPlay = null;
        target.ivReListenIcon = null;
        target.tvReListen = null;
        target.ivRhythmIcon = null;
        target.tvRhythm = null;
        target.btnPlay = null;
        target.btnPlayTest = null;
        target.tvTitleBar = null;
        target.tvSub = null;
        target.ivMusic = null;
        target.ll_web = null;
        target.wvSvg = null;
        target.tvCountDownTime = null;
        target.chronometer = null;
        target.btnPlayComplete = null;

        // Each listener is removed before its reference is dropped, so no click can reach the
        // activity after unbinding.
        view7f090218.setOnClickListener(null);
        view7f090218 = null;
        view7f0904b9.setOnClickListener(null);
        view7f0904b9 = null;
        view7f09022a.setOnClickListener(null);
        view7f09022a = null;
        view7f0904f9.setOnClickListener(null);
        view7f0904f9 = null;
        view7f09021f.setOnClickListener(null);
        view7f09021f = null;
        view7f0904d2.setOnClickListener(null);
        view7f0904d2 = null;
        view7f090221.setOnClickListener(null);
        view7f090221 = null;
        view7f0904dc.setOnClickListener(null);
        view7f0904dc = null;
        view7f0900ef.setOnClickListener(null);
        view7f0900ef = null;
        view7f0900f1.setOnClickListener(null);
        view7f0900f1 = null;
        view7f09051d.setOnClickListener(null);
        view7f09051d = null;
        view7f0900f0.setOnClickListener(null);
        view7f0900f0 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
    }
}
