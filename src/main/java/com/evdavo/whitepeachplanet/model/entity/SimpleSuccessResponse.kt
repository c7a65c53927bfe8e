/*
 * Builds a BaseResponse from msg and code, passed in that order.
 */
package com.evdavo.whitepeachplanet.model.entity

class SimpleSuccessResponse constructor(
    success: Boolean,
    msg: String,
    code: Int
) : BaseResponse(msg, code) {
}
