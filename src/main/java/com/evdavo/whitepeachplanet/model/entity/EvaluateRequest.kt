/*
 * Request body holding evaluation text, an integer evaluate value and an order id.
 */
package com.evdavo.whitepeachplanet.model.entity

class EvaluateRequest(
    val content: String,
    val evaluate: Int,
    val orderId: String
)
