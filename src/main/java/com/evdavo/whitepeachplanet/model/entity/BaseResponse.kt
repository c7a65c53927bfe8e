/*
 * Base response holding a mutable message and status code.
 */
package com.evdavo.whitepeachplanet.model.entity

import com.evdavo.whitepeachplanet.app.CODE

open class BaseResponse(var msg:String,var code:Int) {

    /**
     * Recomputed on each read, so it follows later changes to code; true only when code equals
     * CODE.CODE_OK.
     */
    val success: Boolean
        get() {
            return code == CODE.CODE_OK
        }
}
