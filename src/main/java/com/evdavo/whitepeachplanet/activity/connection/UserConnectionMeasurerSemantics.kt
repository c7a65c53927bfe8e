// designInfoProvider is internal to the ConstraintLayout library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Sets the ConstraintLayout measurer as design info provider in the semantics of the user-connection layout.
 */
class UserConnectionMeasurerSemantics(
    private val measurer: Measurer,
) : (SemanticsPropertyReceiver) -> Unit {
    /** Connects the semantics to the shared ConstraintLayout measurer. */
    fun applyMeasurerSemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }

    /**
     * Implementing the function type lets an instance be passed wherever a
     * SemanticsPropertyReceiver block is expected.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyMeasurerSemantics(semantics)
    }
}
