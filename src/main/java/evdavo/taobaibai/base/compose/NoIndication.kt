/*
 * Supplies a Compose indication that draws the content unchanged, so elements using it show no
 * pressed, hover or focus feedback.
 */
package evdavo.taobaibai.base.compose

import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.DrawModifierNode

object NoIndication : IndicationNodeFactory {

    override fun create(interactionSource: InteractionSource): DelegatableNode {
        // The node keeps no per-interaction state, so every interaction source gets the same kind
        // of node.
        return NoIndicationInstance()
    }

    /**
     * Equality is identity, which fits the single object instance, and the hash comes from the
     * class so it stays stable.
     */
    override fun equals(other: Any?): Boolean = other === this

    override fun hashCode(): Int = javaClass.hashCode()

    class NoIndicationInstance : Modifier.Node(), DrawModifierNode {
        // Only forwards to drawContent and adds no overlay.
        override fun ContentDrawScope.draw() {
            drawContent()
        }
    }

}
