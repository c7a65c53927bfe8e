/*
 * Name, content and a mutable checked flag; implements Serializable, but equality stays by
 * reference.
 */
package com.evdavo.whitepeachplanet.model.entity

import androidx.compose.runtime.internal.StabilityInferred
import java.io.Serializable

@StabilityInferred(parameters = 0)
class ComplaintBean(
    var name: String, var content: String, var isChecked: Boolean
) : Serializable
