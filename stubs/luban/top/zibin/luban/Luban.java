// Stand-in for Luban image compression (top.zibin.luban, JCenter-era, not served). Compression is
// pass-through: each loaded file is reported back unchanged, from a worker thread to the main
// thread as the library does.
package top.zibin.luban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class Luban {

    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private Luban() {
    }

    public static Builder with(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private String path;
        private OnCompressListener listener;

        private Builder() {
        }

        public Builder load(String path) {
            this.path = path;
            return this;
        }

        /** Files under this size in KB stay as they are, like every file here. */
        public Builder ignoreBy(int size) {
            return this;
        }

        /** Files the predicate rejects stay as they are, like every file here. */
        public Builder filter(CompressionPredicate predicate) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            final OnCompressListener l = listener;
            final String p = path;
            if (l == null) return;
            final Handler main = new Handler(Looper.getMainLooper());
            main.post(l::onStart);
            EXECUTOR.execute(() -> {
                File file = p == null ? null : new File(p);
                if (file != null && file.isFile()) {
                    main.post(() -> l.onSuccess(file));
                } else {
                    main.post(() -> l.onError(new IllegalArgumentException("cannot read " + p)));
                }
            });
        }
    }
}
