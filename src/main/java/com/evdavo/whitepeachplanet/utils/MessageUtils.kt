/*
 * Reads values out of Hyphenate EMMessage objects, from custom-body params and message attributes,
 * and turns them into app data: call beans, call status text, order-sign beans and buyer/seller
 * party lists. Most getters go through getCustomBody, which gives null for any non-custom body, so
 * each falls back to a default such as an empty string or "0". Sign checks look at the first
 * wrapped message of a list, while expiry looks at the last one. No state is held between calls.
 */
package com.evdavo.whitepeachplanet.utils

import android.util.Log
import com.evdavo.whitepeachplanet.chat.WrapEMMessage
import com.evdavo.whitepeachplanet.model.entity.CallAction
import com.evdavo.whitepeachplanet.model.entity.IMCallBean
import com.evdavo.whitepeachplanet.model.entity.OrderSignBean
import com.evdavo.whitepeachplanet.model.entity.UserRoleEnum
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.google.gson.Gson
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMCustomMessageBody
import com.hyphenate.chat.EMMessage

object MessageUtils {
    /**
     * An empty list gives false; otherwise only the first message's msgType param is compared with
     * SIGN_MSG_TYPE.
     */
    fun isSignMessage(msgList: List<WrapEMMessage>): Boolean {
        val msg = msgList.firstOrNull()?.emMessage
        return msg?.let {
            getMsgType(it) == IMMessageEnums.SIGN_MSG_TYPE.value
        } ?: run {
            false
        }
    }

    /**
     * Each missing attribute falls back to 0 or an empty string, and chatType falls back to the
     * name of ChatType.Chat; the CallAction comes from the status argument, not from the message.
     */
    fun toIMCallBean(msg: EMMessage, status: Int): IMCallBean {
        val callTimeStamp = msg.getLongAttribute("callTimeStamp", 0)

        val callMsgId = msg.getStringAttribute("callMsgId", "")

        val sourceHxUserName = msg.getStringAttribute("sourceHxUserName", "")

        val toHxUserName = msg.getStringAttribute("toHxUserName", "")

        val sourceId = msg.getStringAttribute("sourceId", "")

        val sourceNickName = msg.getStringAttribute("sourceNickName", "")

        val sourceHeadImage = msg.getStringAttribute("sourceHeadImage", "")

        val toId = msg.getStringAttribute("toId", "")

        val callAction = CallAction.getActionByNum(status)

        val msgTime = msg.getIntAttribute("msgTime", 0)

        val channelId = msg.getStringAttribute("channelId", "")

        val toNickName = msg.getStringAttribute("toNickName", "")

        val chatType = msg.getStringAttribute("chatType", EMMessage.ChatType.Chat.name)

        val toHeadImage = msg.getStringAttribute("toHeadImage", "")

        // Two constructor slots get a fixed null and 0 instead of message data.
        return IMCallBean(
            callTimeStamp,
            callMsgId,
            sourceHxUserName,
            toHxUserName,
            sourceId, sourceNickName,
            sourceHeadImage,
            toId,
            callAction,
            msgTime, channelId,
            null,
            toNickName,
            0,
            chatType,
            toHeadImage
        )
    }

    /**
     * Reads avatar from the custom-body params, while getAvatarAttribute reads a message attribute
     * with the same key.
     */
    fun getCustomAvatar(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("avatar") ?: ""
    }

    fun getAvatarAttribute(msg: EMMessage): String {
        return msg.getStringAttribute("avatar", "")
    }

    /**
     * as? returns null for text, cmd or any other body type instead of throwing.
     */
    fun getCustomBody(msg: EMMessage): EMCustomMessageBody? {
        return msg.body as? EMCustomMessageBody
    }

    fun getCmdBody(msg: EMMessage): EMCmdMessageBody? {
        return msg.body as? EMCmdMessageBody
    }

    fun getContent(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("content") ?: ""
    }

