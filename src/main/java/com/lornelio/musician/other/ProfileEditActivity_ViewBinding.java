/*
 * Binds ProfileEditActivity's five view fields and routes clicks on the avatar, nickname, sex and
 * back views to its onClick, then undoes both on unbind. Views are looked up in a given root, by
 * default the decor view, and a missing id or wrong type throws with a message naming the field or
 * method. The four clicked views are also held here so unbind can detach their listeners.
 */
package com.lornelio.musician.other;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.AvatarView;

public class ProfileEditActivity_ViewBinding implements Unbinder {
  private ProfileEditActivity target;

  private View ivAvatarView;

  private View tvNickNameView;

  private View tvSexView;

  /**
   * The activity has no field for the back view, so this reference exists only to remove its
   * listener later.
   */
  private View ivBackView;

  public ProfileEditActivity_ViewBinding(ProfileEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileEditActivity_ViewBinding(final ProfileEditActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, because this view is needed both as a typed field and
    // as a click source.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClick'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", AvatarView.class);
    ivAvatarView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick; all four
    // listeners call the same onClick, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvIdNum = Utils.findRequiredViewAsType(source, R.id.tv_id_num, "field 'tvIdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'tvNickName' and method 'onClick'");
    target.tvNickName = Utils.castView(view, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    tvNickNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sex, "field 'tvSex' and method 'onClick'");
    target.tvSex = Utils.castView(view, R.id.tv_sex, "field 'tvSex'", TextView.class);
    tvSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back view has no field, so only its listener is set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileEditActivity target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvPhone = null;
    target.tvIdNum = null;
    target.tvNickName = null;
    target.tvSex = null;

    // Listeners are removed so these views stop holding the activity through the listener's
    // captured target.
    ivAvatarView.setOnClickListener(null);
    ivAvatarView = null;
    tvNickNameView.setOnClickListener(null);
    tvNickNameView = null;
    tvSexView.setOnClickListener(null);
    tvSexView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
