/*
 * Wraps the fragment_practice layout in a holder for its LinearLayout root and fourteen descendant
 * views. These include a RecyclerView, a ConstraintLayout, a ViewPager, the app's IndicatorView,
 * three plain Views and eight TextViews. inflate creates the tree and passes the root to bind.
 * bind resolves each id in field order and builds the holder only when all are found, so no public
 * field is ever null.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.IndicatorView;

public final class FragmentPracticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * rvListEmpty and viewListEmpty are plain Views while tvListEmpty is a TextView; the three are
   * distinguished only by id.
   */
  @NonNull
  public final View rvListEmpty;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvCollect;

  /**
   * tvCon is a ConstraintLayout, not a TextView, despite sharing the tv prefix with the text
   * fields.
   */
  @NonNull
  public final ConstraintLayout tvCon;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvGj;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvListEmpty;

  @NonNull
  public final TextView tvNotLevel;

  @NonNull
  public final View viewListEmpty;

  /**
   * vpCollect must be an androidx.viewpager ViewPager or a subclass, and vpPoint the app's
   * IndicatorView; any other element type for either id fails at its assignment in bind.
   */
  @NonNull
  public final ViewPager vpCollect;

  @NonNull
  public final IndicatorView vpPoint;

  private FragmentPracticeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull View rvListEmpty, @NonNull TextView search,
      @NonNull TextView tvAll, @NonNull TextView tvCollect, @NonNull ConstraintLayout tvCon,
      @NonNull TextView tvFilter, @NonNull TextView tvGj, @NonNull TextView tvLevel,
      @NonNull TextView tvListEmpty, @NonNull TextView tvNotLevel, @NonNull View viewListEmpty,
      @NonNull ViewPager vpCollect, @NonNull IndicatorView vpPoint) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rvListEmpty = rvListEmpty;
    this.search = search;
    this.tvAll = tvAll;
    this.tvCollect = tvCollect;
    this.tvCon = tvCon;
    this.tvFilter = tvFilter;
    this.tvGj = tvGj;
    this.tvLevel = tvLevel;
    this.tvListEmpty = tvListEmpty;
    this.tvNotLevel = tvNotLevel;
    this.viewListEmpty = viewListEmpty;
    this.vpCollect = vpCollect;
    this.vpPoint = vpPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is the
    // view bind checks and casts. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPracticeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The lookup order runs from recycler_view to vp_point. When several ids are absent, only the
    // first in that order is reported, because the first break skips the rest.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rv_list_empty;
      View rvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rvListEmpty == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = ViewBindings.findChildViewById(rootView, id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_collect;
      TextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_con;
      ConstraintLayout tvCon = ViewBindings.findChildViewById(rootView, id);
      if (tvCon == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_gj;
      TextView tvGj = ViewBindings.findChildViewById(rootView, id);
      if (tvGj == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_list_empty;
      TextView tvListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvListEmpty == null) {
        break missingId;
      }

      id = R.id.tv_not_level;
      TextView tvNotLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvNotLevel == null) {
        break missingId;
      }

      id = R.id.view_list_empty;
      View viewListEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewListEmpty == null) {
        break missingId;
      }

      id = R.id.vp_collect;
      ViewPager vpCollect = ViewBindings.findChildViewById(rootView, id);
      if (vpCollect == null) {
        break missingId;
      }

      id = R.id.vp_point;
      IndicatorView vpPoint = ViewBindings.findChildViewById(rootView, id);
      if (vpPoint == null) {
        break missingId;
      }

      // All fourteen views were found. The root cast throws ClassCastException if the root is not
      // a LinearLayout.
      return new FragmentPracticeBinding((LinearLayout) rootView, recyclerView, rvListEmpty, search,
          tvAll, tvCollect, tvCon, tvFilter, tvGj, tvLevel, tvListEmpty, tvNotLevel, viewListEmpty,
          vpCollect, vpPoint);
    }
    // id holds the value set just before the failed lookup. If only vp_point is absent, the
    // message names vp_point after all thirteen earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
