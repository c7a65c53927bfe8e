// Stand-in for FFmpegKit's StatisticsCallback (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here).
package com.arthenica.ffmpegkit;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}
