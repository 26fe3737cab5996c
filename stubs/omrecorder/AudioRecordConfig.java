/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import android.media.AudioFormat;

/** How the microphone is opened: source, sample encoding, channel mask and sample rate. */
public interface AudioRecordConfig {

    int audioSource();

    int audioEncoding();

    int channelPositionMask();

    int frequency();

    /** Bits per sample: 16 for PCM16, 8 for PCM8. */
    int bitsPerSample();

    /** Number of channels in the channel mask. */
    int channels();

    class Default implements AudioRecordConfig {

        private final int mAudioSource;
        private final int mAudioEncoding;
        private final int mChannelPositionMask;
        private final int mFrequency;

        public Default(int audioSource, int audioEncoding, int channelPositionMask, int frequency) {
            mAudioSource = audioSource;
            mAudioEncoding = audioEncoding;
            mChannelPositionMask = channelPositionMask;
            mFrequency = frequency;
        }

        @Override
        public int audioSource() {
            return mAudioSource;
        }

        @Override
        public int audioEncoding() {
            return mAudioEncoding;
        }

        @Override
        public int channelPositionMask() {
            return mChannelPositionMask;
        }

        @Override
        public int frequency() {
            return mFrequency;
        }

        @Override
        public int bitsPerSample() {
            return mAudioEncoding == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16;
        }

        @Override
        public int channels() {
            return mChannelPositionMask == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1;
        }
    }
}
