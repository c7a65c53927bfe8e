/*
 * View factory that creates a UserTagView for the given Context. It adds one role icon, built by
 * passing 1 and the astrologer's type to buildAstrolabeRole.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import android.content.Context
import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.view.compose.UserTagView
import com.evdavo.whitepeachplanet.`fun`.buildAstrolabeRole

private class InitInfoTag4(
    private val info: AstrologerInfo
) : Function1<Context, UserTagView> {
    override fun invoke(context: Context): UserTagView =
        UserTagView(context).apply { addRoleIcon(buildAstrolabeRole(1, info.astrologerType)) }
}
