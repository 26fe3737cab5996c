/*
 * Binds the activity_client_zither_test layout: inflate creates the view tree from the layout
 * resource and bind resolves nineteen child views by id, storing them with the FrameLayout root in
 * public final fields. Seven Buttons with the letters A to G in their ids sit beside four image
 * views, four text views, two RelativeLayouts, a CardView and a StringScrollPicker from the app's
 * ui package. bind checks the ids one after another and throws a NullPointerException naming the
 * first absent id, so callers get either every view or no binding at all.
 */
package com.lornelio.musician.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornelio.musician.R;
import com.lornelio.musician.ui.StringScrollPicker;

public final class ActivityClientZitherTestBinding implements ViewBinding {
  /**
   * Outermost view of the layout; bind casts the view it receives to FrameLayout, so the layout
   * must have a FrameLayout at its top.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * These public fields are assigned once by the constructor and each holds a view that bind found
   * under its id; the fields are listed alphabetically, and bind looks them up in the same order.
   */
  @NonNull
  public final Button activityClientZitherTestATransferBtn;

  @NonNull
  public final RelativeLayout activityClientZitherTestAnima;

  @NonNull
  public final Button activityClientZitherTestBTransferBtn;

  @NonNull
  public final ImageView activityClientZitherTestBassIv;

  @NonNull
  public final Button activityClientZitherTestCTransferBtn;

  @NonNull
  public final Button activityClientZitherTestDTransferBtn;

  @NonNull
  public final Button activityClientZitherTestETransferBtn;

  @NonNull
  public final Button activityClientZitherTestFTransferBtn;

  @NonNull
  public final Button activityClientZitherTestGTransferBtn;

  @NonNull
  public final ImageView activityClientZitherTestNormalIv;

  @NonNull
  public final RelativeLayout activityClientZitherTestStartRl;

  @NonNull
  public final CardView activityClientZitherTestStartTest;

  @NonNull
  public final TextView activityClientZitherTestStartTestTv;

  @NonNull
  public final TextView activityClientZitherTestTestText;

  @NonNull
  public final TextView activityClientZitherTestTestValue;

  @NonNull
  public final ImageView activityClientZitherTestTrebleIv;

  /**
   * StringScrollPicker is the app's own view class; the layout must declare this class or a
   * subclass under this id, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final StringScrollPicker activityClientZitherTestWheelView;

  /**
   * If more than one descendant carries this id, the lookup binds the first one found in child
   * order.
   */
  @NonNull
  public final ImageView itemVideoListIv;

  @NonNull
  public final TextView tv;

  /**
   * Private: instances come only from bind after all nineteen lookups pass. Seven parameters are
   * Buttons and several more share ImageView or TextView, so reordering arguments here or at the
   * call in bind would compile and bind the wrong views.
   */
  private ActivityClientZitherTestBinding(@NonNull FrameLayout rootView,
      @NonNull Button activityClientZitherTestATransferBtn,
      @NonNull RelativeLayout activityClientZitherTestAnima,
      @NonNull Button activityClientZitherTestBTransferBtn,
      @NonNull ImageView activityClientZitherTestBassIv,
      @NonNull Button activityClientZitherTestCTransferBtn,
      @NonNull Button activityClientZitherTestDTransferBtn,
      @NonNull Button activityClientZitherTestETransferBtn,
      @NonNull Button activityClientZitherTestFTransferBtn,
      @NonNull Button activityClientZitherTestGTransferBtn,
      @NonNull ImageView activityClientZitherTestNormalIv,
      @NonNull RelativeLayout activityClientZitherTestStartRl,
      @NonNull CardView activityClientZitherTestStartTest,
      @NonNull TextView activityClientZitherTestStartTestTv,
      @NonNull TextView activityClientZitherTestTestText,
      @NonNull TextView activityClientZitherTestTestValue,
      @NonNull ImageView activityClientZitherTestTrebleIv,
      @NonNull StringScrollPicker activityClientZitherTestWheelView,
      @NonNull ImageView itemVideoListIv, @NonNull TextView tv) {
    this.rootView = rootView;
    this.activityClientZitherTestATransferBtn = activityClientZitherTestATransferBtn;
    this.activityClientZitherTestAnima = activityClientZitherTestAnima;
    this.activityClientZitherTestBTransferBtn = activityClientZitherTestBTransferBtn;
    this.activityClientZitherTestBassIv = activityClientZitherTestBassIv;
    this.activityClientZitherTestCTransferBtn = activityClientZitherTestCTransferBtn;
    this.activityClientZitherTestDTransferBtn = activityClientZitherTestDTransferBtn;
    this.activityClientZitherTestETransferBtn = activityClientZitherTestETransferBtn;
    this.activityClientZitherTestFTransferBtn = activityClientZitherTestFTransferBtn;
    this.activityClientZitherTestGTransferBtn = activityClientZitherTestGTransferBtn;
    this.activityClientZitherTestNormalIv = activityClientZitherTestNormalIv;
    this.activityClientZitherTestStartRl = activityClientZitherTestStartRl;
    this.activityClientZitherTestStartTest = activityClientZitherTestStartTest;
    this.activityClientZitherTestStartTestTv = activityClientZitherTestStartTestTv;
    this.activityClientZitherTestTestText = activityClientZitherTestTestText;
    this.activityClientZitherTestTestValue = activityClientZitherTestTestValue;
    this.activityClientZitherTestTrebleIv = activityClientZitherTestTrebleIv;
    this.activityClientZitherTestWheelView = activityClientZitherTestWheelView;
    this.itemVideoListIv = itemVideoListIv;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view that bind was given, cast to FrameLayout; nothing is looked up again.
    return rootView;
  }

