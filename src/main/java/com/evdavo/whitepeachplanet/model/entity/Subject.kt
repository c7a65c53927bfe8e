/*
 * Holds a talk name with Int location and length; Serializable.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class Subject(
    val talkName: String,
    val location: Int,
    val length: Int
) : Serializable
