/*
 * Mutable id, type and name holder with an isCheck selection flag that defaults to false.
 */
package com.evdavo.whitepeachplanet.model.entity

class UserBean () {
    var id: Int? = null
    var type: Int? = null

    var name: String? = null
    var isCheck: Boolean = false

    constructor (id: Int,type: Int,name: String) : this() {
        this.id = id
        this.type = type
        this.name = name
    }
}
