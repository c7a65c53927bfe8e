/*
 * Sets the ConstraintLayout Measurer as the design info provider on a semantics receiver; being a
 * one-argument function type, an instance can be passed directly as a semantics block.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package com.evdavo.whitepeachplanet.activity.question

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

public class AnswerViewSemanticsLambda(

    private val measurer: Measurer) : Lambda<Unit>(1), (SemanticsPropertyReceiver) -> Unit {

    public override fun invoke(p1: SemanticsPropertyReceiver) {
        p1.designInfoProvider = measurer
    }
}
