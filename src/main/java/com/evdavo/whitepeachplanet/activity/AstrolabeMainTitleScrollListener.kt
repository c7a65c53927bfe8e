/*
 * Swaps between two title bars as the coordinated scroll view reports whether the title should
 * show. When it should, rlTitle1 and the ivTop view on the activity's binding become visible and
 * rlTitle is hidden. Otherwise rlTitle comes back, rlTitle1 and ivTop are hidden, and the activity
 * resets its tabs.
 */
package com.evdavo.whitepeachplanet.activity

import android.view.View
import com.evdavo.whitepeachplanet.databinding.ActivityAstrolabeMainBinding
import com.evdavo.whitepeachplanet.view.CoordinatorScrollview

class AstrolabeMainTitleScrollListener(private val binding: ActivityAstrolabeMainBinding,
                                                private val activity: AstrolabeMainActivity
) : CoordinatorScrollview.ShowTitle2Listener {
    override fun onShowTitleChanged(z: Boolean) {
        if (z) {

            // Visibility 0 is View.VISIBLE. Each check sets visibility only when it would change.
            if (binding.title.rlTitle.visibility == 0) {
                binding.title.rlTitle.visibility = View.GONE
            }
            if (binding.title.rlTitle1.visibility != 0) {
                binding.title.rlTitle1.visibility = View.VISIBLE
            }
            activity.binding?.ivTop?.visibility = 0

        } else {

            if (binding.title.rlTitle.visibility != 0) {
                binding.title.rlTitle.visibility = View.VISIBLE
            }
            if (binding.title.rlTitle1.visibility == 0) {
                binding.title.rlTitle1.visibility = View.GONE
            }
            activity.binding?.ivTop?.visibility=View.GONE

            // Tabs are reset only on the path that restores the regular title.
            activity.resetTabs()

        }
    }
}
