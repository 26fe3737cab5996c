/*
 * Screen for editing a nickname, pre-filled from the string extra stored under
 * KEY_INTENT_NICK_NAME. The back button closes the screen without setting a result. The OK button
 * trims the text and, if anything is left, returns it as a RESULT_OK extra under the same key.
 * Both exit paths hide the soft keyboard first.
 */
package com.lornelio.musician.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.lornelio.musician.R;
import com.lornelio.musician.devices.activity.BaseActivity;
import com.lornelio.musician.utils.ToastUtils;

public class EditNickNameActivity extends BaseActivity {

    public static final String KEY_INTENT_NICK_NAME = "key_intent_nick_name";

    @BindView(R.id.et_name) EditText etName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // etName is used only after super.onCreate returns, and the generated binding looks it up
        // in the window's decor view, which needs this layout set first.
        setContentView(R.layout.activity_edit_nick_name);
        super.onCreate(savedInstanceState);
        // A missing extra gives null, and setText(null) shows an empty field.
        final String nickName = getIntent().getStringExtra(KEY_INTENT_NICK_NAME);
        etName.setText(nickName);
    }

    @OnClick({ R.id.iv_back, R.id.tv_ok }) public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                hideSoft();
                finish();
                break;
            case R.id.tv_ok:
                final String nickName = etName.getText().toString().trim();
                // Because the text is trimmed, input of only spaces counts as empty, so the toast
                // is shown and the screen stays open.
                if (TextUtils.isEmpty(nickName)) {
                    ToastUtils.show("请输入昵称");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra(KEY_INTENT_NICK_NAME, nickName);
                    setResult(RESULT_OK, intent);
                    hideSoft();
                    finish();
                }
                break;
        }
    }

    private void hideSoft() {
        InputMethodManager imm =
            (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden using etName's window token; if the service lookup returns null,
        // the step is skipped.
        if (imm != null) imm.hideSoftInputFromWindow(etName.getWindowToken(), 0);
    }
}
