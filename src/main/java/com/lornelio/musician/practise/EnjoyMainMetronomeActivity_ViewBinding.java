/*
 * Connects an EnjoyMainMetronomeActivity to its layout through ButterKnife. The constructor fills
 * fourteen activity fields from required views, and six of those views also get a debounced click
 * listener that forwards to the activity's onClick(View). The kept view references exist only so
 * unbind can detach those listeners. unbind clears the fields and listeners, and throws if the
 * binding was already cleared.
 */
package com.lornelio.musician.practise;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.BeatScheduleView;

public class EnjoyMainMetronomeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which marks the binding as already cleared.
     */
    private EnjoyMainMetronomeActivity target;

    /**
     * This and the next five fields reference the six clickable views. They are kept only for
     * detaching their listeners in unbind.
     */
    private View view7f09007f;

    private View view7f0900ca;

    private View view7f09055b;

    private View view7f0900c9;

    private View view7f0900cc;

    private View view7f0900ce;

    public EnjoyMainMetronomeActivity_ViewBinding(EnjoyMainMetronomeActivity target) {
        // The decor view is the search root, so this must run after the activity's setContentView,
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public EnjoyMainMetronomeActivity_ViewBinding(final EnjoyMainMetronomeActivity target, View source) {
        this.target = target;

        View view;
        // This is a required lookup: a missing id throws an IllegalStateException whose message
        // includes this description. Every id in this constructor must therefore be in the
        // activity's layout.
        view = Utils.findRequiredView(source, R.id.activity_harp_home_title_ll_left, "field 'activity_harp_home_title_ll_left' and method 'onClick'");
        target.activity_harp_home_title_ll_left = Utils.castView(view, R.id.activity_harp_home_title_ll_left, "field 'activity_harp_home_title_ll_left'", LinearLayout.class);
        view7f09007f = view;
        // Every listener calls the same target.onClick, so the activity tells these six views
        // apart by id. The debouncing listener drops a click that comes before it has re-enabled
        // itself after the previous one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views that are only displayed or updated, such as the title text and the metronome
        // container, are found and cast in one step and get no kept reference.
        target.activity_harp_home_title_ll_center = Utils.findRequiredViewAsType(source, R.id.activity_harp_home_title_ll_center, "field 'activity_harp_home_title_ll_center'", TextView.class);
        target.mMetronomeLl = Utils.findRequiredViewAsType(source, R.id.activity_exercises_home_metronome_ll, "field 'mMetronomeLl'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.beat_mark_rl, "field 'beat_mark_rl' and method 'onClick'");
        target.beat_mark_rl = Utils.castView(view, R.id.beat_mark_rl, "field 'beat_mark_rl'", RelativeLayout.class);
        view7f0900ca = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.velocity_type_ll, "field 'velocity_type_ll' and method 'onClick'");
        target.velocity_type_ll = Utils.castView(view, R.id.velocity_type_ll, "field 'velocity_type_ll'", LinearLayout.class);
        view7f09055b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mBeatMarkTv = Utils.findRequiredViewAsType(source, R.id.beat_mark_tv, "field 'mBeatMarkTv'", TextView.class);
        // The two arrow images are bound without listeners, so taps on them reach no handler from
        // this class.
        target.beat_num_down_up_img = Utils.findRequiredViewAsType(source, R.id.beat_num_down_up_img, "field 'beat_num_down_up_img'", ImageView.class);
        target.beat_speed_up_down_img = Utils.findRequiredViewAsType(source, R.id.beat_speed_up_down_img, "field 'beat_speed_up_down_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.beat_add_img, "field 'beat_add_img' and method 'onClick'");
        target.beat_add_img = Utils.castView(view, R.id.beat_add_img, "field 'beat_add_img'", ImageView.class);
        view7f0900c9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.beat_minus_img, "field 'beat_minus_img' and method 'onClick'");
        target.beat_minus_img = Utils.castView(view, R.id.beat_minus_img, "field 'beat_minus_img'", ImageView.class);
        view7f0900cc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.strip_velocity_type_tv = Utils.findRequiredViewAsType(source, R.id.strip_velocity_type_tv, "field 'strip_velocity_type_tv'", TextView.class);
        // The view at this id must be the app's BeatScheduleView or a subclass, or the cast inside
        // findRequiredViewAsType throws.
        target.mBeatScheduleView = Utils.findRequiredViewAsType(source, R.id.beat_schedule_view, "field 'mBeatScheduleView'", BeatScheduleView.class);
        view = Utils.findRequiredView(source, R.id.beat_play_stop_img, "field 'beat_play_stop_img' and method 'onClick'");
        // beat_play_stop_img is cast to Button, so the layout element at this id must be a Button
        // or a subclass.
        target.beat_play_stop_img = Utils.castView(view, R.id.beat_play_stop_img, "field 'beat_play_stop_img'", Button.class);
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.img = Utils.findRequiredViewAsType(source, R.id.img_ani, "field 'img'", ImageView.class);
    }

    @Override
    public void unbind() {
        EnjoyMainMetronomeActivity target = this.target;
        // A second unbind fails here, because the first call set target to null before doing
        // anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity stops holding these views once the binding is
        // released.
        target.activity_harp_home_title_ll_left = null;
        target.activity_harp_home_title_ll_center = null;
        target.mMetronomeLl = null;
        target.beat_mark_rl = null;
        target.velocity_type_ll = null;
        target.mBeatMarkTv = null;
        target.beat_num_down_up_img = null;
        target.beat_speed_up_down_img = null;
        target.beat_add_img = null;
        target.beat_minus_img = null;
        target.strip_velocity_type_tv = null;
        target.mBeatScheduleView = null;
        target.beat_play_stop_img = null;
        target.img = null;

        // Removing each listener drops the anonymous listener, which captures target, so the views
        // no longer keep the activity reachable. The kept references are then nulled too.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f0900ca.setOnClickListener(null);
        view7f0900ca = null;
        view7f09055b.setOnClickListener(null);
        view7f09055b = null;
        view7f0900c9.setOnClickListener(null);
        view7f0900c9 = null;
        view7f0900cc.setOnClickListener(null);
        view7f0900cc = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
    }
}
