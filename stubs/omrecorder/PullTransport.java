/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import android.media.AudioRecord;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

/** Moves audio from a {@link PullableSource} to an output stream on a background thread. */
public interface PullTransport {

    PullableSource pullableSource();

    /** Starts pulling audio and writing it to the stream, until {@link #stop()}. */
    void start(OutputStream outputStream);

    /** Stops pulling and waits until the last read audio is written. */
    void stop();

    class Default implements PullTransport {

        private static final String TAG = "PullTransport";

        private final PullableSource mSource;
        private volatile boolean mPulling;
        private Thread mThread;

        public Default(PullableSource source) {
            mSource = source;
        }

        @Override
        public PullableSource pullableSource() {
            return mSource;
        }

        @Override
        public void start(final OutputStream outputStream) {
            mPulling = true;
            mThread = new Thread(() -> {
                try {
                    pull(outputStream);
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "recording failed", e);
                }
            }, "OmRecorder");
            mThread.start();
        }

        private void pull(OutputStream outputStream) throws IOException {
            AudioRecord audioRecord = mSource.preparedToBePulled();
            byte[] buffer = new byte[Math.max(mSource.minimumBufferSize(), 1024)];
            try {
                while (mPulling) {
                    int read = audioRecord.read(buffer, 0, buffer.length);
                    if (read > 0) {
                        outputStream.write(buffer, 0, read);
                    } else if (read < 0) {
                        throw new IOException("AudioRecord.read failed: " + read);
                    }
                }
            } finally {
                audioRecord.stop();
                audioRecord.release();
            }
        }

        @Override
        public void stop() {
            mPulling = false;
            if (mThread != null) {
                try {
                    mThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                mThread = null;
            }
        }
    }
}
