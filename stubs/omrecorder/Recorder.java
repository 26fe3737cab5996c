/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import java.io.IOException;

public interface Recorder {

    void startRecording();

    void pauseRecording();

    void resumeRecording();

    void stopRecording() throws IOException;
}
