/*
 * Binds item_test_order, a ConstraintLayout row holding a nested ConstraintLayout called top, an
 * ImageView, ten TextViews and a plain View. inflate builds the tree and hands it to bind. bind
 * looks up all thirteen children by id in declaration order and only then constructs the binding,
 * so every public field is non-null. A missing id stops the lookups at that point and raises a
 * NullPointerException naming it.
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

public final class ItemTestOrderBinding implements ViewBinding {
  /**
   * Outer root returned by getRoot; distinct from top, which is a child found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cpNum;

  @NonNull
  public final TextView go;

  @NonNull
  public final ImageView mv;

  /**
   * Found by id under the root, so it is a descendant layout, not the root itself.
   */
  @NonNull
  public final ConstraintLayout top;

  @NonNull
  public final TextView tvDd;

  @NonNull
  public final TextView tvDj;

  @NonNull
  public final TextView tvFz;

  @NonNull
  public final TextView tvMusic;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvYq;

  @NonNull
  public final View view;

  /**
   * Private; bind is the only caller and passes views it has already null-checked.
   */
  private ItemTestOrderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cpNum,
      @NonNull TextView go, @NonNull ImageView mv, @NonNull ConstraintLayout top,
      @NonNull TextView tvDd, @NonNull TextView tvDj, @NonNull TextView tvFz,
      @NonNull TextView tvMusic, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvOrder, @NonNull TextView tvYq, @NonNull View view) {
    this.rootView = rootView;
    this.cpNum = cpNum;
    this.go = go;
    this.mv = mv;
    this.top = top;
    this.tvDd = tvDd;
    this.tvDj = tvDj;
    this.tvFz = tvFz;
    this.tvMusic = tvMusic;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvOrder = tvOrder;
    this.tvYq = tvYq;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTestOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument inflate with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTestOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_test_order, parent, false);
    // parent must be non-null when this is true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTestOrderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.cpNum;
      TextView cpNum = ViewBindings.findChildViewById(rootView, id);
      if (cpNum == null) {
        break missingId;
      }

      id = R.id.go;
      TextView go = ViewBindings.findChildViewById(rootView, id);
      if (go == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.top;
      // Cast to ConstraintLayout; a different view class with id top would throw
      // ClassCastException.
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_dd;
      TextView tvDd = ViewBindings.findChildViewById(rootView, id);
      if (tvDd == null) {
        break missingId;
      }

      id = R.id.tv_dj;
      TextView tvDj = ViewBindings.findChildViewById(rootView, id);
      if (tvDj == null) {
        break missingId;
      }

      id = R.id.tv_fz;
      TextView tvFz = ViewBindings.findChildViewById(rootView, id);
      if (tvFz == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // R.id.tv_num is a separate id from R.id.tvNum used by the search-music row, so the two
      // layouts cannot share it.
      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_yq;
      TextView tvYq = ViewBindings.findChildViewById(rootView, id);
      if (tvYq == null) {
        break missingId;
      }

      id = R.id.view;
      // Plain View type, so any view class under the view id is accepted.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the root cast needs a ConstraintLayout.
      return new ItemTestOrderBinding((ConstraintLayout) rootView, cpNum, go, mv, top, tvDd, tvDj,
          tvFz, tvMusic, tvName, tvNum, tvOrder, tvYq, view);
    }
    // For example, if tv_order and tv_yq are both missing, the block breaks at tv_order, so only
    // tv_order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
