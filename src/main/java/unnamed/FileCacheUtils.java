/*
 * Locates the "file_picker" folder inside the app's cache directory, and deletes it recursively
 * while logging whether the clear succeeded.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.io.File;

/**
 * The cache folder where FileManagementDelegate copies picked files.
 */
public final class FileCacheUtils {
    private static final String TAG = "FileCacheUtils";
    static final String CACHE_FOLDER = "file_picker";

    private FileCacheUtils() {
    }

    static File cacheFolder(Context context) {
        return new File(context.getCacheDir(), CACHE_FOLDER);
    }

    /** Deletes every picked-file copy; true when nothing is left behind. */
    public static boolean clearCache(Context context) {
        boolean cleared = delete(cacheFolder(context));
        Log.d(TAG, "cache cleared: " + cleared);
        return cleared;
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        boolean deleted = true;
        if (children != null) {
            for (File child : children) {
                deleted &= delete(child);
            }
        }
        // Children are deleted first, because a folder that still has contents can't be deleted. A
        // file that is already gone counts as deleted, so clearing a missing folder returns true.
        // Any child that fails makes the whole result false.
        return (file.delete() || !file.exists()) && deleted;
    }
}
