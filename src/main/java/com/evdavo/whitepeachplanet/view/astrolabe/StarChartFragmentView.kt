/*
 * Hosts a single fragment in this FrameLayout. showFragment forwards to a private helper that
 * builds a FragmentManager call chain from this view's id, the given fragment and a fixed tag.
 */
package com.evdavo.whitepeachplanet.view.astrolabe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class StarChartFragmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private fun replaceFragment(
        fm: FragmentManager,
        fragment: Fragment,
    ) {
        // The container argument is this view's own id, so the view must carry an id. With
        // View.NO_ID, the value -1 is passed.
        fm.beginTransaction()
            .replace(id, fragment, "StarChartSingleView")
            .commitAllowingStateLoss()
    }

    fun showFragment(fm: FragmentManager, fragment: Fragment){
        replaceFragment(fm, fragment)
    }

}
