/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import java.io.File;

public final class OmRecorder {

    private OmRecorder() {
    }

    /** A recorder that writes the pulled PCM audio to a WAV file. */
    public static Recorder wav(PullTransport pullTransport, File file) {
        return new Wav(pullTransport, file);
    }
}
