package com.evdavo.whitepeachplanet.utils

import com.hyphenate.chat.EMMessage
import org.json.JSONObject

/**
 * Attributes that customer-service messages carry.
 */
object IMMessageHelper {

    /**
     * Ties a message to its customer-service session and agent, in the "ext" attribute that
     * session commands carry too.
     */
    fun addSessionAttributes(message: EMMessage, sessionId: String, agentId: String, agentName: String, agentHXId: String) {
        message.setAttribute(
            "ext", JSONObject()
                .put("sessionId", sessionId)
                .put("agentId", agentId)
                .put("agentName", agentName)
                .put("agentHXId", agentHXId)
        )
    }
}
