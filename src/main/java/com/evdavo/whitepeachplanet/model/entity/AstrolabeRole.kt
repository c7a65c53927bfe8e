/*
 * A mutable holder whose four properties are nullable and stay null until assigned.
 */
package com.evdavo.whitepeachplanet.model.entity

class AstrolabeRole {
    var icon: Int? = null
    var img: Int? = null
    var name: String? = null
    var role: Int? = null
}
