package com.evdavo.whitepeachplanet.model.entity

/**
 * Records an AI message is about: their ids, and the records themselves when known.
 */
data class AiChatMsgExtend(var recordIds: List<String>? = null, var records: List<DocumentEntityItem>? = null)
