/*
 * Centres the switch row vertically. Its end anchors to the settings icon's start when
 * activity.isSelf.value is true, and otherwise to the parent's end, so the row sits just before
 * the icon whenever the icon is shown.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

object TitleChatConstraints {
    operator fun invoke(
        scope: ConstrainScope,
        activity: AstrologerHomeActivity,
        bb3: ConstrainedLayoutReference
    ) {
        scope.apply {
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(
                if (activity.isSelf.value) bb3.start
                else parent.end
            )
        }
    }
}
