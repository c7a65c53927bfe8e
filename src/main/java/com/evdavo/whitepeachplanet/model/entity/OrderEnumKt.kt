/*
 * Turns raw integer codes and strings into enum constants, exposed to Java as static methods on
 * OrderEnumKt. The order state and order type lookups compare the input with the code field of
 * each listed constant and return null when nothing matches. The role lookup falls back to
 * Customer, and the source lookup falls back to SOURCE_MAIN. The chat business type lookup instead
 * matches the enum name itself and throws on unknown text.
 */
@file:JvmName("OrderEnumKt")

package com.evdavo.whitepeachplanet.model.entity

/**
 * 根据value转成枚举类型
 */
fun getOrderState(status: Int): OrderStateEnum? {
    var orderStateEnum: OrderStateEnum? = null
    // If two listed constants shared a state value, the earlier branch would win.
    when (status) {
        OrderStateEnum.STATE_WAIT_PAY.state -> {
            orderStateEnum = OrderStateEnum.STATE_WAIT_PAY
        }
        OrderStateEnum.STATE_WAIT_SERVICE.state -> {
            orderStateEnum = OrderStateEnum.STATE_WAIT_SERVICE
        }
        OrderStateEnum.STATE_ON_SERVICE.state -> {
            orderStateEnum = OrderStateEnum.STATE_ON_SERVICE
        }
        OrderStateEnum.STATE_WAIT_COMMENT.state -> {
            orderStateEnum = OrderStateEnum.STATE_WAIT_COMMENT
        }
        OrderStateEnum.STATE_FINISH.state -> {
            orderStateEnum = OrderStateEnum.STATE_FINISH
        }
        OrderStateEnum.STATE_CANCEL.state -> {
            orderStateEnum = OrderStateEnum.STATE_CANCEL
        }
        OrderStateEnum.STATE_REFUND_PART.state -> {
            orderStateEnum = OrderStateEnum.STATE_REFUND_PART
        }
        OrderStateEnum.STATE_REFUND_COMPLETE.state -> {
            orderStateEnum = OrderStateEnum.STATE_REFUND_COMPLETE
        }
    }
    return orderStateEnum
}

fun getOrderTypeEnum(type: Int): OrderTypeEnum? {
    var orderTypeEnum: OrderTypeEnum? = null
    when (type) {
        OrderTypeEnum.CONSULTING.type -> {
            orderTypeEnum = OrderTypeEnum.CONSULTING
        }
        OrderTypeEnum.Q_AND_A.type -> {
            orderTypeEnum = OrderTypeEnum.Q_AND_A
        }
        OrderTypeEnum.ARTICLE.type -> {
            orderTypeEnum = OrderTypeEnum.ARTICLE
        }
        OrderTypeEnum.COLUMN.type -> {
            orderTypeEnum = OrderTypeEnum.COLUMN
        }
    }
    return orderTypeEnum
}

fun getUserRoleEnum(data: String): UserRoleEnum {
    // Starting at Customer means any unmatched string, including an empty one, yields Customer.
    var userRoleEnum = UserRoleEnum.Customer
    when (data) {
        UserRoleEnum.Astrologer.data -> {
            userRoleEnum = UserRoleEnum.Astrologer
        }
        UserRoleEnum.Customer.data -> {
            userRoleEnum = UserRoleEnum.Customer
        }
    }
    return userRoleEnum
}

fun getChatBusinessType(data: String): ChatBusinessTypeEnum {
    // valueOf needs the exact, case-sensitive constant name and throws IllegalArgumentException
    // for anything else.
    return ChatBusinessTypeEnum.valueOf(data)
}

fun getSourceTypeEnum(type: Int): SourceTypeEnum {
    // first entry with a matching value, falling back to SOURCE_MAIN
    return SourceTypeEnum.entries.firstOrNull { it.data == type } ?: SourceTypeEnum.SOURCE_MAIN
}
