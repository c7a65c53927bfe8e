/*
 * Wraps a non-null TeamDetails payload with a result code and message.
 */
package com.evdavo.whitepeachplanet.model.entity

data class TeamDetailsResponse (   var code: Int,
                                         var data: TeamDetails,
                                         var msg:String)
