/*
 * Looks up the seventeen child views of the activity_confirm_connection_layout2 layout by resource
 * ID and keeps them in final fields next to the root LinearLayout, so callers reach each view
 * without repeated lookups. Both inflate methods create the view tree and pass its root to bind; a
 * caller holding an already inflated root can call bind directly. bind walks the IDs in a fixed
 * order and stops at the first view that cannot be found, throwing with that ID's resource name.
 * When every lookup succeeds, the private constructor only stores the references, and getRoot
 * hands back the root for placing on screen.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

/**
 * The constructor is private, so instances come only from bind; all fields are final and assigned
 * once, so a binding never switches to a different view tree.
 */
public final class ActivityConfirmConnectionLayout2Binding implements ViewBinding {
    /**
     * Exposed only through getRoot; bind casts the passed view to LinearLayout, so the layout's
     * top element must be a LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView activityConfirmConnectionLayout2Next;

    @NonNull
    public final TextView activityConfirmConnectionLayout2TvDesc;

    @NonNull
    public final TextView activityConfirmConnectionLayout2TvIntro;

    /**
     * Found under R.id.activity_harp_home_titile_right_delete; the field name follows that ID's
     * spelling exactly, so searches for it must use the same letters.
     */
    @NonNull
    public final TextView activityHarpHomeTitileRightDelete;

    @NonNull
    public final LinearLayout activityHarpHomeTitleLl;

    @NonNull
    public final TextView activityHarpHomeTitleLlCenter;

    @NonNull
    public final LinearLayout activityHarpHomeTitleLlLeft;

    @NonNull
    public final ImageView activityHarpHomeTitleLlLeftIv;

    /**
     * Typed as ProgressBar, so the view under R.id.progress_bar must be a ProgressBar or a
     * subclass, or the assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The four step fields are typed as plain View, so any kind of view under step_1 to step_4 is
     * accepted, and callers get only View methods unless they cast.
     */
    @NonNull
    public final View step1;

    @NonNull
    public final View step2;

    @NonNull
    public final View step3;

    @NonNull
    public final View step4;

    @NonNull
    public final TextView tvDeviceInit;

    @NonNull
    public final TextView tvFail;

    @NonNull
    public final TextView tvHotspot;

    @NonNull
    public final TextView tvWifiConnect;

