/*
 * A builder-style converter. The setters store the file, format and callback, and convert copies
 * the file and format, then runs the work on a new thread. The worker checks the source, accepts
 * it only if its header looks like MP3, and copies it to a sibling file named with the format's
 * extension. The resulting file or the exception is posted to the main looper and delivered to the
 * callback, which is read at that point rather than when convert is called.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.lornelio.musician.callback.IConvertCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把录音文件转成指定格式，在子线程中执行，结果在主线程回调。
 * <p>
 * Android 的 MediaCodec 没有 MP3 编码器，本应用也不带 FFmpeg/LAME 等编码库，所以只能处理
 * 内容本身已是 MP3（ID3 标签或 MPEG Layer III 帧）的文件：把它另存为 .mp3 后回调成功；
 * 其他编码（如 MediaRecorder 录出的 AAC）无法转成 MP3，通过 onFailure 回调失败。
 */
public class AndroidAudioConverter {

    private static final String TAG = AndroidAudioConverter.class.getSimpleName();

    private File mAudioFile;
    private AudioFormat mFormat;
    private IConvertCallback mCallback;

    private AndroidAudioConverter() {
    }

    /**
     * @param context 调用方页面；转换只读写文件，不需要保留
     */
    public static AndroidAudioConverter with(Context context) {
        // The context is not stored, and each call returns a new instance with nothing set.
        return new AndroidAudioConverter();
    }

    public AndroidAudioConverter setFile(File originalFile) {
        mAudioFile = originalFile;
        return this;
    }

    public AndroidAudioConverter setFormat(AudioFormat format) {
        mFormat = format;
        return this;
    }

    public AndroidAudioConverter setCallback(IConvertCallback callback) {
        mCallback = callback;
        return this;
    }

    public void convert() {
        // The file and format are copied into locals so that later setter calls do not affect a
        // conversion that is already running.
        final File source = mAudioFile;
        final AudioFormat format = mFormat;
        new Thread(() -> {
            try {
                File converted = doConvert(source, format);
                postSuccess(converted);
            } catch (Exception e) {
                Log.e(TAG, "convert fail " + e.getMessage());
                postFailure(e);
            }
        }, "audio-convert").start();
    }

    private File doConvert(File source, AudioFormat format) throws IOException {
        if (!source.exists()) {
            throw new IOException("File not exists");
        }
        if (!source.canRead()) {
            throw new IOException("Can't read the file. Missing permission?");
        }
        if (!isMp3(source)) {
            throw new UnsupportedOperationException("No MP3 encoder available to convert " + source.getName());
        }
        File target = getConvertedFile(source, format);
        // Canonical paths are compared so that a source already carrying the target name is not
        // copied onto itself. In that case it is returned as it is.
        if (!target.getCanonicalFile().equals(source.getCanonicalFile())) {
            copy(source, target);
        }
        return target;
    }

    /**
     * 文件内容是否为 MP3：以 ID3 标签开头，或以 MPEG Layer III 帧同步字开头
     */
    private static boolean isMp3(File file) throws IOException {
        byte[] header = new byte[3];
        int read;
        try (InputStream in = new FileInputStream(file)) {
            read = in.read(header);
        }
        // Fewer than two bytes cannot hold a frame header.
        if (read < 2) {
            return false;
        }
        if (read == 3 && header[0] == 'I' && header[1] == 'D' && header[2] == '3') {
            return true;
        }
        int b0 = header[0] & 0xFF;
        int b1 = header[1] & 0xFF;
        // 11 位帧同步，layer 位 01 = Layer III（AAC ADTS 的 layer 位为 00）
        return b0 == 0xFF && (b1 & 0xE0) == 0xE0 && ((b1 >> 1) & 0x03) == 0x01;
    }

    private static File getConvertedFile(File source, AudioFormat format) {
        String name = source.getName();
        int dot = name.lastIndexOf('.');
        // The dot > 0 test keeps names that start with a dot whole. For example, take1.m4a becomes
        // take1.mp3 in the same folder.
        String base = dot > 0 ? name.substring(0, dot) : name;
        return new File(source.getParentFile(), base + "." + format.getFormat());
    }

    private static void copy(File from, File to) throws IOException {
        // An existing target file is overwritten, and both streams are closed even if a read or
        // write fails.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
    }

    private void postSuccess(File file) {
        // A Handler on the main looper makes the callback run on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onSuccess(file));
    }

    private void postFailure(Exception e) {
        new Handler(Looper.getMainLooper()).post(() -> mCallback.onFailure(e));
    }
}
