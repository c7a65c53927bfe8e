// Stand-in for FFmpegKit's Log (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): one line of a session's output.
package com.arthenica.ffmpegkit;

public class Log {
    private final long sessionId;
    private final String message;

    public Log(long sessionId, String message) {
        this.sessionId = sessionId;
        this.message = message;
    }

    @Override
    public String toString() {
        return "Log{sessionId=" + sessionId + ", message='" + message + "'}";
    }
}