    private ActivityConfirmConnectionLayout2Binding(@NonNull LinearLayout rootView,
            @NonNull TextView activityConfirmConnectionLayout2Next,
            @NonNull TextView activityConfirmConnectionLayout2TvDesc,
            @NonNull TextView activityConfirmConnectionLayout2TvIntro,
            @NonNull TextView activityHarpHomeTitileRightDelete, @NonNull LinearLayout activityHarpHomeTitleLl,
            @NonNull TextView activityHarpHomeTitleLlCenter, @NonNull LinearLayout activityHarpHomeTitleLlLeft,
            @NonNull ImageView activityHarpHomeTitleLlLeftIv, @NonNull ProgressBar progressBar, @NonNull View step1,
            @NonNull View step2, @NonNull View step3, @NonNull View step4, @NonNull TextView tvDeviceInit,
            @NonNull TextView tvFail, @NonNull TextView tvHotspot, @NonNull TextView tvWifiConnect) {
        this.rootView = rootView;
        this.activityConfirmConnectionLayout2Next = activityConfirmConnectionLayout2Next;
        this.activityConfirmConnectionLayout2TvDesc = activityConfirmConnectionLayout2TvDesc;
        this.activityConfirmConnectionLayout2TvIntro = activityConfirmConnectionLayout2TvIntro;
        this.activityHarpHomeTitileRightDelete = activityHarpHomeTitileRightDelete;
        this.activityHarpHomeTitleLl = activityHarpHomeTitleLl;
        this.activityHarpHomeTitleLlCenter = activityHarpHomeTitleLlCenter;
        this.activityHarpHomeTitleLlLeft = activityHarpHomeTitleLlLeft;
        this.activityHarpHomeTitleLlLeftIv = activityHarpHomeTitleLlLeftIv;
        this.progressBar = progressBar;
        this.step1 = step1;
        this.step2 = step2;
        this.step3 = step3;
        this.step4 = step4;
        this.tvDeviceInit = tvDeviceInit;
        this.tvFail = tvFail;
        this.tvHotspot = tvHotspot;
        this.tvWifiConnect = tvWifiConnect;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConfirmConnectionLayout2Binding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the root is inflated without layout
        // params from any parent and stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConfirmConnectionLayout2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root instead of
        // parent; parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.activity_confirm_connection_layout2, parent, false);
        // Attaching by hand keeps the returned root pointing at the layout's top view; with
        // attachToParent true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConfirmConnectionLayout2Binding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each lookup that returns null breaks out of this block to the throw below; id is updated
        // before every lookup, so it always holds the ID that failed.
        missingId: {
            // Lookups follow field order, so when several views are missing, the one listed first
            // is named; for example, if both activity_confirm_connection_layout2_next and tv_fail
            // were absent, the message would name only activity_confirm_connection_layout2_next.
            id = R.id.activity_confirm_connection_layout2_next;
            TextView activityConfirmConnectionLayout2Next = ViewBindings.findChildViewById(rootView, id);
            if (activityConfirmConnectionLayout2Next == null) {
                break missingId;
            }

            id = R.id.activity_confirm_connection_layout2_tv_desc;
            TextView activityConfirmConnectionLayout2TvDesc = ViewBindings.findChildViewById(rootView, id);
            if (activityConfirmConnectionLayout2TvDesc == null) {
                break missingId;
            }

            id = R.id.activity_confirm_connection_layout2_tv_intro;
            TextView activityConfirmConnectionLayout2TvIntro = ViewBindings.findChildViewById(rootView, id);
            if (activityConfirmConnectionLayout2TvIntro == null) {
                break missingId;
            }

            id = R.id.activity_harp_home_titile_right_delete;
            TextView activityHarpHomeTitileRightDelete = ViewBindings.findChildViewById(rootView, id);
            if (activityHarpHomeTitileRightDelete == null) {
                break missingId;
            }

            id = R.id.activity_harp_home_title_ll;
            LinearLayout activityHarpHomeTitleLl = ViewBindings.findChildViewById(rootView, id);
            if (activityHarpHomeTitleLl == null) {
                break missingId;
            }

            id = R.id.activity_harp_home_title_ll_center;
            TextView activityHarpHomeTitleLlCenter = ViewBindings.findChildViewById(rootView, id);
            if (activityHarpHomeTitleLlCenter == null) {
                break missingId;
            }

            id = R.id.activity_harp_home_title_ll_left;
            LinearLayout activityHarpHomeTitleLlLeft = ViewBindings.findChildViewById(rootView, id);
            if (activityHarpHomeTitleLlLeft == null) {
                break missingId;
            }

            id = R.id.activity_harp_home_title_ll_left_iv;
            ImageView activityHarpHomeTitleLlLeftIv = ViewBindings.findChildViewById(rootView, id);
            if (activityHarpHomeTitleLlLeftIv == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The step views are checked from step_1 to step_4; as they are typed as View, their
            // lookups can fail only by the ID being absent, never by type.
            id = R.id.step_1;
            View step1 = ViewBindings.findChildViewById(rootView, id);
            if (step1 == null) {
                break missingId;
            }

            id = R.id.step_2;
            View step2 = ViewBindings.findChildViewById(rootView, id);
            if (step2 == null) {
                break missingId;
            }

            id = R.id.step_3;
            View step3 = ViewBindings.findChildViewById(rootView, id);
            if (step3 == null) {
                break missingId;
            }

            id = R.id.step_4;
            View step4 = ViewBindings.findChildViewById(rootView, id);
            if (step4 == null) {
                break missingId;
            }

            id = R.id.tv_device_init;
            TextView tvDeviceInit = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceInit == null) {
                break missingId;
            }

            id = R.id.tv_fail;
            TextView tvFail = ViewBindings.findChildViewById(rootView, id);
            if (tvFail == null) {
                break missingId;
            }

            id = R.id.tv_hotspot;
            TextView tvHotspot = ViewBindings.findChildViewById(rootView, id);
            if (tvHotspot == null) {
                break missingId;
            }

            id = R.id.tv_wifi_connect;
            TextView tvWifiConnect = ViewBindings.findChildViewById(rootView, id);
            if (tvWifiConnect == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups found a view; the cast of rootView is the
            // one check on the root's type.
            return new ActivityConfirmConnectionLayout2Binding((LinearLayout) rootView,
                    activityConfirmConnectionLayout2Next, activityConfirmConnectionLayout2TvDesc,
                    activityConfirmConnectionLayout2TvIntro, activityHarpHomeTitileRightDelete,
                    activityHarpHomeTitleLl, activityHarpHomeTitleLlCenter, activityHarpHomeTitleLlLeft,
                    activityHarpHomeTitleLlLeftIv, progressBar, step1, step2, step3, step4, tvDeviceInit, tvFail,
                    tvHotspot, tvWifiConnect);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message; the
        // exception type is NullPointerException, so a handler for that type also catches a
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
