/*
 * Binds the views of a RecordDetailActivity layout to the activity's fields and sends clicks on
 * four views to the activity's single onClick method. It implements ButterKnife's Unbinder so the
 * activity can later drop those references. The constructor looks up each view by id under the
 * given root view. It stores the four clickable views in its own fields and attaches a listener to
 * each. unbind() reverses this: it nulls the activity's view fields, removes the listeners and
 * forgets the target. It may run only once.
 */
package com.lornelio.musician.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class RecordDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private RecordDetailActivity target;

    /**
     * Holds the iv_play view so unbind can remove its click listener. The iv_share, tv_start_test
     * and iv_more_delete views are kept the same way in the next three fields.
     */
    private View view7f090217;

    private View view7f090226;

    private View view7f0904fa;

    private View view7f09020d;

    /**
     * Searches the window's decor view, so the activity's content view must already be set when
     * this runs.
     */
    public RecordDetailActivity_ViewBinding(RecordDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RecordDetailActivity_ViewBinding(final RecordDetailActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description is used in the exception ButterKnife raises when the id is absent
        // or the view is not of the requested type, so a layout change that drops a bound id fails
        // here at bind time.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.tvProgressTime = Utils.findRequiredViewAsType(source, R.id.tv_progress_time, "field 'tvProgressTime'", TextView.class);
        // Clickable views are first looked up as plain View so one reference can be cast into the
        // activity field and also kept here for removing the listener.
        view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
        target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
        view7f090217 = view;
        // DebouncingOnClickListener suppresses repeated clicks fired in quick succession. Each
        // listener passes the clicked view through, so the activity's onClick must tell the four
        // sources apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        view7f090226 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.viewBg = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'viewBg'", View.class);
        target.lineScore = Utils.findRequiredViewAsType(source, R.id.line_score, "field 'lineScore'", View.class);
        target.tvTestLabel = Utils.findRequiredViewAsType(source, R.id.tv_test_label, "field 'tvTestLabel'", TextView.class);
        target.ivCup = Utils.findRequiredViewAsType(source, R.id.iv_cup, "field 'ivCup'", ImageView.class);
        target.tvRecognizeLabel = Utils.findRequiredViewAsType(source, R.id.tv_recognize_label, "field 'tvRecognizeLabel'", TextView.class);
        target.tvTestSubLabel = Utils.findRequiredViewAsType(source, R.id.tv_test_sub_label, "field 'tvTestSubLabel'", TextView.class);
        target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mSeekBar'", SeekBar.class);
        view = Utils.findRequiredView(source, R.id.tv_start_test, "field 'tvStartTest' and method 'onClick'");
        target.tvStartTest = Utils.castView(view, R.id.tv_start_test, "field 'tvStartTest'", TextView.class);
        view7f0904fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvMemberTips = Utils.findRequiredViewAsType(source, R.id.member_tips, "field 'tvMemberTips'", TextView.class);
        target.tvScoreLabel = Utils.findRequiredViewAsType(source, R.id.tv_score_label, "field 'tvScoreLabel'", TextView.class);
        target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.tvInfoDevices = Utils.findRequiredViewAsType(source, R.id.tv_info_devices, "field 'tvInfoDevices'", TextView.class);
        target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
        target.guideView1 = Utils.findRequiredViewAsType(source, R.id.guideView1, "field 'guideView1'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvTypeFrom = Utils.findRequiredViewAsType(source, R.id.tv_type_from, "field 'tvTypeFrom'", TextView.class);
        target.guideView2 = Utils.findRequiredViewAsType(source, R.id.guideView2, "field 'guideView2'", TextView.class);
        // iv_more_delete has no field in the activity. It is looked up only to attach the click
        // handler, so unbind removes its listener but nulls no field for it.
        view = Utils.findRequiredView(source, R.id.iv_more_delete, "method 'onClick'");
        view7f09020d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied into a local before being cleared, so the rest of the method can
        // still reach the activity.
        RecordDetailActivity target = this.target;
        // A second call to unbind fails here instead of clearing fields on an activity that has
        // already been released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTotalTime = null;
        target.tvProgressTime = null;
        target.ivPlay = null;
        target.ivShare = null;
        target.viewBg = null;
        target.lineScore = null;
        target.tvTestLabel = null;
        target.ivCup = null;
        target.tvRecognizeLabel = null;
        target.tvTestSubLabel = null;
        target.mSeekBar = null;
        target.tvStartTest = null;
        target.tvMemberTips = null;
        target.tvScoreLabel = null;
        target.tvScore = null;
        target.tvInfoName = null;
        target.tvInfoDevices = null;
        target.tvInfoTime = null;
        target.guideView1 = null;
        target.tvType = null;
        target.tvTypeFrom = null;
        target.guideView2 = null;

        // Listeners are removed as well as fields because each anonymous listener captures the
        // activity, which would otherwise stay reachable from these views.
        view7f090217.setOnClickListener(null);
        view7f090217 = null;
        view7f090226.setOnClickListener(null);
        view7f090226 = null;
        view7f0904fa.setOnClickListener(null);
        view7f0904fa = null;
        view7f09020d.setOnClickListener(null);
        view7f09020d = null;
    }
}
