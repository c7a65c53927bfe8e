/*
 * A mutable duration wrapped as Serializable so it can travel through Java serialization.
 */
package com.evdavo.whitepeachplanet.model.entity

import java.io.Serializable

data class DetailsInfo(var duration: Int) : Serializable
