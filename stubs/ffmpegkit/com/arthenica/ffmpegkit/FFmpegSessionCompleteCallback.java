// Stand-in for FFmpegKit's FFmpegSessionCompleteCallback (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here).
package com.arthenica.ffmpegkit;

public interface FFmpegSessionCompleteCallback {
    void apply(FFmpegSession session);
}
