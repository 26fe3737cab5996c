package com.lornelio.musician;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.lornelio.musician.splash.ResponseCommon;
import com.lornelio.musician.utils.NetUtils;
import com.lornelio.musician.utils.StorageUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import lessons.LessonsServer;

/** Runs the app's screens under Robolectric against the backend replacement (started once per JVM). */
final class Screens {

    static final File SMS_OUTBOX = new File("target/test-sms-outbox.txt");

    private static LessonsServer server;

    private Screens() {
    }

    /** Starts the backend replacement on a free port and points NetUtils at it (before NetUtils loads). */
    static synchronized void backend() throws java.io.IOException {
        if (System.getProperty("musician.api") == null) {
            System.setProperty("lessons.smsOutbox", SMS_OUTBOX.getPath());
            server = LessonsServer.start(0);
            System.setProperty("musician.api", server.baseUrl());
            System.setProperty("musician.scores", server.baseUrl());
        }
    }

    /** The backend replacement of this JVM, for a test that puts paid state into it (lessons.Purchases). */
    static LessonsServer server() {
        return server;
    }

    /** Runs the main looper until the condition holds (the app's network calls answer on OkHttp's threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /** The activity of this type that the app started, created and resumed like the system would. */
    static <T extends Activity> T started(Class<T> type) {
        Intent[] found = new Intent[1];
        waitFor(type.getSimpleName() + " to start", () -> (found[0] = next(type)) != null);
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    private static Intent next(Class<?> type) {
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /**
     * Logs in through NetUtils with the code that the SMS channel delivered, as Login does, and waits until the app
     * holds the user, the device list and (when the user has devices) the current device.
     */
    static void login(String phone) {
        int before = smsLines(phone).size();
        JSONObject request = new JSONObject();
        request.put("phoneId", phone);
        request.put("type", 1);
        NetUtils.postFormData("/api/login/sendMessage", request, IGNORE);
        JSONObject login = new JSONObject();
        login.put("phone", phone);
        login.put("code", smsCode(phone, before));
        NetUtils.postFormData("/api/login/phonecodelogin", login, new NetUtils.NetCallback() {
            @Override
            public void onSuccess(ResponseCommon responseCommon) {
                NetUtils.parseLoginResult(responseCommon, null);
            }

            @Override
            public void onFail(int code, String msg) {
                fail("login failed: " + code + " " + msg);
            }
        });
        MusicianApp app = MusicianApp.getInstance();
        waitFor("the user info", () -> app.mUserInfo != null && app.deviceItems != null
                && (app.deviceItems.isEmpty() || app.currentDevice != null));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // the user went through the first-run guides (overlays that take every touch until dismissed) on an earlier start
        StorageUtils.setGuideShowed();
        StorageUtils.setGuidePlayShowed();
        StorageUtils.setGuideDeviceShowedT();
        StorageUtils.setGuideDeviceShowedTs();
        StorageUtils.setGuideCpShowed();
    }

    private static final NetUtils.NetCallback IGNORE = new NetUtils.NetCallback() {
        @Override
        public void onSuccess(ResponseCommon responseCommon) {
        }

        @Override
        public void onFail(int code, String msg) {
        }
    };

    /** The last code the backend's SMS channel sent to this phone. */
    static String smsCode(String phone, int before) {
        waitFor("an SMS to " + phone, () -> smsLines(phone).size() > before);
        List<String> lines = smsLines(phone);
        String[] last = lines.get(lines.size() - 1).split(" ");
        return last[last.length - 1];
    }

    static List<String> smsLines(String phone) {
        try {
            return SMS_OUTBOX.exists() ? Files.readAllLines(SMS_OUTBOX.toPath(), StandardCharsets.UTF_8).stream()
                    .filter(l -> l.contains(" " + phone + " ")).collect(java.util.stream.Collectors.toList()) : List.of();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    static <T extends View> T view(Activity activity, int id) {
        T v = activity.findViewById(id);
        assertNotNull(activity.getResources().getResourceEntryName(id), v);
        return v;
    }

    /** Prints the visible views of a window (class, id, text) as the user would see them. */
    static void print(String title, View root) {
        StringBuilder out = new StringBuilder("== " + title + "\n");
        dump(root, 0, out);
        System.out.print(out);
    }

    private static void dump(View v, int depth, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                line.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (RuntimeException ignored) {
                // a view id made at run time
            }
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            line.append(" \"").append(((TextView) v).getText()).append('"');
        }
        out.append(line).append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, out);
            }
        }
    }

    /** Draws the window into a PNG file. */
    static void screenshot(View root, File file) throws Exception {
        int w = root.getWidth() > 0 ? root.getWidth() : 320;
        int h = root.getHeight() > 0 ? root.getHeight() : 640;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    static Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }
}
