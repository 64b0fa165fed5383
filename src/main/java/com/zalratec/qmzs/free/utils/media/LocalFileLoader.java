/*
 * Queries the external media store for rows whose path ends in .txt, most recently modified first,
 * and turns the resulting cursor into a list of existing files that it hands to a callback.
 */
package com.zalratec.qmzs.free.utils.media;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Loads the txt files that the media store knows of.
 */
public class LocalFileLoader extends CursorLoader {
    private static final String[] PROJECTION = {MediaStore.Files.FileColumns.DATA};

    public LocalFileLoader(Context context) {
        // LIKE with "%.txt" matches any path ending in .txt; SQLite's LIKE ignores ASCII case, so
        // ".TXT" matches as well.
        super(context, MediaStore.Files.getContentUri("external"), PROJECTION,
                MediaStore.Files.FileColumns.DATA + " like ?", new String[]{"%.txt"},
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");
    }

    /**
     * Hands the files of the rows that still exist to callback.
     */
    public void parseData(Cursor data, MediaStoreHelper.MediaResultCallback callback) {
        List<File> files = new ArrayList<>();
        // moveToNext continues from the cursor's current position, so a cursor that has already
        // been read from yields only the remaining rows. A null cursor gives an empty list, and
        // the callback still runs.
        while (data != null && data.moveToNext()) {
            File file = new File(data.getString(0));
            // Rows whose file no longer exists on disk are skipped.
            if (file.exists()) {
                files.add(file);
            }
        }
        callback.onFilesLoaded(files);
    }
}
