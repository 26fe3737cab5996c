/*
 * Robolectric tests of the piano key test and the guzheng tuner. The microphone is replaced by
 * PlayTest.Microphone, whose hz field sets the pitch the screen hears. setUp starts local OSS and
 * intonation servers once per JVM and points the app at them through system properties. It then
 * logs in, grants recording and storage permissions, and marks external storage as mounted. The
 * piano tests read the key the title asks for and turn it into a key number. They feed that key's
 * equal-tempered frequency, sometimes shifted by cents, and wait for the status, dialog or report
 * rows. Taps on the key test go through tap(), which spaces them more than a second apart.
 */
package com.lornelio.musician;

import static com.lornelio.musician.PracticeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.common.PianoKey;
import com.lornelio.musician.practise.ClientPianoTestActivity;
import com.lornelio.musician.practise.ClientZitherTestActivity;
import com.lornelio.musician.practise.RecordReportActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.ArrayList;
import java.util.List;

import intonation.IntonationServer;
import oss.OssServer;

/** The piano key test (recording, OSS, the intonation service, the report) and the guzheng tuning test. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class TuningTest {

    /**
     * A new one is installed in each setUp. Tests set hz to the frequency the screen should hear,
     * and the first test sets it back to 0 between keys.
     */
    private PlayTest.Microphone microphone;
    /**
     * Holds the time of the last tap made through tap(). It starts at 0, so the first tap does not
     * wait.
     */
    private long lastTap;

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        // The servers start only while this property is unset. Later tests in the same JVM
        // therefore reuse the ones from the first test.
        if (System.getProperty("musician.intonation") == null) {
            // The access key and secret given to the server are the ones the app receives below,
            // so its uploads are accepted.
            OssServer oss = OssServer.start(0, "enjoy7video", "test-access-key", "test-access-secret");
            System.setProperty("musician.oss.endpoint", oss.baseUrl());
            System.setProperty("musician.oss.ak", "test-access-key");
            System.setProperty("musician.oss.sk", "test-access-secret");
            System.setProperty("musician.oss.public", oss.publicUrl());
            System.setProperty("musician.intonation", IntonationServer.start(0).baseUrl());
        }
        Screens.login("13800000001");
        // Both permissions are granted in advance, so recording starts without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        microphone = PlayTest.Microphone.install();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void tearDown() {
        // what is left on screen settles (ButterKnife re-enables its clicks on the next loop)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePianoKeyTestMeasuresThreeKeysAndReports() {
        ClientPianoTestActivity test = openPianoTest().get();
        TextView find = test.findViewById(R.id.activity_client_keys_test_find);
        TextView status = test.findViewById(R.id.activity_client_keys_test_key_status);
        tap(find);
        // Offsets in cents for the three keys: the first and third are exact, and the second is 30
        // cents sharp.
        double[] cents = {0, 30, 0};
        // The third key has no expected status, because after it the screen moves on to the
        // report.
        String[] expected = {"音律准确", "不在标准值范围内", null};
        List<Integer> keys = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int key = askedKey(test);
            keys.add(key);
            // The cents shift is applied as a factor of 2^(cents/1200). For key 49 at 30 cents
            // that is 440 × 2^0.025 ≈ 447.7 Hz.
            microphone.hz = pitch(key) * Math.pow(2, cents[i] / 1200);
            tap(find);
            if (expected[i] != null) {
                // The value is copied into a local because the lambda cannot capture the changing
                // loop index i.
                String want = expected[i];
                waitFor("the result of key " + key, () -> find.getVisibility() == View.VISIBLE && want.contentEquals(status.getText()));
                // The microphone goes silent before the next key, so the next key is not measured
                // at this key's pitch.
                microphone.hz = 0;
            }
        }

        RecordReportActivity report = PracticeTest.started(RecordReportActivity.class);
        assertEquals(test.getString(R.string.record_report_middle),
                ((TextView) report.findViewById(R.id.activity_record_report_text)).getText().toString());
        RecyclerView rows = report.findViewById(R.id.activity_record_report_recycler);
        // The report rows load asynchronously; one row is expected per measured key.
        waitFor("the report's rows", () -> rows.getChildCount() == 3);
        // The states follow the cents: exact keys are normal, and the 30-cent key is abnormal.
        String[] states = {"正常", "异常", "正常"};
        for (int i = 0; i < 3; i++) {
            View row = rows.getChildAt(i);
            assertEquals(PianoKey.getWhiteKeyText(keys.get(i)), text(row, R.id.piano_keys_error_adapter_key_letter));
            assertEquals(states[i], text(row, R.id.piano_keys_error_adapter_status));
            double measured = Double.parseDouble(text(row, R.id.piano_keys_error_adapter_text_value).replace("Hz", ""));
            // The shown value, parsed after removing "Hz", must be within 1% of the frequency that
            // was fed in.
            assertEquals(pitch(keys.get(i)) * Math.pow(2, cents[i] / 1200), measured, 0.01 * measured);
        }
    }

    @Test
    public void aWrongKeyIsFlaggedAndTestedAgain() {
        ActivityController<ClientPianoTestActivity> screen = openPianoTest();
        ClientPianoTestActivity test = screen.get();
        TextView find = test.findViewById(R.id.activity_client_keys_test_find);
        tap(find);
        int key = askedKey(test);
        // One key up is a semitone away. The screen takes that as the wrong key being pressed.
        microphone.hz = pitch(key + 1);
        tap(find);
        waitFor("the error dialog", () -> Screens.dialog() != null && Screens.dialog().isShowing());
        Dialog error = Screens.dialog();
        assertEquals("该琴键检测异常，请确认按下的是提示的琴键后重新检测", text(error.getWindow().getDecorView(), R.id.dialog_content_tv));

        // The correct pitch is set before the dialog is confirmed, so the retest that follows
        // hears the right key.
        microphone.hz = pitch(key);
        Views.tap(error.findViewById(R.id.dialog_sure_tv));
        assertEquals(key, askedKey(test));
        TextView status = test.findViewById(R.id.activity_client_keys_test_key_status);
        waitFor("the key measured again", () -> "音律准确".contentEquals(status.getText()));

        Views.tap(test.findViewById(R.id.activity_client_keys_test_back_img));
        assertTrue(test.isFinishing());
        // The controller is driven through the rest of the lifecycle after the back button
        // finishes the screen.
        screen.pause().stop().destroy();
    }

    @Test
    public void theGuzhengTunerShowsEachStringsPitchAgainstItsRange() {
        ClientZitherTestActivity tuner = Robolectric.buildActivity(ClientZitherTestActivity.class).setup().get();
        // The tuner starts on the d¹ string.
        assertEquals("d¹", text(tuner, R.id.activity_client_zither_test_test_text));
        TextView value = tuner.findViewById(R.id.activity_client_zither_test_test_value);
        // 293.66 Hz is d¹ in equal temperament: key 42 gives 440 × 2^(−7/12) ≈ 293.66.
        microphone.hz = 293.66;
        Views.tap(tuner.findViewById(R.id.activity_client_zither_test_start_test));
        assertEquals("暂停", text(tuner, R.id.activity_client_zither_test_start_test_tv));
        // near allows 1 Hz, and the normal indicator must show the in-tune image.
        waitFor("d¹ in tune", () -> near(value, 293.66) && showing(tuner, R.id.activity_client_zither_test_normal_iv, R.mipmap.regulation_normal));

        microphone.hz = 300;
        // At 300 Hz the string is sharp, so the treble indicator shows abnormal.
        waitFor("a sharp d¹", () -> near(value, 300) && showing(tuner, R.id.activity_client_zither_test_treble_iv, R.mipmap.regulation_abnormal));
        microphone.hz = 284;
        // At 284 Hz the string is flat. The bass indicator shows abnormal, and the treble
        // indicator switches to its abnormal_normal image.
        waitFor("a flat d¹", () -> near(value, 284) && showing(tuner, R.id.activity_client_zither_test_bass_iv, R.mipmap.regulation_abnormal)
                && showing(tuner, R.id.activity_client_zither_test_treble_iv, R.mipmap.regulation_abnormal_normal));

        Views.tap(tuner.findViewById(R.id.activity_client_zither_test_start_test));
        assertEquals("开始调弦", text(tuner, R.id.activity_client_zither_test_start_test_tv));
        // Stopping resets the label to start and the shown value to 0.
        assertEquals("0", value.getText().toString());
    }

    /** Practice tab, the tools menu, 钢琴测音. */
    private static ActivityController<ClientPianoTestActivity> openPianoTest() {
        // The path goes through a freshly built main screen, its practice tab, the tools button
        // and the popup entry. It returns the controller of the activity that was launched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.tap(PracticeTest.practiceTab(main).findViewById(R.id.tv_gj));
        PracticeTest.chooseFromPopup("钢琴测音");
        return PracticeTest.launched(ClientPianoTestActivity.class);
    }

    /** The key the screen asks for ("请找到钢琴上的c¹键"), as its number on the keyboard (49 = a¹). */
    private static int askedKey(ClientPianoTestActivity test) {
        String title = text(test, R.id.activity_client_keys_test_title_tv);
        assertTrue(title, title.startsWith("请找到钢琴上的") && title.endsWith("键"));
        // Removing the prompt's prefix and the trailing 键 leaves the key's letter, such as c¹.
        String letter = title.substring("请找到钢琴上的".length(), title.length() - 1);
        // The search runs over all 88 keys in order and returns the first key whose white-key
        // label matches. A label that matches no key fails the test.
        for (int key = 1; key <= 88; key++) {
            if (letter.equals(PianoKey.getWhiteKeyText(key))) {
                return key;
            }
        }
        throw new AssertionError("no key " + letter);
    }

    private static double pitch(int key) {
        // Equal temperament with key 49 at 440 Hz. Each key is a semitone, so key 40 gives 440 ×
        // 2^(−9/12) ≈ 261.63 Hz.
        return 440 * Math.pow(2, (key - 49) / 12.0);
    }

    /** A tap, a little over a second after the last one (the screen ignores a button tapped twice within a second). */
    private void tap(View button) {
        // 1100 ms keeps each tap more than a second after the previous one.
        long due = lastTap + 1100;
        waitFor("a moment", () -> System.currentTimeMillis() >= due);
        lastTap = System.currentTimeMillis();
        Views.tap(button);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static boolean near(TextView value, double hz) {
        // The text must parse as a number, and the reading counts as close when it is within 1 Hz.
        return Math.abs(Double.parseDouble(value.getText().toString()) - hz) < 1;
    }

    private static boolean showing(Activity activity, int id, int drawable) {
        ImageView image = activity.findViewById(id);
        // A view with no drawable counts as not showing. Otherwise the drawable's source resource
        // id is compared.
        return image.getDrawable() != null && shadowOf(image.getDrawable()).getCreatedFromResId() == drawable;
    }
}
