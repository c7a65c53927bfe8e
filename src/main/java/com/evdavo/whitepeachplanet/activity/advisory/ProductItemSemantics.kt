/*
 * Semantics block that publishes a constraint layout Measurer as the designInfoProvider semantics
 * property, so anything reading the node's semantics can query that measurer's layout design info.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class ProductItemSemantics(private val measurer: Measurer) : (SemanticsPropertyReceiver) -> Unit {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = measurer
    }

    override fun invoke(p1: SemanticsPropertyReceiver) = applySemantics(p1)
}
