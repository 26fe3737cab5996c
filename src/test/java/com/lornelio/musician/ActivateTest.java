/*
 * Takes a user who owns an unactivated device from the home screen's activation prompt to
 * ActivateActivity, and checks that an SMS code is sent and that no code activates the device. The
 * home screen is built with Robolectric and its dialog confirmed. The RecordsTest helpers pick up
 * the started screen and wait on it. The code that was sent is read from the SMS log that Screens
 * keeps. After the refusals the device is read back from the backend, and the home screen is
 * resumed to check that its activation icon still shows.
 */
package com.lornelio.musician;

import static com.lornelio.musician.RecordsTest.get;
import static com.lornelio.musician.RecordsTest.inDialog;
import static com.lornelio.musician.RecordsTest.started;
import static com.lornelio.musician.RecordsTest.text;
import static com.lornelio.musician.RecordsTest.until;
import static com.lornelio.musician.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.record.ActivateActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Activating the membership benefits that came with a device, from the home screen's prompt. Activation is the
 * maker's licence server, whose stand-in always refuses: the device stays unactivated whatever is typed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ActivateTest {

    private static final String PHONE = "13800000003"; // owns device 3 (T20220003), not activated

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @Test
    public void theHomePromptLeadsToActivationWhichRefusesEveryCode() {
        Screens.login(PHONE);
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        assertEquals("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", ((android.widget.TextView) inDialog(R.id.tv_js)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_activation).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.tv_record_filter).getVisibility()); // a T device keeps no record list
        tap(inDialog(R.id.tv_confirm));
        // The home screen is paused and stopped as it would be under the activation screen, so the
        // later start and resume play out the return to it.
        home.pause().stop();

        ActivateActivity activate = started(ActivateActivity.class);
        assertEquals("T20220003", activate.getIntent().getStringExtra("deviceid"));
        assertEquals("138****0003", text(activate, R.id.tv_phone));
        // Counting the SMS lines before the tap lets smsCode look only at messages sent after this
        // point, not at an earlier code for the same phone.
        int sent = Screens.smsLines(PHONE).size();
        tap(activate.findViewById(R.id.btn_confirm_phone));
        String code = Screens.smsCode(PHONE, sent);
        until("the code to be sent", () -> text(activate, R.id.tv_send_code_success).equals("验证码已发送至138****0003"));

        EditText field = activate.findViewById(R.id.et_activate_code);
        tap(activate.findViewById(R.id.btn_activate));
        assertTrue(ShadowToast.showedToast("请输入验证码"));
        // The sent code is tried first, then a code that differs from it: "111111" if the sent
        // code happens to be "000000", otherwise "000000".
        for (String typed : new String[]{code, code.equals("000000") ? "111111" : "000000"}) {
            // Toasts are cleared each round, so the refusal awaited below must come from this
            // attempt.
            ShadowToast.reset();
            field.setText(typed);
            tap(activate.findViewById(R.id.btn_activate));
            until("the refusal", () -> ShadowToast.showedToast("激活失败：激活服务不可用"));
            assertFalse(activate.isFinishing());
        }
        // The backend record is checked directly: isActivation still 0 shows that neither attempt
        // activated the device.
        assertEquals(0, device().getIntValue("isActivation"));

        activate.finish();
        home.start().resume();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_activation).getVisibility());
    }

    /**
     * Fetches device 3 through RecordsTest.get and parses the reply's data as a JSON object.
     */
    private static JSONObject device() {
        return JSONObject.parseObject(get("/api/device/3").getData());
    }
}
