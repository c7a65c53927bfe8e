/*
 * Serves a fixed list of fragment instances to a ViewPager2, one page per list entry. Each page's
 * id comes from its fragment's hashCode, and containsItem checks the same ids, so page identity
 * follows the fragment objects rather than their positions.
 */
package com.evdavo.whitepeachplanet.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleChipViewPage2Adapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    fragments: List<Fragment>
) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    private val fragments = fragments

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the instance already in the list instead of creating a new one.
        return fragments[position]
    }

    override fun getItemId(position: Int): Long {
        // Must agree with containsItem, which compares against the same hashCode-based values.
        return fragments[position].hashCode().toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { it.hashCode().toLong() == itemId }
    }
}
