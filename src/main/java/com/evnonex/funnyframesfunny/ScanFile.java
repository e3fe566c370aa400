package com.evnonex.funnyframesfunny;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media scanner to look at a path again, so the gallery drops a file that was deleted.
 */
public class ScanFile {

    // Every supported version (minSdk 21) has MediaScannerConnection.scanFile, so apiVersion
    // needs no branch.
    public void refreshGallery(Context context, String path, int apiVersion) {
        // No callback is given, so this returns before the scan ends.
        MediaScannerConnection.scanFile(context, new String[] { path }, null, null);
    }
}
