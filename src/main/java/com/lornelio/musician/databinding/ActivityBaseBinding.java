/*
 * Binds the activity_base layout, whose root ConstraintLayout is exposed twice: through getRoot
 * and through the commonbase field. inflate builds the tree from that layout and passes the root
 * to bind. bind takes the root directly, then looks up eight children by ID in a fixed order,
 * among them a MyViewPager, a BottomNavigationView and a BottomTabWithLottieNavigation. The
 * binding is constructed only if every lookup finds a view; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.MyViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yunyang.bottombarwithlottie.view.BottomTabWithLottieNavigation;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, because bind assigns it from the root instead of
   * searching beneath it.
   */
  @NonNull
  public final ConstraintLayout commonbase;

  @NonNull
  public final View jz;

  @NonNull
  public final BottomTabWithLottieNavigation mainBtwln;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final BottomNavigationView navi;

  @NonNull
  public final TextView test;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final View viewMessagePoint;

  /**
   * MyViewPager is a class of this app, and a view with ID viewPager of any other class fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final MyViewPager viewPager;

  private ActivityBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonbase, @NonNull View jz,
      @NonNull BottomTabWithLottieNavigation mainBtwln, @NonNull ImageView mv,
      @NonNull BottomNavigationView navi, @NonNull TextView test, @NonNull TextView tvTest,
      @NonNull View viewMessagePoint, @NonNull MyViewPager viewPager) {
    this.rootView = rootView;
    this.commonbase = commonbase;
    this.jz = jz;
    this.mainBtwln = mainBtwln;
    this.mv = mv;
    this.navi = navi;
    this.test = test;
    this.tvTest = tvTest;
    this.viewMessagePoint = viewMessagePoint;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent is touched only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // This holds the ID of the current lookup so that the code after the block can name a missing
    // view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails at once
      // with ClassCastException instead of the missing-ID error. The root is taken directly
      // because the lookups below search beneath it.
      ConstraintLayout commonbase = (ConstraintLayout) rootView;

      id = R.id.jz;
      View jz = ViewBindings.findChildViewById(rootView, id);
      if (jz == null) {
        break missingId;
      }

      id = R.id.main_btwln;
      BottomTabWithLottieNavigation mainBtwln = ViewBindings.findChildViewById(rootView, id);
      if (mainBtwln == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.navi;
      BottomNavigationView navi = ViewBindings.findChildViewById(rootView, id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.test;
      TextView test = ViewBindings.findChildViewById(rootView, id);
      if (test == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.view_message_point;
      View viewMessagePoint = ViewBindings.findChildViewById(rootView, id);
      if (viewMessagePoint == null) {
        break missingId;
      }

      // Unlike the underscore IDs above, this ID is written viewPager, and the field name matches
      // it directly.
      id = R.id.viewPager;
      MyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView and commonbase receive the same object, so getRoot and the commonbase field
      // return the same view.
      return new ActivityBaseBinding((ConstraintLayout) rootView, commonbase, jz, mainBtwln, mv,
          navi, test, tvTest, viewMessagePoint, viewPager);
    }
    // If, say, view_message_point is missing, id still holds R.id.view_message_point and the
    // message ends with its package:id/view_message_point name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
