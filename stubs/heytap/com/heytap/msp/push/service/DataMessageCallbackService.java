// Stand-in for the OPPO/HeyTap push SDK: com.heytap.msp.push.service.DataMessageCallbackService,
// the service the HeyTap push service delivers data messages to. No HeyTap push service exists
// here, so no message arrives; a start just ends the service.
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DataMessageCallbackService extends Service {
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
