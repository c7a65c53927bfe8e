/*
 * Response that lists GroupSource entries, each with an isCheck flag that defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

class GroupSourceBean(var data: ArrayList<GroupSource>, msg: String, code: Int) : BaseResponse(msg, code) {
    class GroupSource(var id: Int, var name: String, var type: Int, var isCheck: Boolean = false)
}