    /**
     * The label depends on the msgState attribute and on whether this device sent the message, so
     * one call event reads differently for caller and callee; unknown actions give an empty
     * string.
     */
    fun getCallStatusText(msg: EMMessage): String {
        val action = msg.getIntAttribute("msgState")

        Log.e("action", "action ${action}")
        val isSend = if (msg.direct() == EMMessage.Direct.SEND) {
            1
        } else {
            0
        }

        return if (action == CallAction.REFUSED.num) {
            if (isSend == 1) {
                "对方已拒绝"
            } else {
                "已拒绝"
            }
        } else if (action == CallAction.CANCELED.num) {
            if (isSend == 1) {
                "已取消"
            } else {
                "对方已取消"
            }
        } else if (action == CallAction.BUSY.num) {
            if (isSend == 1) {
                "对方忙线中"
            } else {
                "对方已取消"
            }
        } else if (action == CallAction.FINISH.num) {
            // FINISH ignores direction and passes msgTime to DateUtils.formatSeconds.
            val duration = msg.getIntAttribute("msgTime", 0)
            "通话时长 ${DateUtils.formatSeconds(duration)}"
        } else if (action == CallAction.UNANSWERED.num) {
            if (isSend == 1) {
                "对方无应答"
            } else {
                "未应答"
            }
        } else {
            ""
        }
    }

    /**
     * duration and showTime default to "0" rather than "", so callers that parse them as numbers
     * get zero.
     */
    fun getDuration(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("duration") ?: "0"
    }

    fun getNickName(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("nickName") ?: ""
    }

    fun getQuoteMessageId(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("quoteMessageId") ?: ""
    }

    fun getRemoteUrl(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("remoteUrl") ?: ""
    }

    fun getShowTime(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("showTime") ?: "0"
    }

    fun getMsgType(msg: EMMessage): String {
        return getCustomBody(msg)?.params?.get("msgType") ?: ""
    }

    /**
     * Any string that matches neither the Chat nor the GroupChat name, the empty string included,
     * maps to ChatRoom.
     */
    fun toChatType(type: String): EMMessage.ChatType {
        return if (type == EMMessage.ChatType.Chat.name) {
            EMMessage.ChatType.Chat
        } else if (type == EMMessage.ChatType.GroupChat.name) {
            EMMessage.ChatType.GroupChat
        } else {
            EMMessage.ChatType.ChatRoom
        }
    }

    fun getOrderedParties(
        userRoleEnum: UserRoleEnum,
        orderSignBean: OrderSignBean
    ): Pair<List<String>, List<String>> {
        val (parties1, parties2) = getParties(orderSignBean)

        // Customer keeps the buyer list first; every other role gets the seller list first.
        return when (userRoleEnum) {
            UserRoleEnum.Customer -> Pair(parties1, parties2)
            else -> Pair(parties2, parties1)
        }
    }

    fun getOrderSign(msg: EMMessage): OrderSignBean? {
        return try {
            // The params map is turned into a JSON tree and then bound to OrderSignBean; a
            // non-custom body gives null, and any conversion exception is printed and also gives
            // null.
            getCustomBody(msg)?.params?.let {
                val gson = Gson()
                gson.fromJson(gson.toJsonTree(it), OrderSignBean::class.java)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    // 进行拆分
    fun getParties(orderSignBean: OrderSignBean): Pair<List<String>, List<String>> {
        // Both lists share one order (hx username, user id, nickname, confirm flag, avatar), so
        // consumers can read the same index from either side.
        val part1 = listOf(
            orderSignBean.buyerHxUsername,
            orderSignBean.buyerUserId,
            orderSignBean.buyerNickname,
            orderSignBean.buyerIsConfirm,
            orderSignBean.buyerAvatar
        )

        val part2 = listOf(
            orderSignBean.sellerHxUsername,
            orderSignBean.sellerUserId,
            orderSignBean.sellerNickname,
            orderSignBean.sellerIsConfirm,
            orderSignBean.sellerAvatar
        )

        return Pair(part1, part2)
    }

    //签署过期判定
    fun isExpired(msgList: List<WrapEMMessage>): Boolean {
        // An empty list counts as expired.
        val msg = msgList.lastOrNull() ?: return true

        val msgTime = msg.emMessage.msgTime

        // 当前系统时间（毫秒）
        val currentTime = System.currentTimeMillis()

        // The limit is five minutes in milliseconds: a message 300001 ms old is expired, one
        // exactly 300000 ms old is not.
        return (currentTime - msgTime) > 5 * 60 * 1000
    }
}
