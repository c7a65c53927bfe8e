/*
 * Four plain states with no fields, compared by identity only.
 */
package com.evdavo.whitepeachplanet.model.enums

enum class ChatQuestionStatusEnum {
    WAITING,
    SUCCESS,
    FAIL,
    RESEND
}
