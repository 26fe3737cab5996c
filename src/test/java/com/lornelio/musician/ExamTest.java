/*
 * Drives the mock exam screens, the theory course purchase, the activation codes and the payment
 * records under Robolectric with native graphics, against the backend that Screens sets up, with
 * Purchases seeding orders for some tests. The FrontCamera and Microphone shadows make the camera
 * return a drawn face as a JPEG and make the recorder write a generated tone, so the face check
 * and the uploaded recordings have real content. Each test builds the next screen with
 * Screens.started, taps through Views and waits with Screens.waitFor or networkIdle. Time moves on
 * the main looper through later, and also on the wall clock through play, because the recording
 * screen measures real time. offlineForASecond points NetUtils at a socket that accepts and closes
 * connections, to count how often the app retries.
 */
package com.lornelio.musician;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.simulated.CameraSurfaceView;
import com.lornelio.musician.simulated.MusicBaseDetailActivity;
import com.lornelio.musician.simulated.MusicBasePayDetailActivity;
import com.lornelio.musician.simulated.SurfaceCameraActivity;
import com.lornelio.musician.simulated.TestActivity;
import com.lornelio.musician.simulated.TestMusicActivity;
import com.lornelio.musician.simulated.TestOrderListActivity;
import com.lornelio.musician.simulated.TestOrderPayActivity;
import com.lornelio.musician.simulated.TestSendActivity;
import com.lornelio.musician.simulated.TestStartActivity;
import com.lornelio.musician.simulated.TestVedioStartActivity;
import com.lornelio.musician.simulated.TestorderDetailActivity;
import com.lornelio.musician.utils.NetUtils;

import lessons.Purchases;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The mock graded exam (choose pieces, free exchange or payment, candidate info, face check and recording on
 * camera, the score page), the music-theory course and its activation codes, and the payment records.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {ExamTest.FrontCamera.class, ExamTest.Microphone.class})
