// Stand-in for FFmpegKit's ReturnCode (com.arthenica.ffmpegkit; the project is retired, its native
// binaries are withdrawn and none could load here): a session's exit code (0 success, 255 cancelled).
package com.arthenica.ffmpegkit;

public class ReturnCode {
    public static final int SUCCESS = 0;
    public static final int CANCEL = 255;

    private final int value;

    public ReturnCode(int value) {
        this.value = value;
    }

    public boolean isValueSuccess() {
        return value == SUCCESS;
    }

    public boolean isValueCancel() {
        return value == CANCEL;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
