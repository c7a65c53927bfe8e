// Stand-in for FFmpegKit's FFprobeKit (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here). Hands the probe on to Debian's ffprobe (package
// ffmpeg), which reads the duration and size of the file.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class FFprobeKit {

    private FFprobeKit() {
    }

    public static MediaInformationSession getMediaInformation(String path) {
        if (!new File(path).isFile()) return new MediaInformationSession(null);
        String duration = null;
        String size = null;
        try {
            Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration,size",
                    "-of", "default=noprint_wrappers=1", path).redirectErrorStream(true).start();
            try (BufferedReader out = new BufferedReader(new InputStreamReader(probe.getInputStream()))) {
                for (String line; (line = out.readLine()) != null; ) {
                    if (line.startsWith("duration=") && !line.endsWith("N/A")) duration = line.substring(9);
                    if (line.startsWith("size=") && !line.endsWith("N/A")) size = line.substring(5);
                }
            }
            probe.waitFor();
        } catch (Exception e) {
            android.util.Log.w("ffprobe-kit", "cannot probe " + path, e);
        }
        return new MediaInformationSession(new MediaInformation(duration, size));
    }
}
