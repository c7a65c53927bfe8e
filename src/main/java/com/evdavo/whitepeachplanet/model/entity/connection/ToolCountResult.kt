/*
 * Immutable per-tool counts; the no-argument constructor sets all four counts to zero.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class ToolCountResult (

    val cardsCount: Int ,
    val dicesCount: Int ,
    val hePanCount: Int ,
    val starCount: Int,
) {
    constructor() : this(0, 0, 0, 0)
}
