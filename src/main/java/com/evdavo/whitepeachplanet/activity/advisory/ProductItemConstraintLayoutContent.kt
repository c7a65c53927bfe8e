/*
 * Draws one recommended-goods row in a ConstraintLayoutScope: a narrow type label on the left, and
 * to its right a rounded card holding a nested ConstraintLayout with name, delivery type, price
 * and description. Both invoke and ProductItemContent run the same sequence on their scope: save
 * helpersHashCode, reset the scope, create references, emit children with constraints, then fire a
 * callback if the hash changed. Outer constraints come from the sibling ProductItem* constraint
 * classes, and the card's label constraint is remembered per reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.utils.getTypeThemeTextColor
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.widget.painterResource

class ProductItemConstraintLayoutContent(
    private val scope: ConstraintLayoutScope,
    private val argIndex: Int,
    private val onLayoutChanged: () -> Unit,
    private val goods: AstrologerRecommendGoods,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Saved before reset so the check at the end can tell whether this pass changed the
        // helpers.
        val helpersHashCode = scope.helpersHashCode
        // Resetting first clears the previous pass's references, so createRefs below hands back
        // the same references on every recomposition.
        scope.reset()
        // Positional: the first reference is for the type label, the second for the card.
        val otherRefs = scope.createRefs()
        val reference2 = otherRefs.component1()
        val reference3 = otherRefs.component2()
        val comp1 = with(scope) {
            // Padding is applied before width, so the label takes 6.5 + 15 + 6.5 = 28dp across
            // while its text gets 15dp; ProductItemAnchorParentEdges then fixes it to the parent's
            // start and top and bottom edges.
            Modifier.padding(horizontal = 6.5.dp).width(15.dp)
                .constrainAs(reference2, ProductItemAnchorParentEdges)
        }
        Text(
            text = goods.secondTypeName,
            modifier = comp1,
            color = getTypeThemeTextColor(goods.secondTypeName),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium
        )
        // The lambda is rebuilt only when reference2 changes; otherwise the same instance is
        // reused on every recomposition.
        val extendParentEnd = remember(reference2) { ProductItemConstrainLabel(reference2) }
        // The card starts at the label's end and fills to the parent's end; background comes after
        // constrainAs so it paints the constrained bounds.
        val modifer = with(scope) { Modifier.constrainAs(reference3, extendParentEnd) }
            .background(
                PlanetTheme.colors.cardBackground,
                RoundedCornerShape(8.dp)
            )
        // Padding after background keeps the 12dp gap inside the rounded card instead of around
        // it.
        val padding1 = modifer.padding(12.dp)
        // Nested constraint layout holding the item content
        ConstraintLayout(modifier = padding1) {
            // this is the nested layout's scope, so ProductItemContent resets and fills the inner
            // layout, not the outer one.
            ProductItemContent(this, 0, {}, goods)
        }
        // A changed hash means this pass added or changed helpers, so the caller is told in order
        // to re-measure; an unchanged hash fires nothing.
        if (scope.helpersHashCode != helpersHashCode) {
            onLayoutChanged.invoke()
        }
    }
}

/**
 * Lays out one goods item inside the nested ConstraintLayoutScope. onChanged fires when this
 * composition changes the scope's helpers.
 */
@Composable
private fun ProductItemContent(
scope: ConstraintLayoutScope,
index: Int,
onChanged: () -> Unit,
goods: AstrologerRecommendGoods
) {
    // Same save-and-reset sequence as invoke, applied to whichever scope the caller passes in.
    val layoutChanged = scope.helpersHashCode
    scope.reset()
    // component1 to component4 are positional, so the names below must stay in this order: name,
    // delivery, description, price.
    val reference = scope.createRefs()
    val constraintGoodsName = reference.component1()
    val constraintGoodsDeliver = reference.component2()
    val constraintGoodsDescription = reference.component3()
    val constraintGoodsPrice = reference.component4()
    with(scope) {
        // The empty constraint block leaves the name unconstrained, which places it at the
        // layout's top-start corner.
        Text(
            text = goods.goodsName,
            color = PlanetTheme.colors.titleText,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.constrainAs(constraintGoodsName) {
            }
        )

        Text(
            text = goods.getDeliverTypeStr(),
            color = PlanetTheme.colors.titleText,
            fontSize = 14.sp,
            modifier = Modifier.constrainAs(constraintGoodsDeliver) {
                // With only a top link, the delivery text sits 10dp below the name at the start
                // edge.
                top.linkTo(constraintGoodsName.bottom, 10.dp)
            },
        )
        // 8dp below the name puts the price row near the delivery line's height but at the far
        // end, so the two share a line.
        Row(
            modifier = Modifier
                .wrapContentWidth()
                .constrainAs(constraintGoodsPrice) {
                    top.linkTo(constraintGoodsName.bottom, 8.dp)
                    end.linkTo(parent.end, (-8).dp)
                },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painterResource(id = R.mipmap.ic_price),
                "",
                Modifier
                    .align(Alignment.CenterVertically)
                    .size(14.dp),
            )
            // The price is shown through toString() with no formatting of its digits.
            Text(
                text = goods.price.toString(),
                color = PlanetTheme.colors.priceText,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.padding(start = 4.dp)
            )
            Text(
                text = "/次",
                color = PlanetTheme.colors.priceText,
                fontSize = 10.sp,
                modifier = Modifier.padding(top = 2.dp)
            )
        }
        Text(
            text = goods.description,
            color = PlanetTheme.colors.descriptionText,
            fontSize = 12.sp,
            modifier = Modifier.constrainAs(constraintGoodsDescription) {
                // Anchored to the delivery type's bottom, so it always starts below the
                // delivery text whatever the name's height.
                top.linkTo(constraintGoodsDeliver.bottom)
            },
        )
    }
    // Helpers created during this composition change the hash; tell the layout to re-measure
    if (scope.helpersHashCode != layoutChanged) {
        onChanged()
    }
}
