/*
 * Builds absolute paths for audio, text, MIDI and download files on external storage, and deletes
 * single files or the files inside a folder. Every getter except getRootPath first checks that
 * storage is mounted, throwing IllegalStateException otherwise, creates the target folder if
 * missing, and returns that folder with the file name appended when one is passed.
 * getWavFileAbsolutePath and getRootPath resolve under the app's own external files directory,
 * while the other getters resolve under the shared external storage root. Most name-taking getters
 * append an extension when the name lacks it.
 */
package com.lornelio.musician.devices.presenter;

import android.os.Environment;
import android.util.Log;

import com.lornelio.musician.MusicianApp;

import java.io.File;
import java.util.Objects;

/**
 * 处理文件
 *
 */

public class FileUtils {
    /**
     * Read only while the path constants below are initialised, so reassigning it later would not
     * change them.
     */
    private  static String rootPath="enjoyRecore/";
    private  static String wavPath= "record";
    private static final String midPath = "mid";
    /**
     * wav文件存储路径
     */
    public static final String AUDIO_WAV_BASEPATH = File.separator + rootPath + wavPath + File.separator + "wav" + File.separator;
    /**
     * mp3存储路径
     */
    public static final String AUDIO_MP3_BASEPATH = File.separator + rootPath + wavPath + File.separator + "mp3" + File.separator;
    /**
     * 下载存储路径
     */
    public static final String AUDIO_DOWN_BASEPATH = File.separator + rootPath + "dowm" + File.separator;
    /**
     * mid存储路径
     */
    private static final String AUDIO_MID_BASEPATH = "/" + rootPath;

    /**
     * tts文件存储路径
     */

    public static final String TTS_WAV_BASEPATH = File.separator + rootPath;

    public static String getRootPath() {
        // Unlike the getters below, it neither checks storage state nor creates the folder.
        String rootPath = MusicianApp.getInstance().getExternalFilesDir(null)
                + "/" + "enjoyRecore";
        return rootPath;
    }

    public static boolean isSdcardExit() {
        // Compares the state string with MEDIA_MOUNTED, so a read-only mount counts as not
        // present.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED))
            return true;
        else
            return false;
    }

    /**
     * 存放音频文件
     *
     * @param fileName fileName
     * @return return
     */
    public static String getWavFileAbsolutePath(String fileName) {
        // A null name fails at once with NullPointerException, before any storage check.
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            // Example: "take1" becomes "take1.wav" and "take1.wav" is kept; the check is
            // case-sensitive, so "take1.WAV" becomes "take1.WAV.wav".
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            // The result is the app files directory followed by /enjoyRecore/record/wav/, ending
            // in a separator so the name can be appended directly.
            mAudioAbsolutePath = MusicianApp.getInstance().getExternalFilesDir(null)
                + AUDIO_WAV_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            // mkdirs creates the whole chain of missing parent folders in one call.
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * 存放波音频文件
     *
     * @param fileName fileName
     * @return return
     */
    public static String getTTSFileAbsolutePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }
            // Unlike the wav getter, this resolves under the shared external storage root,
            // directly in the enjoyRecore folder with no subfolder.
            mAudioAbsolutePath = Environment.getExternalStorageDirectory().getAbsolutePath() + TTS_WAV_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * 转码mp3目录
     */
    public static String covertMp3Dir() {
        // Same mounted check as the name getters; this and covertDownDir take no name and return
        // only the folder path.
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            // The returned folder ends in /enjoyRecore/record/mp3/, so callers can append their
            // own file names.
            mAudioAbsolutePath=Environment.getExternalStorageDirectory().getAbsolutePath()
                + AUDIO_MP3_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mAudioAbsolutePath;
    }

    /**
     * 下载目录
     */
    public static String covertDownDir() {
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }

        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            // The download folder is a subfolder named dowm directly under enjoyRecore.
            mAudioAbsolutePath=Environment.getExternalStorageDirectory().getAbsolutePath()
                +AUDIO_DOWN_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return mAudioAbsolutePath;
    }

    /**
     * 获取Mp3路径
     *
     * @param fileName fileName
     * @return return
     */
    public static String getMp3FileAbsolutePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".mp3")) {
                fileName = fileName + ".mp3";
            }
             mAudioAbsolutePath = Environment.getExternalStorageDirectory()
                     .getAbsolutePath() + AUDIO_WAV_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * @return return
     */
    public static String getMp3FilePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".wav")) {
                fileName = fileName + ".wav";
            }

             mAudioAbsolutePath = Environment.getExternalStorageDirectory()
                     .getAbsolutePath() + AUDIO_WAV_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * 存放txt文件
     *
     * @param fileName fileName
     * @return return
     */
    public static String getTextFileAbsolutePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            if (!fileName.endsWith(".txt")) {
                fileName = fileName + ".txt";
            }
            // Text files share the wav folder under the shared storage root.
            mAudioAbsolutePath=Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_WAV_BASEPATH;
            File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
               file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * 获取midi文件路径
     *
     * @param fileName fileName
     * @return return
     */
    public static String getMidFileAbsolutePath(String fileName) {
        Objects.requireNonNull(fileName, "fileName can't be null");
        if (!isSdcardExit()) {
            throw new IllegalStateException("sd card no found");
        }
        String mAudioAbsolutePath = "";
        if (isSdcardExit()) {
            // The MIDI folder is enjoyRecore itself, and the name is appended unchanged, so
            // callers must supply any extension.
            mAudioAbsolutePath=Environment.getExternalStorageDirectory().getAbsolutePath() + AUDIO_MID_BASEPATH;

         File file = new File(mAudioAbsolutePath);
            if (!file.exists()) {
                file.mkdirs();
            }
            mAudioAbsolutePath += fileName;
        }
        return mAudioAbsolutePath;
    }

    /**
     * 删除文件
     *
     * @param path path
     */
    public static void delWavFile(String path) {
        File file = new File(path);
        // isFile is false for a missing path or a folder, so either is ignored without error.
        if (file.isFile()) {
            file.delete();
        }
    }

    public static void delMp3File(String path) {
        File file = new File(path);
        // Logs the name at error level after the delete attempt, whether or not the delete
        // succeeded.
        if (file.exists() && file.isFile()) {
            file.delete();
            Log.e("FileUtil", "delFile: " + file.getName());
        }
    }

    /**
     * 删除文件夹内的文件（文件夹本身保留）
     *
     * @param file 文件夹
     */
    public static void deleteDirWihtFile(File file) {

        // Null, missing or non-folder input returns immediately.
        if (file == null || !file.exists() || !file.isDirectory())
            return;
        // Recurses into subfolders, removing their files but leaving every folder, including
        // nested ones, in place.
        for (File file2 : file.listFiles()) {
            if (file2.isFile()) {

                file2.delete();

            } else if (file2.isDirectory()) {

                deleteDirWihtFile(file2); // 递归删除子文件夹内的文件
            }
        }
    }

}
