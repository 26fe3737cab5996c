/*
 * Binds the activity_musicbasedetail layout, with its image, text, layout and RecyclerView
 * children, to public final fields under a ConstraintLayout root. inflate builds the view tree and
 * then calls bind. bind searches the tree once per id, in a fixed order, and either returns a
 * fully populated binding or throws for the first id it cannot find. As a result, no field is ever
 * null once construction succeeds.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ActivityMusicbasedetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView1;

  /**
   * This field is a CoordinatorLayout in this layout, while the same R.id.mv is an ImageView in
   * activity_musicbasepaydetail. Ids are shared across layouts, but each layout decides the widget
   * type.
   */
  @NonNull
  public final CoordinatorLayout mv;

  @NonNull
  public final TextView pay;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView priceLable;

  @NonNull
  public final RelativeLayout relay;

  @NonNull
  public final RelativeLayout rly;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tv;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvJs;

  private ActivityMusicbasedetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView content, @NonNull ImageView imageView,
      @NonNull ImageView imageView1, @NonNull CoordinatorLayout mv, @NonNull TextView pay,
      @NonNull TextView price, @NonNull TextView priceLable, @NonNull RelativeLayout relay,
      @NonNull RelativeLayout rly, @NonNull RecyclerView rv, @NonNull TextView title,
      @NonNull TextView tv, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvJs) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.imageView = imageView;
    this.imageView1 = imageView1;
    this.mv = mv;
    this.pay = pay;
    this.price = price;
    this.priceLable = priceLable;
    this.relay = relay;
    this.rly = rly;
    this.rv = rv;
    this.title = title;
    this.tv = tv;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvJs = tvJs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicbasedetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicbasedetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, and the view is then added by hand
    // below. A non-null parent still supplies the layout params, which the single-argument
    // overload gives up by passing null.
    View root = inflater.inflate(R.layout.activity_musicbasedetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicbasedetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside the labelled block. Any null breaks out to the throw below with id
    // still set to the view that failed, so only the first missing view is reported even if
    // several are absent.
    missingId: {
      id = R.id.back;
      // findChildViewById returns whatever type the variable declares. A view with this id but a
      // different class causes a ClassCastException here, not a null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.mv;
      CoordinatorLayout mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.pay;
      TextView pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLable;
      TextView priceLable = ViewBindings.findChildViewById(rootView, id);
      if (priceLable == null) {
        break missingId;
      }

      id = R.id.relay;
      RelativeLayout relay = ViewBindings.findChildViewById(rootView, id);
      if (relay == null) {
        break missingId;
      }

      id = R.id.rly;
      RelativeLayout rly = ViewBindings.findChildViewById(rootView, id);
      if (rly == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The resource id tv_js maps to the camel-case field tvJs. Renaming either the id or the
      // field means changing this lookup.
      id = R.id.tv_js;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      // Many arguments share the TextView type, so this order must match the constructor's
      // parameter order exactly. Swapping two of them would still compile but would bind the wrong
      // views.
      return new ActivityMusicbasedetailBinding((ConstraintLayout) rootView, back, content,
          imageView, imageView1, mv, pay, price, priceLable, relay, rly, rv, title, tv, tv2, tv3,
          tvJs);
    }
    // This point is reached only through a break. getResourceName returns a package:id/entry
    // string, for example ending in id/relay when relay is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
