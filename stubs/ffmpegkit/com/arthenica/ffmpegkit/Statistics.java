// Stand-in for FFmpegKit's Statistics (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): encoding progress.
package com.arthenica.ffmpegkit;

public class Statistics {
    private final double time;

    public Statistics(double time) {
        this.time = time;
    }

    /** Time encoded so far, in milliseconds. */
    public double getTime() {
        return time;
    }
}