public class ExamTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        // the speaker plays the prompts of the exam screen (short sounds)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A front camera with orientation 270 is registered under the id equal to the front-facing
        // constant, which is the camera the exam screen opens.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, front);
        // Camera, microphone and storage are granted up front so no permission prompt interrupts
        // the exam.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void aFreeExamIsTakenOnCameraAndScored() throws Exception {
        // Seeds this account's exams; the exam list then shows two remaining.
        Purchases.mockExams(Screens.server(), "13800000001", 2, 1);
        login("13800000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.tap(main.findViewById(R.id.mv));
        TestActivity exams = Screens.started(TestActivity.class);
        TextView pianoTimes = exams.findViewById(R.id.pianoTimes);
        Screens.waitFor("the remaining counts", () -> "剩余2次".contentEquals(pianoTimes.getText()));

        Views.tap(exams.findViewById(R.id.piano));
        TestMusicActivity choose = Screens.started(TestMusicActivity.class);
        // Exam body, grade, then two pieces, in that order; the confirmation screen then counts
        // two pieces.
        pick(choose, R.id.music7, "中央音乐学院");
        pick(choose, R.id.music8, "一级");
        pick(choose, R.id.music1, "车尔尼599 第19条");
        pick(choose, R.id.music2, "阿拉伯风格曲");
        Views.tap(choose.findViewById(R.id.next));

        TestStartActivity confirm = Screens.started(TestStartActivity.class);
        assertEquals("2次", text(confirm, R.id.times));
        assertEquals("曲目(2)", text(confirm, R.id.musicNum));
        Views.tap(confirm.findViewById(R.id.next));
        // Idling lets the confirmation dialog show before its confirm button is tapped.
        ShadowLooper.idleMainLooper();
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));

        TestSendActivity info = Screens.started(TestSendActivity.class);
        // The candidate screen loads the exam from the backend; its title is the exam body chosen
        // earlier.
        Screens.waitFor("the exam", () -> "中央音乐学院".contentEquals(((TextView) info.findViewById(R.id.tvtop1)).getText()));
        ((EditText) info.findViewById(R.id.edt_name)).setText("小明");
        ((EditText) info.findViewById(R.id.edt_dz)).setText("北京市朝阳区");
        Views.tap(info.findViewById(R.id.iv_avatar));
        ShadowLooper.idleMainLooper();
        // The photo entry starts a content picker; the test answers it with a file URI to a
        // generated face JPEG, and the screen uploads it.
        Views.tap(Screens.dialog().findViewById(R.id.tv_photo));
        Intent gallery = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        shadowOf(info).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(face("photo.jpg"))));
        Screens.waitFor("the photo upload", () -> ShadowToast.showedToast("头像修改成功"));
        Views.tap(info.findViewById(R.id.next));

        TestVedioStartActivity ready = Screens.started(TestVedioStartActivity.class);
        assertEquals("小明", text(ready, R.id.name));
        // Pending requests are answered before the recording screen is opened.
        networkIdle();
        Views.tap(ready.findViewById(R.id.nextmv));

        SurfaceCameraActivity camera = Screens.started(SurfaceCameraActivity.class);
        faceCheckAndCountdown(camera);
        assertEquals("车尔尼599 第19条", text(camera, R.id.musicDetail));
        play(Duration.ofSeconds(6));
        // the network is down as the first piece is sent: it is sent again after a pause, not over and over
        int requests = offlineForASecond(() -> Views.tap(camera.findViewById(R.id.next)));
        // Five connections at most in the offline second: the app waits between resends instead of
        // retrying in a tight loop.
        assertTrue(requests + " requests in a second", requests <= 5);
        // After next, the counter shows the second of two pieces, and the 14 s that follow match
        // the countdown waited out in faceCheckAndCountdown.
        assertEquals("当前曲目(2/2)", text(camera, R.id.musicNum));
        later(Duration.ofSeconds(14));
        assertEquals("阿拉伯风格曲", text(camera, R.id.musicDetail));
        play(Duration.ofSeconds(6));
        Views.tap(camera.findViewById(R.id.over));
        ShadowLooper.idleMainLooper();
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));

        WebYsActivity result = Screens.started(WebYsActivity.class);
        // The exam id comes from the candidate screen's intent (0 if absent), and the score page
        // must be opened for exactly that id.
        int id = info.getIntent().getIntExtra("id", 0);
        String url = result.getIntent().getStringExtra("url");
        assertTrue(url, url.endsWith("/web/html/testScore.html?id=" + id));
        // The page is fetched again on each round until it shows the total score, so scoring done
        // later by the backend is waited for.
        Screens.waitFor("the score", () -> page(url).contains("总分"));
        assertTrue(page(url).contains("车尔尼599 第19条") && page(url).contains("阿拉伯风格曲"));

        // the exam list: one free exam fewer, and the exam is done; its row opens the score page
        TestActivity after = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.waitFor("the remaining counts", () -> "剩余1次".contentEquals(text(after, R.id.pianoTimes)));
        RecyclerView list = after.findViewById(R.id.rv_all);
        // The row is found by the exam id in its order field, once the list has loaded.
        Screens.waitFor("the exam in the list", () -> row(list, R.id.tv_order, String.valueOf(id)) != null);
        View row = row(list, R.id.tv_order, String.valueOf(id));
        assertEquals("已使用", ((TextView) row.findViewById(R.id.go)).getText().toString());
        Views.tap(row);
        assertEquals(url, Screens.started(WebYsActivity.class).getIntent().getStringExtra("url"));
    }

    // Exam 2 is still unused for this account; its row reopens the candidate screen with the
    // stored candidate, and the recording can be discarded.
    @Test
    public void anExamInProgressIsContinuedFromTheListAndReRecorded() throws Exception {
        login("13800000001");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        RecyclerView list = exams.findViewById(R.id.rv_all);
        Screens.waitFor("the exams", () -> row(list, R.id.tv_order, "2") != null);
        View row = row(list, R.id.tv_order, "2");
        assertEquals("去使用", ((TextView) row.findViewById(R.id.go)).getText().toString());
        Views.tap(row);

        TestSendActivity info = Screens.started(TestSendActivity.class);
        Screens.waitFor("the candidate", () -> "小红".equals(((EditText) info.findViewById(R.id.edt_name)).getText().toString()));
        Views.tap(info.findViewById(R.id.next));
        TestVedioStartActivity ready = Screens.started(TestVedioStartActivity.class);
        networkIdle();
        Views.tap(ready.findViewById(R.id.nextmv));

        SurfaceCameraActivity camera = Screens.started(SurfaceCameraActivity.class);
        assertEquals("古筝一级", text(camera, R.id.type));
        faceCheckAndCountdown(camera);
        play(Duration.ofSeconds(6));
        Views.tap(camera.findViewById(R.id.over));
        ShadowLooper.idleMainLooper();
        // In the finish dialog the cancel button is the re-record choice; it must be clickable
        // while tries remain.
        TextView reRecord = Screens.dialog().findViewById(R.id.tv_cancel);
        assertTrue("tries are left", reRecord.isClickable());
        Views.tap(reRecord);
        // the screen closes once the backend has taken the attempt back
        Screens.waitFor("the camera to close", camera::isFinishing);
    }

    // Grade and piece are tapped before any exam body is chosen; neither may open a picker, and
    // next only warns with a toast and starts no screen.
    @Test
    public void theExamBodyGradeAndAPieceMustBeChosenFirst() {
        login("13800000003");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.waitFor("the remaining counts", () -> "剩余0次".contentEquals(text(exams, R.id.pianoTimes)));
        Views.tap(exams.findViewById(R.id.piano));
        TestMusicActivity choose = Screens.started(TestMusicActivity.class);
        networkIdle();

        Views.tap(choose.findViewById(R.id.music8));
        Views.tap(choose.findViewById(R.id.music1));
        ShadowLooper.idleMainLooper();
        assertNull("no picker before the exam body", Screens.dialog());
        Views.tap(choose.findViewById(R.id.next));
        assertTrue(ShadowToast.showedToast("请选择曲目"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    // An account with no free exam left: next leads to the order screen with the chosen exam and a
    // price of 40.00, then to the payment page for that order.
    @Test
    public void withNoFreeExamLeftTheExamIsPaidOnThePaymentPage() {
        login("13800000002");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        Screens.waitFor("the remaining counts", () -> "剩余0次".contentEquals(text(exams, R.id.pianoTimes)));
        Views.tap(exams.findViewById(R.id.piano));
        TestMusicActivity choose = Screens.started(TestMusicActivity.class);
        pick(choose, R.id.music7, "中国音乐学院");
        pick(choose, R.id.music8, "二级");
        pick(choose, R.id.music1, "小奏鸣曲 Op.36 No.1");
        Views.tap(choose.findViewById(R.id.next));

        TestOrderPayActivity order = Screens.started(TestOrderPayActivity.class);
        assertEquals("中国音乐学院", text(order, R.id.tv1));
        assertEquals("小奏鸣曲 Op.36 No.1", text(order, R.id.music1));
        Screens.waitFor("the price", () -> "40.00".equals(text(order, R.id.price)));
        Views.tap(order.findViewById(R.id.pay));

        String url = Screens.started(WebYsActivity.class).getIntent().getStringExtra("url");
        assertTrue(url, url.contains("/web/html/cofirmPayment.html?orderId="));
        String page = page(url);
        assertTrue(page, page.contains("中国音乐学院 钢琴二级 模拟考试") && page.contains("待支付"));
        // nothing is granted before the payment service confirms it
        TestActivity after = Robolectric.buildActivity(TestActivity.class).setup().get();
        networkIdle();
        // The count stays at zero and the exam list stays empty, because the order is still
        // unpaid.
        assertEquals("剩余0次", text(after, R.id.pianoTimes));
        assertEquals(0, ((RecyclerView) after.findViewById(R.id.rv_all)).getAdapter().getItemCount());
    }

    // The course opens at 199.00; choosing the intermediate level row updates the price to 299.00,
    // and the payment page shows that level and ¥299.
    @Test
    public void theTheoryCourseIsBoughtOnThePaymentPage() {
        login("13800000003");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        Views.tap(exams.findViewById(R.id.music));
        MusicBaseDetailActivity course = Screens.started(MusicBaseDetailActivity.class);
        Screens.waitFor("the course", () -> "音基网课".equals(text(course, R.id.title)));
        assertEquals("199.00", text(course, R.id.price));

        Views.tap(row(course.findViewById(R.id.rv), R.id.tv, "中级（4-6级）"));
        assertEquals("299.00", text(course, R.id.price));
        Views.tap(course.findViewById(R.id.pay));

        String url = Screens.started(WebYsActivity.class).getIntent().getStringExtra("url");
        String page = page(url);
        assertTrue(page, page.contains("音基网课 中级（4-6级）") && page.contains("¥299") && page.contains("待支付"));
    }

    @Test
    public void leavingTheCourseBeforeItHasLoadedIsHarmless() {
        login("13800000003");
        // Only created, not started or resumed, so back is pressed while the course request is
        // still in flight.
        ActivityController<MusicBaseDetailActivity> course = Robolectric.buildActivity(MusicBaseDetailActivity.class).create();
        course.get().findViewById(R.id.back).performClick(); // at once, before the course has come
        course.destroy();

        // Waiting out the request and idling runs its callbacks after the screen is destroyed; the
        // test passes if nothing throws there.
        networkIdle();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anActivationCodeIsCopiedForTheMiniProgram() {
        // Seeds a paid course order carrying an activation code, so the codes tab has a row for
        // it.
        Purchases.paid(Screens.server(), "YJ202312200002", "YJ7Q2K9M");
        login("13800000001");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        networkIdle();
        // tab1 switches the shared list to the activation codes.
        Views.tap(exams.findViewById(R.id.tab1));
        RecyclerView codes = exams.findViewById(R.id.rv_all);
        Screens.waitFor("the codes", () -> row(codes, R.id.tv_name, "激活码: YJ7Q2K9M") != null);
        View row = row(codes, R.id.tv_name, "激活码: YJ7Q2K9M");
        assertEquals("未激活", ((TextView) row.findViewById(R.id.type_State)).getText().toString());

        Views.tap(row.findViewById(R.id.go));
        Dialog confirm = Screens.dialog();
        assertEquals("即将跳转到乐途助手小程序", ((TextView) confirm.findViewById(R.id.tv1)).getText().toString());
        // Confirming the jump copies the code to the clipboard first, where the test reads it
        // back.
        Views.tap(confirm.findViewById(R.id.tv_confirm));
        ClipboardManager clipboard = (ClipboardManager) exams.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("YJ7Q2K9M", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // WeChat is not installed here: the mini-program does not open
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void thePaymentRecordsReopenAnUnpaidOrderAndShowThePaidOnes() {
        // Two paid orders are seeded; with the unpaid exam order the records list has three rows.
        Purchases.paid(Screens.server(), "MK202401050001", null);
        Purchases.paid(Screens.server(), "YJ202312200002", "YJ7Q2K9M");
        login("13800000001");
        TestActivity exams = Robolectric.buildActivity(TestActivity.class).setup().get();
        Views.tap(exams.findViewById(R.id.right_title));
        TestOrderListActivity records = Screens.started(TestOrderListActivity.class);
        RecyclerView list = records.findViewById(R.id.rv_all);
        // Both counts are checked because row() only searches rows that are laid out as children,
        // not adapter items.
        Screens.waitFor("the orders", () -> list.getAdapter().getItemCount() == 3 && list.getChildCount() == 3);

        View unpaid = row(list, R.id.tv_name, "中国音乐学院 钢琴二级 模拟考试");
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tvGo).getVisibility());
        Views.tap(unpaid.findViewById(R.id.tvGo));
        String url = Screens.started(WebYsActivity.class).getIntent().getStringExtra("url");
        // The unpaid row reopens the payment page with its order id, price and type in the
        // address.
        assertTrue(url, url.contains("orderId=3&price=40.0&type=2"));
        assertTrue(page(url).contains("待支付"));

        View paid = row(list, R.id.tv_name, "中央音乐学院 钢琴一级 模拟考试");
        assertEquals(View.GONE, paid.findViewById(R.id.tvGo).getVisibility());
        Views.tap(paid);
        TestorderDetailActivity detail = Screens.started(TestorderDetailActivity.class);
        assertEquals("MK202401050001", text(detail, R.id.tv_num));
        assertEquals("¥30.0", text(detail, R.id.tv_price));
        // The detail page shows the seeded order's date, six days before today.
        assertEquals(LocalDate.now().minusDays(6).toString(), text(detail, R.id.tv_time));

        Views.tap(row(list, R.id.tv_name, "音基订单"));
        MusicBasePayDetailActivity course = Screens.started(MusicBasePayDetailActivity.class);
        Screens.waitFor("the order", () -> "YJ7Q2K9M".equals(text(course, R.id.tv_ma)));
        assertEquals("音基网课 初级（1-3级）", text(course, R.id.tv_type));
        assertEquals("去激活", text(course, R.id.next));
    }

    /** Logs in and lets the app's start after the login settle (it opens the main screen). */
    private static void login(String phone) {
        Screens.login(phone);
        // Waiting for the requests after login and then clearing started activities leaves only
        // what the test itself starts for later checks.
        networkIdle();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    // ---- the user's hands ----

    /** Opens a picker and taps the entry; reopens it while the screen is still loading the entries. */
    private static void pick(FragmentActivity activity, int trigger, String entry) {
        // The lambda is the poll condition: each round taps the trigger and looks for the entry in
        // the dialog that opens, so entries still loading are retried.
        Screens.waitFor(entry + " in the picker", () -> {
            Views.tap(activity.findViewById(trigger));
            ShadowLooper.idleMainLooper();
            Dialog picker = Screens.dialog();
            View row = picker == null ? null : find(picker.getWindow().getDecorView(), entry);
            if (row == null) {
                // A dialog without the entry is dismissed so the next round opens a fresh one with
                // the entries reloaded.
                if (picker != null) {
                    picker.dismiss();
                }
                return false;
            }
            // Climbs from the matched text to the direct child of the RecyclerView, so the whole
            // row is tapped and its click listener runs.
            while (!(row.getParent() instanceof RecyclerView)) {
                row = (View) row.getParent();
            }
            Views.tap(row);
            return true;
        });
    }

    /** The row of a list whose view with this id shows this text. */
    private static View row(RecyclerView list, int id, String text) {
        // Only attached children are searched, so rows not yet laid out or scrolled away are not
        // found; the first match wins.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView v = list.getChildAt(i).findViewById(id);
            // contentEquals compares the CharSequence as shown, without converting it to a String
            // first.
            if (v != null && text.contentEquals(v.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        // Depth-first, checking a view before its children, and returning the first view whose
        // text matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) Screens.view(activity, id)).getText().toString();
    }

    /** Lets this much time pass on the main thread (its delayed tasks run). */
    private static void later(Duration time) {
        // Only the main looper's clock moves; background threads are not affected.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** The candidate plays for this long (the screen measures the recording on the wall clock). */
    private static void play(Duration time) throws InterruptedException {
        // The wall-clock sleep is 100 ms longer than the duration, so the screen's own timing sees
        // the whole of it; for 6 s, that is 6100 ms slept and then 6 s of looper time.
        Thread.sleep(time.toMillis() + 100);
        later(time);
    }

    /** Runs the action while every request to the backend fails at once; returns how many were made. */
    private static int offlineForASecond(Runnable action) throws Exception {
        // The real base URL is saved by reflection so the finally block can restore it.
        String online = ReflectionHelpers.getStaticField(NetUtils.class, "sBaseUrl");
        // Port 0 takes a free local port; closing the socket at the end of the try makes accept
        // throw, which ends the counting thread.
        try (ServerSocket down = new ServerSocket(0)) {
            AtomicInteger requests = new AtomicInteger();
            new Thread(() -> {
                while (true) {
                    // Each connection is counted and closed at once, so every request fails
                    // immediately.
                    try (Socket request = down.accept()) {
                        requests.incrementAndGet();
                    } catch (IOException closed) {
                        return;
                    }
                }
            }).start();
            ReflectionHelpers.setStaticField(NetUtils.class, "sBaseUrl", "http://127.0.0.1:" + down.getLocalPort());
            action.run();
            // One real second passes after the action, and the connections counted in it are
            // returned.
            Thread.sleep(1000);
            return requests.get();
        } finally {
            ReflectionHelpers.setStaticField(NetUtils.class, "sBaseUrl", online);
        }
    }

    /** Waits until the app's requests have been answered and their callbacks have run. */
    private static void networkIdle() {
        // Idle means the HTTP client's dispatcher has neither running nor queued calls.
        Screens.waitFor("the requests", () -> NetUtils.client.dispatcher().runningCallsCount() == 0
                && NetUtils.client.dispatcher().queuedCallsCount() == 0);
    }

    /** Opens the camera, passes the face check and waits out the countdown until the recording runs. */
    private static void faceCheckAndCountdown(SurfaceCameraActivity camera) {
        // The preview surface must exist before the ready and face buttons are tapped, so the
        // camera has somewhere to draw.
        surfaceReady(camera);
        Views.tap(camera.findViewById(R.id.ready));
        Views.tap(camera.findViewById(R.id.face));
        // 1.5 s of looper time passes before the face check result is waited for.
        later(Duration.ofMillis(1500));
        Screens.waitFor("the face check", () -> "人脸识别成功".contentEquals(text(camera, R.id.title)));
        networkIdle();
        // After the face check's requests, 14 s of looper time passes through the countdown, and
        // the title then shows the exam is running.
        later(Duration.ofSeconds(14));
        assertEquals("考试中", text(camera, R.id.title));
    }

    /** The system creates the camera preview surface of the screen. */
    private static void surfaceReady(SurfaceCameraActivity camera) {
        CameraSurfaceView view = camera.findViewById(R.id.camera_view);
        // Every registered callback gets surfaceCreated and then surfaceChanged at 1080 by 1920,
        // in the order the platform reports a new surface.
        for (SurfaceHolder.Callback c : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(view.getHolder());
            c.surfaceChanged(view.getHolder(), 0, 1080, 1920);
        }
    }

    /** What the user sees in the web view at this address (the page the backend serves). */
    static String page(String url) {
        // An IOException gives an empty string, so callers that poll for a word keep waiting
        // instead of failing.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    // ---- the devices ----

    /** A face in front of the camera, as a JPEG. */
    static byte[] faceJpeg() {
        // Native graphics mode gives real pixels here: a 240 by 320 image with a skin-coloured
        // oval, two dark eyes at height 125 and a mouth bar, compressed as a JPEG at quality 90.
        Bitmap b = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.rgb(200, 210, 220));
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(Color.rgb(236, 188, 160));
        c.drawOval(60, 60, 180, 220, p);
        p.setColor(Color.rgb(40, 30, 30));
        c.drawCircle(95, 125, 8, p);
        c.drawCircle(145, 125, 8, p);
        c.drawRect(100, 180, 140, 186, p);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    private static File face(String name) throws IOException {
        // The file goes into the app's cache directory, so the app can read it from the URI handed
        // back as the gallery result.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(faceJpeg());
        }
        return f;
    }

    /** The front camera: a picture is a JPEG of the face in front of it. */
    @Implements(Camera.class)
    public static class FrontCamera extends ShadowCamera {
        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // The shutter callback runs first, then the JPEG callback receives the face image,
            // both at once on the calling thread; the raw callback is never called and the camera
            // argument is null.
            if (shutter != null) {
                shutter.onShutter();
            }
            if (jpeg != null) {
                jpeg.onPictureTaken(faceJpeg(), null);
            }
        }
    }

    /**
     * The microphone: while recording it hears a piece being played (a tone whose loudness rises and falls), and the
     * recorder writes what it heard to its output file when stopped.
     */
    @Implements(MediaRecorder.class)
    public static class Microphone extends ShadowMediaRecorder {
        /**
         * Holds the file given to setOutputFile(File), which stop writes to.
         */
        private File output;
        private long startedAt;

        @Implementation
        protected void setOutputFile(File file) {
            output = file;
        }

        @Implementation
        @Override
        protected void start() {
            super.start();
            // The start time is taken from the wall clock, so the recording's length follows real
            // time, not looper time.
            startedAt = System.currentTimeMillis();
        }

        @Implementation
        @Override
        protected void stop() {
            super.stop();
            // Eight bytes for each millisecond recorded, as 8-bit audio at 8000 samples a second,
            // with at least one millisecond; 6000 ms gives 48000 bytes.
            int samples = (int) Math.max(1, System.currentTimeMillis() - startedAt) * 8;
            byte[] audio = new byte[samples];
            for (int i = 0; i < samples; i++) {
                // The loudness swings between 5 and 75 with a period of 8000 samples, which is one
                // second.
                double loud = 40 + 35 * Math.sin(i * Math.PI / 4000.0);
                // A 262 Hz sine at 8000 samples a second around the midpoint 128, so the values
                // stay between 53 and 203 before the cast to byte.
                audio[i] = (byte) (128 + loud * Math.sin(i * 2 * Math.PI * 262 / 8000.0));
            }
            try (FileOutputStream out = new FileOutputStream(output)) {
                out.write(audio);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
