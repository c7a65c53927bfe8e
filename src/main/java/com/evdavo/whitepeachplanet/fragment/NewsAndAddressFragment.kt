package com.evdavo.whitepeachplanet.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.evdavo.whitepeachplanet.R
import com.evdavo.whitepeachplanet.activity.MessageActivity
import evdavo.taobaibai.base.basemvvm.BaseFragment
import com.evdavo.whitepeachplanet.databinding.NewsAddresFragmentBinding
import com.evdavo.whitepeachplanet.ext.dpToPixelsI
import com.evdavo.whitepeachplanet.ext.setDebouncedClickWithDefaults
import com.evdavo.whitepeachplanet.`fun`.PositionCallback
import com.evdavo.whitepeachplanet.`fun`.TabNavigatorAdapter
import com.evdavo.whitepeachplanet.utils.shared.MessageCenter
import evdavo.taobaibai.net.utils.LogUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import unnamed.ViewPagerLazyInitAdapter2

/**
 * Two tabs, messages and address book, shown in a ViewPager2 with a tab indicator kept in step
 * with it.
 */
class NewsAndAddressFragment : BaseFragment<NewsAddresFragmentBinding>() {
    val tabTitles: Array<String> = arrayOf("消息", "通讯录")
    private var fragments = arrayListOf<Fragment>()

    override fun getLayoutId2(): Int = R.layout.Z4


    override fun initViews() {
        fragments = arrayListOf(NewsInfoFragment(), AddressBookFragment())
        binding?.run {
            setupViewPager(this)
            messageView.setDebouncedClickWithDefaults { onMessageIconClick(it)}
        }
    }

    private fun onMessageIconClick(view: View) {
        MessageActivity.launch(requireContext())
    }

    private fun setupViewPager(binding: NewsAddresFragmentBinding) {
        binding.viewPager?.let {
            // The count of 2 must match tabTitles. Position 0 builds NewsInfoFragment, and every
            // other position builds AddressBookFragment.
            it.adapter = ViewPagerLazyInitAdapter2(
                itemCount = 2,
                fragmentManager = childFragmentManager,
                lifeCycle = lifecycle,
            ) { position ->
                when (position) {
                    0 -> NewsInfoFragment()
                    else -> AddressBookFragment()
                }
            }
            // Swiping is off, so pages change only through tab taps.
            it.isUserInputEnabled = false
            val commonNavigator = CommonNavigator(it.context)
            commonNavigator.adapter = TabNavigatorAdapter(
                tabTitles.toMutableList(),
                object : PositionCallback{
                    override fun onPositionSelected(position: Int) {
                        // Jumps without animation, then moves the indicator straight to the tab
                        // with a zero offset.
                        it.setCurrentItem(position, false)
                        binding.tabLayout?.onPageScrolled(position, 0f, 0)
                    }
                },
                R.drawable.p3,
                18f,
                1f,
                dpToPixelsI(20, it.context)
            )
            binding.tabLayout?.navigator = commonNavigator
            // Forwards the pager's scroll state, offsets and selection to the indicator, so it
            // follows every page change.
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    binding.tabLayout?.onPageScrollStateChanged(state)

                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    binding.tabLayout?.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayout?.onPageSelected(position)
                }
            })
        }
    }



    override fun initView() {
        // Observed with this fragment's lifecycle. Each message updates the dot badge with its
        // main notification count.
        MessageCenter.getInstance().observe(this) { message ->
            LogUtils.debug("MainFragment.initData: $message")
            binding?.tvDot?.setNum(message.mainNotification())
        }
    }
}
