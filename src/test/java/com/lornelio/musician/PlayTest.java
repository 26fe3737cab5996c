/*
 * Plays and records pieces under Robolectric with a simulated audio path. Microphone feeds every
 * AudioRecord the app opens, MicrophoneRecorder shadows MediaRecorder to copy that audio into the
 * output file, and ShadowMediaPlayer is given each source's duration from its byte length. Tests
 * grant microphone and storage permission, grant membership on the server with Purchases.member
 * where needed, log in, open a piece through openPiece, start the take with startRecording, then
 * set microphone.hz and playFor real seconds before finishing. Because the recorder thread writes
 * at the pace of real time, take lengths here are wall-clock durations. tearDown idles the main
 * looper so leftover posts run.
 */
package com.lornelio.musician;

import static com.lornelio.musician.PracticeTest.row;
import static com.lornelio.musician.PracticeTest.texts;
import static com.lornelio.musician.PracticeTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Instrumentation;
import android.app.Dialog;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lornelio.musician.other.PlayActivity;
import com.lornelio.musician.other.PracticeDetailActivity;
import com.lornelio.musician.record.ScoreDetailActivity;
import com.lornelio.musician.record.WebYsActivity;
import com.lornelio.musician.utils.NetUtils;

import lessons.Purchases;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URL;
import java.time.Duration;