  @NonNull
  public static ActivityClientZitherTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientZitherTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because inflating with true would return the parent instead of
    // this layout's root; the parent, if any, only shapes the root's layout params until the next
    // step attaches it.
    View root = inflater.inflate(R.layout.activity_client_zither_test, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, so its lookups stay inside this layout's
    // tree.
    return bind(root);
  }

  @NonNull
  public static ActivityClientZitherTestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the fields' alphabetical order, so the letter buttons are checked
      // interleaved with anima and bass_iv; if both anima and g_transfer_btn are missing, the
      // message names anima.
      id = R.id.activity_client_zither_test_a_transfer_btn;
      Button activityClientZitherTestATransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestATransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_anima;
      RelativeLayout activityClientZitherTestAnima = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestAnima == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_b_transfer_btn;
      Button activityClientZitherTestBTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestBTransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_bass_iv;
      ImageView activityClientZitherTestBassIv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestBassIv == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_c_transfer_btn;
      Button activityClientZitherTestCTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestCTransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_d_transfer_btn;
      Button activityClientZitherTestDTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestDTransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_e_transfer_btn;
      Button activityClientZitherTestETransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestETransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_f_transfer_btn;
      Button activityClientZitherTestFTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestFTransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_g_transfer_btn;
      Button activityClientZitherTestGTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestGTransferBtn == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_normal_iv;
      ImageView activityClientZitherTestNormalIv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestNormalIv == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_start_rl;
      RelativeLayout activityClientZitherTestStartRl = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestStartRl == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_start_test;
      // CardView comes from the androidx cardview library; the layout must use that class or a
      // subclass under this id for the typed assignment to succeed.
      CardView activityClientZitherTestStartTest = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestStartTest == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_start_test_tv;
      TextView activityClientZitherTestStartTestTv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestStartTestTv == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_test_text;
      TextView activityClientZitherTestTestText = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestTestText == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_test_value;
      TextView activityClientZitherTestTestValue = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestTestValue == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_treble_iv;
      ImageView activityClientZitherTestTrebleIv = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestTrebleIv == null) {
        break missingId;
      }

      id = R.id.activity_client_zither_test_wheel_view;
      StringScrollPicker activityClientZitherTestWheelView = ViewBindings.findChildViewById(rootView, id);
      if (activityClientZitherTestWheelView == null) {
        break missingId;
      }

      id = R.id.item_video_list_iv;
      ImageView itemVideoListIv = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoListIv == null) {
        break missingId;
      }

      // tv is the last lookup, so reaching it means the eighteen earlier views were all found.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a FrameLayout, even
      // after every child was found.
      return new ActivityClientZitherTestBinding((FrameLayout) rootView,
          activityClientZitherTestATransferBtn, activityClientZitherTestAnima,
          activityClientZitherTestBTransferBtn, activityClientZitherTestBassIv,
          activityClientZitherTestCTransferBtn, activityClientZitherTestDTransferBtn,
          activityClientZitherTestETransferBtn, activityClientZitherTestFTransferBtn,
          activityClientZitherTestGTransferBtn, activityClientZitherTestNormalIv,
          activityClientZitherTestStartRl, activityClientZitherTestStartTest,
          activityClientZitherTestStartTestTv, activityClientZitherTestTestText,
          activityClientZitherTestTestValue, activityClientZitherTestTrebleIv,
          activityClientZitherTestWheelView, itemVideoListIv, tv);
    }
    // Only reached through break, with id left at the lookup that failed; getResourceName expands
    // it to a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
