/*
 * Open base pairing a message id with a rating, both strings and open for overriding.
 */
package com.evdavo.whitepeachplanet.model.entity

open class AnswerRequest(
    open val msgId: String,
    open val rating: String
)
