/*
 * Serves a one-row video gallery to the tests. video() writes a small temporary file, keeps its
 * path and the requested duration in static fields, and registers this provider under the
 * videos.test authority. Every query builds its single row from those fields, whatever URI,
 * projection or selection it gets. So video() has to run before the app queries, and a later call
 * replaces the row for every reader.
 */
package com.teldatix.job.services;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/** The device's video gallery for the tests: one video file, with the length set by the test. */
public class Videos extends ContentProvider {
    static final Uri VIDEO = Uri.parse("content://videos.test/video/1");
    static long duration;
    static String path;

    /** A video of this length (as the device reports it) in the gallery; its URI. */
    static Uri video(long length) throws Exception {
        File f = File.createTempFile("video", ".mp4");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The twelve bytes give the file a non-zero length, which query reports in the SIZE
            // column.
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'});
        }
        path = f.getPath();
        duration = length;
        Robolectric.setupContentProvider(Videos.class, "videos.test");
        return VIDEO;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(new String[]{MediaStore.Video.Media._ID, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE});
        // The size is read from the file on each query, so it follows whatever is on disk at that
        // moment.
        c.addRow(new Object[]{1, "video", path, duration, new File(path).length()});
        return c;
    }

    @Override
    public String getType(Uri uri) {
        return "video/mp4";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
