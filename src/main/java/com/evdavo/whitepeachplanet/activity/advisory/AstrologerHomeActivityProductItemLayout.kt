/*
 * Exposes a ConstraintLayout Measurer as the design-info provider in a node's semantics, so
 * anything reading those semantics can query layout information through it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class AstrologerHomeActivityProductItemLayout(val measurer: Measurer) {

    fun applySemantics(semanticsPropertyReceiver: SemanticsPropertyReceiver) {
        semanticsPropertyReceiver.designInfoProvider = measurer
    }
}
