/*
 * Renders one delivery-option card inside a ConstraintLayout scope. It draws a column with the
 * delivery type name, the price, the description and a selection icon. When there is more than one
 * sku and this one is selected, a gradient-bordered background is also drawn behind the column.
 * The class is itself a (Composer, Int) -> Unit, so an instance can be handed over wherever
 * composable content is expected. invoke forwards to the content lambda, which calls
 * renderContent. That method resets the scope, builds the two constrained children, then calls
 * onLayoutChanged if the scope's helpers changed during the pass.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.question

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import com.evdavo.whitepeachplanet.model.entity.QuestionSku
import com.evdavo.whitepeachplanet.viewmodel.QuestionAnswerViewModel
import evdavo.taobaibai.base.compose.PlanetTheme
import kotlin.jvm.internal.Lambda

public class AnswerViewCardContent(

    private val scope: ConstraintLayoutScope,

    private val index: Int,

    private val onLayoutChanged: () -> Unit,

    private val skus: List<QuestionSku>,

    private val activity: QuestionOrderActivity,

    private val sku: QuestionSku) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Wraps renderContent as a composable lambda so that invoke can cast it and pass the composer
     * through.
     */
    private val content: @Composable () -> Unit = { renderContent() }

    @Composable
    public fun renderContent() {
        // Taken before reset so the check at the end can tell whether composing this pass altered
        // the scope's helpers.
        val helpersHashCode = scope.helpersHashCode;
        // Clearing the scope first means createRefs starts from a clean state on every
        // recomposition.
        scope.reset();
        val ref = scope.createRefs();
        // The first ref is the selection background and the second is the content column, which
        // the background sizes itself against.
        val selectedBackground = ref.component1();
        val red = ref.component2();
        // The highlight needs both more than one sku and a matching selected id, so a lone sku
        // never shows it. The cast throws if activeViewModel is not a QuestionAnswerViewModel.
        if (skus.size > 1 && (activity.activeViewModel as QuestionAnswerViewModel).selectedSkuState.value?.id == sku.id) {
            val bgModifier = with(scope) {
                Modifier.constrainAs(selectedBackground)
                {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // The bottom is tied to the column's bottom, so with fillToConstraints the
                    // background spans from the parent top down to wherever the content ends.
                    bottom.linkTo(red.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.fillToConstraints
                }
            }
            // Fills with cardBackground, then draws a 2dp border whose colour runs from
            // gradientStart to gradientEnd.
            Box(modifier = bgModifier.background(
  	PlanetTheme.colors.cardBackground, RoundedCornerShape(6.dp)).border(2.dp, Brush.linearGradient(listOf(PlanetTheme.colors.gradientStart, PlanetTheme.colors.gradientEnd)), RoundedCornerShape(15.dp)))
        }
        val innerModifier = with(scope) {
            Modifier.constrainAs(
                red
            )
            {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
                // The column wraps its own height, so its content decides the card height and the
                // background follows it.
                height = Dimension.wrapContent
            }
        }
        Column(
            modifier = innerModifier.padding(horizontal = 8.dp, vertical = 11.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {
            Box(
                modifier = Modifier.fillMaxWidth(),

                contentAlignment = Alignment.TopStart
            )
            {
                Text(
                    text = sku.deliverType.typeName,
                    modifier = Modifier,

                    color = PlanetTheme.colors.titleColor,

                    fontSize = 15.sp,

                    fontWeight = FontWeight.Medium
                )
                // The price is shown only when there are several options. isFixPrice is true when
                // price equals originalPrice; for example, 30 and 30 give true, while 25 and 30
                // give false.
                if (skus.size > 1) {
                    with(activity) { ShowQuestionPrice(
                        scale = 10.dp,
                        owner = 15.dp,
                        saleDesTextSize = 15.sp,
                        fixPriceTextSize = 12.sp,
                        isFixPrice = sku.price == sku.originalPrice,
                        saleDesText = sku.price.toString(),
                        price = sku.originalPrice.toString()
                    ) }
                }
            }
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the description the row width left after the 24dp icon, keeping
                // a 20dp gap before it.
                Text(
                    text = sku.deliverType.typeDesc,
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .fillMaxWidth()
                        .weight(1f),

                    color = PlanetTheme.colors.descColor,
                    fontSize = 14.sp
                )
                if (skus.size > 1) {
                    // The selected state is decided here by comparing the whole sku for equality,
                    // not by id, and it chooses x9 when they match and F5 otherwise.
                    Image(
                        painter = painterResource(
                            if ((activity.activeViewModel as QuestionAnswerViewModel).selectedSkuState.value == sku)
                                com.evdavo.whitepeachplanet.R.mipmap.x9
                            else
                                com.evdavo.whitepeachplanet.R.mipmap.F5
                        ),

                        contentDescription = "",
                        modifier = Modifier
                            .size(24.dp)
                            .align(Alignment.Bottom)
                    )
                }
            }
        };
        // A changed hash means constraints were added or altered in this pass, so the owner is
        // told to redo its layout.
        if (scope.helpersHashCode != helpersHashCode) {
            onLayoutChanged();
        }
    }

    @Suppress("UNCHECKED_CAST")
    public override fun invoke(p1: Composer, p2: Int) {
        // A composable lambda compiles to (Composer, Int) -> Unit, so the composer is handed through it
        (content as (Composer, Int) -> Unit).invoke(p1, p2)
    }
}
