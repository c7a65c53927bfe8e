/*
 * Handles callbacks from the push SDK's GTIntentService. A notification arriving refreshes the
 * message and order counts, and a clicked notification passes its payload to PushIntentUtils for
 * routing. The SDK client id and the vendor device token are stored through LoginUtils.
 * Pass-through data messages are only decoded and logged. Online state, command results and the
 * service pid are ignored.
 */
package com.evdavo.whitepeachplanet.service

import android.content.Context
import android.util.Log

import com.evdavo.whitepeachplanet.model.enums.MessageCenterTypeEnums
import com.evdavo.whitepeachplanet.utils.LoginUtils
import com.evdavo.whitepeachplanet.utils.PushIntentUtils
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import com.google.gson.Gson
import com.hyphenate.push.EMPushType
import com.igexin.sdk.GTIntentService
import com.igexin.sdk.message.GTCmdMessage
import com.igexin.sdk.message.GTNotificationMessage
import com.igexin.sdk.message.GTTransmitMessage

import evdavo.taobaibai.net.utils.LogUtils

import kotlin.text.Charsets

class CustomGTService : GTIntentService() {
    override fun onReceiveOnlineState(context: Context?, online: Boolean) {}

    override fun onReceiveCommandResult(context: Context?, cmdMessage: GTCmdMessage?) {}

    override fun onNotificationMessageArrived(context: Context, msg: GTNotificationMessage?) {
        Log.d("zhangsan", "onNotificationMessageArrived "+ Gson().toJson(msg))
        // Both counts are refreshed on every arrival, whatever the message carries.
        MessageCenter.getInstance().refreshCounts(MessageCenterTypeEnums.MESSAGE_COUNT, MessageCenterTypeEnums.ORDER_COUNT)
    }

    override fun onNotificationMessageClicked(context: Context?, msg: GTNotificationMessage?) {
        try {
            Log.d("zhangsan", "onNotificationMessageClicke msg " + msg?.payload + "}")

            if (msg != null) {
                with(msg) {
                    // Context and msg are both declared nullable by the callback; if either one or
                    // the payload is missing, the click does nothing. Exceptions from payload
                    // handling are caught and printed, so they do not escape the SDK callback.
                    if (payload != null && context != null) {
                        PushIntentUtils.handlePushPayload(context, payload)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onReceiveMessageData(context: Context?, msg: GTTransmitMessage) {
        // The raw bytes are decoded as UTF-8; invalid sequences become replacement characters.
        val payload = String(msg.payload, Charsets.UTF_8)
        Log.d("PUSH_LOG", "receiver payload = $payload")

        msg.getTaskId()
        msg.getMessageId()
    }

    override fun onReceiveClientId(context: Context?, clientid: String) {
        Log.e("zhangsan", "onReceiveClientId -> clientid = $clientid")
        LoginUtils.setPushClientId(clientid)
    }

    override fun onReceiveServicePid(context: Context?, pid: Int) {}

    override fun onReceiveDeviceToken(context: Context?, token: String?) {
        super.onReceiveDeviceToken(context, token)
        LogUtils.debug("CustomGTService.onReceiveDeviceToken: $token")

        // Maps the vendor prefix of the token to an EMPushType name; for example "XM_abc" gives
        // MIPUSH's name. A null token or an unknown prefix stores an empty string.
        var channel = when {
            token?.startsWith("HW_") == true -> EMPushType.HMSPUSH.getName()
            token?.startsWith("XM_") == true -> EMPushType.MIPUSH.getName()
            token?.startsWith("MZ_") == true -> EMPushType.MEIZUPUSH.getName()
            token?.startsWith("OP_") == true -> EMPushType.OPPOPUSH.getName()
            token?.startsWith("VV_") == true -> EMPushType.VIVOPUSH.getName()
            token?.startsWith("HO_") == true -> EMPushType.HONORPUSH.getName()
            else -> ""
        }
        LoginUtils.setPushType(channel ?: "")
    }
}
