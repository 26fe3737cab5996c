/*
 * Stand-in for libpag (com.tencent.tav:libpag). The real library is served, but it renders through native code
 * (libpag.so) that cannot load on the JVM. Holds only the members the app calls (dialog/TestScoreDialog) and what
 * ui/PAGPlayerView needs to show a file.
 */
package org.libpag;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

/** A PAG animation file. It cannot be decoded here, so it holds nothing: loading only checks the asset is there. */
public class PAGFile {

    private PAGFile() {
    }

    /** Loads a .pag file from the assets; null if it is missing or cannot be opened. */
    public static PAGFile Load(AssetManager manager, String path) {
        try (InputStream in = manager.open(path)) {
            // The asset's contents are never read or decoded, unlike libpag's Load.
            return new PAGFile();
        } catch (IOException e) {
            return null;
        }
    }
}
