/*
 * Runs the follow-up action when the user confirms a shielding prompt. For user, group and label
 * types it calls the matching view-model method with data from the dialog's article or the stored
 * label, and any other type does nothing.
 */
package com.evdavo.whitepeachplanet.dialog

import com.evdavo.whitepeachplanet.`fun`.SuccessCallback
import com.evdavo.whitepeachplanet.model.enums.ShieldingTypeEnums

class ShieldSuccessCallback(
    private val type: Int,
    private val dialog: NotInterestedDialog,
    private val label: String?
) :
    SuccessCallback {
    override fun onSuccess() {
        when (type) {
            ShieldingTypeEnums.USER.value -> {
                dialog.viewModel.unAddFollow(type, dialog.article?.userId)
            }
            ShieldingTypeEnums.GROUP.value -> {
                val teamId = dialog.article?.teamId ?: ""
                dialog.viewModel.exitTeam(type, teamId)
            }
            ShieldingTypeEnums.LABEL.value -> {
                dialog.viewModel.categoryPreferencesUpdate(type, label ?: "")
            }
        }

    }
}
