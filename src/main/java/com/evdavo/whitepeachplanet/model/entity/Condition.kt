/*
 * Holds one nullable description that @Parcelize makes Parcelable, plus four nested data classes
 * of nullable strings. Being nested rather than inner, these classes keep no reference to a
 * Condition, and none of them is Parcelable.
 */
package com.evdavo.whitepeachplanet.model.entity

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class Condition(
    var description: String? = null,
) : Parcelable {
    /**
     * Every property in these nested classes defaults to null, so each can be built with no
     * arguments.
     */
    @StabilityInferred(parameters = 0)
    data class Star(
        var code: String? = null,
        var name: String? = null,
        var platformCode: String? = null,
    )

    @StabilityInferred(parameters = 0)
    data class PhaseStar(
        var name: String? = null,
        var platformCode: String? = null,
    )

    @StabilityInferred(parameters = 0)
    data class StarSign(
        var code: String? = null,
        var desc: String? = null,
    )

    @StabilityInferred(parameters = 0)
    data class Phase(
        var name: String? = null,
        var platformCode: String? = null,
    )
}
