package com.evdavo.whitepeachplanet.activity.advisory

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnitKt
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope

import coil.compose.SingletonAsyncImageKt

import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.model.entity.AstrologerSetting

import evdavo.taobaibai.base.compose.PlanetTheme

public class AstrologerHomeActivityFieldItemInlinedConstraintLayout2(
    scope: ConstraintLayoutScope,
    index: Int,
    onChanged: () -> Unit,
    field: AstrologerSetting.SkilledField
) : Function2<Composer?, Int, Unit> {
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

    public override operator fun invoke(composer: Composer?, changed: Int) {
        // Nothing changed and the composer allows skipping: jump over the whole group
        if (((changed and 0xb) xor 2) == 0 && composer!!.w()) {
            composer.k0()
        } else {
            // Read before scope.J() so the check at the end covers every change made from here on;
            // if the value differs then, onChanged runs.
            val helpersHashCode = scope.G()
            scope.J()
            // Opens the group closed by the last v0 call; the two inner V/v0 pairs must stay
            // nested inside it, each closed before the next opens.
            composer!!.V(-1771835342)
            val references = scope.O()
            val imageRef = references.a()
            val nameRef = references.i()
            val describeRef = references.j()
            val modifier = Modifier.Companion
            SingletonAsyncImageKt.b(
              field.getImg(),
              "",
              SizeKt.w(scope.M(modifier, imageRef, AstrologerHomeActivityFieldItemConstrainAnchors.INSTANCE), Dp.g(50f)),
              PainterResources_androidKt.d(R.mipmap.skilled_field_placeholder, composer, 0),
              PainterResources_androidKt.d(R.mipmap.skilled_field_placeholder, composer, 0),
              null,
              null,
              null,
              null,
              null,
              null,
              0.0F,
              null,
              0,
              false,
              null,
              composer,
              36912,
              0,
              65504
            )
            // The name and description references are passed together under one chain style; their
            // order in the array is their order along the chain.
            scope.E(arrayOf<ConstrainedLayoutReference>(nameRef, describeRef), ChainStyle.Companion.b())
            // Constraints for the name are remembered and rebuilt only when the image reference changes
            composer.V(-195677083)
            // Only a change of imageRef rebuilds the block, so the name constraints must not
            // depend on anything else captured here.
            val imageRefChanged = composer.w0(imageRef)
            var nameConstraints = composer.W()
            if (imageRefChanged || nameConstraints === Composer.Companion.a()) {
                nameConstraints = AstrologerHomeActivityFieldItemAnchorAfterReference(imageRef)
                composer.K(nameConstraints)
            }
            // The cast holds because this slot only ever receives the block built just above.
            @Suppress("UNCHECKED_CAST")
            val nameConstraintBlock = nameConstraints as Function1<ConstrainScope, Unit>
            composer.v0()
            val nameModifier = scope.M(modifier, nameRef, nameConstraintBlock)
            val theme = PlanetTheme
            val themeFlags = PlanetTheme.stable
            TextKt.c(
              field.getName(),
              nameModifier,
              theme.getColors(composer, themeFlags).textPrimary,
              TextUnitKt.m(14),
              null,
              FontWeight.Companion.k(),
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              199680,
              0,
              131024
            )
            // Padding is applied first, so the description's constraints are added on top of the
            // padded modifier.
            val describePadding = PaddingKt.o(modifier, 0.0F, Dp.g(6f), 0.0F, 0.0F, 13, null)
            // Constraints for the description are remembered and rebuilt only when the name reference changes
            composer.V(-195663906)
            val nameRefChanged = composer.w0(nameRef)
            var describeConstraints = composer.W()
            if (nameRefChanged || describeConstraints === Composer.Companion.a()) {
                describeConstraints = AstrologerHomeActivityFieldItemConstrainDescription(nameRef)
                composer.K(describeConstraints)
            }
            @Suppress("UNCHECKED_CAST")
            val describeConstraintBlock = describeConstraints as Function1<ConstrainScope, Unit>
            composer.v0()
            val describeModifier = scope.M(describePadding, describeRef, describeConstraintBlock)
            TextKt.c(
              field.getDescribe(),
              describeModifier,
              theme.getColors(composer, themeFlags).textSecondary,
              TextUnitKt.m(12),
              null,
              null,
              null,
              0L,
              null,
              null,
              0L,
              0,
              false,
              0,
              0,
              null,
              null,
              composer,
              3072,
              0,
              131056
            )
            composer.v0()
            // Matching values mean no callback, so a pass that leaves the scope unchanged never
            // triggers onChanged.
            if (scope.G() != helpersHashCode) {
                onChanged.invoke()
            }
        }
    }
}
