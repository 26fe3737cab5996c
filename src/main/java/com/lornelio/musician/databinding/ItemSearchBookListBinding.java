/*
 * Binds item_search_book_list, a ConstraintLayout row exposing a View named line, an ImageView mv
 * and five TextViews. Each instance is built by bind, reached either directly or through inflate
 * after the layout is inflated. bind checks the seven ids in declaration order and constructs the
 * binding only when all are present, so every public field is non-null afterwards.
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

public final class ItemSearchBookListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final ImageView mv;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvZj;

  /**
   * This field is a TextView; bind casts the view with id view to TextView.
   */
  @NonNull
  public final TextView view;

  private ItemSearchBookListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull ImageView mv, @NonNull TextView tvGo, @NonNull TextView tvName,
      @NonNull TextView tvSub, @NonNull TextView tvZj, @NonNull TextView view) {
    this.rootView = rootView;
    this.line = line;
    this.mv = mv;
    this.tvGo = tvGo;
    this.tvName = tvName;
    this.tvSub = tvSub;
    this.tvZj = tvZj;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBookListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBookListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent, if any, only shapes layout
    // params here.
    View root = inflater.inflate(R.layout.item_search_book_list, parent, false);
    // Needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBookListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mv;
      // The generic lookup casts to ImageView, so a different view class under this id throws
      // ClassCastException.
      ImageView mv = ViewBindings.findChildViewById(rootView, id);
      if (mv == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_zj;
      TextView tvZj = ViewBindings.findChildViewById(rootView, id);
      if (tvZj == null) {
        break missingId;
      }

      id = R.id.view;
      // Cast to TextView to match the field type; a view of another class with this id would throw
      // ClassCastException.
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached after all seven lookups returned non-null views.
      return new ItemSearchBookListBinding((ConstraintLayout) rootView, line, mv, tvGo, tvName,
          tvSub, tvZj, view);
    }
    // The first failed lookup left its id in id; getResourceName turns it into a readable name of
    // the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
