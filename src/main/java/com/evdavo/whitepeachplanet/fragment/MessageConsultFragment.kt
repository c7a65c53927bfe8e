/*
 * Shows a two-page pager, with a session list on page 0 and a report list on page 1, linked to a
 * MagicIndicator tab strip. Events flow both ways between them: swipes on the ViewPager2 are
 * forwarded to the indicator, and tab clicks move the pager through a PositionCallback. Landing on
 * the report page posts a ClearMessageCountEvent on the default EventBus. The companion start
 * helper opens MessageConsultActivity with a message count extra.
 */
package com.evdavo.whitepeachplanet.fragment

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.MessageConsultActivity
import com.evdavo.whitepeachplanet.base.BaseViewModelFragment
import com.evdavo.whitepeachplanet.databinding.ActivityMessageConsultBinding
import com.evdavo.whitepeachplanet.`fun`.ClearMessageCountEvent
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabMsgNavigatorAdapter
import com.evdavo.whitepeachplanet.viewmodel.MessageViewModel
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.EventBus
import unnamed.ViewPagerLazyInitAdapter2

class MessageConsultFragment : BaseViewModelFragment<ActivityMessageConsultBinding, MessageViewModel>() {

    companion object {

        /**
         * Intent extra key under which start stores messageCount.
         */
        const val MESSAGE_COUNT_KEY = "message_count"

        @JvmStatic
        fun start(context: Context, messageCount: Int) {
            context.startActivity(
                Intent(
                    context,
                    MessageConsultActivity::class.java
                ).putExtra(
                    MESSAGE_COUNT_KEY,
                    messageCount
                )
            )
        }
    }

    override fun getLayoutId2(): Int {
        return R.layout.Y
    }

    override fun initViews() {
        initIndicator()
    }

    fun initIndicator() {
        binding?.apply {
            // The page count is fixed at 2, and the factory maps position 0 to
            // MessageSessionFragment and every other position to ReportFragment. Raising the count
            // without changing the lambda would fill the extra pages with ReportFragment.
            viewPager.adapter =
                ViewPagerLazyInitAdapter2(2, childFragmentManager, lifecycle) { position ->
                    if (position == 0) {
                        MessageSessionFragment()
                    } else {
                        ReportFragment()
                    }
                }
            // Each ViewPager2 callback is passed straight to tabLayout so the indicator tracks
            // swipes frame by frame.
            viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    tabLayout.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    tabLayout.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    tabLayout.onPageSelected(position)
                    // Index 1 is the report page. Reaching it by a swipe or a tab click posts
                    // ClearMessageCountEvent(0).
                    if (position == 1) {
                        EventBus.getDefault().post(ClearMessageCountEvent(0))
                    }
                }
            })

            tabLayout.setNavigator(CommonNavigator(context).apply {
                // The title order must match the pager positions: the first title is position 0
                // and the second is position 1.
                adapter = TabMsgNavigatorAdapter(mutableListOf("会话", "报告"), object : PositionCallback {
                    override fun onPositionSelected(position: Int) {
                        // The pager jumps without smooth scrolling. Reporting offset 0 at the
                        // target position then snaps the indicator. ViewPager2 still calls
                        // onPageSelected, so clicking tab 1 also posts the clear event.
                        binding?.viewPager?.setCurrentItem(position, false)
                        binding?.tabLayout?.onPageScrolled(position, 0f, 0)
                    }
                })
            })
        }
    }

    /**
     * Left empty because all setup runs from initViews.
     */
    override fun initView() {
    }
}
