/*
 * Shows the AstrologerVoiceInfo at index i of items as an AstrologerVoiceCard; i must be within
 * the list's bounds.
 */
package com.evdavo.whitepeachplanet.view.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.evdavo.whitepeachplanet.model.entity.AstrologerVoiceInfo

class ClassifyV3ViewRenderItem(
    private val items: MutableList<AstrologerVoiceInfo>
) {
    @Composable
    fun classifyV3ViewRenderItem(scope: LazyItemScope, i: Int) {
        val item = items[i]
        AstrologerVoiceCard(info = item)
    }
}
