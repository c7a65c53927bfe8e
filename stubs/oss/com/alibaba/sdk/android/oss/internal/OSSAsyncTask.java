// Stand-in for the Aliyun OSS Android SDK: com.alibaba.sdk.android.oss.internal.OSSAsyncTask, a
// running request that can be canceled.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.Future;

public class OSSAsyncTask<T> {
    private volatile boolean canceled;
    private volatile Future<?> future;

    public OSSAsyncTask() {
    }

    public void setFuture(Future<?> future) {
        this.future = future;
        if (canceled) future.cancel(true);
    }

    public void cancel() {
        canceled = true;
        Future<?> f = future;
        if (f != null) f.cancel(true);
    }

    public boolean isCanceled() {
        return canceled;
    }
}
