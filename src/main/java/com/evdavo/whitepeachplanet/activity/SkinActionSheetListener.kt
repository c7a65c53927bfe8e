/*
 * Saves the skin index chosen in an action sheet and posts a skin refresh event.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.event.AstrologyViewSkinRefresh
import com.evdavo.whitepeachplanet.view.AstrologyView
import org.greenrobot.eventbus.EventBus

class SkinActionSheetListener(private val activity: AstrolabeMainActivity) :
    DialogUtils.onActionSheetClick {
    override fun onItemClick(index: Int) {
        // Only store and refresh when a different skin was picked
        if (index != AstrologyView.skinCode) {
            // The sheet index is stored as the skin code itself, the same value compared against
            // AstrologyView.skinCode above.
            activity.shareStore.putInt("ASTROLABE_SKIN_CODE", index)
            EventBus.getDefault().post(AstrologyViewSkinRefresh)
        }
    }
}
