@file:Suppress("DEPRECATION_ERROR")

package evdavo.taobaibai.base.compose

import androidx.compose.foundation.Indication
import androidx.compose.foundation.IndicationInstance
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

object NoIndication : Indication {

    @Composable
    override fun rememberUpdatedInstance(interactionSource: InteractionSource): IndicationInstance {
        // One shared instance serves every interaction source because it keeps no per-interaction
        // state.
        return NoIndicationInstance
    }

    object NoIndicationInstance : IndicationInstance {
        /**
         * Draws only the content, so pressed, focused and hovered states show no visual feedback.
         */
        override fun ContentDrawScope.drawIndication() {
            drawContent()
        }
    }

}
