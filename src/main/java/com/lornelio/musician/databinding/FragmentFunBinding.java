/*
 * Wraps the fragment_fun layout in a holder for its LinearLayout root and sixteen descendant
 * views. These include two ImageViews, two RecyclerViews, a Material TabLayout, a
 * ConstraintLayout, nine TextViews and two plain Views. inflate builds the tree and hands the root
 * to bind, which looks up each id in field order and stops at the first view it cannot find.
 * Callers either get a holder whose fields are all non-null or a NullPointerException naming the
 * absent id.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentFunBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRanking;

  @NonNull
  public final ImageView ivReward;

  /**
   * recyclerView and rvCommodity share a type and are told apart only by their ids, recycler_view
   * and rv_commodity.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvCommodity;

  /**
   * Typed as the Material Components TabLayout, so the layout element must be that class or a
   * subclass.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvIntegralRecordInfo;

  @NonNull
  public final TextView tvIntegralRecordLabel;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvTab;

  /**
   * Though it shares the view_ prefix with viewRanking and viewReward, this one is a TextView, so
   * text calls work on it without a cast.
   */
  @NonNull
  public final TextView viewListEmpty;

  /**
   * viewRanking and viewReward are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View viewRanking;

  @NonNull
  public final View viewReward;

  private FragmentFunBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRanking,
      @NonNull ImageView ivReward, @NonNull RecyclerView recyclerView,
      @NonNull RecyclerView rvCommodity, @NonNull TabLayout tabLayout,
      @NonNull ConstraintLayout top, @NonNull TextView tvIntegral,
      @NonNull TextView tvIntegralRecordInfo, @NonNull TextView tvIntegralRecordLabel,
      @NonNull TextView tvOrder, @NonNull TextView tvRanking, @NonNull TextView tvReward,
      @NonNull TextView tvTab, @NonNull TextView viewListEmpty, @NonNull View viewRanking,
      @NonNull View viewReward) {
    this.rootView = rootView;
    this.ivRanking = ivRanking;
    this.ivReward = ivReward;
    this.recyclerView = recyclerView;
    this.rvCommodity = rvCommodity;
    this.tabLayout = tabLayout;
    this.top = top;
    this.tvIntegral = tvIntegral;
    this.tvIntegralRecordInfo = tvIntegralRecordInfo;
    this.tvIntegralRecordLabel = tvIntegralRecordLabel;
    this.tvOrder = tvOrder;
    this.tvRanking = tvRanking;
    this.tvReward = tvReward;
    this.tvTab = tvTab;
    this.viewListEmpty = viewListEmpty;
    this.viewRanking = viewRanking;
    this.viewReward = viewReward;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFunBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself, which bind must receive. parent only
    // contributes layout params, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_fun, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFunBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // All sixteen lookups run inside this labeled block. Any null exits the block with id still
    // set to that view's id, and the holder is never built.
    missingId: {
      id = R.id.iv_ranking;
      ImageView ivRanking = ViewBindings.findChildViewById(rootView, id);
      if (ivRanking == null) {
        break missingId;
      }

      id = R.id.iv_reward;
      ImageView ivReward = ViewBindings.findChildViewById(rootView, id);
      if (ivReward == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_commodity;
      RecyclerView rvCommodity = ViewBindings.findChildViewById(rootView, id);
      if (rvCommodity == null) {
        break missingId;
      }

      // This id is camel case, tabLayout, unlike the snake_case ids around it, so the lookup
      // succeeds only while the layout spells it the same way.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Here top is a ConstraintLayout, while FragmentDeviceTypePickerBinding types its top as a
      // LinearLayout; each holder follows its own layout.
      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_integral_record_info;
      TextView tvIntegralRecordInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRecordInfo == null) {
        break missingId;
      }

      id = R.id.tv_integral_record_label;
      TextView tvIntegralRecordLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralRecordLabel == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_ranking;
      TextView tvRanking = ViewBindings.findChildViewById(rootView, id);
      if (tvRanking == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      TextView tvTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTab == null) {
        break missingId;
      }

      id = R.id.view_list_empty;
      TextView viewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewListEmpty == null) {
        break missingId;
      }

      id = R.id.view_ranking;
      View viewRanking = ViewBindings.findChildViewById(rootView, id);
      if (viewRanking == null) {
        break missingId;
      }

      id = R.id.view_reward;
      View viewReward = ViewBindings.findChildViewById(rootView, id);
      if (viewReward == null) {
        break missingId;
      }

      // Every view is non-null at this point. The root cast throws ClassCastException if the
      // inflated or supplied root is not a LinearLayout.
      return new FragmentFunBinding((LinearLayout) rootView, ivRanking, ivReward, recyclerView,
          rvCommodity, tabLayout, top, tvIntegral, tvIntegralRecordInfo, tvIntegralRecordLabel,
          tvOrder, tvRanking, tvReward, tvTab, viewListEmpty, viewRanking, viewReward);
    }
    // Reached only through a break. For example, a layout that has the first nine views but lacks
    // tv_order produces a message ending in tv_order's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
