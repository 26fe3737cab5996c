/*
 * Gives typed access to a ConstraintLayout-rooted layout with seven children: a CardView, an
 * ImageView, a plain View and four TextViews. Either inflate overload builds the tree and calls
 * bind, which looks up each child by id in a fixed order and builds the binding only once all are
 * found. A missing child makes bind throw a NullPointerException naming the first id it could not
 * resolve. Fields are final and set once in the private constructor.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class ItemCommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Despite its prefix, this is a CardView, not an ImageView, so the view with the iv_card id must
   * be a CardView.
   */
  @NonNull
  public final CardView ivCard;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Declared as plain View, so any view type with the line id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView tvHy;

  @NonNull
  public final TextView tvJf;

  @NonNull
  public final TextView tvName;

  /**
   * Called only from bind after every lookup has succeeded, so all seven child fields are
   * non-null.
   */
  private ItemCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull CardView ivCard,
      @NonNull ImageView ivIcon, @NonNull View line, @NonNull TextView sj, @NonNull TextView tvHy,
      @NonNull TextView tvJf, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCard = ivCard;
    this.ivIcon = ivIcon;
    this.line = line;
    this.sj = sj;
    this.tvHy = tvHy;
    this.tvJf = tvJf;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment is done by addView below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_commodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommodityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first failure: if both iv_icon and tv_name are missing, only iv_icon is
    // reported.
    missingId: {
      id = R.id.iv_card;
      CardView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.tv_hy;
      TextView tvHy = ViewBindings.findChildViewById(rootView, id);
      if (tvHy == null) {
        break missingId;
      }

      id = R.id.tv_jf;
      TextView tvJf = ViewBindings.findChildViewById(rootView, id);
      if (tvJf == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The four TextView arguments sit side by side with the same type, so swapping any two would
      // still compile but bind the wrong views; keep the order matching the constructor.
      return new ItemCommodityBinding((ConstraintLayout) rootView, ivCard, ivIcon, line, sj, tvHy,
          tvJf, tvName);
    }
    // id still holds the failed lookup here, and getResourceName yields its full name, for example
    // com.lornelio.musician:id/tv_jf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