/** Playing a piece with its score, recording it and getting the in-app AI evaluation, and its membership gate. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp", shadows = PlayTest.MicrophoneRecorder.class)
public class PlayTest {

    private Microphone microphone;

    @Before
    public void setUp() throws Exception {
        Screens.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The microphone is installed before any screen opens, so every AudioRecord created later,
        // including the one in MicrophoneRecorder, reads from it.
        microphone = Microphone.install();
        // the phone's decoder: a recording lasts as long as the PCM the microphone recorder wrote, a piece's demo is
        // fetched from where the app points it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(
                length(ReflectionHelpers.getField(source, "dataSource")) / 32, 0));
    }

    @After
    public void tearDown() {
        // what is left on screen settles (ButterKnife re-enables its clicks on the next loop)
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recordingAPieceGetsItsEvaluation() {
        // Membership is granted on the server before login, so this account is offered the
        // recorder.
        Purchases.member(Screens.server(), "13800000001", 1001, 2, 165);
        Screens.login("13800000001");
        PlayActivity play = openPiece(null, "钢琴基础教程 第一册", "C大调音阶");
        Views.tap(play.findViewById(R.id.iv_play_collection_icon));
        waitFor("the favourite", () -> ShadowToast.showedToast("收藏成功"));
        // The piece's score is a WebView loading musicShow for this piece's id.
        assertEquals(Screens.server().baseUrl() + "/app/musicShow.html?musicId=109",
                shadowOf(Views.first(play.findViewById(R.id.ll_web), WebView.class)).getLastLoadedUrl());
        // The first tap turns the play button into its pause label, and the second stops demo
        // playback before recording.
        Views.tap(play.findViewById(R.id.tv_start_play));
        assertEquals("暂停", text(play, R.id.tv_start_play));
        Views.tap(play.findViewById(R.id.tv_start_play));

        startRecording(play);
        // 261.63 Hz is middle C. Setting hz after recording started takes effect on the next
        // sample the microphone produces.
        microphone.hz = 261.63;
        // Six seconds of wall clock pass while the recorder thread keeps writing paced audio to
        // the file.
        playFor(6);
        Views.tap(play.findViewById(R.id.btn_play_complete));
        // Finishing the take opens the audition dialog, and confirming it submits the take and
        // opens the score page.
        Dialog audition = Screens.dialog();
        assertTrue(audition.isShowing());
        Views.tap(audition.findViewById(R.id.tv_confirm));

        ScoreDetailActivity score = PracticeTest.started(ScoreDetailActivity.class);
        assertEquals("C大调音阶", text(score, R.id.tv_track_name));
        int total = Integer.parseInt(text(score, R.id.tv_score));
        // The total score must be a positive value no greater than 100.
        assertTrue("score " + total, total > 0 && total <= 100);
    }

    @Test
    public void aRecordingFarShorterThanThePieceIsNotEvaluated() {
        Purchases.member(Screens.server(), "13800000001", 1001, 2, 165);
        Screens.login("13800000001");
        PlayActivity play = openPiece(null, "钢琴基础教程 第一册", "小星星变奏曲");
        startRecording(play);
        microphone.hz = 392.0;
        // Finishing straight after the count-down gives a take that is too short and is refused
        // with a toast. Recording goes on, so playFor then lengthens the same take before it is
        // finished again.
        Views.tap(play.findViewById(R.id.btn_play_complete));
        assertTrue(ShadowToast.showedToast("演奏时长需要大于5秒"));

        playFor(6);
        Views.tap(play.findViewById(R.id.btn_play_complete));
        Views.tap(Screens.dialog().findViewById(R.id.tv_confirm));
        // The evaluation of this take must fail, shown by the failure title in the reused dialog.
        waitFor("the evaluation to fail", () -> Screens.dialog().isShowing()
                && "测评失败".contentEquals(((TextView) Screens.dialog().findViewById(R.id.tv_titleCp)).getText()));
        Views.tap(Screens.dialog().findViewById(R.id.tv_NoCp));
        // Declining after the failure must restore the record button and hide the finish button.
        assertEquals(View.VISIBLE, play.findViewById(R.id.btn_play_test).getVisibility());
        assertEquals(View.GONE, play.findViewById(R.id.btn_play_complete).getVisibility());
    }

    @Test
    public void leavingTheScreenDuringTheCountDownRecordsNothing() {
        Purchases.member(Screens.server(), "13800000001", 1001, 2, 165);
        Screens.login("13800000001");
        PlayActivity play = openPiece(null, "钢琴基础教程 第一册", "C大调音阶");
        Views.tap(play.findViewById(R.id.btn_play_test));
        Views.tap(Screens.dialog().findViewById(R.id.tv_Cancel_M));

        // The screen is paused during the count-down and five seconds of looper time are idled, so
        // any count-down callbacks run while paused. After resuming, the recording header must
        // stay hidden and the record button visible.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        instrumentation.callActivityOnResume(play);
        assertEquals(View.GONE, play.findViewById(
                R.id.activity_practice_evaluation_xml_exhibition_layout2_header_return_ch).getVisibility());
        assertEquals(View.VISIBLE, play.findViewById(R.id.btn_play_test).getVisibility());
    }

    @Test
    public void withoutAnEvaluationRightTheRecorderIsHiddenOrLeadsToTheMemberCentre() {
        // No membership is granted to 13800000004 here. For piano the record button is hidden,
        // while for guzheng it stays and leads to an offer.
        Screens.login("13800000004");
        PlayActivity piano = openPiece(null, "钢琴基础教程 第一册", "欢乐颂");
        assertEquals(View.GONE, piano.findViewById(R.id.btn_play_test).getVisibility());

        PlayActivity guzheng = openPiece("古筝", "古筝考级曲集（一至三级）", "小燕子");
        assertEquals(View.VISIBLE, guzheng.findViewById(R.id.btn_play_test).getVisibility());
        Views.tap(guzheng.findViewById(R.id.btn_play_test));
        Dialog offer = Screens.dialog();
        assertTrue(((TextView) offer.findViewById(R.id.tv_js)).getText().toString().contains("古筝测评权益"));
        Views.tap(offer.findViewById(R.id.tv_confirm));
        WebYsActivity page = Screens.started(WebYsActivity.class);
        // Confirming the offer opens WebYsActivity on NetUtils.MEMBER followed by 2.
        assertEquals(NetUtils.MEMBER + 2, page.getIntent().getStringExtra("url"));
    }

    /** From the practice tab (on the given instrument, or the default piano): a book, then a piece in it. */
    private static PlayActivity openPiece(String instrument, String book, String piece) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = PracticeTest.practiceTab(main);
        // A null instrument keeps the practice tab's default; otherwise the filter popup switches
        // the instrument first.
        if (instrument != null) {
            Views.tap(tab.findViewById(R.id.tv_filter));
            PracticeTest.chooseFromPopup(instrument);
        }
        RecyclerView books = PracticeTest.books(tab);
        // Books and pieces load asynchronously, so each list is waited on until it shows the
        // wanted title before the row is tapped.
        waitFor("the books", () -> texts(books).contains(book));
        Views.tap(row(books, book));
        PracticeDetailActivity detail = Screens.started(PracticeDetailActivity.class);
        RecyclerView pieces = detail.findViewById(R.id.recycler_view);
        waitFor("the pieces", () -> texts(pieces).contains(piece));
        Views.tap(row(pieces, piece).findViewById(R.id.tv_name));
        return Screens.started(PlayActivity.class);
    }

    /** 演奏测评, past the hint and the count-down, until the recorder runs. */
    private static void startRecording(PlayActivity play) {
        Views.tap(play.findViewById(R.id.btn_play_test));
        Dialog hint = Screens.dialog();
        assertTrue(((TextView) hint.findViewById(R.id.tv_title)).getText().toString().startsWith("在全曲弹奏完成后"));
        Views.tap(hint.findViewById(R.id.tv_Cancel_M));
        // The recording header becoming visible marks that the count-down ended and the recorder
        // started.
        waitFor("the recording", () -> play.findViewById(
                R.id.activity_practice_evaluation_xml_exhibition_layout2_header_return_ch).getVisibility() == View.VISIBLE);
    }

    /** Lets the user play on for this many seconds of real time (the screen measures the take with the wall clock). */
    private static void playFor(int seconds) {
        // Waiting on the wall clock rather than looper time matters because the screen times the
        // take with the wall clock, and the microphone paces itself against it too.
        long until = System.currentTimeMillis() + seconds * 1000L;
        waitFor("the playing", () -> System.currentTimeMillis() > until);
    }

    /**
     * setUp divides this byte count by 32 to get MediaInfo's duration in milliseconds. For 16-bit
     * mono PCM at 16000 samples a second that is exact: 32000 bytes a second, so 192000 bytes give
     * 6000 ms.
     */
    private static int length(String source) {
        try {
            // http sources are downloaded in full to count their bytes; anything else is treated
            // as a local file, and a missing file gives 0.
            return source.startsWith("http") ? new URL(source).openStream().readAllBytes().length : (int) new File(source).length();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The phone's microphone while the user plays: a piano-like tone (a fundamental and two overtones) at the pitch the
     * test sets, or silence at 0, delivered at the pace of real time to every AudioRecord the app opens.
     */
    static final class Microphone implements ShadowAudioRecord.AudioRecordSourceProvider {
        /**
         * hz is volatile because the test thread sets it while recorder threads read it in next().
         * A value of 0 means silence.
         */
        volatile double hz;

        static Microphone install() {
            Microphone microphone = new Microphone();
            ShadowAudioRecord.setSourceProvider(microphone);
            return microphone;
        }

        @Override
        public ShadowAudioRecord.AudioRecordSource get(AudioRecord record) {
            // Each AudioRecord gets its own Stream, with its own phase and a pacing clock that
            // starts at creation.
            return new Stream(record.getSampleRate());
        }

        private final class Stream implements ShadowAudioRecord.AudioRecordSource {
            private final int rate;
            /**
             * start and produced together give the time by which the samples delivered so far are
             * due.
             */
            private final long start = System.nanoTime();
            private long produced;
            private double phase;

            Stream(int rate) {
                this.rate = rate;
            }

            @Override
            public int readInShortArray(short[] out, int offset, int size, boolean blocking) {
                // Fills exactly size samples and reports all of them whatever the blocking flag;
                // pace then sleeps so reads never run ahead of real time.
                for (int i = 0; i < size; i++) {
                    out[offset + i] = next();
                }
                pace(size);
                return size;
            }

            @Override
            public int readInByteArray(byte[] out, int offset, int size, boolean blocking) {
                // Byte reads deliver size / 2 samples, low byte first. An odd trailing byte is
                // neither filled nor counted: 4001 bytes give 2000 samples and a return of 4000.
                int samples = size / 2;
                for (int i = 0; i < samples; i++) {
                    short s = next();
                    out[offset + 2 * i] = (byte) s;
                    out[offset + 2 * i + 1] = (byte) (s >> 8);
                }
                pace(samples);
                return samples * 2;
            }

            private short next() {
                // hz is read once per sample. Because phase accumulates, a change of pitch
                // continues the wave without a jump.
                double f = hz;
                // The phase advances 2πf/rate per sample and wraps at 2π, so it stays small over
                // long takes. For example, 261.63 Hz at 16000 Hz advances about 0.1027 rad per
                // sample.
                phase = (phase + 2 * Math.PI * f / rate) % (2 * Math.PI);
                // The three amplitudes sum to 0.48, so a sample never exceeds about half of
                // Short.MAX_VALUE and the cast cannot overflow.
                double v = f == 0 ? 0 : 0.3 * Math.sin(phase) + 0.12 * Math.sin(2 * phase) + 0.06 * Math.sin(3 * phase);
                return (short) Math.round(v * Short.MAX_VALUE);
            }

            private void pace(int samples) {
                produced += samples;
                // wait is the due time of everything produced so far minus now. At 16000 Hz, 8000
                // samples are due 0.5 s after start, so a read finishing at 0.3 s sleeps 0.2 s.
                long wait = start + produced * 1_000_000_000L / rate - System.nanoTime();
                if (wait > 0) {
                    try {
                        // Thread.sleep takes the milliseconds plus the leftover nanoseconds in
                        // 0..999999.
                        Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
                    } catch (InterruptedException e) {
                        // Restores the interrupt flag so the reading thread can still see the
                        // interruption.
                        Thread.currentThread().interrupt();
                    }
                }
            }
        }
    }

    /**
     * MediaRecorder on the test's microphone: while recording it writes what the microphone hears to the output file
     * (16-bit PCM: there is no AAC encoder here).
     */
    @Implements(MediaRecorder.class)
    public static class MicrophoneRecorder extends ShadowMediaRecorder {
        /**
         * Robolectric injects the MediaRecorder this shadow belongs to, which is used to read the
         * app's output file.
         */
        @RealObject
        private MediaRecorder recorder;
        /**
         * The flag is volatile so the writer thread sees stop() clearing it.
         */
        private volatile boolean recording;
        private Thread thread;

        @Implementation
        @Override
        protected void start() {
            // The shadow's own start runs first, so its state changes before any audio is written.
            super.start();
            // The output file is taken from MediaRecorder's mFile field, where the app's
            // setOutputFile left it.
            File file = ReflectionHelpers.getField(recorder, "mFile");
            int rate = getAudioSamplingRate();
            // The buffer size of rate bytes holds half a second of 16-bit mono audio.
            AudioRecord mic = new AudioRecord(getAudioSource(), rate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, rate);
            mic.startRecording();
            recording = true;
            thread = new Thread(() -> {
                // rate / 5 bytes is a tenth of a second of 16-bit mono samples; at 16000 Hz that
                // is 3200 bytes, or 1600 samples.
                byte[] buffer = new byte[rate / 5];
                try (FileOutputStream out = new FileOutputStream(file)) {
                    while (recording) {
                        // Each read blocks in Microphone's pacing, so the file grows at real-time
                        // speed and its length measures the take.
                        int n = mic.read(buffer, 0, buffer.length);
                        if (n > 0) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                } finally {
                    // The mic is stopped and released on the writer thread once the loop ends,
                    // whether through stop() or an I/O error.
                    mic.stop();
                    mic.release();
                }
            }, "microphone-recorder");
            thread.start();
        }

        @Implementation
        @Override
        protected void stop() {
            // Clearing the flag and joining lets the last read finish and the file close before
            // super.stop(), so the app never sees a half-written file.
            recording = false;
            try {
                thread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            super.stop();
        }
    }
}
