/*
 * Binds the dialog_testmusicbook layout: a RecyclerView, an EditText, a TextView named empty,
 * several layout containers, and cancel and confirm controls. Both inflate overloads end in bind,
 * which checks ten children in order and throws, naming the first absent one. The eleventh field,
 * view, is the root itself rather than a child. Callers get a holder whose fields are all non-null
 * and fixed to one tree.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class DialogTestmusicbookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottom;

  @NonNull
  public final TextView empty;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final ImageView mv2;

  @NonNull
  public final RelativeLayout rly;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final EditText search;

  @NonNull
  public final RelativeLayout top;

  /**
   * Declared as an ImageView despite its prefix, so only image-view methods are available on it.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  /**
   * The same object as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final ConstraintLayout view;

  private DialogTestmusicbookBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottom, @NonNull TextView empty, @NonNull ImageView mv,
      @NonNull ImageView mv2, @NonNull RelativeLayout rly, @NonNull RecyclerView rv,
      @NonNull EditText search, @NonNull RelativeLayout top, @NonNull ImageView tvCancel,
      @NonNull TextView tvConfirm, @NonNull ConstraintLayout view) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.empty = empty;
    this.mv = mv;
    this.mv2 = mv2;
    this.rly = rly;
    this.rv = rv;
    this.search = search;
    this.top = top;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTestmusicbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTestmusicbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attaching set to false keeps the layout's own root as the value handed to
    // bind; passing true to inflate would return the parent instead, and the lookups would then
    // start from the wrong view.
    View root = inflater.inflate(R.layout.dialog_testmusicbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTestmusicbookBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.bottom;
      ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.mv;
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.mv2;
      ImageView mv2 = ViewBindings.findChildViewById(rootView, id);
      if (mv2 == null) {
        break missingId;
      }

      id = R.id.rly;
      RelativeLayout rly = ViewBindings.findChildViewById(rootView, id);
      if (rly == null) {
        break missingId;
      }

      id = R.id.rv;
      // Typed as the AndroidX RecyclerView; a view with this id of another type fails with
      // ClassCastException at this assignment.
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      // The tv_cancel id name also appears in other layouts, but the lookup only searches this
      // root's descendants, so here it must resolve to an ImageView.
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // Because the lookup helper only searches below the root, the root is cast and reused for
      // this field. This cast and the one in the constructor call fail together if the root is not
      // a ConstraintLayout.
      ConstraintLayout view = (ConstraintLayout) rootView;

      return new DialogTestmusicbookBinding((ConstraintLayout) rootView, bottom, empty, mv, mv2,
          rly, rv, search, top, tvCancel, tvConfirm, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
