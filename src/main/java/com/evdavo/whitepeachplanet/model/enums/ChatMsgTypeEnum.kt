package com.evdavo.whitepeachplanet.model.enums

/**
 * Kind of row in the AI chat list.
 */
enum class ChatMsgTypeEnum {
    user,
    character,
    opening_remarks,
    document_create,
    document_select,
    cmd,
    fail
}
