// Stand-in for FFmpegKit's LogCallback (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here).
package com.arthenica.ffmpegkit;

public interface LogCallback {
    void apply(Log log);
}
