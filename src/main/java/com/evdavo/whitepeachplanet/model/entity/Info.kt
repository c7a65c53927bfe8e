/*
 * Holds a username and token pair; as a plain class, equality is by identity.
 */
package com.evdavo.whitepeachplanet.model.entity

class Info (
    var hxUsername:String,
    var hxUserToken:String
)
