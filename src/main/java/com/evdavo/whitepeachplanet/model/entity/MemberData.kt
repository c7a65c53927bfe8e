/*
 * Holds a list of members and a total that starts at 0 rather than null.
 */
package com.evdavo.whitepeachplanet.model.entity

class MemberData {
    var content: List<Member>? = null
    var total: Int? =0
}
