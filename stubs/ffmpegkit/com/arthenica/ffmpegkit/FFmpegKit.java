// Stand-in for FFmpegKit's FFmpegKit (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here). Hands the command on to Debian's ffmpeg
// (package ffmpeg): "saf:" parameters become the files they were opened from, ffmpeg's output lines
// go to the log callback and its "time=" to the statistics callback, and the session ends with
// ffmpeg's return code, or 255 when it was cancelled.
package com.arthenica.ffmpegkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class FFmpegKit {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private static final List<FFmpegSession> SESSIONS = new ArrayList<>();
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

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
            int code;
            try {
                List<String> args = new ArrayList<>();
                args.add("ffmpeg");
                args.add("-nostdin");
                for (String arg : command.trim().split("\\s+")) {
                    args.add(FFmpegKitConfig.file(arg));
                }
                synchronized (session) {
                    if (!session.cancelled) session.process = new ProcessBuilder(args).redirectErrorStream(true).start();
                }
                if (session.process == null) {
                    code = ReturnCode.CANCEL;
                } else {
                    try (BufferedReader out = new BufferedReader(new InputStreamReader(session.process.getInputStream()))) {
                        for (String line; (line = out.readLine()) != null; ) {
                            if (logCallback != null) logCallback.apply(new Log(session.getSessionId(), line));
                            Matcher time = TIME.matcher(line);
                            if (time.find() && statisticsCallback != null) {
                                statisticsCallback.apply(new Statistics(((Integer.parseInt(time.group(1)) * 60
                                        + Integer.parseInt(time.group(2))) * 60 + Double.parseDouble(time.group(3))) * 1000));
                            }
                        }
                    }
                    code = session.cancelled ? ReturnCode.CANCEL : session.process.waitFor();
                }
            } catch (Exception e) {
                if (logCallback != null) logCallback.apply(new Log(session.getSessionId(), "ffmpeg did not run: " + e));
                code = session.cancelled ? ReturnCode.CANCEL : 1;
            }
            session.complete(new ReturnCode(code));
            FFmpegKitConfig.closeParameters();
            if (completeCallback != null) completeCallback.apply(session);
        });
        return session;
    }

    /** Cancels every session that has not ended. */
    public static void cancel() {
        synchronized (SESSIONS) {
            for (FFmpegSession session : SESSIONS) {
                if (session.getReturnCode() == null) session.cancel();
            }
        }
    }

    public static List<FFmpegSession> listSessions() {
        synchronized (SESSIONS) {
            return new ArrayList<>(SESSIONS);
        }
    }
}
