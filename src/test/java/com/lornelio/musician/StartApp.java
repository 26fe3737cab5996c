package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.lornelio.musician.login.Login;
import com.lornelio.musician.record.WebYsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;

/**
 * The start: the backend replacement, then the app from the manifest's launcher activity through its own start
 * (privacy consent on the first run, with the user agreement opened from it first, one-tap login or the login screen,
 * or the main screen with a stored login), printing the screen it ends on and saving a screenshot. With
 * -Dstart.phone=<number> it logs in on the login screen with the code that the SMS channel delivered.
 * Run: mvn -q test -Dtest=StartApp (README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Screens.backend();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("launcher: " + intent.getComponent().getClassName());
        Activity screen = launch(intent);
        // The loop is capped at ten steps, so a screen that keeps starting others cannot loop
        // forever.
        for (int step = 0; step < 10; step++) {
            // Each step first lets pending answers and posts run, so the dialog and the next
            // started activity reflect them.
            settle();
            Dialog dialog = Screens.dialog();
            // The privacy consent dialog is recognised by its confirm button. Other dialogs are
            // left alone.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(R.id.btn_confirm) != null) {
                Screens.print(screen.getClass().getSimpleName() + " with the privacy dialog", dialog.getWindow().getDecorView());
                System.out.println("-- tapping 《用户协议》 to read the agreement first");
                Views.settled();
                Views.tap(dialog.findViewById(R.id.tv_user));
                // The agreement is opened from the intent the tap started. It is then finished,
                // returning to the dialog.
                Activity agreement = launch(Views.startedIntent(WebYsActivity.class));
                assertEquals("用户协议", Views.text(agreement, R.id.tv_title_bar));
                assertTrue(ExamTest.page(agreement.getIntent().getStringExtra("url")).contains("用户协议"));
                agreement.finish();
                System.out.println("-- ticking both agreements and tapping 同意并继续, as the user does on the first run");
                ((CheckBox) dialog.findViewById(R.id.cb_user)).setChecked(true);
                ((CheckBox) dialog.findViewById(R.id.cb_privacy)).setChecked(true);
                Views.tap(dialog.findViewById(R.id.btn_confirm));
                // The next step picks up whatever the confirm started.
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            String phone = System.getProperty("start.phone");
            // A login happens only when nothing new was started, a phone was given, the login
            // screen is showing and no one is logged in yet. Otherwise it would repeat on every
            // step.
            if (next == null && phone != null && screen instanceof Login && MusicianApp.sAuthResult == null) {
                logIn((Login) screen, phone);
                continue;
            }
            if (next == null) {
                break;
            }
            // An intent without a component targets a system screen. There is no class to build,
            // so the current screen stays.
            if (next.getComponent() == null) {
                System.out.println("-> a system screen: " + next.getAction() + " (stays with the app's screen)");
                continue;
            }
            // A start of the screen already showing builds no second instance.
            if (next.getComponent().getClassName().equals(screen.getClass().getName())) {
                System.out.println("-> " + screen.getClass().getSimpleName() + " again: already on top (singleTask)");
                continue;
            }
            screen = launch(next);
        }
        Dialog dialog = Screens.dialog();
        boolean overlay = dialog != null && dialog.isShowing();
        // A showing dialog is printed and captured instead of the activity beneath it.
        android.view.View window = overlay ? dialog.getWindow().getDecorView() : screen.getWindow().getDecorView();
        Screens.print("screen: " + screen.getClass().getName() + (overlay ? " (with a dialog)" : ""), window);
        Screens.screenshot(window, new File("target/screenshots/start.png"));
    }

    /** Logs in on the login screen as the user does, with the code that the SMS channel delivered. */
    private static void logIn(Login login, String phone) {
        Screens.print("Login", login.getWindow().getDecorView());
        System.out.println("-- logging in as " + phone + " with the code from the SMS outbox");
        int before = Screens.smsLines(phone).size();
        ((EditText) login.findViewById(R.id.et_phonenumber)).setText(phone);
        Views.tap(login.findViewById(R.id.req_verifycode));
        ((EditText) login.findViewById(R.id.et_verify_code)).setText(Screens.smsCode(phone, before));
        ((CheckBox) login.findViewById(R.id.cb)).setChecked(true);
        Views.tap(login.findViewById(R.id.login_btn));
        Screens.waitFor("the user info", () -> MusicianApp.getInstance().mUserInfo != null);
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        System.out.println("-> " + intent.getComponent().getClassName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, so its views are ready.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Lets the app's own work (network answers, posted runnables) run for a moment. */
    private static void settle() throws InterruptedException {
        // 150 rounds of 10 ms gives about 1.5 s. The sleeps let background threads answer, and
        // idling runs what they posted to the main thread.
        for (int i = 0; i < 150; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }
}
