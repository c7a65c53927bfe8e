/*
 * Semantics block that attaches the constraint layout Measurer as the design info provider, so it
 * can be read from the semantics tree; invoke simply delegates to applySemantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

internal class MeasurerSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applySemantics(semantics)
    }

    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }
}
