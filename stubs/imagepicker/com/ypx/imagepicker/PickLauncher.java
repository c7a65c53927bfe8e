// Part of the YImagePicker stand-in (com.ypx.imagepicker): starts a system picker or camera for a
// result from a headless fragment and hands the result to the pick listener (an
// OnImagePickCompleteListener2 hears a cancellation as PickerError.CANCEL).
package com.ypx.imagepicker;

import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class PickLauncher {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    public interface ResultReader {
        /** The items in an OK result to hand over; null when there are none, empty when none are to be handed over. */
        ArrayList<ImageItem> read(Intent data);
    }

    private PickLauncher() {
    }

    public static void launch(Activity activity, Intent intent, OnImagePickCompleteListener listener, ResultReader reader) {
        ResultFragment fragment = new ResultFragment();
        fragment.listener = listener;
        fragment.reader = reader;
        activity.getFragmentManager().beginTransaction()
                .add(fragment, "ypx_picker_" + NEXT_KEY.incrementAndGet()).commitNowAllowingStateLoss();
        fragment.startActivityForResult(intent, 1);
    }

    /** A headless fragment that hears the result itself, so the host's own onActivityResult is not needed. */
    public static final class ResultFragment extends android.app.Fragment {
        OnImagePickCompleteListener listener;
        ResultReader reader;

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (listener == null) {
                return;
            }
            ArrayList<ImageItem> items = resultCode == Activity.RESULT_OK ? reader.read(data) : null;
            if (items == null) {
                if (listener instanceof OnImagePickCompleteListener2) {
                    ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.CANCEL);
                }
            } else if (!items.isEmpty()) {
                listener.onImagePickComplete(items);
            }
        }
    }

    /** The URIs a document picker returned. */
    public static ArrayList<Uri> uris(Intent data) {
        ArrayList<Uri> uris = new ArrayList<>();
        if (data == null) {
            return uris;
        }
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                uris.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** An item for a picked URI: its type and, where the media store knows it, its file path. */
    public static ImageItem item(Context context, Uri uri) {
        ImageItem item = new ImageItem();
        try {
            item.id = ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            item.id = 0;
        }
        item.setUriPath(uri.toString());
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : null;
        try {
            item.setMimeType(context.getContentResolver().getType(uri));
        } catch (RuntimeException e) {
            item.setMimeType(null);
        }
        if (path == null) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                    path = cursor.getString(0);
                }
            } catch (RuntimeException e) {
                path = null;
            }
        }
        item.setPath(path != null ? path : uri.toString());
        return item;
    }

    /** Saves bitmap as a JPEG in the app's cache and returns it as an item. */
    public static ImageItem save(Context context, Bitmap bitmap, String name) {
        File file = write(bitmap, new File(context.getCacheDir(), name.endsWith(".jpg") ? name : name + ".jpg"));
        ImageItem item = new ImageItem();
        item.setPath(file.getAbsolutePath());
        item.setUriPath(Uri.fromFile(file).toString());
        item.setMimeType("image/jpeg");
        return item;
    }

    /**
     * Saves bitmap as a JPEG in the shared folder (an Environment.DIRECTORY_*), registers it in the
     * media store and returns it as an item under its media store content address.
     */
    public static ImageItem saveShared(Context context, Bitmap bitmap, String name, String folder) {
        File dir = Environment.getExternalStoragePublicDirectory(folder);
        dir.mkdirs();
        File file = write(bitmap, new File(dir, name.endsWith(".jpg") ? name : name + ".jpg"));
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        ImageItem item = new ImageItem();
        item.id = ContentUris.parseId(uri);
        item.setPath(file.getAbsolutePath());
        item.setUriPath(uri.toString());
        item.setMimeType("image/jpeg");
        return item;
    }

    private static File write(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException("cannot save " + file, e);
        }
        return file;
    }
}
