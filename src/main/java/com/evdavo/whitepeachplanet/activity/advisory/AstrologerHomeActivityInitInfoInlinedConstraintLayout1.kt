@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * Captures the measurer once, so every semantics pass sets the same instance as designInfoProvider
 * that was set at construction.
 */
public class AstrologerHomeActivityInitInfoInlinedConstraintLayout1(measurer: Measurer) :
        Function1<SemanticsPropertyReceiver, Unit> {
    @JvmField val measurer: Measurer

    init {
        this.measurer = measurer
    }

    public override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = this.measurer
    }
}
