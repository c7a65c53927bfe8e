/*
 * Turns the create-call response into chat actions. On success with data, it builds a paid voice
 * connection message, posts it to msgEvent, sends it, and reports the new order as connected and
 * paid. A 401 code sends a token error broadcast, and any other failure is thrown as a
 * ResponseThrowable.
 */
package com.evdavo.whitepeachplanet.viewmodel

import com.evdavo.whitepeachplanet.model.bundle.BusinessChatBundle
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallCreateResponse
import com.evdavo.whitepeachplanet.model.entity.AstrologerCallResponse
import com.evdavo.whitepeachplanet.model.entity.BaseGenericResponse
import com.evdavo.whitepeachplanet.model.entity.ChatBusinessTypeEnum
import com.evdavo.whitepeachplanet.model.entity.VoiceConnectSetup
import com.evdavo.whitepeachplanet.model.enums.IMMessageEnums
import com.hyphenate.chat.EMMessage
import evdavo.taobaibai.base.basemvvm.BaseViewModel
import evdavo.taobaibai.base.basemvvm.ResponseThrowable

internal fun voiceCallPaySuccessHandler(
    r: BaseGenericResponse<AstrologerCallCreateResponse>,
    model: BaseViewModel,
    chatViewModel: ChatViewModel,
    businessChatBundle: BusinessChatBundle,
    flag: Boolean,
    i: Int,
    voiceCall: ChatBusinessTypeEnum,
) {
    if (r.success) {
        // The type check fails when data is null, so a successful response without data sends
        // nothing.
        if (r.data is AstrologerCallCreateResponse) {
            r.data?.let {
                val createOrderMsg = chatViewModel.createCustomMsg(
                    businessChatBundle.conversationId,
                    IMMessageEnums.VOICE_CONNECTION_TYPE, "已支付单次语音连线", "", "",
                    EMMessage.ChatType.Chat, flag, i, voiceCall,
                )
                chatViewModel.msgEvent.value = createOrderMsg
                chatViewModel.sendMessage2(createOrderMsg.emMessage, voiceCall, null, null)
                // The status is built here rather than fetched: the created order's id with
                // connectStatus 1 and payStatus 1, passed on with null as the second argument.
                val voiceConnectResp = AstrologerCallResponse(
                    true,
                    it.id,
                    VoiceConnectSetup(connectStatus = 1, payStatus = 1),
                )
                chatViewModel.handleVoiceCallErrorStatic(voiceConnectResp, null)
            }
        }
    } else if (r.code == 401) {
        model.sendTokenErrorBroadcast()
    } else {
        throw ResponseThrowable(r)
    }
}
