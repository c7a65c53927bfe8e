// Stand-in for FFmpegKit's MediaInformationSession (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): the result of a probe.
package com.arthenica.ffmpegkit;

public class MediaInformationSession {
    private final MediaInformation mediaInformation;

    MediaInformationSession(MediaInformation mediaInformation) {
        this.mediaInformation = mediaInformation;
    }

    /** Null when the file could not be probed. */
    public MediaInformation getMediaInformation() {
        return mediaInformation;
    }
}
