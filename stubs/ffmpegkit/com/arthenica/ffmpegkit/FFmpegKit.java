// Stand-in for FFmpegKit's FFmpegKit (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here). The FFmpeg engine cannot run, so every session ends
// with return code 1 (failure) after logging why, or 255 when it was cancelled first.
package com.arthenica.ffmpegkit;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class FFmpegKit {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final List<FFmpegSession> SESSIONS = new ArrayList<>();

    private FFmpegKit() {
    }

    /** Runs the command on a worker thread and reports through the callbacks there. */
    public static FFmpegSession executeAsync(String command, FFmpegSessionCompleteCallback completeCallback,
                                             LogCallback logCallback, StatisticsCallback statisticsCallback) {
        FFmpegSession session = new FFmpegSession();
        synchronized (SESSIONS) {
            SESSIONS.add(session);
        }
        EXECUTOR.execute(() -> {
            if (session.cancelled) {
                session.complete(new ReturnCode(ReturnCode.CANCEL));
            } else {
                if (logCallback != null) {
                    logCallback.apply(new Log(session.getSessionId(), "ffmpeg is not available on this host: " + command));
                }
                session.complete(new ReturnCode(1));
            }
            FFmpegKitConfig.closeParameters();
            if (completeCallback != null) completeCallback.apply(session);
        });
        return session;
    }

    /** Cancels every session that has not ended. */
    public static void cancel() {
        synchronized (SESSIONS) {
            for (FFmpegSession session : SESSIONS) {
                if (session.getReturnCode() == null) session.cancelled = true;
            }
        }
    }

    public static List<FFmpegSession> listSessions() {
        synchronized (SESSIONS) {
            return new ArrayList<>(SESSIONS);
        }
    }
}
