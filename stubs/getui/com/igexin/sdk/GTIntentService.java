// Stand-in for the Getui push SDK: com.igexin.sdk.GTIntentService, the service through which the
// SDK hands push events to the app. Here an event is handed over as an Intent started on the app's
// subclass; the matching callback runs on the main thread:
//   "event" = "clientId"             + "clientId"            -> onReceiveClientId
//   "event" = "transmit"             + "payload" [+ "taskId", "messageId"] -> onReceiveMessageData
//   "event" = "notificationArrived"  + "payload" [+ ids]     -> onNotificationMessageArrived
//   "event" = "notificationClicked"  + "payload" [+ ids]     -> onNotificationMessageClicked
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

public abstract class GTIntentService extends Service {
    public abstract void onReceiveServicePid(Context context, int pid);

    public abstract void onReceiveClientId(Context context, String clientid);

    public abstract void onReceiveMessageData(Context context, GTTransmitMessage msg);

    public abstract void onReceiveOnlineState(Context context, boolean online);

    public abstract void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(Context context, GTNotificationMessage msg);

    public void onReceiveDeviceToken(Context context, String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) dispatch(intent);
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void dispatch(Intent intent) {
        String event = intent.getStringExtra("event");
        String payload = intent.getStringExtra("payload");
        String taskId = intent.getStringExtra("taskId");
        String messageId = intent.getStringExtra("messageId");
        if ("clientId".equals(event)) {
            onReceiveClientId(this, intent.getStringExtra("clientId"));
        } else if ("transmit".equals(event)) {
            byte[] bytes = payload == null ? new byte[0] : payload.getBytes(StandardCharsets.UTF_8);
            onReceiveMessageData(this, new GTTransmitMessage(taskId, messageId, bytes));
        } else if ("notificationArrived".equals(event)) {
            onNotificationMessageArrived(this, new GTNotificationMessage(taskId, messageId, payload));
        } else if ("notificationClicked".equals(event)) {
            onNotificationMessageClicked(this, new GTNotificationMessage(taskId, messageId, payload));
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
