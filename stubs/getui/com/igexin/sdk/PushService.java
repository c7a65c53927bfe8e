// Stand-in for the Getui push SDK: com.igexin.sdk.PushService, the SDK's long-running connection to
// the Getui push server. There is no push server here, so the service keeps no connection and
// stops when started; push events reach the app through GTIntentService.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
