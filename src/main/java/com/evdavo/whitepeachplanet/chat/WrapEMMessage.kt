/*
 * Pairs a chat message with a loading-state string. The companion functions turn message lists
 * into wrappers that all share one state, each applying a filter for one kind of chat. wrapSingle
 * also handles chat-ack command messages by rewriting the local message id in the matching
 * conversation. setSendCallback reports send results through the two given functions, keyed by the
 * caller's row id.
 */
package com.evdavo.whitepeachplanet.chat

import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.evdavo.whitepeachplanet.utils.MessageUtils
import com.hyphenate.EMCallBack
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.exceptions.HyphenateException

/**
 * 环信消息及其加载状态的包装
 */

data class WrapEMMessage (
    val message: EMMessage,
    var state: String) {
    /**
     * Both properties simply return message itself.
     */
    val emMessage get() = message
    val rawMessage get() = message

    /**
     * Replaces any earlier status callback on message; adapterId is handed back so the caller can
     * locate the row to update.
     */
    fun setSendCallback(adapterId:Int,
                          onSuccess : (adapterId:Int,chatMsg:WrapEMMessage) -> Unit,
                          onError:(adapterId:Int,chatMsg:WrapEMMessage,code:Int,error:String?) -> Unit) {
        message.setMessageStatusCallback(object : EMCallBack {
            override fun onSuccess() {
                // this@WrapEMMessage passes the wrapper rather than the anonymous callback object.
                onSuccess.invoke(adapterId,this@WrapEMMessage)
            }

            override fun onError(code: Int, error: String?) {
                onError.invoke(adapterId,this@WrapEMMessage,code,error)
            }
        })
    }

    companion object {
        @JvmStatic
        fun wrapList(list: List<EMMessage>,loadingState: String): List<WrapEMMessage> {
            val wrapList: MutableList<WrapEMMessage> = mutableListOf()
            if (list.size == 0) return wrapList

            for (it in list.indices) {
                wrapList.add(WrapEMMessage(list[it],loadingState))
            }
            return wrapList
        }

        /**
         * 包装群组消息,只保留发往该群组的消息
         * @param list List<EMMessage>
         * @param loadingState String
         * @param groupId String
         * @return List<WrapEMMessage>
         */
        @JvmStatic
        fun wrapGroup(list : List<EMMessage>,loadingState: String,groupId:String) : List<WrapEMMessage>{
            if (list.size == 0) return mutableListOf()
            // Keeps only messages whose to field equals groupId, in their original order.
            val list2 = list.filter {
                it.to == groupId
            }
            return list2.map { WrapEMMessage(it, loadingState) }.toMutableList()
        }


        @Throws(HyphenateException::class)
        private fun handleChatAck(message: EMMessage,
                                  wrapList : MutableList<WrapEMMessage>,
                                  receiverId: String,
                                  loadingState: String) {
            // Acts only on messages whose msg_cmd attribute is chat_msg_ack. The ext JSON supplies
            // conversationId, msgClientId and msgHXId. When conversationId matches receiverId, the
            // ack is added to the list. The local message stored under msgClientId is then
            // removed, given msgHXId as its id, and inserted again. Removing it before the id
            // changes means the entry under the old id is the one deleted. Acks for any other
            // conversation are skipped. Attribute reads are declared to throw HyphenateException,
            // which propagates out of wrapSingle.
            if (message.getStringAttribute("msg_cmd") == "chat_msg_ack") {
                val conversationId = message.getJSONObjectAttribute("ext").optString("conversationId")
                val msgClientId = message.getJSONObjectAttribute("ext").optString("msgClientId")
                val msgHXId = message.getJSONObjectAttribute("ext").optString("msgHXId")
                if (receiverId == conversationId){
                    wrapList.add(WrapEMMessage(message,loadingState))
                    //更新chat ack 的 msgClientId
                    val conversation = EMClient.getInstance().chatManager().getConversation(conversationId)
                    if (conversation != null) {
                        val msg = conversation.getMessage(msgClientId, false)
                        if (msg != null) {
                            conversation.removeMessage(msgClientId)
                            msg.msgId = msgHXId
                            conversation.insertMessage(msg)
                        }
                    }
                }
            }
        }

        @Throws(HyphenateException::class)
        @JvmStatic
        fun wrapSingle(list: List<EMMessage>, loadingState: String, receiverId: String): List<WrapEMMessage> {
            val wrapList: MutableList<WrapEMMessage> = mutableListOf()
            if (list.size == 0) return wrapList

            for (it in list.indices) {
                val message = list[it]
                // Non-command messages are kept only when they come from receiverId in a
                // one-to-one chat. Messages sent by the current user, whose from differs from
                // receiverId, are therefore dropped.
                if (message.type == EMMessage.Type.CMD){
                    handleChatAck(message,wrapList,receiverId,loadingState)
                }else{
                    if (message.from == receiverId && message.chatType == EMMessage.ChatType.Chat){
                        wrapList.add(WrapEMMessage(list[it],loadingState))
                    }
                }
            }
            return wrapList
        }

        @JvmStatic
        fun wrapCustomer(list: List<EMMessage>, loadingState: String, groupId:String): List<WrapEMMessage> {
            if (list.size == 0) return mutableListOf()
            val msgList = list.filter {
                //客户可见
                val visibilityToCustomer: Boolean = MessageUtils.getMsgType(it) != IMMessageEnums.FINISH_CUSTOMER_TYPE.type
                val cmdBody = MessageUtils.getCustomBody(it)
                val custom = cmdBody?.params?.get("msg_cmd")
                val visibility = if (custom == "unresolve") {
                    true
                }else if (custom == "resolve"){
                    true
                } else custom == "allocate"
                (if (visibilityToCustomer) true else visibility) && it.to == groupId
            }
            return msgList.map { WrapEMMessage(it, loadingState) }.toMutableList()
        }

        @JvmStatic
        fun wrapCustomerCmd(list: List<EMMessage>, loadingState: String,groupId:String): List<WrapEMMessage> {
            if (list.size == 0) return mutableListOf()
            val msgList = list
            .filter {
                // Only command messages to groupId whose action is unresolve or resolve are kept;
                // a null body or any other action is excluded.
                val cmdBody = MessageUtils.getCmdBody(it)
                val action = cmdBody?.action()
                var visibility = false
                if (action == "unresolve") {
                    visibility = true
                }else if (action == "resolve") {
                    visibility = true
                }

                it.to == groupId && visibility
            }
            return msgList.map { WrapEMMessage(it, loadingState) }.toMutableList()
        }
    }

}
