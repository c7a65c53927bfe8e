// helpersHashCode is @PublishedApi internal in the library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.AsyncImage

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting

import evdavo.taobaibai.base.compose.PlanetTheme

public class AstrologerHomeActivityFieldItemInlinedConstraintLayout2(
    scope: ConstraintLayoutScope,
    index: Int,
    onChanged: () -> Unit,
    field: AstrologerSetting.SkilledField
) : @Composable () -> Unit {
    @JvmField val scope: ConstraintLayoutScope
    @JvmField val index: Int

    @JvmField val onChanged: () -> Unit

    @JvmField val field: AstrologerSetting.SkilledField

    init {
        this.scope = scope
        this.index = index
        this.onChanged = onChanged
        this.field = field
    }

    @Composable
    public override operator fun invoke() {
        // Read before scope.reset() so the check at the end covers every change made from here on;
        // if the value differs then, onChanged runs.
        val helpersHashCode = scope.helpersHashCode
        scope.reset()
        val references = scope.createRefs()
        val imageRef = references.component1()
        val nameRef = references.component2()
        val describeRef = references.component3()
        val modifier = Modifier
        with(scope) {
            AsyncImage(
                model = field.img,
                contentDescription = "",
                modifier = modifier.constrainAs(imageRef, AstrologerHomeActivityFieldItemConstrainAnchors.INSTANCE).size(50.dp),
                placeholder = painterResource(R.mipmap.skilled_field_placeholder),
                error = painterResource(R.mipmap.skilled_field_placeholder)
            )
            // The name and description references are passed together under one chain style; their
            // order in the array is their order along the chain.
            createVerticalChain(nameRef, describeRef, chainStyle = ChainStyle.Packed)
            // Constraints for the name are remembered and rebuilt only when the image reference
            // changes, so the name constraints must not depend on anything else captured here.
            val nameConstraintBlock = remember(imageRef) { AstrologerHomeActivityFieldItemAnchorAfterReference(imageRef) }
            Text(
                text = field.name,
                modifier = modifier.constrainAs(nameRef, nameConstraintBlock),
                color = PlanetTheme.colors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            )
            // Padding is applied first, so the description's constraints are added on top of the
            // padded modifier.
            val describePadding = modifier.padding(top = 6.dp)
            // Constraints for the description are remembered and rebuilt only when the name reference changes
            val describeConstraintBlock = remember(nameRef) { AstrologerHomeActivityFieldItemConstrainDescription(nameRef) }
            Text(
                text = field.describe,
                modifier = describePadding.constrainAs(describeRef, describeConstraintBlock),
                color = PlanetTheme.colors.textSecondary,
                fontSize = 12.sp
            )
        }
        // Matching values mean no callback, so a pass that leaves the scope unchanged never
        // triggers onChanged.
        if (scope.helpersHashCode != helpersHashCode) {
            onChanged.invoke()
        }
    }
}
