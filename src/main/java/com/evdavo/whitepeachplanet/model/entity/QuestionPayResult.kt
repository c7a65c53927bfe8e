/*
 * Holds an error code and message, defaulting to 0 and an empty string.
 */
package com.evdavo.whitepeachplanet.model.entity

data class QuestionPayResult(val errorCode: Int = 0, val msg: String = "")
