/*
 * Holds the dice and card URLs, both mutable and non-null.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

data class ConnectToolUrlResult(
    var diceUrl: String,
    var cardUrl: String
)
