package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * itemCount pages whose fragments are built by createFragment only when a page is first shown.
 */
class ViewPagerLazyInitAdapter2(
    itemCount: Int,
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    createFragment: (Int) -> Fragment
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    private val count = itemCount

    private val fragmentFactory = createFragment

    override fun getItemCount(): Int = count

    override fun createFragment(position: Int): Fragment = fragmentFactory(position)
}
