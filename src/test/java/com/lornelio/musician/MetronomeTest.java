/*
 * Opens the metronome from the practice tab's tools popup after logging in. It picks a 3/4 metre
 * and the Allegretto tempo from the screen's popup lists, then watches which beat point is lit
 * while BeatAudioService runs. choose scrolls a popup RecyclerView position by position to find a
 * label. highlighted reads the lit point. service consumes the next started or stopped service
 * intent Robolectric recorded. tearDown idles the main looper so posts still pending from the
 * screen run before the next test.
 */
package com.lornelio.musician;

import static com.lornelio.musician.PracticeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.musician.practise.EnjoyMainMetronomeActivity;
import com.lornelio.musician.service.BeatAudioService;
import com.lornelio.musician.ui.MetronomeImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The metronome, from the practice tab's tools: metre, tempo, beating in the background service. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class MetronomeTest {

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        Screens.login("13800000001");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMetronomeBeatsTheChosenMetreAtTheChosenTempo() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Views.tap(PracticeTest.practiceTab(main).findViewById(R.id.tv_gj));
        PracticeTest.chooseFromPopup("节拍器");
        EnjoyMainMetronomeActivity metronome = PracticeTest.started(EnjoyMainMetronomeActivity.class);
        // A single child under the content frame means the layout was added once; a second copy
        // would show up as another child.
        assertEquals("the screen shows its layout once", 1,
                ((ViewGroup) metronome.findViewById(android.R.id.content)).getChildCount());
        assertEquals("节拍器", ((TextView) metronome.findViewById(R.id.activity_harp_home_title_ll_center)).getText().toString());
        LinearLayout points = metronome.findViewById(R.id.activity_exercises_home_metronome_ll);
        // The default metre shows four points, one per beat; choosing 3/4 must rebuild them as
        // three.
        assertEquals(4, points.getChildCount());

        Views.tap(metronome.findViewById(R.id.beat_mark_rl));
        choose(R.id.popup_beat_recycler, R.id.popup_beat_tv, "3/4");
        assertEquals("3/4", ((TextView) metronome.findViewById(R.id.beat_mark_tv)).getText().toString());
        assertEquals(3, points.getChildCount());
        Views.tap(metronome.findViewById(R.id.velocity_type_ll));
        choose(R.id.popup_beat_speed_recycler, R.id.popup_beat_speed_tv, "89-108/Allegretto");
        assertEquals("Allegretto", ((TextView) metronome.findViewById(R.id.strip_velocity_type_tv)).getText().toString());

        TextView play = metronome.findViewById(R.id.beat_play_stop_img);
        Views.tap(play);
        waitFor("the metronome to start", () -> "停止".contentEquals(play.getText()));
        // service(true) consumes the next recorded started-service intent, which must name
        // BeatAudioService.
        assertEquals(BeatAudioService.class.getName(), service(true).getComponent().getClassName());
        List<Integer> beats = new ArrayList<>();
        // Over four seconds of wall clock, the poll records each change of lit point and skips
        // unlit polls and repeats, so a beat lasting several polls counts once.
        long until = System.currentTimeMillis() + 4000;
        waitFor("four seconds of beats", () -> {
            int beat = highlighted(points);
            if (beat >= 0 && (beats.isEmpty() || beats.get(beats.size() - 1) != beat)) {
                beats.add(beat);
            }
            return System.currentTimeMillis() > until;
        });
        // 89 beats a minute: about 6 in four seconds, counting 1-2-3 from the downbeat
        assertTrue("beats " + beats, beats.size() >= 5 && beats.size() <= 7);
        // The i-th recorded change must be beat i % 3, giving 0,1,2,0,1,2 from the downbeat, so a
        // skipped or out-of-order point fails.
        for (int i = 0; i < beats.size(); i++) {
            assertEquals("beats " + beats, i % 3, (int) beats.get(i));
        }

        Views.tap(play);
        waitFor("the metronome to stop", () -> "开始".contentEquals(play.getText()));
        assertEquals(BeatAudioService.class.getName(), service(false).getComponent().getClassName());
        // Stopping must leave no point lit, which highlighted reports as -1.
        assertEquals(-1, highlighted(points));
    }

    /** Taps an entry of the popup list the screen just opened. */
    private static void choose(int list, int label, String entry) {
        // The latest popup window Robolectric recorded is the one the preceding tap opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView items = popup.getContentView().findViewById(list);
        waitFor("the popup's entries", () -> items.getChildCount() > 0);
        // Only laid-out rows have holders, so each position is scrolled to and passed through a
        // waitFor before the lookup. A position that still has no holder is skipped.
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            waitFor("entry " + i, () -> true);
            RecyclerView.ViewHolder holder = items.findViewHolderForAdapterPosition(i);
            if (holder != null && entry.contentEquals(((TextView) holder.itemView.findViewById(label)).getText())) {
                Views.tap(holder.itemView);
                waitFor("the popup to close", () -> !popup.isShowing());
                return;
            }
        }
        // Reaching the end of the adapter without a match fails with the missing entry's text.
        throw new AssertionError("no entry " + entry);
    }

    /** The beat whose point is lit (from 0), or -1. */
    private static int highlighted(LinearLayout points) {
        // This returns the first point whose inner point image is visible; in 3/4 on the second
        // beat it is 1.
        for (int i = 0; i < points.getChildCount(); i++) {
            if (((MetronomeImageView) points.getChildAt(i)).getMetromnePointImg().getVisibility() == View.VISIBLE) {
                return i;
            }
        }
        return -1;
    }

    private static Intent service(boolean started) {
        // Robolectric keeps started and stopped service intents in separate queues, and each call
        // consumes one entry. A null, meaning nothing was queued, fails the assertion.
        Intent i = started ? shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService();
        assertTrue(i != null);
        return i;
    }
}
