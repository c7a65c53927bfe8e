/*
 * Interface for types that expose an integer res property.
 */
package com.evdavo.whitepeachplanet.model.entity.connection

interface IConnectionRes {
    val res: Int
}
