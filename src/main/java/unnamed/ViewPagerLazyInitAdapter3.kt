/*
 * Pager adapter with a fixed page count, fragments from a per-position factory, and a hook
 * receiving the pager's RecyclerView on attach.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Like ViewPagerLazyInitAdapter2, and also hands the pager's inner RecyclerView to
 * onAttachRecyclerView once the adapter is attached.
 */
class ViewPagerLazyInitAdapter3(
    itemCount: Int,
    fragmentManager: FragmentManager,
    lifeCycle: Lifecycle,
    createFragment: (Int) -> Fragment,
    onAttachRecyclerView: (RecyclerView) -> Unit
) : FragmentStateAdapter(fragmentManager, lifeCycle) {

    private val count = itemCount

    private val fragmentFactory = createFragment

    private val attachCallback = onAttachRecyclerView

    override fun getItemCount(): Int = count

    /**
     * The factory runs whenever the pager needs a fragment for a position, which can be again
     * after the previous one was removed.
     */
    override fun createFragment(position: Int): Fragment = fragmentFactory(position)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The base adapter's own attach work runs first, before the callback sees the
        // RecyclerView.
        super.onAttachedToRecyclerView(recyclerView)
        attachCallback(recyclerView)
    }
}
