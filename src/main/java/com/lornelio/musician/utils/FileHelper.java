/*
 * Reads and writes text files for the app. save appends a string and a CRLF to a file under the
 * external-storage directory named by FileUtils.AUDIO_WAV_BASEPATH, creating that directory when
 * needed. read loads a file from the app's private files through the context, and appendToFile
 * appends to any path the caller gives. Write errors are printed and swallowed, read passes
 * IOException on to the caller, and save throws IllegalStateException when external storage is not
 * mounted.
 */
package com.lornelio.musician.utils;

import android.content.Context;
import android.os.Environment;

import com.lornelio.musician.devices.presenter.FileUtils;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class FileHelper {

    // 声明全局的上下文对象
    private Context mContext;

    /**
     * 构造方法中获得Context对象
     *
     * @param context
     */
    public FileHelper(Context context) {
        this.mContext = context;
    }
    /**
     * 写内容至文件
     * @param content
     * @param filename
     */
    public void save(String filename, String content) {
        FileOutputStream fos = null;
        try {
            // Opened in append mode, so each call adds to the end of the file. getFileName may
            // throw IllegalStateException, which is not caught here.
            fos = new FileOutputStream(getFileName(filename), true);
            // getBytes encodes with the platform default charset.
            fos.write(content.getBytes());
            fos.write("\r\n".getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public String read(String filename) throws IOException {
        // openFileInput resolves the name inside the app's private files directory, not the
        // external directory that save writes to. It throws FileNotFoundException when the file
        // does not exist.
        FileInputStream fis = mContext.openFileInput(filename);
        byte[] buff = new byte[1024];
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int len = 0;
        // Copies the file in 1 KB chunks until read returns -1; toString then decodes the bytes
        // with the default charset.
        while ((len = fis.read(buff)) > 0) {
            bytes.write(buff, 0, len);
        }
        fis.close();
        return bytes.toString();
    }

    private String getFileName(String name) {
        File fileplat = null;
        String path = "";
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }

        if (isSdcardExit()) {
            // Joins the parts by plain concatenation, so the base path constant must begin and end
            // with a separator for name to land inside that directory.
            String plat = Environment.getExternalStorageDirectory().getAbsolutePath()+ FileUtils.AUDIO_WAV_BASEPATH;
            fileplat = new File(plat);
            if (!fileplat.exists()) {
                // mkdirs also creates missing parent directories. If it fails, the failure only
                // shows when the stream is opened, as an IOException printed in save.
                fileplat.mkdirs();
            }
            path = plat + name;
        }

        return path;
    }

    /**
     * True only when the storage state is MEDIA_MOUNTED, so a read-only mount counts as absent.
     */
    public boolean isSdcardExit() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }
    /**
     * 往指定文件追加字符串信息
     */
    public void appendToFile(String fileName, String content) {
        BufferedWriter bufferedWriter = null;
        try {
            // fileName is used exactly as given, and unlike save, no newline is added after the
            // content.
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(
                    new FileOutputStream(fileName, true)));
            bufferedWriter.write(content);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
