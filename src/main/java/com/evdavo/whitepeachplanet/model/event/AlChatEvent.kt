/*
 * Sealed chat events: sending a question, selecting documents by record id with a question, or
 * passing records; triggerType stores an AIChatTriggerType's type code.
 */
package com.evdavo.whitepeachplanet.model.event

import com.evdavo.whitepeachplanet.model.entity.DocumentEntityItem
import com.evdavo.whitepeachplanet.model.enums.AIChatTriggerType

sealed class AlChatEvent {
    class SendMsgEvent(
        val question: String,
        val triggerType: Int = AIChatTriggerType.AI_INPUT.type
    ): AlChatEvent()
    /**
     * Defaults to the BOTTOM code rather than the AI_INPUT default of SendMsgEvent.
     */
    class SelectDocumentEvent(
        val recordIds: List<String>,
        val question: String,
        val triggerType: Int = AIChatTriggerType.BOTTOM.type
    ): AlChatEvent()
    class ClickMineStarChartEvent(
        val records: ArrayList<DocumentEntityItem>
    ): AlChatEvent()
}
