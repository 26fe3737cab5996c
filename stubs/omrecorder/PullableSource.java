/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import android.media.AudioRecord;

/** A microphone that audio is pulled from. */
public interface PullableSource {

    AudioRecordConfig config();

    /** Size in bytes of one read. */
    int minimumBufferSize();

    /** Opens the microphone and starts it; the caller reads from and releases the returned AudioRecord. */
    AudioRecord preparedToBePulled();

    class Default implements PullableSource {

        private final AudioRecordConfig mConfig;
        private final int mBufferSize;

        public Default(AudioRecordConfig config) {
            mConfig = config;
            mBufferSize = AudioRecord.getMinBufferSize(config.frequency(), config.channelPositionMask(),
                    config.audioEncoding());
        }

        @Override
        public AudioRecordConfig config() {
            return mConfig;
        }

        @Override
        public int minimumBufferSize() {
            return mBufferSize;
        }

        @Override
        public AudioRecord preparedToBePulled() {
            AudioRecord audioRecord = new AudioRecord(mConfig.audioSource(), mConfig.frequency(),
                    mConfig.channelPositionMask(), mConfig.audioEncoding(), mBufferSize);
            audioRecord.startRecording();
            return audioRecord;
        }
    }
}
