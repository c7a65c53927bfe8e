/*
 * Starts the background selection screen from the given activity with the background stored in
 * info.setting. invoke calls the same method.
 */
package com.evdavo.whitepeachplanet.activity.advisory

import com.evdavo.whitepeachplanet.model.entity.AstrologerInfo

class TitleSettingAction(
    private val activity: AstrologerHomeActivity,
    private val info: AstrologerInfo
):()->Unit {
    fun openBackgroundSelect() {
        AstrologerBackgroundSelectActivity.start(activity, info.setting.background)
    }

    override fun invoke() {
        openBackgroundSelect()
    }

}
