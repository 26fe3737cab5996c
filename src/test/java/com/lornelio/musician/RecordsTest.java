/*
 * Drives the records screens end to end: each test logs a phone in against the shared backend
 * replacement, opens the app's activities through Robolectric, taps views and waits on the main
 * looper until the screen or the backend shows the expected state. The helpers do the waiting:
 * until idles the main looper in 100 ms steps, started drains the queue of started intents and
 * builds the matching activity, and get, put and records call the backend through NetUtils the
 * same way the app does. Because every test reads and writes one seeded backend, test4 deletes a
 * recording only after the earlier tests have listed and played it.
 */
package com.lornelio.musician;

import static com.lornelio.musician.Views.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.bean.RecordItemBean;
import com.lornelio.musician.record.ActivateActivity;
import com.lornelio.musician.record.RecordDetailActivity;
import com.lornelio.musician.record.RecordMoreListActivity;
import com.lornelio.musician.record.SVGActivity;
import com.lornelio.musician.record.ScoreDetailActivity;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import lessons.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The home summary of the current device, a day's records (calendar, filter, full list), a device recording
 * (play, share, delete, recognition) and its AI evaluation with the score report, through the app's own screens.
 * The tests share one backend; they run in the order of their numbers, so the ones that change records come after those that read them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RecordsTest {

    @Before
    public void setUp() throws Exception {
        // Starts the backend only once per JVM, so records deleted or evaluated by one test are
        // still gone or evaluated in the next.
        Screens.backend();
        // the platform decoder: every recording opens as 3 s of audio
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // Granted before any screen starts, so the record screens do not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @Test
    public void test1_theHomeShowsTodaysPracticeOfTheCurrentDevice() {
        // Returns only once the list shows at least one row, so the assertions below read a loaded
        // screen.
        MainActivity main = home("13800000001");

        // 1260 + 62 + 95 = 1417 s, which is 23.6 minutes; the screen shows whole minutes, so "23".
        assertEquals("23", text(main, R.id.tv_practise_time)); // 1260 + 62 + 95 s today
        assertEquals("距离今日练琴目标还差7分钟", text(main, R.id.target_gap));
        assertEquals("90", text(main, R.id.tv_best_score));
        assertEquals("在线", text(main, R.id.tv_device_status));
        // The order is the order of the home list, not of the record numbers.
        assertEquals(List.of("录音：3", "录音：1", "录音：2"), names(main));
    }

    @Test
    public void test2_aDayPickedInTheCalendarShowsItsRecordsWhichCanBeFilteredAndListed() {
        MainActivity main = home("13800000001");
        LocalDate today = LocalDate.now();
        LocalDate day = today.minusDays(1);
        tap(main.findViewById(R.id.iv_calendar));
        // Waits both for a dialog and for its statistics view, because the latest dialog can exist
        // before its layout is inflated.
        until("the calendar", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_file) != null);
        Dialog calendar = ShadowDialog.getLatestDialog();
        TextView files = calendar.findViewById(R.id.tv_file);
        until("the month's statistics", () -> files.getText().length() > 0);
        // Day offsets from today, one entry per record, so repeated offsets are several records on
        // the same day.
        int[] recordDays = {0, 0, 0, -1, -1, -2, -4, -9, -35}; // device 1's records in the seed
        // Counts the records in the current month. On the 10th, for example, every offset except
        // -35 stays in the month, giving 8.
        long inMonth = Arrays.stream(recordDays).filter(d -> sameMonth(today.plusDays(d), today)).count();
        // Counts distinct offsets inside the month. On the 10th these are 0, -1, -2, -4 and -9,
        // giving 5 practice days.
        long practiseDays = Arrays.stream(recordDays).filter(d -> sameMonth(today.plusDays(d), today)).distinct().count();
        assertEquals(inMonth + "条", files.getText().toString());
        assertEquals(practiseDays + "天", ((TextView) calendar.findViewById(R.id.tv_practise_count)).getText().toString());

        // When today is the 1st, yesterday lies in the previous month, so the calendar has to go
        // back one month before the day cell can be found.
        if (!sameMonth(day, today)) {
            tap(calendar.findViewById(R.id.iv_month_preview));
        }
        RecyclerView days = calendar.findViewById(R.id.recycler_view);
        // The day cells are bound asynchronously; dayCell returns null until a visible cell
        // carries the day's label.
        until("the day " + day, () -> dayCell(days, day.getDayOfMonth()) != null);
        tap(dayCell(days, day.getDayOfMonth()));

        until("the day's records", () -> names(main).equals(List.of("录音：2", "录音：1")));
        assertEquals(day.getYear() + "." + day.getMonthValue() + "." + day.getDayOfMonth(), text(main, R.id.tv_calendar));
        // 1500 + 190 = 1690 s, which is 28.2 minutes, shown truncated as "28".
        assertEquals("28", text(main, R.id.tv_practise_time)); // 1500 + 190 s

        tap(main.findViewById(R.id.tv_record_filter));
        // The filter options appear in a popup window rather than a dialog, so they are found
        // through the application shadow's latest popup.
        ListView options = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.dropdown_list);
        tap(optionView(options, "AI测评"));
        until("the evaluated records", () -> names(main).equals(List.of("录音：1")));
        assertEquals("AI测评", text(main, R.id.tv_record_filter));

        tap(main.findViewById(R.id.tv_record_more));
        RecordMoreListActivity more = started(RecordMoreListActivity.class);
        // The full list receives the picked day in ISO form, yyyy-MM-dd, which is what
        // LocalDate.toString gives.
        assertEquals(day.toString(), more.getIntent().getStringExtra("date"));
        until("the full list", () -> names(more.findViewById(R.id.rv_list)).equals(List.of("录音：2", "录音：1")));
    }

    @Test
    public void test3_aRecordingPlaysAndIsSharedForPoints() {
        // Puts paid device state into the backend before logging in, so the app reads the rights
        // at login.
        Purchases.deviceDays(Screens.server(), "TS20230001", 165, 0);
        MainActivity main = home("13800000001");
        // Reads the points balance from the backend before sharing, to compare it with the balance
        // afterwards.
        int points = points();
        // Every guarded tap in this test comes more than a second after the previous one, because
        // CheckDoubleClick would otherwise ignore it.
        aSecondLater();
        tap(row(main, "录音：1"));
        RecordDetailActivity detail = started(RecordDetailActivity.class);
        assertEquals("录音：1(编号：1001)", text(detail, R.id.tv_info_name));
        assertEquals("设备：TS20230001", text(detail, R.id.tv_info_devices));

        // Total time reads "00:03" only after the player has loaded the 3 s reported by the media
        // info provider in setUp.
        until("the recording to load", () -> "00:03".equals(text(detail, R.id.tv_total_time)));
        aSecondLater();
        tap(detail.findViewById(R.id.iv_play));
        // The play button becomes selected only when playback actually starts; test5 checks that
        // it stays unselected without rights.
        assertTrue(detail.findViewById(R.id.iv_play).isSelected());

        aSecondLater();
        tap(detail.findViewById(R.id.iv_share));
        tap(inDialog(R.id.iv_wx_share));
        // The share reward is credited by the backend, so the test polls the balance instead of
        // reading the screen.
        until("the share to be rewarded", () -> points() == points + 10);
        aSecondLater();
        assertFalse("the recording stays open", detail.isFinishing());
    }

    @Test
    public void test4_theOwnerDeletesARecording() {
        MainActivity main = home("13800000001");
        aSecondLater();
        tap(row(main, "录音：3"));
        RecordDetailActivity detail = started(RecordDetailActivity.class);
        tap(detail.findViewById(R.id.iv_more_delete));
        tap(inDialog(R.id.tv_delete));

        // The detail closes itself after the delete request succeeds; the backend list is then
        // checked directly.
        until("the detail to close", detail::isFinishing);
        assertFalse(audioIds(1, LocalDate.now()).contains("1003"));
    }

    @Test
    public void test5_withoutRightsPlaybackSharingAndEvaluationOfferTheMemberCentre() {
        // This phone's seed has neither playback rights for the device nor the piano evaluation
        // membership.
        MainActivity main = home("13800000011"); // the device's rights ran out, the piano evaluation membership too
        aSecondLater();
        tap(row(main, "录音：1"));
        RecordDetailActivity detail = started(RecordDetailActivity.class);

        aSecondLater();
        tap(detail.findViewById(R.id.iv_play));
        assertPrompt("您还没有购买乐伴权益，购买后畅听高清音质演奏回放～", "去购买");
        assertFalse(detail.findViewById(R.id.iv_play).isSelected());

        aSecondLater();
        tap(detail.findViewById(R.id.iv_share));
        assertPrompt("您还没有购买乐伴权益，购买后可自由分享～", "去购买");

        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_start_test).getVisibility());
        tap(detail.findViewById(R.id.tv_start_test));
        assertPrompt("您还没有购买钢琴测评权益，购买后享受AI专业测评及多维分析～", "去购买");
        tap(inDialog(R.id.tv_confirm));
        WebYsActivity member = started(WebYsActivity.class);
        // The prompt's confirm opens the member centre page, and its url ends with memberType=1.
        assertTrue(member.getIntent().getStringExtra("url").endsWith("memberType=1"));
        // Checked on the backend, so the refused evaluation can be seen to leave the record's
        // stateCode at 3.
        assertEquals(3, records(11, LocalDate.now()).getJSONObject(0).getIntValue("stateCode"));
    }

    @Test
    public void test6_anUnactivatedDevicesRecordingAsksForActivation() {
        Screens.login("13800000003");
        // Opens the detail directly from device 3's first record of yesterday, converted to the
        // bean the activity reads, without going through the home list.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordDetailActivity.class);
        intent.putExtra(RecordDetailActivity.INTENT_EXTRA_PARAM,
                records(3, LocalDate.now().minusDays(1)).getJSONObject(0).toJavaObject(RecordItemBean.class));
        RecordDetailActivity detail = Robolectric.buildActivity(RecordDetailActivity.class, intent).setup().get();

        aSecondLater();
        tap(detail.findViewById(R.id.iv_play));
        assertPrompt("请尽快激活您的会员权益，开启快乐的学琴之旅吧。", "去激活");
        tap(inDialog(R.id.tv_confirm));
        // Confirming the prompt starts activation for that record's device id.
        assertEquals("T20220003", started(ActivateActivity.class).getIntent().getStringExtra("deviceid"));
    }

    @Test
    public void test7_aSharedDevicesRecordingIsReadOnlyButShowsItsScore() {
        MainActivity main = home("13800000002"); // device 1 is shared with this user
        aSecondLater();
        tap(row(main, "录音：1"));
        RecordDetailActivity detail = started(RecordDetailActivity.class);

        tap(detail.findViewById(R.id.iv_more_delete));
        assertTrue(ShadowToast.showedToast("当前设备为共享设备无权操作"));
        // The refused delete leaves recording 1001 in the backend list for today.
        assertTrue(audioIds(1, LocalDate.now()).contains("1001"));

        tap(detail.findViewById(R.id.tv_start_test));
        ScoreDetailActivity score = started(ScoreDetailActivity.class);
        assertEquals("90", text(score, R.id.tv_score));
    }

    @Test
    public void test8_aRecognisedRecordingIsEvaluatedAndItsReportShowsTheSpectrum() {
        // Different paid state from test3, put in before login so that this device can be
        // evaluated.
        Purchases.deviceDays(Screens.server(), "TS20230001", 0, 165);
        MainActivity main = home("13800000001");
        aSecondLater();
        View row = row(main, "录音：2");
        tap(row.findViewById(R.id.tv_discern));
        RecordDetailActivity detail = started(RecordDetailActivity.class);
        assertEquals("相似曲目：欢乐颂", text(detail, R.id.tv_type));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_start_test).getVisibility());

        tap(detail.findViewById(R.id.tv_start_test));
        ScoreDetailActivity score = started(ScoreDetailActivity.class);
        JSONObject evaluated = records(1, LocalDate.now()).stream().map(o -> (JSONObject) o)
                .filter(r -> "1002".equals(r.getString("audioId"))).findFirst().get();
        // The backend record is the one with audioId 1002; after the evaluation its stateCode is
        // 5, the same value test9 expects.
        assertEquals(5, evaluated.getIntValue("stateCode"));
        assertEquals(evaluated.getString("evaluationTotalNumber"), text(score, R.id.tv_score));
        assertEquals("欢乐颂", text(score, R.id.tv_track_name));
        assertTrue(text(score, R.id.tv_rhythm_info).length() > 0);
        NestedScrollView report = score.findViewById(R.id.nestScrollView);
        // Scrolls so that the bottom of the content meets the bottom of the viewport (content
        // height minus viewport height); only after this scroll is the dialog with the rating view
        // awaited.
        report.scrollTo(0, report.getChildAt(0).getMeasuredHeight() - report.getMeasuredHeight()); // read to the end
        tap(inDialog(R.id.mv3));
        until("the thanks for rating", () -> ShadowToast.showedToast("感谢您的评价"));

        tap(score.findViewById(R.id.tv_spectrum_analysis));
        SVGActivity svg = started(SVGActivity.class);
        WebView page = svg.findViewById(R.id.wv_svg);
        // The spectrum page is loaded with the evaluated recording's audioId as its query.
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/web/html/spectrum.html?audioId=1002"));
    }

    @Test
    public void test9_aGuzhengRecordingIsEvaluatedUnderTheUsersGuzhengMembership() {
        // Puts a membership for this phone into the backend before logging in; the login below
        // then reads it.
        Purchases.member(Screens.server(), "13800000001", 2002, 1, 10);
        Screens.login("13800000001"); // device 2 has no evaluation right of its own; the user holds a guzheng membership
        // Makes device 2 the default on the backend before the main screen is built, so that
        // screen opens on the guzheng device.
        put("/api/device/default/2");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Also waits for the current device id, because the full-list link can be visible while
        // the app still holds the previous device.
        until("the guzheng device", () -> main.findViewById(R.id.tv_record_more).getVisibility() == View.VISIBLE
                && MusicianApp.getInstance().currentDevice.getId() == 2);
        tap(main.findViewById(R.id.tv_record_more));
        RecordMoreListActivity more = started(RecordMoreListActivity.class);
        until("the day's records", () -> names(more.findViewById(R.id.rv_list)).equals(List.of("录音：1")));
        tap(rows(more.findViewById(R.id.rv_list)).get(0).findViewById(R.id.tv_discern));

        RecordDetailActivity detail = started(RecordDetailActivity.class);
        tap(detail.findViewById(R.id.tv_start_test));
        ScoreDetailActivity score = started(ScoreDetailActivity.class);
        assertEquals("浏阳河", text(score, R.id.tv_track_name));
        assertEquals(5, records(2, LocalDate.now()).getJSONObject(0).getIntValue("stateCode"));
    }

    /** Lets ButterKnife's click listeners take taps again in the next test. */
    @After
    public void tearDown() {
        // Drains the tasks still pending on the main looper, so the next test starts with an idle
        // looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- helpers ----

    /** Logs in and opens the main screen on its first tab, waiting for the current device's record list. */
    static MainActivity home(String phone) {
        // Each call logs in again, so a test can switch user without depending on the state left
        // by the previous test.
        Screens.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // An empty name list also means the list view is missing or hidden, because rows returns
        // nothing for those.
        until("the record list", () -> !names(main).isEmpty());
        return main;
    }

    /** The activity of this type that the app started (letting the clock move on), created and resumed. */
    static <T extends Activity> T started(Class<T> type) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        until(type.getSimpleName() + " to start", () -> {
            // Takes started intents one at a time and drops those for other activities, so an
            // older unrelated start cannot satisfy a later call.
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        // setup runs create, start and resume with the app's own intent, as the system would when
        // starting the activity.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /**
     * CheckDoubleClick ignores a second guarded tap within a second (of the real clock), ButterKnife's click
     * listeners one before the main looper has run.
     */
    private static void aSecondLater() {
        try {
            // 1100 ms of real time goes just past the one-second window; the looper's clock does
            // not count for it.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // Runs the main looper so that ButterKnife's listeners accept the next tap.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view with this id in the dialog shown last, once it shows. */
    static View inDialog(int id) {
        // The resource entry name is used only to make the timeout message readable.
        until("a dialog with " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id),
                () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog().findViewById(id);
    }

    /** Runs the main looper, letting its clock move on, until the condition holds. */
    static void until(String what, BooleanSupplier condition) {
        // A deadline of 15 s of wall-clock time, measured independently of the looper clock that
        // idleFor moves forward.
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            // Moves the looper clock forward by 100 ms, so delayed posts, such as debounced loads
            // and animations, run as well as tasks already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // A real pause, so answers arriving on network threads can be posted to the looper
                // before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    static String text(Activity activity, int id) {
        // Screens.view fails with the id's entry name when the view is missing, instead of
        // throwing a NullPointerException here.
        return ((TextView) Screens.view(activity, id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The record names ("录音：N") the home list shows, in order. */
    static List<String> names(Activity main) {
        // The home records live in the vp_collect view; rows searches its whole subtree.
        return names(main.findViewById(R.id.vp_collect));
    }

    private static List<String> names(View list) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, R.id.tv_name));
        }
        return out;
    }

    /**
     * Walks the tree depth-first. A view that is missing, invisible or gone contributes nothing,
     * and a RecyclerView contributes only those children whose tv_name is visible.
     */
    private static List<View> rows(View root) {
        List<View> out = new ArrayList<>();
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView name = list.getChildAt(i).findViewById(R.id.tv_name);
                if (name != null && name.getVisibility() == View.VISIBLE) {
                    out.add(list.getChildAt(i));
                }
            }
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(rows(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    static View row(Activity main, String name) {
        for (View row : rows(main.findViewById(R.id.vp_collect))) {
            if (name.equals(text(row, R.id.tv_name))) {
                return row;
            }
        }
        // The message lists the names that are shown, to make the failure readable.
        throw new AssertionError("no record " + name + " in " + names(main));
    }

    private static View dayCell(RecyclerView days, int day) {
        for (int i = 0; i < days.getChildCount(); i++) {
            TextView label = days.getChildAt(i).findViewById(R.id.tv_day);
            // Because && binds tighter than ||, the today label counts only when the day asked for
            // is today's day of month.
            if (label != null && label.getVisibility() == View.VISIBLE
                    && (String.valueOf(day).contentEquals(label.getText()) || "今".contentEquals(label.getText())
                    && day == LocalDate.now().getDayOfMonth())) {
                return days.getChildAt(i);
            }
        }
        return null;
    }

    /** The option's row as the popup shows it. */
    private static View optionView(ListView options, String option) {
        // The popup's adapter may fill its rows after it is shown, so the option is awaited before
        // it is returned.
        until("the option " + option, () -> Views.find(options, option) != null);
        return Views.find(options, option);
    }

    private static boolean sameMonth(LocalDate a, LocalDate b) {
        // Both year and month must match; comparing months alone would equate the same month of
        // different years.
        return a.getYear() == b.getYear() && a.getMonth() == b.getMonth();
    }

    private static void assertPrompt(String message, String action) {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // Read through the decor view, because the prompt's texts are in the dialog window's
        // content.
        assertEquals(message, text(prompt.getWindow().getDecorView(), R.id.tv_js));
        assertEquals(action, text(prompt.getWindow().getDecorView(), R.id.tv_confirm));
    }

    /** A backend answer for the logged-in user, as the app would read it. */
    static ResponseCommon get(String path) {
        ResponseCommon[] answer = new ResponseCommon[1];
        // NetUtils answers on another thread; the array carries the result back to this thread.
        NetUtils.getFormData(path, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                answer[0] = responseCommon;
            }

            @Override
            public void onFail(int code, String msg) {
                // A failure becomes an answer carrying its code and message, so callers always get
                // a response and the wait below still ends.
                answer[0] = new ResponseCommon();
                answer[0].setCode(code);
                answer[0].setMessage(msg);
            }
        });
        until(path, () -> answer[0] != null);
        return answer[0];
    }

    private static void put(String path) {
        boolean[] done = new boolean[1];
        NetUtils.putData(path, null, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
                // Any failure of the put is thrown with its path, code and message.
                throw new AssertionError(path + ": " + code + " " + msg);
            }
        });
        // Returns only after the backend has confirmed, so later calls see the change.
        until(path, () -> done[0]);
    }

    static JSONArray records(int device, LocalDate day) {
        // The date query is the ISO day string, and the data field holds a JSON array of records.
        return JSONObject.parseArray(get("/api/audio/" + device + "/list?date=" + day).getData());
    }

    static List<String> audioIds(int device, LocalDate day) {
        JSONArray records = records(device, day);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < records.size(); i++) {
            out.add(records.getJSONObject(i).getString("audioId"));
        }
        return out;
    }

    private static int points() {
        // The count endpoint returns the balance as a decimal string in its data field.
        return Integer.parseInt(get("/api/jfv2/jf/count").getData());
    }
}
