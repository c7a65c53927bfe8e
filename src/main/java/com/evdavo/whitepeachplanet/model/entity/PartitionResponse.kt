/*
 * Response envelope pairing a status code and message with one TeamDetails.Partition payload.
 */
package com.evdavo.whitepeachplanet.model.entity

data class PartitionResponse(
    var code: Int,
    var data: TeamDetails.Partition,
    var msg: String
)
