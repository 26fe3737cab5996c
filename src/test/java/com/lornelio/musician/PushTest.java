package com.lornelio.musician;

import static com.lornelio.musician.Views.item;
import static com.lornelio.musician.Views.root;
import static com.lornelio.musician.Views.text;
import static com.lornelio.musician.Views.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.lornelio.musician.other.TrophyActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Tapping a trophy push notification opens the trophy records. One test in its own JVM: the push agent is a
 * process-wide singleton bound to the application it first saw.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
    }

    @Test
    public void aTrophyNotificationOpensTheTrophyRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MusicianApp.getInstance().agreePrivacy();
        Screens.login("13800000001");

        // the push service delivers a notification message; the app's handler shows it
        UMessage message = new UMessage(new JSONObject("{\"display_type\":\"notification\","
                + "\"body\":{\"title\":\"恭喜获得银杯\",\"text\":\"《小星星变奏曲》AI测评90分\",\"after_open\":\"go_app\"},"
                + "\"extra\":{\"typeName\":\"go_activity\",\"name\":\"trophy\"}}"));
        PushAgent.getInstance(app).getMessageHandler().dealWithNotificationMessage(app, message);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("恭喜获得银杯", shown.get(0).extras.getString(Notification.EXTRA_TITLE));

        shown.get(0).contentIntent.send();
        TrophyActivity trophies = Screens.started(TrophyActivity.class);
        // seed: one evaluated recording of the user's own, 90 points: a silver cup
        item(root(trophies), "曲目：小星星变奏曲");
        waitFor("the cups", () -> "1".equals(text(trophies, R.id.tv_silver_count)));
        assertEquals("0", text(trophies, R.id.tv_gold_count));
        assertEquals("0", text(trophies, R.id.tv_copper_count));
    }
}
