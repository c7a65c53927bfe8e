/*
 * A ContentState that also holds optional back and refresh callbacks.
 */
package com.evdavo.whitepeachplanet.model.entity

class ErrorState(
    res: Int,
    content: String,
    bias: Float = 0.5f,
    val leftBackBlock: (() -> Unit)? = null,
    val refreshBlock: (() -> Unit)? = null
) : ContentState(res, content, bias)
