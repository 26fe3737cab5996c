/*
 * Holds typed references to the views of the login_verify_code layout: a RelativeLayout root plus
 * fourteen children, namely two EditTexts, five ImageViews, one CheckBox and six TextViews.
 * Callers get a binding either by inflating the layout through one of the two inflate overloads or
 * by passing an already inflated root to bind. Both paths end in bind, which looks up every child
 * by id and throws before any instance exists if one is absent. All fields are final and set once
 * in the private constructor, so a binding keeps pointing at the same views for its whole life.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;

public final class LoginVerifyCodeBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot with its concrete
   * RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView boy;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final TextView closeTips;

  @NonNull
  public final EditText etPhonenumber;

  @NonNull
  public final EditText etVerifyCode;

  @NonNull
  public final ImageView leftLine;

  @NonNull
  public final TextView loginBtn;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final TextView reqVerifycode;

  @NonNull
  public final ImageView rightLine;

  @NonNull
  public final TextView switchOther;

  @NonNull
  public final ImageView wxLogin;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null; the
   * argument order must match the order bind passes them in.
   */
  private LoginVerifyCodeBinding(@NonNull RelativeLayout rootView, @NonNull TextView boy,
      @NonNull ImageView btnClose, @NonNull CheckBox cb, @NonNull TextView closeTips,
      @NonNull EditText etPhonenumber, @NonNull EditText etVerifyCode, @NonNull ImageView leftLine,
      @NonNull TextView loginBtn, @NonNull TextView privacy, @NonNull ImageView qqLogin,
      @NonNull TextView reqVerifycode, @NonNull ImageView rightLine, @NonNull TextView switchOther,
      @NonNull ImageView wxLogin) {
    this.rootView = rootView;
    this.boy = boy;
    this.btnClose = btnClose;
    this.cb = cb;
    this.closeTips = closeTips;
    this.etPhonenumber = etPhonenumber;
    this.etVerifyCode = etVerifyCode;
    this.leftLine = leftLine;
    this.loginBtn = loginBtn;
    this.privacy = privacy;
    this.qqLogin = qqLogin;
    this.reqVerifycode = reqVerifycode;
    this.rightLine = rightLine;
    this.switchOther = switchOther;
    this.wxLogin = wxLogin;
  }

  /**
   * Returns the same RelativeLayout that bind received, narrowing the View type declared by
   * ViewBinding.getRoot.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater does not turn the root's layout_ attributes into layout
   * params until some container adds the view.
   */
  @NonNull
  public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout root; with attach set to true it would return the
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.login_verify_code, parent, false);
    // Adding the view by hand here attaches it to the parent while root still points at the
    // inflated layout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fourteen ids one at a time in a fixed order and builds the binding only when all
   * are found; rootView itself must be a RelativeLayout, or the cast in the return throws
   * ClassCastException.
   */
  @NonNull
  public static LoginVerifyCodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break out of this block skips the return, so control falls through to the throw below with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.boy;
      TextView boy = ViewBindings.findChildViewById(rootView, id);
      if (boy == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.close_tips;
      TextView closeTips = ViewBindings.findChildViewById(rootView, id);
      if (closeTips == null) {
        break missingId;
      }

      id = R.id.et_phonenumber;
      EditText etPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhonenumber == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.left_line;
      ImageView leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.login_btn;
      TextView loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.req_verifycode;
      TextView reqVerifycode = ViewBindings.findChildViewById(rootView, id);
      if (reqVerifycode == null) {
        break missingId;
      }

      id = R.id.right_line;
      ImageView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.switch_other;
      TextView switchOther = ViewBindings.findChildViewById(rootView, id);
      if (switchOther == null) {
        break missingId;
      }

      id = R.id.wx_login;
      ImageView wxLogin = ViewBindings.findChildViewById(rootView, id);
      if (wxLogin == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view.
      return new LoginVerifyCodeBinding((RelativeLayout) rootView, boy, btnClose, cb, closeTips,
          etPhonenumber, etVerifyCode, leftLine, loginBtn, privacy, qqLogin, reqVerifycode,
          rightLine, switchOther, wxLogin);
    }
    // Turns the failing id into its resource name for the message; for example, a missing wx_login
    // gives a name ending in id/wx_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
