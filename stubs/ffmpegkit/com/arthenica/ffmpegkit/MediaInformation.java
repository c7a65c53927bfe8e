// Stand-in for FFmpegKit's MediaInformation (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): duration (seconds, as text) and size
// (bytes, as text) of a media file; null where unknown.
package com.arthenica.ffmpegkit;

public class MediaInformation {
    private final String duration;
    private final String size;

    MediaInformation(String duration, String size) {
        this.duration = duration;
        this.size = size;
    }

    public String getDuration() {
        return duration;
    }

    /** The size in bytes. */
    public String getSize() {
        return size;
    }
}
