/*
 * Binds the views of the activity_search layout to typed, final fields, so callers reach them
 * without their own findViewById calls. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up all fifteen child views by ID in a fixed order and constructs
 * the binding only when every one is present. A binding does not change after construction, and
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.FlowGroupView;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy; it is private and reachable only through getRoot, which returns
   * it with its concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds a view that bind found under the root; all are final and
   * non-null, because bind throws before constructing a binding if any lookup fails.
   */
  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton book;

  @NonNull
  public final ImageView deletehistory;

  @NonNull
  public final FlowGroupView flowlayout;

  @NonNull
  public final LinearLayout historylayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linyout;

  @NonNull
  public final RadioButton music;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final RadioGroup rgp;

  @NonNull
  public final RecyclerView rvAll;

  @NonNull
  public final RecyclerView rvBook;

  @NonNull
  public final RecyclerView rvMusic;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private, so bind is the only way to create a binding; it stores each argument unchanged and
   * runs no checks of its own, relying on bind having verified all of them.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView, @NonNull RadioButton all,
      @NonNull RadioButton book, @NonNull ImageView deletehistory,
      @NonNull FlowGroupView flowlayout, @NonNull LinearLayout historylayout,
      @NonNull ImageView ivBack, @NonNull LinearLayout linyout, @NonNull RadioButton music,
      @NonNull RelativeLayout r1, @NonNull RadioGroup rgp, @NonNull RecyclerView rvAll,
      @NonNull RecyclerView rvBook, @NonNull RecyclerView rvMusic, @NonNull EditText search,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.all = all;
    this.book = book;
    this.deletehistory = deletehistory;
    this.flowlayout = flowlayout;
    this.historylayout = historylayout;
    this.ivBack = ivBack;
    this.linyout = linyout;
    this.music = music;
    this.r1 = r1;
    this.rgp = rgp;
    this.rvAll = rvAll;
    this.rvBook = rvBook;
    this.rvMusic = rvMusic;
    this.search = search;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from XML are not turned into layout
   * params; use the three-argument overload if the root is going into a known container.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater, so the parent only supplies layout params, then adds the
   * root itself when attachToParent is true; in that case parent must not be null, or addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at construction throws ClassCastException
   * after all lookups have succeeded.
   */
  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    // id is reassigned before every lookup, so when a lookup returns null it still holds the ID
    // that failed; for example, if all is found but book is not, the break leaves id equal to
    // R.id.book and the remaining thirteen are never looked up.
    missingId: {
      id = R.id.all;
      RadioButton all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.book;
      RadioButton book = ViewBindings.findChildViewById(rootView, id);
      if (book == null) {
        break missingId;
      }

      id = R.id.deletehistory;
      ImageView deletehistory = ViewBindings.findChildViewById(rootView, id);
      if (deletehistory == null) {
        break missingId;
      }

      id = R.id.flowlayout;
      FlowGroupView flowlayout = ViewBindings.findChildViewById(rootView, id);
      if (flowlayout == null) {
        break missingId;
      }

      id = R.id.historylayout;
      LinearLayout historylayout = ViewBindings.findChildViewById(rootView, id);
      if (historylayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linyout;
      LinearLayout linyout = ViewBindings.findChildViewById(rootView, id);
      if (linyout == null) {
        break missingId;
      }

      id = R.id.music;
      RadioButton music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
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

      id = R.id.rv_book;
      RecyclerView rvBook = ViewBindings.findChildViewById(rootView, id);
      if (rvBook == null) {
        break missingId;
      }

      id = R.id.rv_music;
      RecyclerView rvMusic = ViewBindings.findChildViewById(rootView, id);
      if (rvMusic == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((ConstraintLayout) rootView, all, book, deletehistory,
          flowlayout, historylayout, ivBack, linyout, music, r1, rgp, rvAll, rvBook, rvMusic,
          search, tvSearch);
    }
    // getResourceName turns the integer ID into its package:type/entry name, so the message names
    // the first view in lookup order that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
