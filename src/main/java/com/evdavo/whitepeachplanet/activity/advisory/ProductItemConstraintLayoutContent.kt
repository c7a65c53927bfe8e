@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutKt
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Measurer
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.utils.AstrologerGoodsResourceExtKt
import evdavo.taobaibai.base.compose.PlanetTheme

/**
 * Content lambda for a ConstraintLayout row. A type-name label is pinned to the parent's start,
 * and a rounded background box to its right holds a nested ConstraintLayout with the goods
 * content.
 */
class ProductItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val argIndex: Int,
    private val onLayoutChanged: () -> Unit,
    private val goods: AstrologerRecommendGoods,
) : (Composer, Int) -> Unit {

    fun composeContent(composer: Composer, i: Int) {
        // Skips only when the masked flag bits equal exactly 2 and the composer allows skipping.
        // Any other flag value re-runs the whole body.
        if (((i and 0xb) xor 2) == 0 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Read before reset so the check at the end can compare. If the order is swapped, the
            // change would never be detected.
            val helpersHashCode = scope.helpersHashCode
            scope.reset()
            composer.startReplaceableGroup(-995222113)
            val otherRefs = scope.createRefs()
            val reference2 = otherRefs.component1()
            val reference3 = otherRefs.component2()
            val comp1 = with(scope) {
                SizeKt.B(Modifier.padding(horizontal = 6.5.dp), 15.dp)
                    .constrainAs(reference2, ProductItemAnchorParentEdges)
            }
            TextKt.c(
                goods.secondTypeName, comp1,
                AstrologerGoodsResourceExtKt.typeNameColor(goods.secondTypeName, composer, 0), 15.sp, null,
                FontWeight.Companion.k(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131024
            )
            // Constraints for the box are remembered per label reference
            composer.startReplaceableGroup(-863368041)
            // The lambda is rebuilt only when reference2 changes or nothing is stored yet.
            // Otherwise the same instance is reused on every recomposition.
            val referenceChanged = composer.changed(reference2)
            var labelConstraints = composer.rememberedValue()
            if (referenceChanged || labelConstraints == Composer.Empty) {
                labelConstraints = ProductItemConstrainLabel(reference2)
                composer.updateRememberedValue(labelConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val extendParentEnd = labelConstraints as (ConstrainScope) -> Unit
            composer.endReplaceableGroup()
            // The box starts at the label's end and fills the width up to 3.dp from the parent
            // end.
            val modifer = with(scope) { Modifier.constrainAs(reference3, extendParentEnd) }
                .background(
                    PlanetTheme.INSTANCE.getColors(composer, PlanetTheme.STABLE).getItemBackground(),
                    RoundedCornerShape(8.dp)
                )
            val padding1 = modifer.padding(12.dp)
            // Nested constraint layout holding the item content
            composer.startReplaceableGroup(-270267587)
            composer.startReplaceableGroup(-3687241)
            // Each of these three slots is created once at this position and then survives
            // recomposition. The state starts false.
            var measurerValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (measurerValue == empty) {
                measurerValue = Measurer()
                composer.updateRememberedValue(measurerValue)
            }
            composer.endReplaceableGroup()
            val measurer = measurerValue as Measurer
            composer.startReplaceableGroup(-3687241)
            var scopeValue = composer.rememberedValue()
            if (scopeValue == empty) {
                scopeValue = ConstraintLayoutScope()
                composer.updateRememberedValue(scopeValue)
            }
            composer.endReplaceableGroup()
            val layoutScope = scopeValue as ConstraintLayoutScope
            composer.startReplaceableGroup(-3687241)
            var stateValue = composer.rememberedValue()
            if (stateValue == empty) {
                stateValue = mutableStateOf(false)
                composer.updateRememberedValue(stateValue)
            }
            composer.endReplaceableGroup()
            @Suppress("UNCHECKED_CAST")
            val forceCompositon = stateValue as MutableState<Boolean>
            val contentMeasurePolicy = ConstraintLayoutKt.E(257, layoutScope, forceCompositon, measurer, composer, 4544)
            val contentMeasurePolicy2 = contentMeasurePolicy.component1()
            val recompose = contentMeasurePolicy.component2()
            // The nested layout gets the same remembered measurer as its design info. The content
            // receives the nested scope and the recompose callback from the pair.
            LayoutKt.d(
                padding1.semantics(properties = ProductItemSemantics(measurer)),
                composableLambda(composer, -819894182, true, ProductItemContent(layoutScope, 0, recompose, goods)),
                contentMeasurePolicy2, composer, 48, 0
            )
            // Closes the groups opened before the measurer slots and before createRefs, in reverse
            // order. Start and end calls must stay balanced.
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            // Runs only if building this content changed the scope's helpers hash.
            if (scope.helpersHashCode != helpersHashCode) {
                onLayoutChanged.invoke()
            }
        }
    }

    override fun invoke(p1: Composer, p2: Int) = composeContent(p1, p2)
}
