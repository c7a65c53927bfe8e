/*
 * Records an @-mentioned user's id, name, location and length, and can be copied from an
 * InsertModel.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

/**
 * @ 提及的用户
 */
data class AtUser(
        var userId: Long,
        var name: String,
        var location: Int,
        var length: Int
) : Serializable{
    constructor(model: InsertModel) : this(model.userId, model.name, model.location, model.length)
}
