/*
 * Attaches the layout's Measurer to the semantics tree as its designInfoProvider, where tooling
 * can query constraint details.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

/**
 * HotGroupActivity 中 ProvideAppBar 的 ConstraintLayout semantics 设置
 */
class AppBarSemantics(private val measurer: Measurer) {
  /**
   * Passed as a semantics block and sets only this one property.
   */
  operator fun invoke(receiver: SemanticsPropertyReceiver) {
    receiver.designInfoProvider = measurer
  }
}
