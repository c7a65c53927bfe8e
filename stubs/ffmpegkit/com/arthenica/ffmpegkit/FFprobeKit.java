// Stand-in for FFmpegKit's FFprobeKit (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here). The probe reads the file size and asks Android's
// MediaMetadataRetriever for the duration.
package com.arthenica.ffmpegkit;

import android.media.MediaMetadataRetriever;

import java.io.File;

public final class FFprobeKit {

    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformation(String path) {
        File file = new File(path);
        if (!file.isFile()) return new MediaInformationSession(null);
        String duration = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String millis = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (millis != null) duration = String.valueOf(Long.parseLong(millis) / 1000.0);
        } catch (Exception e) {
            android.util.Log.w("ffprobe-kit", "cannot read the duration of " + path, e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return new MediaInformationSession(new MediaInformation(duration, String.valueOf(file.length())));
    }
}
