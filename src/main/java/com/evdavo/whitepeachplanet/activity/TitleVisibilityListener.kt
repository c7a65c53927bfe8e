/*
 * Swaps the screen's two title bars on scroll callbacks: showing rlTitle1 hides rlTitle and
 * reveals ivTop, while the reverse hides ivTop and resets the activity's tabs.
 */
package com.evdavo.whitepeachplanet.activity

import android.view.View
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBinding
import com.evdavo.whitepeachplanet.view.CoordinatorScrollview

class TitleVisibilityListener(
    private val binding: ActivityAstrolabeMainBinding,
    private val activity: AstrolabeMainActivity
) : CoordinatorScrollview.ShowTitle2Listener {

    override fun onShowTitleChanged(isShow: Boolean) {
        if (isShow) {
            // Visibility is only written when it differs, so repeated callbacks with the same
            // state change nothing.
            if (binding.title.rlTitle.visibility == View.VISIBLE) {
                binding.title.rlTitle.visibility = View.GONE
            }
            if (binding.title.rlTitle1.visibility != View.VISIBLE) {
                binding.title.rlTitle1.visibility = View.VISIBLE
            }
            // ivTop comes from the activity's own binding lookup, which may be null, not from the
            // binding passed in.
            AstrolabeMainActivity.getBinding(activity)?.ivTop?.visibility = View.VISIBLE
        } else {
            if (binding.title.rlTitle.visibility != View.VISIBLE) {
                binding.title.rlTitle.visibility = View.VISIBLE
            }
            if (binding.title.rlTitle1.visibility == View.VISIBLE) {
                binding.title.rlTitle1.visibility = View.GONE
            }
            AstrolabeMainActivity.getBinding(activity)?.ivTop?.visibility = View.GONE
            activity.resetTabs()
        }
    }

}
