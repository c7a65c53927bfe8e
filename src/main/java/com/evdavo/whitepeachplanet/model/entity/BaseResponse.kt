package com.evdavo.whitepeachplanet.model.entity

open class BaseResponse(var msg:String,var code:Int) {

    /**
     * Zero is the only success code; any other value counts as failure.
     */
    val success: Boolean
        get() {
            return code == 0
        }
}
