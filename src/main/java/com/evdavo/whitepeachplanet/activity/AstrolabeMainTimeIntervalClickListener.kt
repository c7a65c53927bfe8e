package com.evdavo.whitepeachplanet.activity

import android.annotation.SuppressLint
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBinding
import com.evdavo.whitepeachplanet.dialog.DialogUtils
import com.evdavo.whitepeachplanet.view.AstrologyViewUtil

class AstrolabeMainTimeIntervalClickListener(private val activity: AstrolabeMainActivity, private val binding: ActivityAstrolabeMainBinding,) : DialogUtils.onActionSheetClick {
    @SuppressLint("SetTextI18n")
    override fun onItemClick(i: Int) {

        activity.timeIntervalType = i // 标记选择的时间间隔

        // i indexes astrolabeTimes directly, so an index outside that list throws. The label
        // gets the fixed "间隔" prefix.
        binding.tvTimeInterval?.text = "间隔" + AstrologyViewUtil.astrolabeTimes[i].label
    }
}
