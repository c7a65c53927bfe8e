/*
 * Saves a profession or symbol flag chosen in an action sheet, then posts a view refresh event.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.event.AstrologyViewRefresh
import org.greenrobot.eventbus.EventBus

class ProfessionSymbolActionSheetListener(private val activity: AstrolabeMainActivity) :
    DialogUtils.onActionSheetClick {
    override fun onItemClick(index: Int) {
        // Index 1 or 2 sets the profession flag, true only for 2; 3 or 4 sets the symbol flag,
        // true only for 4.
        if (index in 1..2) {
            activity.shareStore.putBoolean("ASTROLABE_IS_PROFESSION", index == 2)
        } else if (index in 3..4) {
            activity.shareStore.putBoolean("ASTROLABE_IS_SYMBOL", index == 4)
        }
        EventBus.getDefault().post(AstrologyViewRefresh)
    }
}
