/*
 * Acts as a semantics block that sets a ConstraintLayout Measurer as the design-info provider of
 * the receiving scope. The file-level suppressions allow access to those library-internal
 * declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ConstraintLayoutSemantics(val measurer: Measurer): (SemanticsPropertyReceiver) -> Unit {
    fun applySemantics(scope: SemanticsPropertyReceiver) {
        scope.designInfoProvider = measurer
    }

    /**
     * Lets an instance be passed wherever a SemanticsPropertyReceiver lambda is expected.
     */
    override fun invoke(p1: SemanticsPropertyReceiver) {
        applySemantics(p1)
    }
}
