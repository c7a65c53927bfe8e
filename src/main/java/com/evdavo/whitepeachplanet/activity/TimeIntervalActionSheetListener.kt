/*
 * Records the time-interval option picked in an action sheet on the activity and shows its name in
 * the interval label.
 */
package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class TimeIntervalActionSheetListener(
    private val activity: AstrolabeMainActivity,
    private val binding: ActivityAstrolabeMainBinding
) : DialogUtils.onActionSheetClick {
    @SuppressLint("SetTextI18n")
    override fun onItemClick(index: Int) {
        activity.timeIntervalType = index
        binding.tvTimeInterval?.let {
            // The picked index doubles as the position in astrolabeTimes; an index outside that
            // list would throw here.
            val time: AstrologyViewUtil.Companion.AstrolabeTime =
                AstrologyViewUtil.astrolabeTimes[index]
            it.text = "间隔" + time.name
        }
    }
}
