package com.lornelio.musician.other;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.R;
import com.lornelio.musician.bean.MsgCountBean;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.dialog.MsgDeleteAllDialog;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.ToastUtils;

import java.util.List;

public class MessageActivity extends BaseActivity {


  private static final String TAG = "MessageActivity";
  @BindView(R.id.tv_msg_system_count)
  TextView tvSystemCount;
  @BindView(R.id.tv_msg_service_count)
  TextView tvServiceCount;
  @BindView(R.id.tv_msg_leave_count)
  TextView tvLeaveCount;
  @BindView(R.id.tv_msg_integral_count)
  TextView tvIntegralCount;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    setContentView(R.layout.activity_message);
    super.onCreate(savedInstanceState);
  }

  // 1001: system, 2001: service, 2002: integral
  private void updateTotalCount(List<MsgCountBean> counts) {

    for (MsgCountBean bean : counts) {
      switch (bean.getMessageType()) {
        case 1001:
          tvSystemCount.setVisibility(bean.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
          tvSystemCount.setText(String.valueOf(bean.getCount()));
          break;
        case 2001:
          tvServiceCount.setVisibility(bean.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
          tvServiceCount.setText(String.valueOf(bean.getCount()));
          break;
        case 2002:
          tvIntegralCount.setVisibility(bean.getCount() == 0 ? View.INVISIBLE : View.VISIBLE);
          tvIntegralCount.setText(String.valueOf(bean.getCount()));
          break;
      }
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    count();
  }

  public void count() {
    NetUtils.getFormData("/api/user/message/count", new NetUtils.NetCallback() {
      @Override
      public void onSuccess(ResponseCommon common) {
        String data = common.getData();
        List<MsgCountBean> msgCounts = JSON.parseArray(data, MsgCountBean.class);
        if (isFinishing() || isDestroyed()) {
          Log.e(TAG, "activity state wrong, abort " + data);
          return;
        }
        runOnUiThread(new Runnable() {
          @Override
          public void run() {
            updateTotalCount(msgCounts);
          }
        });
      }

      @Override
      public void onFail(int code, String errorMsg) {
        Log.e(TAG, "pull total count onFail");
      }
    });
  }

  @OnClick({R.id.iv_back, R.id.tv_msg_system_label, R.id.tv_msg_service_label
      , R.id.tv_delete_all, R.id.tv_msg_leave_label, R.id.tv_msg_integral_label})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_delete_all:
        new MsgDeleteAllDialog(() -> {
          NetUtils.putData("/api/user/messages", new JSONObject(), new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon common) {
              Log.e(TAG, "清空成功");
              count();
            }

            @Override
            public void onFail(int code, String errorMsg) {
              Log.e(TAG, "清空失败");
            }
          });
        }).show(getSupportFragmentManager(), "已读");
        break;
      case R.id.tv_msg_system_label:
        Intent intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("intent_key", "msg_type_system");
        startActivity(intent);
        break;
      case R.id.tv_msg_service_label:
        intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("intent_key", "msg_type_service");
        startActivity(intent);
        break;
      case R.id.tv_msg_leave_label:
        ToastUtils.show("留言，去哪里？");
        break;
      case R.id.tv_msg_integral_label:
        intent = new Intent(this, MessageListActivity.class);
        intent.putExtra("intent_key", "msg_type_integral");
        startActivity(intent);
        break;
    }
  }

}
