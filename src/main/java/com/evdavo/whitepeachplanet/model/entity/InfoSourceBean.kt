/*
 * Extends BaseResponse, forwarding msg and code, and carries a list of InfoSource entries.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.util.ArrayList

class InfoSourceBean(
    var data: ArrayList<InfoSource>,
    msg: String,
    code: Int
) : BaseResponse(msg,code) {
    /**
     * isCheck starts false on each new entry unless given.
     */
    class InfoSource(
        var id: Int,
        var level: String,
        var name: String,
        var isCheck: Boolean = false
    )
}
