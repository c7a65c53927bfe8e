/*
 * Attaches a constraint-layout Measurer to a semantics receiver as its designInfoProvider,
 * exposing the layout's design information through that node's semantics.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.dialog.connection

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * 头部收费方式名单元素语意
 */
internal class InitTitleSemantics(
    private val constraintSet: Measurer
) {
    fun applySemantics(semantics: SemanticsPropertyReceiver) {
        semantics.designInfoProvider = constraintSet
    }

}
