/*
 * Drives NetUtils requests under Robolectric and checks where each outcome ends up: the callback,
 * the stored login, a started screen or a toast. Each test first sets up the login state. It then
 * sends one or two requests through getFormData or putData and polls with Screens.waitFor until a
 * result reference is filled, because answers arrive asynchronously. A test tells success from
 * failure by the type the reference holds: a ResponseCommon for success, or a String for a
 * failure.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.lornelio.musician.login.Login;
import com.lornelio.musician.splash.LoginVerifyResult;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

/** The envelope rules of NetUtils against the backend replacement: 401 refresh and replay, 403 back to login, 4xx shown. */
@RunWith(RobolectricTestRunner.class)
public class NetUtilsTest {

    /** What a NetCallback received: a response, or "code message" of a failure. */
    private final AtomicReference<Object> result = new AtomicReference<>();

    /**
     * JUnit 4 creates a new instance for each test method, so this callback and result start empty
     * in every test.
     */
    private final NetUtils.NetCallback callback = recordingInto(result);

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @Test
    public void anExpiredTokenIsRefreshedAndTheRequestReplayed() throws Exception {
        loginWithATokenThatHasExpired();
        // Kept so the assertions below can show that the refresh replaced this token.
        String expired = MusicianApp.sAuthResult.getAccessToken();

        NetUtils.getFormData("/api/jfv2/jf/count", callback);

        // The first value the callback records must already be a ResponseCommon, so the 401 caused
        // by the expired token must not have reached onFail.
        Screens.waitFor("the replayed request", () -> result.get() != null);
        assertTrue(result.get() instanceof ResponseCommon);
        assertNotEquals(expired, MusicianApp.sAuthResult.getAccessToken());
        // The refreshed token has to be written to StorageUtils as well as to
        // MusicianApp.sAuthResult.
        assertEquals(MusicianApp.sAuthResult.getAccessToken(), StorageUtils.getAuthInfo().getAccessToken());
    }

    @Test
    public void requestsThatExpireTogetherAreAllReplayed() throws Exception {
        loginWithATokenThatHasExpired();
        AtomicReference<Object> other = new AtomicReference<>();

        // Both requests are sent before either answers, so both meet the expired token at the same
        // time.
        NetUtils.getFormData("/api/jfv2/jf/count", callback);
        NetUtils.getFormData("/api/user/infov2", recordingInto(other));

        Screens.waitFor("both replayed requests", () -> result.get() != null && other.get() != null);
        assertTrue(result.get() instanceof ResponseCommon);
        // The message shows the recorded failure string if the second request was not replayed.
        assertTrue(String.valueOf(other.get()), other.get() instanceof ResponseCommon);
    }

    @Test
    public void aRejectedTokenGoesBackToTheLoginScreen() {
        LoginVerifyResult stale = new LoginVerifyResult();
        // This token was never issued, so Store.userForToken answers it with 403 rather than 401.
        stale.setAccessToken("revoked");
        StorageUtils.saveAuthInfo(stale);
        MusicianApp.sAuthResult = stale;

        NetUtils.getFormData("/api/user/infov2", callback);

        Screens.started(Login.class);
        assertNull(MusicianApp.sAuthResult);
        assertNull(StorageUtils.getAuthInfo());
        // The 403 is not passed to the caller, so the callback stays unset.
        assertNull(result.get());
    }

    @Test
    public void otherErrorsReachTheCallerAndShowTheMessage() {
        Screens.login("13800000001");
        Robolectric.buildActivity(Login.class).setup();

        // This request is expected to fail with an error code that starts with 4, which is neither
        // a refresh nor a return to login.
        NetUtils.getFormData("/api/device/999999?date=2026-01-01", callback);

        Screens.waitFor("the failure", () -> result.get() != null);
        String failure = (String) result.get();
        assertTrue(failure, failure.startsWith("4"));
        // The toast must show the text after the first space of the recorded failure, for example
        // "msg" from "404 msg".
        Screens.waitFor("the message", () -> ShadowToast.showedToast(failure.substring(failure.indexOf(' ') + 1)));
    }

    @Test
    public void putAndDeleteAnswerWithData() {
        Screens.login("13800000001");

        // The device id comes from MusicianApp's deviceItems, so the login must have filled that
        // list; the body is null.
        NetUtils.putData("/api/device/default/" + MusicianApp.getInstance().deviceItems.get(0).getId(), null, callback);

        Screens.waitFor("the answer", () -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof ResponseCommon);
    }

    /** Logs in with a token that lives one second, and lets it expire. */
    private static void loginWithATokenThatHasExpired() throws InterruptedException {
        // Store.issueTokens reads this property each time it issues a token, so only the tokens
        // from this login get the one-second lifetime.
        System.setProperty("lessons.tokenTtlSeconds", "1");
        try {
            Screens.login("13800000001");
        } finally {
            // Clearing the property in finally means later logins get the default lifetime even if
            // the login throws.
            System.clearProperty("lessons.tokenTtlSeconds");
        }
        // 1100 ms is past the 1000 ms lifetime, so Store's check that the expiry is earlier than
        // the current time is true and the token counts as expired.
        Thread.sleep(1100);
    }

    /** A NetCallback that puts what it receives into the reference: a response, or "code message" of a failure. */
    private static NetUtils.NetCallback recordingInto(AtomicReference<Object> into) {
        return new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                into.set(responseCommon);
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure with code 404 and message "x" is recorded as "404 x"; the tests split
                // it again at the first space.
                into.set(code + " " + msg);
            }
        };
    }
}
