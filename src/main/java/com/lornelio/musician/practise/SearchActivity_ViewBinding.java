/*
 * Connects SearchActivity's @BindView fields to views found by id under a root view, and clears
 * them again in unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.lornelio.musician.practise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lornelio.musician.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the string names the
    // field in that error.
    target.searchGo = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'searchGo'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.search, "field 'editText'", EditText.class);
    target.deleteHistory = Utils.findRequiredViewAsType(source, R.id.deletehistory, "field 'deleteHistory'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_all, "field 'recyclerView'", RecyclerView.class);
    target.rvBook = Utils.findRequiredViewAsType(source, R.id.rv_music, "field 'rvBook'", RecyclerView.class);
    target.rvMusic = Utils.findRequiredViewAsType(source, R.id.rv_book, "field 'rvMusic'", RecyclerView.class);
    target.rgp = Utils.findRequiredViewAsType(source, R.id.rgp, "field 'rgp'", RadioGroup.class);
    target.all = Utils.findRequiredViewAsType(source, R.id.all, "field 'all'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchGo = null;
    target.back = null;
    target.editText = null;
    target.deleteHistory = null;
    target.recyclerView = null;
    target.rvBook = null;
    target.rvMusic = null;
    target.rgp = null;
    target.all = null;
  }
}
