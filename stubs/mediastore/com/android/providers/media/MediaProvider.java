// Stand-in for Android's media store (the system's media provider, authority "media"), which
// Robolectric does not have: rows kept in memory, each naming its file in shared storage (_data).
// insert adds a row (a row without _data gets a new file under its RELATIVE_PATH, Pictures by
// default, named from DISPLAY_NAME and its type, as the phone's store does); query answers the
// asked columns of the row a content address names; openFile opens that row's file; update adds to
// a row's values, delete drops the row and its file. Registered by the Robolectric host set-up
// (AppTestRunner) that every run and the start go through.
package com.android.providers.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

public class MediaProvider extends ContentProvider {
    private final Map<Long, ContentValues> rows = new HashMap<>();
    private long nextId = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    private ContentValues row(Uri uri) {
        try {
            return rows.get(ContentUris.parseId(uri));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (row.getAsString(MediaStore.MediaColumns.DATA) == null) {
            String folder = row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH);
            File dir = Environment.getExternalStoragePublicDirectory(folder != null ? folder : Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            String name = row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
            if (name == null) {
                name = String.valueOf(System.currentTimeMillis());
            }
            String type = row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
            String ext = name.contains(".") || type == null ? "" : "." + type.substring(type.indexOf('/') + 1).replace("jpeg", "jpg");
            File file = new File(dir, name + ext);
            for (int i = 1; file.exists(); i++) {
                file = new File(dir, name + " (" + i + ")" + ext);
            }
            row.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        }
        long id = nextId++;
        row.put(MediaStore.MediaColumns._ID, id);
        rows.put(id, row);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        ContentValues row = row(uri);
        String[] columns = projection != null ? projection : new String[]{MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA};
        MatrixCursor cursor = new MatrixCursor(columns);
        if (row != null) {
            Object[] values = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                values[i] = row.get(columns[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public synchronized String getType(Uri uri) {
        ContentValues row = row(uri);
        return row == null ? null : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public synchronized ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri);
        if (row == null) {
            throw new FileNotFoundException("no media " + uri);
        }
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public synchronized int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        row.putAll(values);
        return 1;
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        ContentValues row = row(uri);
        if (row == null) {
            return 0;
        }
        rows.remove(row.getAsLong(MediaStore.MediaColumns._ID));
        new File(row.getAsString(MediaStore.MediaColumns.DATA)).delete();
        return 1;
    }
}
