// Stand-in for FFmpegKit's FFmpegKitConfig (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): turns content URIs into file-descriptor
// parameters ("saf:<fd>") for FFmpeg commands, which FFmpegKit hands to Debian's ffmpeg as the files
// the descriptors were opened from; the descriptors are closed when a session ends.
package com.arthenica.ffmpegkit;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public final class FFmpegKitConfig {

    private static final List<ParcelFileDescriptor> OPEN = new ArrayList<>();

    private FFmpegKitConfig() {
    }

    public static String getSafParameterForRead(Context context, Uri uri) {
        return getSafParameter(context, uri, "r");
    }

    public static String getSafParameterForWrite(Context context, Uri uri) {
        return getSafParameter(context, uri, "w");
    }

    /** Null when the URI cannot be opened in that mode. */
    private static String getSafParameter(Context context, Uri uri, String mode) {
        try {
            ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(uri, mode);
            if (descriptor == null) return null;
            synchronized (OPEN) {
                OPEN.add(descriptor);
            }
            return "saf:" + descriptor.getFd();
        } catch (Exception e) {
            android.util.Log.e("ffmpeg-kit", "cannot open " + uri + " (" + mode + ")", e);
            return null;
        }
    }

    /** The file a "saf:" parameter was opened from (as the process sees it); other arguments as they are. */
    static String file(String argument) throws java.io.IOException {
        if (!argument.startsWith("saf:")) return argument;
        return Files.readSymbolicLink(Paths.get("/proc/self/fd", argument.substring(4))).toString();
    }

    static void closeParameters() {
        synchronized (OPEN) {
            for (ParcelFileDescriptor descriptor : OPEN) {
                try {
                    descriptor.close();
                } catch (Exception ignored) {
                }
            }
            OPEN.clear();
        }
    }
}
