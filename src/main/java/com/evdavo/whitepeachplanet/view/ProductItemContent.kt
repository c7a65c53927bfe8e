// helpersHashCode 在库中为 @PublishedApi internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerRecommendGoods
import com.evdavo.whitepeachplanet.utils.getTypeContentColor
import com.evdavo.whitepeachplanet.utils.getTypeTextColor
import evdavo.taobaibai.base.compose.PlanetTheme
import evdavo.taobaibai.base.widget.compactPainterResource

/**
 * Holds the scope, the goods and the change callback. composeContent must be called from the
 * ConstraintLayout content that owns scope, because it resets that scope and creates its
 * references.
 */
class ProductItemContent(
    private val scope: ConstraintLayoutScope,
    private val index: Int,
    private val onChanged: () -> Unit,
    private val goods: AstrologerRecommendGoods
) {
    @Composable
    fun composeContent() {
        // Hash of the scope's helpers before this pass. It is read again after all children are
        // constrained, to see whether the set of helpers changed.
        val componentKey = scope.helpersHashCode
        // Clears references and helpers left from the previous composition, so createRefs hands
        // out a fresh set instead of adding more each time.
        scope.reset()
        with(scope) {
            val references = createRefs()
            // The destructuring order (name, description, price, tag) decides which child each
            // reference belongs to; changing that order reassigns the constraints.
            val (refNameRef, refDescRef, refPriceRef, refTagRef) = references
            // The icon, the amount and the per-use suffix sit together at the top end of the card
            // through ProductItemPriceConstraints; the name row takes its top and bottom from this
            // row.
            Row(
                Modifier
                    .wrapContentWidth()
                    .constrainAs(
                        refPriceRef,
                        ProductItemPriceConstraints
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = compactPainterResource(R.mipmap.ic_price),
                    contentDescription = "",
                    modifier = Modifier
                        .align(alignment = Alignment.CenterVertically)
                        .size(30.dp)
                )
                Text(
                    text = goods.price.toString(),
                    modifier = Modifier.padding(start = 4.dp),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The 2.dp top padding moves the 10.sp suffix below the centre line it shares with
                // the larger bold price.
                Text(
                    text = "/次",
                    modifier = Modifier.padding(top = 2.dp),
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 10.sp,
                )
            }
            // remember keyed on refPriceRef keeps one constraint object per price reference, so
            // recompositions pass the same lambda unless that reference changes.
            Row(
                Modifier.constrainAs(
                    refNameRef,
                    remember(refPriceRef) { ProductItemNameConstraints(refPriceRef) }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The goods name and the delivery type share one top-aligned row, which
                // ProductItemNameConstraints bounds on its end side by the price.
                Text(
                    text = goods.goodsName,
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = goods.deliverTypeStr,
                    color = PlanetTheme.colors.textPrimary,
                    fontSize = 12.sp,
                )
            }
            // This child depends on both the name and the tag references, so remember is keyed on
            // both; text longer than two lines is cut off with an ellipsis.
            Text(
                modifier = Modifier.constrainAs(
                    refDescRef,
                    remember(refNameRef, refTagRef) { ProductItemDescriptionConstraints(refNameRef, refTagRef) }
                ),
                text = goods.description,
                color = PlanetTheme.colors.textSecondary,
                fontSize = 12.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            // Both colours come from secondTypeName through the two helpers. The background comes
            // before the padding, so the fill covers the 13.dp and 3.dp inset, and the 120.dp
            // radius is more than half the chip height, which gives fully round ends.
            Text(
                text = goods.secondTypeName,
                modifier = Modifier
                    .constrainAs(
                        refTagRef,
                        ProductItemTagConstraints
                    )
                    .background(
                        getTypeTextColor(goods.secondTypeName),
                        shape = RoundedCornerShape(120.dp)
                    )
                    .padding(horizontal = 13.dp, vertical = 3.dp),
                color = getTypeContentColor(goods.secondTypeName),
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
            )
        }
        // 辅助约束变化时通知外层
        val newKey = scope.helpersHashCode
        // A changed hash means the helpers created in this pass differ from the previous ones, so
        // onChanged lets the owner react.
        if (newKey != componentKey) {
            onChanged()
        }
    }
}
