// Stand-in for AndroidPicker's DialogLog (com.github.gzuliyujiang.dialog): the dialogs' debug log.
package com.github.gzuliyujiang.dialog;

import android.util.Log;

public final class DialogLog {
    private DialogLog() {
    }

    /** Writes one debug line. */
    public static void print(Object log) {
        Log.d("AndroidPicker", String.valueOf(log));
    }
}
