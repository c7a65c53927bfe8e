/*
 * Action-sheet handler that saves the picked astrolabe skin index and posts
 * AstrologyViewSkinRefresh so listening views redraw.
 */
package com.evdavo.whitepeachplanet.activity

import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.model.event.AstrologyViewSkinRefresh
import com.evdavo.whitepeachplanet.view.AstrologyView
import org.greenrobot.eventbus.EventBus

class AstrolabeMainSkinClickListener(private val activity: AstrolabeMainActivity) : DialogUtils.onActionSheetClick {
    override fun onItemClick(i: Int) {
        // Picking the skin already shown through AstrologyView.skinCode writes nothing and posts
        // no event.
        if (i != AstrologyView.skinCode) {
            this.activity.shareStore.putInt("ASTROLABE_SKIN_CODE", i)
            EventBus.getDefault().post(AstrologyViewSkinRefresh)
        }
    }
}
