/*
 * Opens the astrologer page for info.userId and passes whether that id belongs to the logged-in
 * user. invoke follows the same path, so the object also works as a plain lambda.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo
import com.evdavo.whitepeachplanet.utils.LoginUtils

class TitleChatAction(
    private val activity: AstrologerHomeActivity,
    private val info: AstrologerInfo
) : () -> Unit {

    fun openChat() {
        activity.switchToAstrologerPage(
            info.userId.toString(),
            LoginUtils.isCurrentUser(info.userId)
        )
    }

    override fun invoke() {
        openChat()
    }
}
