/*
 * Pairs two mutable string lists that callers may edit in place or replace.
 */
package com.evdavo.whitepeachplanet.model.entity

data class XingZuoAndDirection (

    var xingzuo: MutableList<String>,
    var direction: MutableList<String>

)
