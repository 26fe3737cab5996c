/*
 * Drives the login flows end to end through the app's real screens under Robolectric. It covers an
 * SMS code, WeChat and QQ accounts chosen through the umshare.* system properties, one-tap login
 * with the number in umverify.phone, the splash fallback, and the first-start agreement pages.
 * Every test begins with Screens.backend(), and most end by waiting for MusicianApp's user info
 * and checking that MainActivity was started. enterCode takes the delivered code from the SMS
 * lines Screens keeps for a phone. The two find helpers search a dialog's view tree by type or by
 * text.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.lornelio.musician.login.Login;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.simulated.DevicePickSyznActivity;
import com.lornelio.musician.splash.SplashActivity;
import com.lornelio.musician.utils.StorageUtils;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Logging in with an SMS code, with WeChat / QQ, and with the carrier number, through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @After
    public void tearDown() {
        // All three properties are cleared after every test, including ones that test did not set,
        // so no social or carrier identity leaks into the next test.
        System.clearProperty("umshare.WEIXIN.uid");
        System.clearProperty("umshare.QQ.uid");
        System.clearProperty("umverify.phone");
    }

    @Test
    public void smsCodeLogsInAndOpensTheMainScreen() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The terms checkbox must be ticked before tapping login;
        // theTermsMustBeAcceptedBeforeLoggingIn shows the refusal otherwise.
        enterCode(login, "13800000003");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.login_btn));

        Screens.waitFor("the user info", () -> MusicianApp.getInstance().mUserInfo != null);
        Screens.started(MainActivity.class);
        assertEquals("13800000003", MusicianApp.getInstance().mUserInfo.getPhone());
        // Login must persist, through StorageUtils, the same access token it holds in
        // MusicianApp.sAuthResult.
        assertEquals(MusicianApp.sAuthResult.getAccessToken(), StorageUtils.getAuthInfo().getAccessToken());
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // The code typed next is replaced by a different six-digit value: 111111 only when the
        // delivered code is 000000, otherwise 000000. The entered code therefore never matches.
        String code = enterCode(login, "13800000002");
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.login_btn));

        // Waits for the server's refusal toast. No token is issued, so sAuthResult stays null.
        Screens.waitFor("the refusal", () -> ShadowToast.showedToast("验证码错误"));
        assertNull(MusicianApp.sAuthResult);
    }

    @Test
    public void theTermsMustBeAcceptedBeforeLoggingIn() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        enterCode(login, "13800000001");
        // Both the SMS login and WeChat buttons are tapped with the terms unchecked. Neither may
        // log in, and the toast asking to accept the terms must appear.
        Views.tap(login.findViewById(R.id.login_btn));
        Views.tap(login.findViewById(R.id.wx_login));

        assertTrue(ShadowToast.showedToast("请同意服务条款"));
        assertNull(MusicianApp.sAuthResult);
    }

    @Test
    public void aKnownWeChatAccountLogsIn() {
        // wx-openid-0001 must already belong to 13800000001, since the assertions expect that
        // phone without any binding step.
        System.setProperty("umshare.WEIXIN.uid", "wx-openid-0001");
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.wx_login));

        Screens.waitFor("the user info", () -> MusicianApp.getInstance().mUserInfo != null);
        assertEquals("13800000001", MusicianApp.getInstance().mUserInfo.getPhone());
        Screens.started(MainActivity.class);
    }

    @Test
    public void aNewQqAccountBindsAPhoneFirst() {
        // nanoTime makes the uid one the backend has not seen in earlier runs, so the flow takes
        // the bind-phone path.
        System.setProperty("umshare.QQ.uid", "qq-new-" + System.nanoTime());
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.qq_login));

        TextView button = login.findViewById(R.id.login_btn);
        // For a new QQ account the login button's text switches to the bind-phone label, and no
        // token exists until a phone is bound.
        Screens.waitFor("the bind-phone mode", () -> "绑定手机号".contentEquals(button.getText()));
        assertNull(MusicianApp.sAuthResult);
        enterCode(login, "13800000099");
        Views.tap(button);

        Screens.waitFor("the user info", () -> MusicianApp.getInstance().mUserInfo != null);
        assertEquals("13800000099", MusicianApp.getInstance().mUserInfo.getPhone());
        Screens.started(MainActivity.class);
    }

    @Test
    public void oneTapLoginUsesTheCarrierNumber() {
        // umverify.phone sets the number the one-tap path reports. agreePrivacy is called so the
        // splash does not stop at the first-start privacy dialog.
        System.setProperty("umverify.phone", "13800000002");
        MusicianApp.getInstance().agreePrivacy();
        Robolectric.buildActivity(SplashActivity.class).setup();
        Screens.waitFor("the one-tap page", () -> Screens.dialog() != null && Screens.dialog().isShowing());
        Dialog page = Screens.dialog();
        // the splash went on once the remote config answered: the page's agreement links to the backend's page
        TextView agreements = (TextView) find(page.getWindow().getDecorView(), "《用户协议》");
        Spanned text = (Spanned) agreements.getText();
        // getSpans over [at, at + 1) returns the ClickableSpan that covers the agreement title.
        // Calling its onClick mirrors a tap on that link, which must open the backend's agreement
        // URL.
        int at = text.toString().indexOf("《用户协议》");
        text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(agreements);
        assertEquals(System.getProperty("musician.api") + "/web/html/pages/APP_YHXY.html",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // find returns the first CheckBox in a depth-first walk of the decor view; one-tap login
        // needs it ticked.
        find(page.getWindow().getDecorView(), CheckBox.class).setChecked(true);
        Views.tap(find(page.getWindow().getDecorView(), "本机号码一键登录"));

        Screens.waitFor("the user info", () -> MusicianApp.getInstance().mUserInfo != null);
        assertEquals("13800000002", MusicianApp.getInstance().mUserInfo.getPhone());
        Screens.started(MainActivity.class);
    }

    @Test
    public void theOneTapPageSwitchesToTheLoginScreen() {
        System.setProperty("umverify.phone", "13800000002");
        MusicianApp.getInstance().agreePrivacy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Screens.waitFor("the one-tap page", () -> Screens.dialog() != null && Screens.dialog().isShowing());
        // tv_switch leaves the one-tap page for the SMS login screen.
        Views.tap(Screens.dialog().findViewById(R.id.tv_switch));

        Login login = Screens.started(Login.class);
        // The login screen opened from the one-tap page must carry type 2. The default of 1 would
        // show that the extra is missing.
        assertEquals(2, login.getIntent().getIntExtra("type", 1));
        enterCode(login, "13800000003");
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.login_btn));
        Screens.started(MainActivity.class);
        // Back on the main screen leaves the app: the one-tap page and its splash are gone
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutASimTheSplashFallsBackToTheLoginScreen() {
        MusicianApp.getInstance().agreePrivacy();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // With no umverify.phone set, the splash goes to Login instead of the one-tap page and
        // then finishes.
        Screens.started(Login.class);
        Screens.waitFor("the splash to finish", splash::isFinishing);
        assertNull(MusicianApp.sAuthResult);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the privacy dialog laid out at the phone's size, with real text widths
    public void theFirstStartOpensTheBackendsAgreementAndGuidePages() {
        // musician.api holds the backend base URL. Both the agreement link and the guide link must
        // be built from it.
        String backend = System.getProperty("musician.api");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Views.settled runs before tapping so the privacy dialog holding tv_user is on screen.
        Views.settled();
        Views.tap(Views.dialog(R.id.tv_user));
        String url = Views.startedIntent(WebYsActivity.class).getStringExtra("url");
        assertEquals(backend + "/web/html/pages/APP_YHXY.html", url);
        // The page fetched from that URL must contain the agreement title, so the link points at a
        // page the backend serves.
        assertTrue(ExamTest.page(url).contains("用户协议"));

        DeviceTypePickerActivity picker = Robolectric.buildActivity(DeviceTypePickerActivity.class).setup().get();
        // The picker's header right text opens the guide page, again under the backend base URL.
        Views.tap(picker.findViewById(R.id.header_right_text));
        assertEquals(backend + "/web/html/pages/APP_SYZN.html", Views.startedIntent(DevicePickSyznActivity.class).getStringExtra("url"));
    }

    /** Types the phone, asks for a code and types the code that the SMS channel delivered. */
    private static String enterCode(Login login, String phone) {
        // The number of SMS lines for this phone before the request lets smsCode wait for a line
        // after them, so a code from an earlier step is not reused.
        int before = Screens.smsLines(phone).size();
        ((EditText) login.findViewById(R.id.et_phonenumber)).setText(phone);
        Views.tap(login.findViewById(R.id.req_verifycode));
        String code = Screens.smsCode(phone, before);
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(code);
        return code;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // The walk is depth-first in pre-order: the root itself first, then each child subtree in
        // index order. It returns null when nothing matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        // findViewsWithText matches text that contains the string, ignoring case, and the first
        // hit is returned. With no hit, views.get(0) throws IndexOutOfBoundsException.
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        return views.get(0);
    }
}
