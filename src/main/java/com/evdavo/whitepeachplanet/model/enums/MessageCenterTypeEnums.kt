package com.evdavo.whitepeachplanet.model.enums

/**
 * Kind of unread count the message center refreshes.
 */
enum class MessageCenterTypeEnums {
    ALL,
    MESSAGE_COUNT,
    ORDER_COUNT,
    IM_SINGLE,
    IM_ORDER_GROUP,
    IM_SERVICE_GROUP
}
