/*
 * Gives Compose previews one ConnectionRecommendTagItem built from placeholder values and an empty
 * list.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evdavo.whitepeachplanet.model.entity.ConnectionRecommendTagItem

class ContentViewProvider : PreviewParameterProvider<ConnectionRecommendTagItem> {
    /**
     * The sequence holds a single item, so the preview renders once.
     */
    override val values: Sequence<ConnectionRecommendTagItem> =
        sequenceOf(
            ConnectionRecommendTagItem(
                "1L", "", 1, listOf()
            )
        )
}
