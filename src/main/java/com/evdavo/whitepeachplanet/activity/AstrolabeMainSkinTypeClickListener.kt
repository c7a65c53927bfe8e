/*
 * Action-sheet handler that sets the astrolabe display flags, then always posts
 * AstrologyViewRefresh.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.event.AstrologyViewRefresh
import org.greenrobot.eventbus.EventBus

class AstrolabeMainSkinTypeClickListener(private val activity: AstrolabeMainActivity) : DialogUtils.onActionSheetClick {
    override fun onItemClick(i: Int) {
        // Items 1 and 2 set the profession flag to false and true. Items 3 and 4 set the symbol
        // flag to false and true. Any other index changes no flag but still posts the refresh.
        if (i in 1 until 3) {
            activity.shareStore.putBoolean("ASTROLABE_IS_PROFESSION", i == 2)
        } else if (i in 3 until 5) {
            activity.shareStore.putBoolean("ASTROLABE_IS_SYMBOL", i == 4)
        }
        EventBus.getDefault().post(AstrologyViewRefresh)
    }
}
