/*
 * Provides an AbstractComposeView subclass whose composable content is supplied later through
 * setContent rather than at construction. The content lambda lives in Compose state, so Content
 * reads it and recomposes when it is replaced. Composition is not created on attach until
 * setContent has turned the flag on, and before that the view renders nothing.
 */
package com.evdavo.whitepeachplanet.view.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

open class OpenComposeView@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {
    /**
     * Returns the runtime class name, so a subclass reports its own name to accessibility
     * services.
     */
    override fun getAccessibilityClassName(): CharSequence {
        return javaClass.name
    }

    /**
     * This is null until setContent runs, and while it is null Content draws nothing.
     */
    private val content = mutableStateOf<(@Composable () -> Unit)?>(null)

    /**
     * 提供一个判断，是否允许设置 content
     * 但是当只需要判断是否能设置 content 的时候，不要第一时间就去设置 content
     * 尽量是在判断可以用之后，再设置 content
     * 如果一直不设置 content ，那么将永远不会显示
     */
    public override var shouldCreateCompositionOnAttachedToWindow: Boolean = false

    @Composable
    override fun Content() {
        content.value?.invoke()
    }

    fun setContent(content: @Composable () -> Unit) {
        // The flag is set before the content is stored, so a later attach to the window creates
        // the composition.
        shouldCreateCompositionOnAttachedToWindow = true
        this.content.value = content
        // If the view is already attached, the attach step has passed, so the composition must be
        // created here or the content would not show until the next attach.
        if (isAttachedToWindow) {
            createComposition()
        }
    }
}
