/*
 * Connects ScoreDetailActivity's fields to the views in its layout and sends clicks on twelve of
 * those views to the activity's single onClick(View) method. The constructor finds each id under a
 * root view and casts it to the field's type. For every clickable view it also keeps the View in a
 * private field, so unbind can later detach that view's listener. unbind reverses both steps and
 * may run only once after binding; a second call throws IllegalStateException.
 */
package com.lornelio.musician.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class ScoreDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields this binding fills. unbind sets it to null and uses that null to
     * detect a repeated call.
     */
    private ScoreDetailActivity target;

    /**
     * Views that were given a click listener, each assigned once in the constructor. They are kept
     * only so unbind can remove their listeners.
     */
    private View view7f090226;
    private View view7f090217;
    private View view7f0904f4;
    private View view7f090522;
    private View view7f090219;
    private View view7f090222;
    private View view7f09022b;
    private View view7f090229;
    private View view7f0901fd;
    private View view7f090196;
    private View view7f0901e0;
    private View view7f090202;

    /**
     * Uses the window's decor view as the root, so ids are searched across the whole window. The
     * activity's content view must already be set, or the required lookups below fail.
     */
    public ScoreDetailActivity_ViewBinding(ScoreDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required. ButterKnife throws IllegalStateException if an id is absent under
     * source, or if the view is not of the stated class. The quoted description names the field in
     * that message, and binding stops at the first failure.
     */
    public ScoreDetailActivity_ViewBinding(final ScoreDetailActivity target, View source) {
        this.target = target;

        // Reused temporary for each view that needs both a field and a click listener.
        View view;
        target.cardView = Utils.findRequiredViewAsType(source, R.id.cardView, "field 'cardView'", ConstraintLayout.class);
        target.lable = Utils.findRequiredViewAsType(source, R.id.tv_score_info_teacher_label, "field 'lable'", TextView.class);
        // Views with both a field and a listener are found untyped first. The same instance can
        // then be cast for the field and also receive the listener.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.iv_share, "field 'share'", ImageView.class);
        view7f090226 = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread has
        // processed the re-enable it posts after a click. A very fast double tap on share
        // therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every listener forwards to the same onClick. It receives the clicked view, which
                // is its only way to tell the sources apart.
                target.onClick(v);
            }
        });
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTrackName = Utils.findRequiredViewAsType(source, R.id.tv_track_name, "field 'tvTrackName'", TextView.class);
        target.tvTrackFrom = Utils.findRequiredViewAsType(source, R.id.tv_track_from, "field 'tvTrackFrom'", TextView.class);
        target.tvTestTime = Utils.findRequiredViewAsType(source, R.id.tv_test_time, "field 'tvTestTime'", TextView.class);
        target.tvTestNum = Utils.findRequiredViewAsType(source, R.id.tv_test_num, "field 'tvTestNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_spectrum_analysis, "field 'tvSpectrumAnalysis' and method 'onClick'");
        target.tvSpectrumAnalysis = Utils.castView(view, R.id.tv_spectrum_analysis, "field 'tvSpectrumAnalysis'", TextView.class);
        view7f0904f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvPlayMethodScore = Utils.findRequiredViewAsType(source, R.id.tv_play_method_score, "field 'tvPlayMethodScore'", TextView.class);
        target.tvRhythmScore = Utils.findRequiredViewAsType(source, R.id.tv_rhythm_score, "field 'tvRhythmScore'", TextView.class);
        target.tvStrongScore = Utils.findRequiredViewAsType(source, R.id.tv_strong_score, "field 'tvStrongScore'", TextView.class);
        target.tvSpeedScore = Utils.findRequiredViewAsType(source, R.id.tv_speed_score, "field 'tvSpeedScore'", TextView.class);
        target.tvFluencyScore = Utils.findRequiredViewAsType(source, R.id.tv_fluency_score, "field 'tvFluencyScore'", TextView.class);
        target.tvPlayMethodInfo = Utils.findRequiredViewAsType(source, R.id.tv_play_method_info, "field 'tvPlayMethodInfo'", TextView.class);
        target.tvRhythmInfo = Utils.findRequiredViewAsType(source, R.id.tv_rhythm_info, "field 'tvRhythmInfo'", TextView.class);
        target.tvStrongWeakInfo = Utils.findRequiredViewAsType(source, R.id.tv_strong_weak_info, "field 'tvStrongWeakInfo'", TextView.class);
        target.tvSpeedInfo = Utils.findRequiredViewAsType(source, R.id.tv_speed_info, "field 'tvSpeedInfo'", TextView.class);
        target.tvFluencyInfo = Utils.findRequiredViewAsType(source, R.id.tv_fluency_info, "field 'tvFluencyInfo'", TextView.class);
        target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
        target.tvEvaluateSummaryDescribe = Utils.findRequiredViewAsType(source, R.id.tv_score_info_teacher_label_sub, "field 'tvEvaluateSummaryDescribe'", TextView.class);
        // Bound as a plain View with no cast, so the layout may use any view class for this id.
        target.viewTrophy = Utils.findRequiredView(source, R.id.view_trophy, "field 'viewTrophy'");
        target.ivTrophy = Utils.findRequiredViewAsType(source, R.id.iv_trophy, "field 'ivTrophy'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_trophy, "field 'tvTrophy' and method 'onClick'");
        target.tvTrophy = Utils.castView(view, R.id.tv_trophy, "field 'tvTrophy'", TextView.class);
        view7f090522 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Each label tvN is bound just before its tip image wenN. All five tips share onClick with
        // the other clickable views.
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_play_method_info_label, "field 'tv1'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_play_method_info_tip, "field 'wen1' and method 'onClick'");
        target.wen1 = Utils.castView(view, R.id.iv_play_method_info_tip, "field 'wen1'", ImageView.class);
        view7f090219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_rhythm_info_label, "field 'tv2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_rhythm_info_tip, "field 'wen2' and method 'onClick'");
        target.wen2 = Utils.castView(view, R.id.iv_rhythm_info_tip, "field 'wen2'", ImageView.class);
        view7f090222 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_strong_weak_info_label, "field 'tv3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_strong_weak_info_tip, "field 'wen3' and method 'onClick'");
        target.wen3 = Utils.castView(view, R.id.iv_strong_weak_info_tip, "field 'wen3'", ImageView.class);
        view7f09022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_speed_info_label, "field 'tv4'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_speed_info_tip, "field 'wen4' and method 'onClick'");
        target.wen4 = Utils.castView(view, R.id.iv_speed_info_tip, "field 'wen4'", ImageView.class);
        view7f090229 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_fluency_info_label, "field 'tv5'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_fluency_info_tip, "field 'wen5' and method 'onClick'");
        target.wen5 = Utils.castView(view, R.id.iv_fluency_info_tip, "field 'wen5'", ImageView.class);
        view7f0901fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // gif is both a field and a click source, like share and ivPlay.
        view = Utils.findRequiredView(source, R.id.gif, "field 'gif' and method 'onClick'");
        target.gif = Utils.castView(view, R.id.gif, "field 'gif'", ImageView.class);
        view7f090196 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // iv_back and iv_info_teacher_tip get a listener but no field. The activity reaches them
        // only through the View passed to onClick.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        view7f0901e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_info_teacher_tip, "method 'onClick'");
        view7f090202 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ScoreDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field, so the activity stops holding its views. Code in the activity
        // that reads these fields after unbinding sees null.
        target.cardView = null;
        target.lable = null;
        target.share = null;
        target.nestedScrollView = null;
        target.tvDuration = null;
        target.ivPlay = null;
        target.tvTrackName = null;
        target.tvTrackFrom = null;
        target.tvTestTime = null;
        target.tvTestNum = null;
        target.tvSpectrumAnalysis = null;
        target.tvScore = null;
        target.tvPlayMethodScore = null;
        target.tvRhythmScore = null;
        target.tvStrongScore = null;
        target.tvSpeedScore = null;
        target.tvFluencyScore = null;
        target.tvPlayMethodInfo = null;
        target.tvRhythmInfo = null;
        target.tvStrongWeakInfo = null;
        target.tvSpeedInfo = null;
        target.tvFluencyInfo = null;
        target.tvSummary = null;
        target.tvEvaluateSummaryDescribe = null;
        target.viewTrophy = null;
        target.ivTrophy = null;
        target.tvTrophy = null;
        target.tv1 = null;
        target.wen1 = null;
        target.tv2 = null;
        target.wen2 = null;
        target.tv3 = null;
        target.wen3 = null;
        target.tv4 = null;
        target.wen4 = null;
        target.tv5 = null;
        target.wen5 = null;
        target.gif = null;

        // Each anonymous listener holds a reference to target, so removing the listeners stops the
        // views from keeping the activity reachable. Nulling each field afterwards makes the view
        // unreachable from this binding.
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f0904f4.setOnClickListener(null);
        view7f0904f4 = null;
        view7f090522.setOnClickListener(null);
        view7f090522 = null;
        view7f090219.setOnClickListener(null);
        view7f090219 = null;
        view7f090222.setOnClickListener(null);
        view7f090222 = null;
        view7f09022b.setOnClickListener(null);
        view7f09022b = null;
        view7f090229.setOnClickListener(null);
        view7f090229 = null;
        view7f0901fd.setOnClickListener(null);
        view7f0901fd = null;
        view7f090196.setOnClickListener(null);
        view7f090196 = null;
        view7f0901e0.setOnClickListener(null);
        view7f0901e0 = null;
        view7f090202.setOnClickListener(null);
        view7f090202 = null;
    }
}
