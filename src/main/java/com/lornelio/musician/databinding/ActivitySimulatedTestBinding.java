/*
 * Holds direct references to the views of the activity_simulated_test layout so callers can use
 * them without repeated ID lookups. Either inflate overload inflates the layout and hands the root
 * to bind. bind looks up every required child by ID and builds the instance only when all are
 * found; otherwise it throws, naming the first absent ID. The root must be a LinearLayout, exposed
 * through getRoot, and every public field is final and non-null once construction succeeds.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each field is assigned once in the private constructor, so a binding keeps pointing at the views
 * found at bind time; views added or replaced in the tree later are not reflected through it.
 */
public final class ActivitySimulatedTestBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final TextView empty;

  @NonNull
  public final NestedScrollView emptyNestView;

  @NonNull
  public final RadioButton gq;

  @NonNull
  public final RadioButton gz;

  @NonNull
  public final TextView gzTimes;

  @NonNull
  public final RelativeLayout gziter;

  @NonNull
  public final TextView line1;

  @NonNull
  public final TextView line2;

  @NonNull
  public final RelativeLayout music;

  @NonNull
  public final TextView musicTimes;

  @NonNull
  public final RelativeLayout piano;

  @NonNull
  public final TextView pianoTimes;

  @NonNull
  public final ImageView pop;

  @NonNull
  public final RadioGroup rgp;

  /**
   * Bound to the view with ID rv_all; the other fields match their IDs as written.
   */
  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RelativeLayout sm;

  @NonNull
  public final SmartRefreshLayout smart;

  @NonNull
  public final ImageView smimv;

  @NonNull
  public final LinearLayout tab;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  @NonNull
  public final RelativeLayout tabView;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView type2;

  @NonNull
  public final TextView type3;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivitySimulatedTestBinding(@NonNull LinearLayout rootView, @NonNull RadioButton all,
      @NonNull TextView empty, @NonNull NestedScrollView emptyNestView, @NonNull RadioButton gq,
      @NonNull RadioButton gz, @NonNull TextView gzTimes, @NonNull RelativeLayout gziter,
      @NonNull TextView line1, @NonNull TextView line2, @NonNull RelativeLayout music,
      @NonNull TextView musicTimes, @NonNull RelativeLayout piano, @NonNull TextView pianoTimes,
      @NonNull ImageView pop, @NonNull RadioGroup rgp, @NonNull RecyclerView rvAll,
      @NonNull RelativeLayout sm, @NonNull SmartRefreshLayout smart, @NonNull ImageView smimv,
      @NonNull LinearLayout tab, @NonNull TextView tab1, @NonNull TextView tab2,
      @NonNull RelativeLayout tabView, @NonNull TextView type, @NonNull TextView type2,
      @NonNull TextView type3) {
    this.rootView = rootView;
    this.all = all;
    this.empty = empty;
    this.emptyNestView = emptyNestView;
    this.gq = gq;
    this.gz = gz;
    this.gzTimes = gzTimes;
    this.gziter = gziter;
    this.line1 = line1;
    this.line2 = line2;
    this.music = music;
    this.musicTimes = musicTimes;
    this.piano = piano;
    this.pianoTimes = pianoTimes;
    this.pop = pop;
    this.rgp = rgp;
    this.rvAll = rvAll;
    this.sm = sm;
    this.smart = smart;
    this.smimv = smimv;
    this.tab = tab;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tabView = tabView;
    this.type = type;
    this.type2 = type2;
    this.type3 = type3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimulatedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimulatedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params from the
    // parent without adding the view yet; adding happens below only on request.
    View root = inflater.inflate(R.layout.activity_simulated_test, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // bind checks the fresh tree at once, so a layout edited to drop a required ID fails here at
    // inflation time rather than later at use.
    return bind(root);
  }

  @NonNull
  public static ActivitySimulatedTestBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Labeled block: each failed lookup breaks out with id still holding the ID just tried,
    // skipping the return and falling through to the throw below. Lookups run in this fixed order,
    // so when several views are absent only the first in this sequence is reported.
    missingId: {
      id = R.id.all;
      // findChildViewById searches below rootView and casts to the declared type; a view with this
      // ID but a different class fails with ClassCastException rather than the missing-view error.
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.emptyNestView;
      NestedScrollView emptyNestView = ViewBindings.findChildViewById(rootView, id);
      if (emptyNestView == null) {
        break missingId;
      }

      id = R.id.gq;
      RadioButton gq = ViewBindings.findChildViewById(rootView, id);
      if (gq == null) {
        break missingId;
      }

      id = R.id.gz;
      RadioButton gz = ViewBindings.findChildViewById(rootView, id);
      if (gz == null) {
        break missingId;
      }

      id = R.id.gzTimes;
      TextView gzTimes = ViewBindings.findChildViewById(rootView, id);
      if (gzTimes == null) {
        break missingId;
      }

      id = R.id.gziter;
      RelativeLayout gziter = ViewBindings.findChildViewById(rootView, id);
      if (gziter == null) {
        break missingId;
      }

      id = R.id.line1;
      TextView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      TextView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.music;
      RelativeLayout music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.musicTimes;
      TextView musicTimes = ViewBindings.findChildViewById(rootView, id);
      if (musicTimes == null) {
        break missingId;
      }

      id = R.id.piano;
      RelativeLayout piano = ViewBindings.findChildViewById(rootView, id);
      if (piano == null) {
        break missingId;
      }

      id = R.id.pianoTimes;
      TextView pianoTimes = ViewBindings.findChildViewById(rootView, id);
      if (pianoTimes == null) {
        break missingId;
      }

      id = R.id.pop;
      ImageView pop = ViewBindings.findChildViewById(rootView, id);
      if (pop == null) {
        break missingId;
      }

      id = R.id.rgp;
      RadioGroup rgp = ViewBindings.findChildViewById(rootView, id);
      if (rgp == null) {
        break missingId;
      }

      id = R.id.rv_all;
      RecyclerView rvAll = ViewBindings.findChildViewById(rootView, id);
      if (rvAll == null) {
        break missingId;
      }

      id = R.id.sm;
      RelativeLayout sm = ViewBindings.findChildViewById(rootView, id);
      if (sm == null) {
        break missingId;
      }

      id = R.id.smart;
      // SmartRefreshLayout comes from a third-party refresh library, so the layout must declare
      // that class or a subclass for this cast to hold.
      SmartRefreshLayout smart = ViewBindings.findChildViewById(rootView, id);
      if (smart == null) {
        break missingId;
      }

      id = R.id.smimv;
      ImageView smimv = ViewBindings.findChildViewById(rootView, id);
      if (smimv == null) {
        break missingId;
      }

      id = R.id.tab;
      LinearLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab1;
      TextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      TextView tab2 = ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tabView;
      RelativeLayout tabView = ViewBindings.findChildViewById(rootView, id);
      if (tabView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.type2;
      TextView type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type3;
      TextView type3 = ViewBindings.findChildViewById(rootView, id);
      if (type3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the layout root to be a
      // LinearLayout, or it throws ClassCastException.
      return new ActivitySimulatedTestBinding((LinearLayout) rootView, all, empty, emptyNestView,
          gq, gz, gzTimes, gziter, line1, line2, music, musicTimes, piano, pianoTimes, pop, rgp,
          rvAll, sm, smart, smimv, tab, tab1, tab2, tabView, type, type2, type3);
    }
    // Example: if all, empty and emptyNestView were found but gq was not, id holds R.id.gq and
    // getResourceName yields its full name in package:id/gq form, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned; the absent view surfaces as a NullPointerException
    // instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
