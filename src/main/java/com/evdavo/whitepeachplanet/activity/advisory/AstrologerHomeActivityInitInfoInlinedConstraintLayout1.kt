package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.ToolingUtilsKt

/**
 * Captures the measurer once, so every semantics pass hands ToolingUtilsKt.l the same instance
 * that was set at construction.
 */
public class AstrologerHomeActivityInitInfoInlinedConstraintLayout1(measurer: Measurer) :
        Function1<SemanticsPropertyReceiver, Unit> {
    @JvmField val measurer: Measurer

    init {
        this.measurer = measurer
    }

    public override operator fun invoke(semantics: SemanticsPropertyReceiver) {
        ToolingUtilsKt.l(semantics, this.measurer)
    }
}
