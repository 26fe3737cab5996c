/*
 * Stand-in for libpag (com.tencent.tav:libpag). The real library is served, but it renders through native code
 * (libpag.so) that cannot load on the JVM. Holds only the members the app calls (dialog/TestScoreDialog) and what
 * ui/PAGPlayerView needs to show a file.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** A PAG animation file, kept as its bytes (it cannot be decoded here). */
public class PAGFile {

    private final byte[] mBytes;

    private PAGFile(byte[] bytes) {
        mBytes = bytes;
    }

    /** Loads a .pag file from the assets; null if it is missing or unreadable. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return new PAGFile(out.toByteArray());
        } catch (IOException e) {
            return null;
        }
    }

    /** The file's content. */
    public byte[] bytes() {
        return mBytes;
    }
}
