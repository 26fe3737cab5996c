/*
 * Robolectric tests, run with native graphics, that go through the profile tab, the message
 * screens, profile editing and several web pages against the prepared backend, with each test
 * logging in by phone number first. Taps go through the Views helpers, screens the app starts are
 * picked up with Views.started or Screens.started, and waits poll until a view reaches the
 * expected state. Some results are checked outside the UI: the edited profile is read back with
 * the app's own NetUtils client, and pages and the uploaded avatar are downloaded over plain URL
 * connections. The message test pauses and resumes the list and message screens so they show the
 * state after a deletion.
 */
package com.lornelio.musician;

import static com.lornelio.musician.Views.first;
import static com.lornelio.musician.Views.item;
import static com.lornelio.musician.Views.root;
import static com.lornelio.musician.Views.tap;
import static com.lornelio.musician.Views.text;
import static com.lornelio.musician.Views.waitFor;
import static com.lornelio.musician.Views.waitForText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.other.EditNickNameActivity;
import com.lornelio.musician.other.MessageActivity;
import com.lornelio.musician.other.MessageListActivity;
import com.lornelio.musician.other.MsgDetailActivity;
import com.lornelio.musician.other.ProfileEditActivity;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.simulated.DevicePickSyznActivity;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Messages and the unread dot, editing the profile, the member centre, the user guide. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    @Before
    public void setUp() throws Exception {
        // The login is left to each test, because the tests use different accounts.
        Screens.backend();
        Views.clicksEnabled();
    }

    @Test
    public void unreadMessagesShowADotAndAreReadAndDeletedInTheirList() {
        Screens.login("13800000001");
        ActivityController<MainActivity> main = Views.main();
        View profile = Views.tab(main, 4, ProfileFragment.class).getView();
        // 我的设备 lays out a row for every device of the user
        waitForText(profile, "小明");
        waitForText(profile, "小红");
        View dot = profile.findViewById(R.id.view_message_point);
        waitFor("the unread dot", () -> dot.getVisibility() == View.VISIBLE);
        // The dot shows 2, which matches the one unread system notice plus the one unread service
        // message counted below.
        assertEquals("2", text(profile, R.id.view_message_point));
        // MainActivity has its own view with the same id, and the test expects it to be visible
        // too.
        assertEquals(View.VISIBLE, main.get().findViewById(R.id.view_message_point).getVisibility());

        tap(profile.findViewById(R.id.iv_message));
        ActivityController<MessageActivity> messages = Views.started(MessageActivity.class);
        View counts = root(messages.get());
        waitFor("the counts", () -> counts.findViewById(R.id.tv_msg_system_count).getVisibility() == View.VISIBLE);
        assertEquals("1", text(counts, R.id.tv_msg_system_count));
        assertEquals("1", text(counts, R.id.tv_msg_service_count));
        // A zero count is hidden with INVISIBLE, not GONE, which is also what the later waits look
        // for.
        assertEquals(View.INVISIBLE, counts.findViewById(R.id.tv_msg_integral_count).getVisibility());

        tap(counts.findViewById(R.id.tv_msg_system_label));
        ActivityController<MessageListActivity> list = Views.started(MessageListActivity.class);
        View rows = root(list.get());
        assertEquals("系统通知", text(rows, R.id.tv_title_bar));
        // Checks that the other notice is listed before the detail of AI测评上线 is opened.
        item(rows, "系统升级通知");
        tap(item(rows, "AI测评上线").findViewById(R.id.tv_more));

        MsgDetailActivity detail = Screens.started(MsgDetailActivity.class);
        assertEquals("设备录音现在可以一键进行AI测评，快去试试吧。", text(detail, R.id.tv_info));
        tap(detail.findViewById(R.id.tv_delete));
        tap(Views.dialog(R.id.tv_confirm));
        // The detail screen finishes itself once the deletion succeeds, so the test waits for that
        // before it checks the toast.
        waitFor("the deletion", detail::isFinishing);
        assertTrue(ShadowToast.showedToast("删除成功"));

        // back in the list the notice is gone; back on the message page the system notices were read, the service one not
        list.pause().resume();
        // Views.find returns null once no row shows the deleted notice.
        waitFor("the list without the deleted notice", () -> Views.find(rows, "AI测评上线") == null);
        item(rows, "系统升级通知");
        messages.pause().resume();
        // Reading the notices cleared the system count, while the service count stays at 1.
        waitFor("the new counts", () -> counts.findViewById(R.id.tv_msg_system_count).getVisibility() == View.INVISIBLE);
        assertEquals("1", text(counts, R.id.tv_msg_service_count));
    }

    @Test
    public void clearingAllMessagesTakesAwayTheDot() {
        // This account starts with unread service messages, which make the dot appear.
        Screens.login("13800000002");
        ActivityController<MainActivity> main = Views.main();
        View profile = Views.tab(main, 4, ProfileFragment.class).getView();
        View dot = profile.findViewById(R.id.view_message_point);
        waitFor("the unread dot", () -> dot.getVisibility() == View.VISIBLE);

        tap(profile.findViewById(R.id.iv_message));
        ActivityController<MessageActivity> messages = Views.started(MessageActivity.class);
        View counts = root(messages.get());
        waitFor("the counts", () -> counts.findViewById(R.id.tv_msg_service_count).getVisibility() == View.VISIBLE);
        tap(counts.findViewById(R.id.tv_delete_all));
        // The delete-all dialog is confirmed through its tv_male view, and the test waits until
        // the service count hides.
        tap(Views.dialog(R.id.tv_male));
        waitFor("no unread", () -> counts.findViewById(R.id.tv_msg_service_count).getVisibility() == View.INVISIBLE);

        main.pause().resume();
        // With nothing unread, the dot becomes GONE, not INVISIBLE.
        waitFor("the dot to go", () -> dot.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.get().findViewById(R.id.view_message_point).getVisibility());
    }

    @Test
    public void nicknameSexAndAvatarAreEditedAndSaved() throws Exception {
        Screens.login("13800000003");
        View profile = Views.tab(Views.main(), 4, ProfileFragment.class).getView();
        waitForText(profile, "王同学");
        tap(profile.findViewById(R.id.tv_name));
        ActivityController<ProfileEditActivity> edit = Views.started(ProfileEditActivity.class);
        ProfileEditActivity screen = edit.get();
        assertEquals("13800000003", text(screen, R.id.tv_phone));

        tap(screen.findViewById(R.id.tv_nick_name));
        EditNickNameActivity nick = Screens.started(EditNickNameActivity.class);
        assertEquals("王同学", ((EditText) nick.findViewById(R.id.et_name)).getText().toString());
        ((EditText) nick.findViewById(R.id.et_name)).setText("王小琴");
        tap(nick.findViewById(R.id.tv_ok));
        assertTrue(nick.isFinishing());
        // Returns nick's result code and data to the edit screen by hand, matched to its request
        // by the intent that started nick.
        shadowOf(screen).receiveResult(nick.getIntent(), shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        assertEquals("王小琴", text(screen, R.id.tv_nick_name));

        tap(screen.findViewById(R.id.tv_sex));
        // Choosing tv_female updates the sex field at once, with no round trip.
        tap(Views.dialog(R.id.tv_female));
        assertEquals("女", text(screen, R.id.tv_sex));

        // the avatar: camera and storage allowed, pick a photo from the gallery
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(screen.findViewById(R.id.iv_avatar));
        tap(Views.dialog(R.id.tv_photo));
        // The gallery request is taken from the edit screen, so the photo can be returned as its
        // result.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The returned data is a file URI that points at the JPEG written by photo().
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo())));
        String base = System.getProperty("musician.api");
        // The upload is complete when the app's stored avatar points under the backend's /files/
        // path; the base address comes from the musician.api system property.
        waitFor("the avatar upload", () -> MusicianApp.getInstance().mUserInfo.getAvatar().startsWith(base + "/files/"));

        // Reading the profile back from the server shows the edits were saved, not only displayed.
        JSONObject user = JSONObject.parseObject(get("/api/user/infov2")).getJSONObject("userInfo");
        assertEquals("王小琴", user.getString("realname"));
        // The server stores the 女 chosen above as sex 2.
        assertEquals(2, user.getIntValue("sex"));
        assertEquals(MusicianApp.getInstance().mUserInfo.getAvatar(), user.getString("avatar"));
        byte[] avatar = fetch(user.getString("avatar"));
        // Every JPEG file starts with the bytes FF D8, so the stored avatar is a JPEG image.
        assertEquals(0xFF, avatar[0] & 0xFF);
        assertEquals(0xD8, avatar[1] & 0xFF);
    }

    @Test
    public void theMemberBadgeOpensTheMemberCentre() throws Exception {
        Screens.login("13800000002");
        View profile = Views.tab(Views.main(), 4, ProfileFragment.class).getView();
        tap(profile.findViewById(R.id.view_vip));

        WebYsActivity web = Screens.started(WebYsActivity.class);
        assertEquals("会员中心", text(web, R.id.tv_title_bar));
        String url = shadowOf(first(web.findViewById(R.id.ll_web), WebView.class)).getLastLoadedUrl();
        // The member centre page is served from the backend given by musician.api, with
        // memberType=1 for this account.
        assertEquals(System.getProperty("musician.api") + "/web/html/memberCenterNewson.html?memberType=1", url);
        // Downloading the page checks that the backend really serves the member centre content.
        String page = new String(fetch(url), StandardCharsets.UTF_8);
        assertTrue(page, page.contains("钢琴会员中心") && page.contains("钢琴乐伴年卡"));
    }

    @Test
    public void customerServiceOpensTheUserGuide() {
        Screens.login("13800000001");
        // The customer service icon is on the tab at index 0, the RecordFragment.
        RecordFragment record = Views.tab(Views.main(), 0, RecordFragment.class);
        tap(record.getView().findViewById(R.id.iv_kefu));

        DevicePickSyznActivity guide = Screens.started(DevicePickSyznActivity.class);
        assertEquals("使用指南", text(guide, R.id.tv_title_bar));
        // Unlike the member centre, the guide's address does not come from the musician.api
        // property.
        assertEquals("https://help.example/web/html/userguide.html?type=2",
                shadowOf(first(guide.findViewById(R.id.ll_web), WebView.class)).getLastLoadedUrl());
    }

    @Test
    public void meiYuOpensTheSchoolDevicesPage() throws Exception {
        Screens.login("13800000001");
        View profile = Views.tab(Views.main(), 4, ProfileFragment.class).getView();
        tap(profile.findViewById(R.id.meiYu));

        DevicePickSyznActivity page = Screens.started(DevicePickSyznActivity.class);
        assertEquals("美育", text(page, R.id.tv_title_bar));
        String url = shadowOf(first(page.findViewById(R.id.ll_web), WebView.class)).getLastLoadedUrl();
        // The page opened is exactly the address held in NetUtils.school.
        assertEquals(NetUtils.school, url);
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("学校琴房"));
    }

    /** A photo in the gallery: a small JPEG file. */
    private static File photo() throws Exception {
        // A 64×64 bitmap filled with a single colour; native graphics make compress write real
        // JPEG bytes.
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 120, 40));
        // The file goes in the app's cache directory and is overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    /** The data of a GET through the app's own client. */
    private static String get(String path) {
        // data[0] stays null until a callback runs; onFail stores an empty string, so the wait
        // also ends when the request fails.
        String[] data = new String[1];
        NetUtils.getFormData(path, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                data[0] = responseCommon.getData();
            }

            @Override
            public void onFail(int code, String msg) {
                data[0] = "";
            }
        });
        waitFor(path, () -> data[0] != null);
        return data[0];
    }

    private static byte[] fetch(String url) throws Exception {
        // try-with-resources closes the stream even when the read fails.
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // transferTo copies the whole stream into the in-memory buffer.
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
