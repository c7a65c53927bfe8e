// Stand-in for FFmpegKit's FFmpegSession (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): one run of Debian's ffmpeg and its outcome.
package com.arthenica.ffmpegkit;

public class FFmpegSession {
    private static long nextId = 1;

    private final long sessionId;
    volatile boolean cancelled;
    volatile Process process;
    private volatile ReturnCode returnCode;

    FFmpegSession() {
        synchronized (FFmpegSession.class) {
            sessionId = nextId++;
        }
    }

    public long getSessionId() {
        return sessionId;
    }

    /** Null until the session has ended. */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /** Stops the ffmpeg process, if one runs; one not yet started is not started. */
    synchronized void cancel() {
        cancelled = true;
        if (process != null) process.destroy();
    }

    void complete(ReturnCode returnCode) {
        this.returnCode = returnCode;
    }
}
