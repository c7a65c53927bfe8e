/*
 * Gives Compose previews one HomeOnLineRoom constructed from a single long string argument.
 */
package com.evdavo.whitepeachplanet.activity.connection

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.evdavo.whitepeachplanet.model.entity.HomeOnLineRoom

class MyParameterProvider2 : PreviewParameterProvider<HomeOnLineRoom> {
    /**
     * The sequence holds one item, so the preview renders once.
     */
    override val values: Sequence<HomeOnLineRoom> =
        sequenceOf(
            HomeOnLineRoom(
                "阿迪达斯的发生点发送的发生的风格阿迪达斯的发生点发送的发生的风格阿迪达斯的发生点发送的发生的风格",
            )
        )
}
