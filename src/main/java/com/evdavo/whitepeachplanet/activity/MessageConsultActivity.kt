/*
 * Hosts a two-page consult screen, with report and session pages in a ViewPager2 and a
 * MagicIndicator tab strip kept in step in both directions. Swipes on the pager are forwarded to
 * the indicator through a page-change callback, and taps on a tab jump the pager to the matching
 * page. The page list and the tab labels are matched by position. Index 0 is MessageReportFragment
 * under 报告, and index 1 is MessageSessionFragment under 会话.
 */
package com.evdavo.whitepeachplanet.activity

import android.content.Context
import android.content.Intent
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import evdavo.taobaibai.base.basemvvm.BaseActivity
import com.evdavo.whitepeachplanet.databinding.ActivityMessageConsultBinding
import com.evdavo.whitepeachplanet.fragment.MessageReportFragment
import com.evdavo.whitepeachplanet.fragment.MessageSessionFragment
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ViewPager2Adapter

/**
 * 咨询
 *
 */

class MessageConsultActivity : BaseActivity<ActivityMessageConsultBinding>() {

    companion object {
        const val EXTRA_MESSAGE_COUNT = "message_count"

        /**
         * Starts the screen with the given count stored under EXTRA_MESSAGE_COUNT; the intent is
         * built first and then handed to startActivity.
         */
        @JvmStatic
        fun launch(context: Context, messageCount: Int) {
            Intent(context, MessageConsultActivity::class.java).apply {
                putExtra(EXTRA_MESSAGE_COUNT, messageCount)
            }.also(context::startActivity)
        }
    }

    override fun getLayoutResId(): Int = R.layout.activity_message_consult

    override fun initData() {}

    override fun initView() {
        initTitle()
        initIndicator()
    }

    private fun initIndicator() {
        getBinding()?.let { binding ->
            binding.viewPager.let { viewPager2 ->
                viewPager2.adapter = ViewPager2Adapter(
                    fragments = listOf(MessageReportFragment(), MessageSessionFragment()),
                    fragmentActivity = this@MessageConsultActivity
                )
                // Each override calls super and then mirrors the same event onto tabLayout. This
                // makes the indicator follow a drag while the pager scrolls, and not just when a
                // page settles.
                viewPager2.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        super.onPageScrollStateChanged(state)
                        binding.tabLayout.onPageScrollStateChanged(state)
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        binding.tabLayout.onPageScrolled(
                            position,
                            positionOffset,
                            positionOffsetPixels
                        )
                    }

                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        binding.tabLayout.onPageSelected(position)
                    }
                })
            }

            binding.tabLayout.let { magicIndicator ->
                val commonNavigator = CommonNavigator(this@MessageConsultActivity)
                // Label order must match the fragment list above, so adding a page means adding
                // both a fragment and a label at the same index.
                val adapter = TabNavigatorAdapter(mutableListOf("报告","会话"),object:PositionCallback{
                    override fun onPositionSelected(index: Int) {
                        // Switches pages without a smooth scroll, so the pager jumps straight to
                        // the tapped page.
                        getBinding()?.viewPager?.setCurrentItem(index, false)
                        // Feeds the indicator a zero-offset scroll at the new index so it snaps
                        // straight to the tapped tab.
                        getBinding()?.tabLayout?.onPageScrolled(index, 0f, 0)
                    }

                })
                commonNavigator.adapter = adapter
                magicIndicator.navigator = commonNavigator
            }
        }
    }

    private fun initTitle() {
    }
}
