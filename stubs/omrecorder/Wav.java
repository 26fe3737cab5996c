/*
 * Stand-in for OmRecorder (com.kailashdabhi:om-recorder:1.1.5), which no reachable registry serves (it was on
 * jcenter/JitPack). Holds only the members the app calls (utils/AudioRecordManage2) and what they need to record.
 */
package omrecorder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

/**
 * Records into a file that starts with room for the 44-byte RIFF/WAVE header;
 * pausing stops pulling and resuming appends to the same file; stopping closes the file and writes the
 * header with the real sizes.
 */
final class Wav implements Recorder {

    private static final int HEADER_SIZE = 44;

    private final PullTransport mTransport;
    private final File mFile;
    private OutputStream mOutputStream;

    Wav(PullTransport transport, File file) {
        mTransport = transport;
        mFile = file;
    }

    @Override
    public void startRecording() {
        try {
            mOutputStream = new BufferedOutputStream(new FileOutputStream(mFile));
            mOutputStream.write(new byte[HEADER_SIZE]);
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + mFile, e);
        }
        mTransport.start(mOutputStream);
    }

    @Override
    public void pauseRecording() {
        mTransport.stop();
    }

    @Override
    public void resumeRecording() {
        mTransport.start(mOutputStream);
    }

    @Override
    public void stopRecording() throws IOException {
        mTransport.stop();
        mOutputStream.close();
        writeHeader();
    }

    private void writeHeader() throws IOException {
        AudioRecordConfig config = mTransport.pullableSource().config();
        int channels = config.channels();
        int bits = config.bitsPerSample();
        int rate = config.frequency();
        long dataSize = mFile.length() - HEADER_SIZE;
        byte[] h = new byte[HEADER_SIZE];
        ascii(h, 0, "RIFF");
        int32(h, 4, dataSize + 36);
        ascii(h, 8, "WAVE");
        ascii(h, 12, "fmt ");
        int32(h, 16, 16);
        int16(h, 20, 1);
        int16(h, 22, channels);
        int32(h, 24, rate);
        int32(h, 28, (long) rate * channels * bits / 8);
        int16(h, 32, channels * bits / 8);
        int16(h, 34, bits);
        ascii(h, 36, "data");
        int32(h, 40, dataSize);
        try (RandomAccessFile file = new RandomAccessFile(mFile, "rw")) {
            file.seek(0);
            file.write(h);
        }
    }

    private static void ascii(byte[] b, int at, String s) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    private static void int16(byte[] b, int at, int v) {
        b[at] = (byte) v;
        b[at + 1] = (byte) (v >> 8);
    }

    private static void int32(byte[] b, int at, long v) {
        for (int i = 0; i < 4; i++) {
            b[at + i] = (byte) (v >> (8 * i));
        }
    }
}
