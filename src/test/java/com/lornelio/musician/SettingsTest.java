/*
 * Robolectric tests that walk the settings screens the way a user does: they tap views, fill in
 * fields, and then check which screens start, which toasts appear, the stored login state and data
 * read back from the backend. Each test logs in a seeded phone number with Screens.login and
 * reaches SettingActivity through settings(). Verification codes come from the SMS lines recorded
 * for a number. The line count taken before each request tells Screens.smsCode which message is
 * new. A QQ identity is passed in through a system property that tearDown clears after every test.
 */
package com.lornelio.musician;

import static com.lornelio.musician.Views.first;
import static com.lornelio.musician.Views.tap;
import static com.lornelio.musician.Views.text;
import static com.lornelio.musician.Views.waitFor;
import static com.lornelio.musician.Views.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lornelio.musician.profile.AccountActivity;
import com.lornelio.musician.profile.LogOffActivity;
import com.lornelio.musician.profile.OpinionActivity;
import com.lornelio.musician.profile.OurActivity;
import com.lornelio.musician.profile.PhoneChangeActivity;
import com.lornelio.musician.profile.PhoneVerifyActivity;
import com.lornelio.musician.profile.SettingActivity;
import com.lornelio.musician.profile.TsActivity;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.utils.StorageUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Changing the phone number and the settings: about, feedback, bindings, complaints, cancellation, agreements, logout. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Every test calls Screens.login as its first step, so the backend is set up here before
        // any login or request.
        Screens.backend();
        Views.clicksEnabled();
    }

    @After
    public void tearDown() {
        // Only aQqAccountIsBoundUnlessItBelongsToSomeoneElse sets this property. Clearing it after
        // each test keeps the chosen QQ uid from applying to any later test in the same JVM.
        System.clearProperty("umshare.QQ.uid");
    }

    @Test
    public void thePhoneNumberIsChangedAfterBothNumbersAreVerified() {
        Screens.login("13800000002");
        // The id is kept so the last line can show that the new number logs into the same account,
        // rather than creating a new one.
        int userId = MusicianApp.getInstance().mUserInfo.getUserId();
        tap(settings().findViewById(R.id.tv_bind));
        AccountActivity account = Screens.started(AccountActivity.class);
        // The bound number is shown masked: the first three and last four digits stay, and the
        // middle four become stars.
        assertEquals("138****0002", text(account, R.id.phoneNum));
        tap(account.findViewById(R.id.tv_phone));

        PhoneVerifyActivity verify = Screens.started(PhoneVerifyActivity.class);
        assertEquals("13800000002", text(verify, R.id.tv2));
        // The count is taken before the code is requested. It is then handed to Screens.smsCode so
        // the new message is told apart from earlier ones for the same number.
        int before = Screens.smsLines("13800000002").size();
        tap(verify.findViewById(R.id.req_verifycode));
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(Screens.smsCode("13800000002", before));
        tap(verify.findViewById(R.id.next_btn));

        PhoneChangeActivity change = Screens.started(PhoneChangeActivity.class);
        ((EditText) change.findViewById(R.id.et_phonenumber)).setText("13900000002");
        // The count is read again because the new number has its own SMS lines.
        before = Screens.smsLines("13900000002").size();
        tap(change.findViewById(R.id.req_verifycode));
        ((EditText) change.findViewById(R.id.et_verify_code)).setText(Screens.smsCode("13900000002", before));
        tap(change.findViewById(R.id.sure_btn));

        // Confirming the change ends the session. The app goes back to the splash screen, and both
        // the in-memory and the stored login are cleared.
        Views.startedIntent(SplashActivity.class);
        assertTrue("the screens below close with the login", account.isFinishing());
        assertNull(MusicianApp.sAuthResult);
        assertNull(StorageUtils.getAuthInfo());
        // Logging in with the new number must reach the same user id that was kept at the start.
        Screens.login("13900000002");
        assertEquals(userId, MusicianApp.getInstance().mUserInfo.getUserId());
    }

    @Test
    public void aWrongCodeOrATakenNumberIsRefused() {
        Screens.login("13800000001");
        tap(settings().findViewById(R.id.tv_bind));
        tap(Screens.started(AccountActivity.class).findViewById(R.id.tv_phone));
        PhoneVerifyActivity verify = Screens.started(PhoneVerifyActivity.class);
        int before = Screens.smsLines("13800000001").size();
        tap(verify.findViewById(R.id.req_verifycode));
        String code = Screens.smsCode("13800000001", before);
        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        tap(verify.findViewById(R.id.next_btn));
        // The toast comes after the server answers, so the test waits for it instead of asserting
        // at once.
        waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        Views.assertNotStarted(PhoneChangeActivity.class);

        ((EditText) verify.findViewById(R.id.et_verify_code)).setText(code);
        tap(verify.findViewById(R.id.next_btn));
        PhoneChangeActivity change = Screens.started(PhoneChangeActivity.class);
        ((EditText) change.findViewById(R.id.et_phonenumber)).setText("13800000003");
        tap(change.findViewById(R.id.req_verifycode));
        waitFor("the refusal", () -> ShadowToast.showedToast("该手机号已被注册"));
        // the resend countdown stops so that another number can be tried
        assertTrue(change.findViewById(R.id.req_verifycode).isClickable());
        // After the refusal the button shows its request label again and can be tapped. The user's
        // phone number stays unchanged.
        assertEquals(change.getString(R.string.login_verify_code_request), text(change, R.id.req_verifycode));
        assertEquals("13800000001", MusicianApp.getInstance().mUserInfo.getPhone());
    }

    @Test
    public void aboutAndTheAgreementsOpen() {
        Screens.login("13800000001");
        SettingActivity settings = settings();
        tap(settings.findViewById(R.id.tv_about));
        OurActivity about = Screens.started(OurActivity.class);
        // The about screen shows the version string.
        assertEquals("V1.0.0", text(about, R.id.vtext));

        tap(settings.findViewById(R.id.tv_user_agreement));
        WebYsActivity agreement = Screens.started(WebYsActivity.class);
        assertEquals("用户协议", text(agreement, R.id.tv_title_bar));
        assertEquals("http://html.vendor.example/html/20211124/984ba79e-380d-416b-9f9d-850ca2ec9149.html",
                shadowOf(first(agreement.findViewById(R.id.ll_web), WebView.class)).getLastLoadedUrl());
        tap(settings.findViewById(R.id.tv_privacy_policy));
        // The privacy policy opens the same web screen class; only the title differs.
        assertEquals("隐私政策", text(Screens.started(WebYsActivity.class), R.id.tv_title_bar));
    }

    @Test
    public void feedbackAndComplaintsAreSent() {
        Screens.login("13800000001");
        SettingActivity settings = settings();
        tap(settings.findViewById(R.id.tv_feedback));
        OpinionActivity opinion = Screens.started(OpinionActivity.class);
        // Sending with an empty field is refused with a toast, and the screen stays open.
        tap(opinion.findViewById(R.id.send));
        assertTrue(ShadowToast.showedToast("请输入您的意见或建议"));
        ((EditText) opinion.findViewById(R.id.edt)).setText("希望增加古筝曲目");
        // The counter shows the characters typed out of 200. The entered text has eight
        // characters, hence "8/200".
        assertEquals("8/200", text(opinion, R.id.edtNum));
        tap(opinion.findViewById(R.id.send));
        // The screen finishes only after the submission succeeds, and that happens asynchronously,
        // so the test waits for it.
        waitFor("the feedback to be sent", opinion::isFinishing);
        assertTrue(ShadowToast.showedToast("提交成功，感谢您的反馈"));

        // The settings screen is still open underneath, so the same instance is tapped again for
        // the complaint flow.
        tap(settings.findViewById(R.id.tv_ts));
        TsActivity complaint = Screens.started(TsActivity.class);
        ((EditText) complaint.findViewById(R.id.edt)).setText("设备离线后记录丢失");
        tap(complaint.findViewById(R.id.send));
        waitFor("the complaint to be sent", complaint::isFinishing);
        assertTrue(ShadowToast.showedToast("投诉已提交，我们会尽快处理"));
    }

    @Test
    public void aQqAccountIsBoundUnlessItBelongsToSomeoneElse() {
        Screens.login("13800000001");
        tap(settings().findViewById(R.id.tv_bind));
        AccountActivity account = Screens.started(AccountActivity.class);
        // The root view is kept for waitForText, which searches the whole tree for the nickname
        // after binding.
        View root = Views.root(account);
        // The bindings load asynchronously. The seed has QQ unbound, while WeChat shows something
        // other than the unbound label.
        waitFor("the bindings", () -> "未绑定".equals(text(account, R.id.qqNum)));
        assertNotEquals("未绑定", text(account, R.id.wxNum));

        // This property supplies the QQ uid that the sign-in returns. This uid belongs to another
        // account, so binding it is refused and the label stays unchanged.
        System.setProperty("umshare.QQ.uid", "qq-openid-0003");
        tap(account.findViewById(R.id.tv_qq));
        waitFor("the refusal", () -> ShadowToast.showedToast("该QQ已绑定其他账号"));
        assertEquals("未绑定", text(account, R.id.qqNum));

        // A uid that is not bound elsewhere succeeds, and the QQ nickname replaces the unbound
        // label.
        System.setProperty("umshare.QQ.uid", "qq-openid-0001");
        tap(account.findViewById(R.id.tv_qq));
        waitForText(root, "QQ用户");
        assertTrue(ShadowToast.showedToast("绑定成功"));
    }

    @Test
    public void logoutForgetsTheLoginAndRestarts() {
        Screens.login("13800000003");
        SettingActivity settings = settings();
        tap(settings.findViewById(R.id.btn_logout));
        // Logout goes through a confirm dialog; the test taps its confirm button.
        tap(Views.dialog(R.id.tv_confirm));

        Views.startedIntent(SplashActivity.class);
        assertTrue(settings.isFinishing());
        assertNull(MusicianApp.sAuthResult);
        assertNull(StorageUtils.getAuthInfo());
        // Besides the login, the cached user info is dropped as well.
        assertNull(MusicianApp.getInstance().mUserInfo);
    }

    @Test
    public void cancellingTheAccountNeedsConsentAndDeletesIt() {
        Screens.login("13800000011"); // the newest account, with a points log
        int userId = MusicianApp.getInstance().mUserInfo.getUserId();
        tap(settings().findViewById(R.id.tv_cancellation));
        LogOffActivity logOff = Screens.started(LogOffActivity.class);
        // Tapping before the consent box is ticked is refused with a toast.
        tap(logOff.findViewById(R.id.btn_logoff));
        assertTrue(ShadowToast.showedToast("请先阅读并同意注销须知"));

        ((CheckBox) logOff.findViewById(R.id.cb)).setChecked(true);
        tap(logOff.findViewById(R.id.btn_logoff));
        // A confirm dialog follows the ticked consent. Only after it does the app delete the
        // account and go back to the splash screen.
        tap(Views.dialog(R.id.tv_confirm));
        Views.startedIntent(SplashActivity.class);
        assertTrue(ShadowToast.showedToast("账号已注销"));
        assertNull(StorageUtils.getAuthInfo());

        // the number now signs up afresh, as a new account with none of the old one's points
        Screens.login("13800000011");
        // A different user id shows the old account is gone, not reused.
        assertNotEquals(userId, MusicianApp.getInstance().mUserInfo.getUserId());
        // The points log of the re-registered account is an empty JSON list.
        assertEquals("[]", RecordsTest.get("/api/jfv2/jf/record").getData());
    }

    /** 我的 → the settings icon. */
    private static SettingActivity settings() {
        // Tab index 4 is the profile tab. Its fragment's view holds the settings icon.
        View profile = Views.tab(Views.main(), 4, ProfileFragment.class).getView();
        tap(profile.findViewById(R.id.iv_setting));
        return Screens.started(SettingActivity.class);
    }
}
