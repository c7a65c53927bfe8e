package com.evdavo.whitepeachplanet.model.entity

/**
 * Only recordIds is required; records defaults to null when omitted.
 */
data class AiChatMsgExtend(val recordIds: List<String>, val records: List<DocumentEntityItem>? = null)
